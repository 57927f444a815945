// Stand-in for the app store's ad SDK: the rule every load follows, and the placeholder that
// shows where an ad would.
package com.vivo.mobilead.unified.base;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

public class StandInAd {
    /** Why a load with these params fails, or null when the ad is ready. */
    public static VivoAdError loadError(AdParams params) {
        if (!VivoAdManager.getInstance().isStarted()) {
            return new VivoAdError(VivoAdError.NOT_STARTED, "ad SDK not started");
        }
        if (params.positionId == null || params.positionId.isEmpty()) {
            return new VivoAdError(VivoAdError.NO_POSITION_ID, "position id is empty");
        }
        return null;
    }

    /** A solid box with the word 广告 in readable text. */
    public static <T extends TextView> T placeholder(T view) {
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA0));
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
