// Stand-in for the app store's ad SDK: a reward video ad. Watching it to its end, clicks and
// closes are the user's, reported through listener by whoever plays the user.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    public static UnifiedVivoRewardVideoAd last;
    public final UnifiedVivoRewardVideoAdListener listener;
    public MediaListener mediaListener;
    private final AdParams params;
    private boolean loaded;
    public boolean shown;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
        last = this;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdError error = StandInAd.loadError(params);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        loaded = true;
        listener.onAdReady();
        if (mediaListener != null) {
            mediaListener.onVideoCached();
        }
    }

    public void showAd(Activity activity) {
        if (loaded) {
            shown = true;
            listener.onAdShow();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }
    }
}
