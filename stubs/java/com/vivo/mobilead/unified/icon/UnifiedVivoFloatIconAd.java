// Stand-in for the app store's ad SDK: a float icon ad that records where it shows.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd {
    public static UnifiedVivoFloatIconAd last;
    public final UnifiedVivoFloatIconAdListener listener;
    private final AdParams params;
    public boolean shown;
    /** True when the icon shows at the SDK's own place, false when at x, y. */
    public boolean atDefaultPlace;
    public int x, y;
    public boolean destroyed;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.params = params;
        this.listener = listener;
        last = this;
    }

    /**
     * This stub reports at once, inside loadAd, while the SDK reports only after a network fetch.
     */
    public void loadAd() {
        VivoAdError error = StandInAd.loadError(params);
        if (error != null) {
            listener.onAdFailed(error);
        } else {
            listener.onAdReady();
        }
    }

    public void showAd(Activity activity) {
        atDefaultPlace = true;
        show();
    }

    public void showAd(Activity activity, int x, int y) {
        this.x = x;
        this.y = y;
        show();
    }

    private void show() {
        shown = true;
        listener.onAdShow();
    }

    public void destroy() {
        destroyed = true;
    }
}
