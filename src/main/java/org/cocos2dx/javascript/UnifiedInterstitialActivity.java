/*
 * Loads and shows vivo interstitial ads in an image form and a video form, which share one
 * listener and one ad field. init(type) must be called for a type before openAd(type) with that
 * same type, because it builds the params that type uses: 0 for image, any other value for video.
 * An image ad is shown from onAdReady, and a video ad only once onVideoCached reports it is
 * cached. isVideo tells the shared onAdReady which case it is handling. While an interstitial is
 * on screen, the banner is taken down through MainActivity, and it is reopened when the
 * interstitial closes or fails to load.
 */
package org.cocos2dx.javascript;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.javascript.util.DebugUtil;

public class UnifiedInterstitialActivity{
    private static  final  String TAG = "test UnifiedInsert:";
    private static UnifiedVivoInterstitialAd vivoInterstitialAd;
    private static AdParams imageAdParams,videoAdParams;
    /**
     * Set by each load method before the load starts, so onAdReady knows whether to show the ad at
     * once or wait for the video cache.
     */
    private static boolean isVideo;
    private static UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
           DebugUtil.d(TAG,"onAdReady");
           // For video, showing waits for onVideoCached in mediaListener instead.
           if(!isVideo) showImgAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            DebugUtil.d(TAG,"onAdFailed: " + vivoAdError.toString());
            // A failed load requests the banner again, just as a close does, whether or not an
            // interstitial ever appeared.
            MainActivity.openBanner();
        }

        @Override
        public void onAdClick() {
           DebugUtil.d(TAG,"onAdClick");
        }

        @Override
        public void onAdShow() {
           DebugUtil.d(TAG,"onAdShow");
           MainActivity.destroyBanner();
       }

        @Override
        public void onAdClose() {
            DebugUtil.d(TAG,"onAdClose");
            MainActivity.openBanner();
        }
    };
    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            DebugUtil.d(TAG,"onVideoStart");
        }

        @Override
        public void onVideoPause() {
            DebugUtil.d(TAG,"onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            DebugUtil.d(TAG,"onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            DebugUtil.d(TAG,"onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            DebugUtil.d(TAG,"onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            DebugUtil.d(TAG,"onVideoCached");
            showVideoAd();
        }
    };

    public static void init(int type){
        // Both branches use the same insertID and back URL. Only the field that receives the built
        // params differs.
        if(type == 0){ //图片插屏广告位
            AdParams.Builder vAdParamsBuilder = new AdParams.Builder(Constants.insertID);  // 使用 Vivo 平台提供的广告位 ID         
            vAdParamsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
            imageAdParams = vAdParamsBuilder.build();
        }else{ //视频插屏广告位
            AdParams.Builder vAdParamsBuilder = new AdParams.Builder(Constants.insertID);  // 使用 Vivo 平台提供的广告位 ID         
            vAdParamsBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
            videoAdParams = vAdParamsBuilder.build();
        }
    }

    public static void openAd(int type){
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               // Any nonzero type loads the video form, matching init. Each call replaces the
               // single vivoInterstitialAd reference.
               if(type == 0){
                   loadImgAd();
               }else{
                   loadVideoAd();
               }
           }
       });
    }

    private static void loadImgAd() {
        isVideo = false;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(MainActivity.activity, imageAdParams,interstitialAdListener);
        vivoInterstitialAd.loadAd();  // UnifiedVivoInterstitialAd调用loadAd()方法加载广告
    }

    private static void loadVideoAd(){ //视频插屏
        isVideo = true;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(MainActivity.activity, videoAdParams, interstitialAdListener);
        vivoInterstitialAd.setMediaListener(mediaListener); //设置视频广告播放状态事件回调callback
        vivoInterstitialAd.loadVideoAd();  //调用loadVideoAd()方法加载广告
    }

    private static void showImgAd(){ 
        if(vivoInterstitialAd != null){
            vivoInterstitialAd.showAd(); //调用showAd展示广告
        }
    }

    private static void showVideoAd(){
        if(vivoInterstitialAd != null){
            vivoInterstitialAd.showVideoAd(MainActivity.activity); //调用showVideoAd()展示广告
        }
    }
}
