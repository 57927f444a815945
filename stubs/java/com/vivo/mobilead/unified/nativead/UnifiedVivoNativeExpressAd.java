// Stand-in for the app store's ad SDK: a native express ad whose view is a placeholder. Clicks
// and closes are the user's, reported through listener by whoever plays the user.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    public static UnifiedVivoNativeExpressAd last;
    public final UnifiedVivoNativeExpressAdListener listener;
    private final Activity activity;
    public final AdParams params;
    public VivoNativeExpressView view;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        last = this;
    }

    public void loadAd() {
        VivoAdError error = StandInAd.loadError(params);
        if (error != null) {
            listener.onAdFailed(error);
        } else {
            view = new VivoNativeExpressView(activity, params);
            listener.onAdReady(view);
        }
    }
}
