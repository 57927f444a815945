/*
 * Loads one splash ad into a full-screen frame. When the ad fails, is skipped or runs out of time,
 * it starts the game screen and closes itself. The listener adds the ad view to container, so
 * onCreate must create container before loadAd. A click only logs and leaves the splash up.
 */
package org.cocos2dx.javascript.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.MainActivity;
import org.cocos2dx.javascript.util.DebugUtil;

/**
 * Splash ad shown between login and the game. Whatever ends the ad opens the game and finishes
 * this screen, so Back does not return to it.
 */
public class UnifiedSplashActivity extends Activity {
    private static final String TAG = "test UnifiedSplash：";
    private FrameLayout container;

    private final UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(View view) {
            DebugUtil.d(TAG, "onAdReady");
            // container is set in onCreate before the load starts, so it is not null here.
            container.addView(view);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onAdFailed: " + vivoAdError.toString());
            // A failed load opens the game at once; LoginTest expects an empty splashID to finish
            // this screen during its own setup.
            goMainActivity();
        }

        @Override
        public void onAdShow() {
            DebugUtil.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG, "onAdClick");
        }

        @Override
        public void onAdSkip() {
            DebugUtil.d(TAG, "onAdSkip");
            goMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            DebugUtil.d(TAG, "onAdTimeOver");
            // LoginTest reaches this by advancing the main looper by
            // UnifiedVivoSplashAd.SHOW_MILLIS.
            goMainActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Only the placement id is set; an empty one makes the load fail and ends in
        // goMainActivity.
        AdParams adParams = new AdParams.Builder(Constants.splashID).build();
        new UnifiedVivoSplashAd(this, splashAdListener, adParams).loadAd();
    }

    private void goMainActivity() {
        // All three ending paths share this, so each one leaves the splash for the game the same
        // way.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
