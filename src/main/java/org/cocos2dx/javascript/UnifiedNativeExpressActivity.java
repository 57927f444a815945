/*
 * Shows a native express ad as a floating, non-focusable window over the game at a chosen gravity,
 * and keeps one ad view preloaded for the next show. init builds the container and window manager,
 * then starts a preload. openAd runs on the UI thread: it tears down any ad on screen, then either
 * shows the preloaded view or loads a fresh one that shows itself once ready. Each load tries slot
 * nativeID first and falls back to nativeID2; if both fail on a show request, the banner is
 * reopened. Closing or clicking the ad hides it, reopens the banner and starts a new preload. All
 * state is static, so init must run before openAd or destroyAd.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.javascript.util.TimeUtils;

//信息流插屏广告
public class UnifiedNativeExpressActivity extends Activity {

    /**
     * Replaced on every initData call; its listener keeps that call's num and bInit.
     */
    private static UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * The preloaded or shown ad view; set to null after teardown, and openAd uses that null to
     * decide whether it must load.
     */
    private static VivoNativeExpressView vivoView;
    /**
     * Container that is attached to the window manager in showAdView and detached in openAd or
     * hideNative.
     */
    private static FrameLayout nativeAdContainer;
    public static ViewManager mWindowManager;
    /**
     * Written by openAd and read by showAdView when the window is laid out; starts at 0.
     */
    private static int adGravity;
    private static MediaListener mediaListener;
    /**
     * True only while the container is attached to the window, so openAd removes it only when it
     * is really there.
     */
    private static boolean showSuc;

    private static String TAG = "test UnifiedNativeExpressActivity：";

    /**
     * Needs MainActivity.activity to be set, since initView uses it; the preload (num 0, bInit
     * true) stores the ready view without showing it.
     */
    public static void init(){
        initView();
        loadAd(0,true);
    }

    private static void initView(){

        // These callbacks only log; the same listener is set on every ready view.
        mediaListener = new MediaListener() {
            @Override
            public void onVideoStart() {
                DebugUtil.d(TAG, "onVideoStart................");
            }

            @Override
            public void onVideoPause() {
                DebugUtil.d(TAG, "onVideoPause................");
            }

            @Override
            public void onVideoPlay() {
                DebugUtil.d(TAG, "onVideoPlay................");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                DebugUtil.d(TAG, "onVideoError:"+vivoAdError.getCode() +"  " +vivoAdError.toString());
            }

            @Override
            public void onVideoCompletion() {
                DebugUtil.d(TAG, "onVideoCompletion................");
            }

            @Override
            public void onVideoCached() {
                DebugUtil.d(TAG, "onVideoCached................");
            }
        };

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nativeAdContainer = new FrameLayout(MainActivity.activity);
        nativeAdContainer.setLayoutParams(params);
        nativeAdContainer.setVisibility(View.GONE);

        // Stored as a ViewManager, which is all that addView and removeView need.
        mWindowManager = (WindowManager) MainActivity.activity.getSystemService(Context.WINDOW_SERVICE);

    }

    /**
     * The ad window is placed at gravity. Window changes are posted to the UI thread.
     */
    public static void openAd(final int gravity){

        MainActivity.activity.runOnUiThread(new Runnable() {
            public void run() {
                // A shown ad is detached and destroyed first, so each new show uses a newly loaded
                // view instead of re-adding the old one.
                if(showSuc){
                    showSuc = false;
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.setVisibility(View.GONE);
                    mWindowManager.removeView(nativeAdContainer);
                    vivoView.setVisibility(View.GONE);
                    vivoView.destroy();
                    vivoView = null;
                }
                adGravity =gravity;
                // Null means no preload finished or the view was just destroyed; loading with
                // bInit false makes onAdReady show the result.
                if(vivoView == null){
                    loadAd(0,false);
                } else {
                    showAdView(vivoView);
                }
            }
        });
    }

    /**
     * num selects the slot (0 primary, anything else fallback); bInit true means preload only,
     * with no display.
     */
    private static void loadAd(int num ,boolean bInit){

        initData(num,bInit);

        nativeExpressAd.loadAd();
    }

    private static void showAdView(VivoNativeExpressView adView){

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = adGravity;
        // Not focusable, so key input stays with the game; the window is sized to its content.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        mWindowManager.addView(nativeAdContainer, layoutParams);


        nativeAdContainer.setVisibility(View.VISIBLE);
        nativeAdContainer.addView(adView);

        // Marks the container as attached, and removes the banner so it is not shown alongside
        // this ad.
        showSuc = true;
        MainActivity.destroyBanner();

        TimeUtils.count = 0;

    }

    /**
     * Counts automatic reopens in destroyAd; it only ever holds 0 or 1.
     */
    private static int adNum = 0;
    /**
     * 初始化数据配置
     */
    private static void initData(final int num , final boolean bInit){
        // Empties the container so no earlier view stays in it while the new ad loads.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.setVisibility(View.GONE);
        AdParams.Builder builder;
        if(num == 0){
            builder   = new AdParams.Builder(Constants.nativeID);
        } else {
            builder   = new AdParams.Builder(Constants.nativeID2);
        }
        builder.setVideoPolicy(2);
        // The ad is requested at 150 by 250 dp.
        builder.setNativeExpressWidth(150);  //单位dp
        builder.setNativeExpressHegiht(250);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(MainActivity.activity, builder.build(), new UnifiedVivoNativeExpressAdListener() {

            @Override
            public void onAdReady(VivoNativeExpressView expressView) {
                DebugUtil.d(TAG, "onAdReady................" +expressView);
                // A null view is ignored, which leaves vivoView unchanged.
                if (expressView != null) {
                    if(bInit){
                        vivoView = expressView;
                        vivoView.setMediaListener(mediaListener);
                    } else {
                        vivoView = expressView;
                        vivoView.setMediaListener(mediaListener);
                        showAdView(vivoView);
                    }

                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                DebugUtil.d(TAG, "onAdFailed................");
                // Example: a show request on slot 0 fails with no preloaded view, so
                // loadAd(1,false) runs; if that fails too, the container is cleared and the banner
                // reopened. A failed slot-0 preload retries slot 1 once; a failed slot-1 preload
                // only logs.
                if(num == 0){
                    if(bInit){
                        DebugUtil.d(TAG, "1 原生预加载失败");
                        loadAd(1,true);
                    } else {
                        DebugUtil.d(TAG, "1 原生加载失败："  + vivoView);
                        if(vivoView == null){
                            loadAd(1,false);
                        } else {
                            showAdView(vivoView);
                        }
                    }

                } else {
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.setVisibility(View.GONE);

                    if(bInit){
                        DebugUtil.d(TAG, "2 原生预加载失败" );
                    } else {
                        DebugUtil.d(TAG, "2 原生加载失败："  + vivoView);
                        MainActivity.openBanner();
                    }
                }

            }

            // A click is handled like a close.
            @Override
            public void onAdClick(VivoNativeExpressView expressView) {
                DebugUtil.d(TAG, "onAdClick................");
                destroyAd();
            }

            @Override
            public void onAdShow(VivoNativeExpressView expressView) {
                DebugUtil.d(TAG, "onAdShow................");
            }

            @Override
            public void onAdClose(VivoNativeExpressView expressView) {
                DebugUtil.d(TAG, "onAdClose................");
                destroyAd();
            }
        });
    }

    public static void destroyAd(){

        // Posted to the UI thread because it removes the window and may reopen the ad.
        MainActivity.activity.runOnUiThread(new Runnable() {
            public void run() {
                hideNative();
                // Example with all three flags set: the first close sets adNum to 1 and reopens at
                // gravity 0; the next close resets it to 0 without reopening, so reopens
                // alternate.
                if(Constants.nStatus != 0 && Constants.nPlan != 0 && Constants.bBaoli)
                {
                    if(adNum == 0){
                        adNum++;
                        openAd(0);
                    } else {
                        adNum =0;
                    }
                }
            }
        });
    }

    /**
     * Expects the ad to be on screen, with the container attached and vivoView non-null.
     */
    private static void hideNative(){
        showSuc = false;
        nativeAdContainer.removeAllViews();
        nativeAdContainer.setVisibility(View.GONE);
        mWindowManager.removeView(nativeAdContainer);
        MainActivity.openBanner();
        vivoView.setVisibility(View.GONE);
        vivoView.destroy();
        vivoView = null;

        // Preloads from slot 0 so the next openAd can show at once.
        loadAd(0,true);
    }
}
