// Stand-in for the app store's ad SDK: the settings of one ad placement. Refresh interval, back
// url and video policy change nothing here.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    public final String positionId;
    public final int nativeExpressWidth;
    public final int nativeExpressHeight;

    private AdParams(Builder builder) {
        positionId = builder.positionId;
        nativeExpressWidth = builder.nativeExpressWidth;
        nativeExpressHeight = builder.nativeExpressHeight;
    }

    public static class Builder {
        private final String positionId;
        private int nativeExpressWidth;
        private int nativeExpressHeight;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo info) {
            return this;
        }

        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public Builder setNativeExpressWidth(int widthDp) {
            nativeExpressWidth = widthDp;
            return this;
        }

        public Builder setNativeExpressHegiht(int heightDp) {
            nativeExpressHeight = heightDp;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
