// Stand-in for the app store's ad SDK: the settings that init takes. Only the media id counts
// here; debug and the custom controller change nothing.
package com.vivo.mobilead.model;

public class VAdConfig {
    public final String mediaId;

    private VAdConfig(String mediaId) {
        this.mediaId = mediaId;
    }

    public static class Builder {
        private String mediaId;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController customController) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mediaId);
        }
    }
}
