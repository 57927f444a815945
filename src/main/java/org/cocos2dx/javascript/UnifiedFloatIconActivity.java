/*
 * Loads and shows a vivo floating icon ad over MainActivity. init builds the ad params once. Each
 * openAd stores the requested placement in static fields, then on the UI thread destroys any
 * current icon and loads a new one. When the load is ready, the listener shows the icon either at
 * the SDK's default position or at the stored x and y. destroyAd removes the current icon on the
 * UI thread.
 */
package org.cocos2dx.javascript;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import org.cocos2dx.javascript.util.DebugUtil;

public class UnifiedFloatIconActivity {
    private static String TAG = "test UnifiedFloatIconActivity：";
    private static UnifiedVivoFloatIconAd vivoFloatIconAd;
    private static AdParams adParams;
    /**
     * These are read when the load becomes ready, not when openAd is called.
     */
    private static int nX,nY;
    private static boolean bDefault;
    private static UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdShow() {
            DebugUtil.d(TAG,"onAdShow");
        }

        @Override
        public void onAdReady() {
            DebugUtil.d(TAG,"onAdReady");
            if (vivoFloatIconAd!=null) {
                if(bDefault){
                    vivoFloatIconAd.showAd(MainActivity.activity);
                }else{
                    vivoFloatIconAd.showAd(MainActivity.activity,nX,nY);
                }
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            DebugUtil.d(TAG,"onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            DebugUtil.d(TAG,"onAdClick");
        }

        @Override
        public void onAdClose() {
            DebugUtil.d(TAG,"onAdClose");
        }
    };

    public static void init(){
        AdParams.Builder vAdParamsBuilder = new AdParams.Builder(Constants.nativeIconID);
        adParams = vAdParamsBuilder.build();
    }

    public static void openAd(boolean bDefault0,int x,int y){
        bDefault = bDefault0;
        nX = x;
        nY = y;
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Destroying first keeps at most one icon on screen, since each call creates a
                // fresh ad object.
                hideIcon();
                loadAd();
            }
        });
    }

    private static void loadAd(){
         vivoFloatIconAd = new UnifiedVivoFloatIconAd(MainActivity.activity, adParams, floatIconAdListener);
         vivoFloatIconAd.loadAd();
    }

    public static void destroyAd(){
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               hideIcon();
            }
        });
    }

    private static void hideIcon(){
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
    }

}
