// Stand-in for the app store's ad SDK: a splash ad whose view is a placeholder. It ends by itself
// a few seconds after it shows; clicks and skips are the user's, reported through listener.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    public static final long SHOW_MILLIS = 3000;
    public static UnifiedVivoSplashAd last;
    public final UnifiedVivoSplashAdListener listener;
    private final Activity activity;
    private final AdParams params;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
        last = this;
    }

    public void loadAd() {
        VivoAdError error = StandInAd.loadError(params);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        listener.onAdReady(StandInAd.placeholder(new TextView(activity)));
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
    }
}
