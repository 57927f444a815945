/*
 * Plays a rewarded video ad and reports the outcome to the game's JavaScript. openAd records
 * whether a reward is owed and, when Constants.nStatus is 0, first asks the player to confirm in a
 * dialog. loadAd then builds a new ad object, and the shared media listener shows it once the
 * video is cached. onRewardVerify sets playOver, and onAdClose turns it into success or fail,
 * which call window.rewardSuc or window.rewardFail on the GL thread. When no reward is owed, both
 * outcomes instead open the native express ad if MainActivity.sceneNum is 3. init must run first
 * so that adParams exists.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

//激励视频广告
public class UnifiedRewardVideoActivity {

    /**
     * Built once in init and reused by every load.
     */
    private static AdParams adParams = null;
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Set only by onRewardVerify and cleared in onAdClose, so each close judges only the ad that
     * just played.
     */
    private static boolean playOver = false;
    /**
     * Set on each openAd call; decides whether success and fail notify JavaScript at all.
     */
    private static boolean trueReward = true;

    private static final String TAG = "test UnifiedReward：";

    public static void init() {
        AdParams.Builder builder = new AdParams.Builder(Constants.videoID);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        adParams = builder.build();
    }

    public static void openAd(boolean bReward) {
        trueReward = bReward;

        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog cannot be dismissed without a choice, so exactly one of its buttons
                // decides: cancelling counts as failure, and watching starts the load.
                if (Constants.nStatus == 0) {
                    new AlertDialog.Builder(MainActivity.activity)
                            .setTitle("观看视频领取奖励")
                            .setMessage("立即解锁?")

                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    fail();
                                }

                            })

                            .setPositiveButton("观看视频", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    loadAd();
                                }
                            })

                            .setCancelable(false)
                            .show();

                } else {
                    loadAd();
                }
            }
        });
    }

    /**
     * Builds a new ad object and listener on every call; the ad is not shown here but from
     * onVideoCached.
     */
    private static void loadAd() {

        UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                DebugUtil.d(TAG, "onAdReady" );
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                DebugUtil.d(TAG, "onAdFailed: " + vivoAdError.toString());
                DebugUtil.toast(MainActivity.activity, "广告加载失败，请稍后重试");

                // A failed load is reported like an unfinished video.
                fail();

            }

            @Override
            public void onAdClick() {
                DebugUtil.d(TAG,"onAdClick");
            }

            @Override
            public void onAdShow() {
                DebugUtil.d(TAG,"onAdShow");
            }

            @Override
            public void onAdClose() {
                DebugUtil.d(TAG,"onAdClose");
                // Example: if the reward is verified during playback, the close calls success; if
                // the player closes before that, it calls fail.
                if(playOver){
                    success();
                } else {
                    fail();
                }

                playOver =false;
            }

            @Override
            public void onRewardVerify() {

                DebugUtil.d(TAG, "onRewardVerify");
                playOver = true;

            }
        };
        // Replaces the previous ad, so showAd always works on the latest one.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(MainActivity.activity, adParams, rewardVideoAdListener);

        vivoRewardVideoAd.setMediaListener(mediaListener);

        vivoRewardVideoAd.loadAd();
    }

    /**
     * Shared by every load; its onVideoCached callback is what puts the ad on screen.
     */
    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            DebugUtil.d(TAG, "onVideoStart" );
        }

        @Override
        public void onVideoPause() {
            DebugUtil.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            DebugUtil.d(TAG, "onVideoPlay" );
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            DebugUtil.d(TAG, "onVideoError: " +vivoAdError.toString());
            DebugUtil.toast(MainActivity.activity, "广告加载失败，请稍后重试");
        }

        @Override
        public void onVideoCompletion() {
            DebugUtil.d(TAG, "onVideoCompletion" );
        }

        @Override
        public void onVideoCached() {
            DebugUtil.d(TAG, "onVideoCached");

            // The ad is shown only after its video is cached.
            showAd();
        }

    };
    /**
     * The ad is null only if no load has run yet.
     */
    private static void showAd() {
        if (vivoRewardVideoAd != null){
            vivoRewardVideoAd.showAd(MainActivity.activity);
        }else {
            DebugUtil.toast(MainActivity.activity, "广告加载失败，请稍后重试");
        }
    }

    public static void success(){

        // With no reward owed, the JavaScript callback is skipped, and on scene 3 the native
        // express ad opens instead.
        if(!trueReward){
            if(MainActivity.sceneNum == 3){
                UnifiedNativeExpressActivity.openAd(0);
            }
            return;
        }

        // The JavaScript call is posted to the GL thread, where the script engine runs.
        MainActivity.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.rewardSuc();");
            }
        });

        Toast.makeText(MainActivity.activity, "成功下发奖励", Toast.LENGTH_LONG).show();
    }

    /**
     * Mirrors success; it is reached from the dialog's cancel button, a failed load or a close
     * before verification.
     */
    public static void fail(){

        if(!trueReward){
            if(MainActivity.sceneNum == 3){
                UnifiedNativeExpressActivity.openAd(0);
            }
            return;
        }

        MainActivity.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.rewardFail();");
            }
        });

        DebugUtil.d(TAG, "未完整观看视频");
    }
}
