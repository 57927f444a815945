// Stand-in for the app store's ad SDK: a banner ad whose view is a placeholder. Clicks and closes
// are the user's, reported through listener by whoever plays the user.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    public static UnifiedVivoBannerAd last;
    public final UnifiedVivoBannerAdListener listener;
    private final Activity activity;
    private final AdParams params;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        last = this;
    }

    /**
     * This stub calls the listener at once, inside loadAd, while the SDK calls it only after
     * fetching the ad over the network.
     */
    public void loadAd() {
        VivoAdError error = StandInAd.loadError(params);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        listener.onAdReady(StandInAd.placeholder(new TextView(activity)));
        listener.onAdShow();
    }

    /** This stand-in never refreshes, so there is nothing to stop. */
    public void destroy() {
    }
}
