/*
 * The game screen publishes itself through a static field and, in the ad build, prepares every ad
 * helper before the game can ask for one. Static wrappers let the scripts set the scene and show
 * or drop the banner.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's screen. The ad helpers keep their state in static fields tied to activity, so they
 * are set up here, after activity is set and before the game's scripts can ask for an ad.
 */
public class MainActivity extends Cocos2dxActivity {
    /**
     * Null until the first onCreate runs.
     */
    public static MainActivity activity;
    /**
     * AdsTest expects a non-reward video closed in scene 3 to open a native ad instead of
     * reporting to the game.
     */
    public static int sceneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // When adProj is false, no ad helper is set up.
        if (Constants.adProj) {
            UnifiedBannerActivity.init();
            UnifiedFloatIconActivity.init();
            // There are two interstitial slots, 0 and 1, each with its own init; AdsTest opens
            // both.
            UnifiedInterstitialActivity.init(0);
            UnifiedInterstitialActivity.init(1);
            UnifiedNativeExpressActivity.init();
            UnifiedRewardVideoActivity.init();
        }
    }

    // Called by the game's scripts, which reach Java only through static methods.
    public static void setSceneNum(int num) {
        sceneNum = num;
    }

    public static void openBanner() {
        UnifiedBannerActivity.openAd();
    }

    public static void destroyBanner() {
        UnifiedBannerActivity.destroyAd();
    }
}
