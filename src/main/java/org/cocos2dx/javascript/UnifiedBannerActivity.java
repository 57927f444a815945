/*
 * Shows a single refreshing vivo banner ad in a LinearLayout attached over MainActivity's content.
 * init must run once, after MainActivity.activity is set, to create the hidden container and the
 * shared ad params. After that, openAd and destroyAd can be called from any thread because they
 * post their work to the UI thread. The shared listener puts the loaded view into the container,
 * records in showSuc that a banner is on screen, and hides the container on failure or close.
 * openAd skips loading while showSuc is true, and hideBanner clears it so the next openAd loads
 * again.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.javascript.util.UiHelper;

public class UnifiedBannerActivity extends Activity{
    private static String TAG = "test UnifiedBanner：";
    private static LinearLayout bannerContainer;
    private static UnifiedVivoBannerAd mVivoBannerAd;
    private static AdParams adParams;
    /**
     * True from onAdShow until the next hideBanner. It stops openAd from replacing a banner that
     * is already showing.
     */
    private static boolean showSuc;
    
    private static UnifiedVivoBannerAdListener mIAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(View view) {
            DebugUtil.d(TAG,"onAdReady");
            // Old views are removed first so repeated refreshes or loads never stack two banners
            // in the container.
            if (view != null) {
                bannerContainer.removeAllViews();
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.addView(view);
            }
        }
    
        @Override
        public void onAdShow() {
            DebugUtil.d(TAG,"onAdShow");
            showSuc = true;
        }
    
        @Override
        public void onAdClick() {
            DebugUtil.d(TAG,"onAdClick");
        }
    
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            DebugUtil.d(TAG,"onAdFailed" + vivoAdError);
            hideBanner();
        }

        @Override
        public void onAdClose() {
            DebugUtil.d(TAG,"onAdClosed");
            hideBanner();
        }
    };
    
    public static void init() {
        initView();  
        initData();
    }

    private static void initView() { 
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerContainer = new LinearLayout(MainActivity.activity);
        bannerContainer.setLayoutParams(params);
        bannerContainer.setOrientation(LinearLayout.VERTICAL);
        bannerContainer.setVisibility(View.GONE);

        if(bannerContainer != null){
            FrameLayout.LayoutParams bannerLayoutParams;
            // In portrait the banner spans the full width; in landscape the container wraps its
            // content so the gravity below decides where it sits.
            if(!UiHelper.isLandscape(MainActivity.activity)){
                bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            bannerLayoutParams.gravity = Constants.bannerPos | Gravity.CENTER;
            MainActivity.activity.addContentView(bannerContainer, bannerLayoutParams);
        }
    }

    private static void initData() {
        AdParams.Builder builder = new AdParams.Builder(Constants.bannerID);

        //设置广告轮播时间，单位为s
        builder.setRefreshIntervalSeconds(15);
        adParams = builder.build();
    }

    public static void openAd(){
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(showSuc) return;
                loadAd();
            }
        });
    }

    private static void loadAd(){
        // A new ad object is created for each load, while the listener and params are shared.
        // The previous one is destroyed first so it stops refreshing.
        if(mVivoBannerAd != null){
            mVivoBannerAd.destroy();
        }
        mVivoBannerAd = new UnifiedVivoBannerAd(MainActivity.activity, adParams, mIAdListener);

         //调用loadAd()方法加载广告
        mVivoBannerAd.loadAd();
    }

    public static void destroyAd(){
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               hideBanner();
            }
        });
    }

    /**
     * Hides only the container; the ad object stays alive until the next loadAd destroys it.
     */
    private static void hideBanner(){
        bannerContainer.setVisibility(View.GONE);
        showSuc = false;
    }

}
