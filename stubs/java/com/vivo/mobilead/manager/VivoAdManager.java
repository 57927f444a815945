// Stand-in for the app store's ad SDK: init starts it when a media id is given. Ads load only
// once it has started.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private boolean started;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (config.mediaId == null || config.mediaId.isEmpty()) {
            callback.failed(new VivoAdError(VivoAdError.NO_MEDIA_ID, "media id is empty"));
            return;
        }
        started = true;
        callback.suceess();
    }

    public boolean isStarted() {
        return started;
    }
}
