// Stand-in for the app store's ad SDK: an interstitial ad, loaded as an image or as a video.
// Clicks and closes are the user's, reported through listener by whoever plays the user.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    public static UnifiedVivoInterstitialAd last;
    public final UnifiedVivoInterstitialAdListener listener;
    public MediaListener mediaListener;
    private final AdParams params;
    private boolean loaded, video;
    /** How many times the ad was put on screen. */
    public int shows;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
        last = this;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(false);
    }

    public void loadVideoAd() {
        load(true);
    }

    /**
     * Both kinds of load report at once, inside the call, while the SDK calls the listener only
     * after fetching the ad over the network.
     */
    private void load(boolean asVideo) {
        VivoAdError error = StandInAd.loadError(params);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        loaded = true;
        video = asVideo;
        listener.onAdReady();
        if (video && mediaListener != null) {
            mediaListener.onVideoCached();
        }
    }

    /** Shows the loaded ad as an image, even one loaded as a video. */
    public void showAd() {
        if (loaded) {
            shows++;
            listener.onAdShow();
        }
    }

    public void showVideoAd(Activity activity) {
        if (loaded && video) {
            shows++;
            listener.onAdShow();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }
    }
}
