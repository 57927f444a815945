// Stand-in for the app store's ad SDK: why an init or a load failed.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    public static final int NO_MEDIA_ID = 1;
    public static final int NOT_STARTED = 2;
    public static final int NO_POSITION_ID = 3;

    private final int code;
    private final String message;

    public VivoAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", message=" + message + "}";
    }
}
