/*
 * Runs the vivo account login before the game starts, then routes to the next screen. onCreate
 * makes the window fullscreen, lays a full-width RelativeLayout over the content, registers the
 * account callbacks and starts the login. A successful login calls goMainActivity, which may first
 * initialise the ad SDK, then opens MainActivity or the splash screen and finishes this activity.
 * While the user is still on this screen, tapping the overlay opens a dialog that either retries
 * the login or exits. The static activity and layout fields hold the current instance for these
 * callbacks.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.splash.UnifiedSplashActivity;
import org.cocos2dx.javascript.util.DebugUtil;

public class LoginActivity extends Activity {
    /**
     * Set in onCreate and used by the dialog and its buttons, so it always refers to the most
     * recently created instance.
     */
    public static LoginActivity activity;
    public static RelativeLayout layout;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		activity = this;        

        // Fullscreen flags and short-edge cutout mode are applied only on Android 9 (API 28) and
        // above, the level where layoutInDisplayCutoutMode exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout = new RelativeLayout(activity);
        layout.setLayoutParams(params);

        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.gravity = ViewGroup.LayoutParams.WRAP_CONTENT;

        // This overlay is how the user can retry after dismissing the login, through the click
        // listener set at the end of onCreate.
        activity.addContentView(layout, windowParams);

        // Both result callbacks are empty, so the real-name query does not change the flow here.
        VivoUnionSDK.getRealNameInfo(this, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean b, int i) {
            }
            @Override
            public void onGetRealNameInfoFailed() {
            }
        });

        // Registered before doLogin so the login result has a listener. Only a login moves on;
        // logout and cancel do nothing and leave the user on this screen.
        VivoUnionSDK.registerAccountCallback(LoginActivity.this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String s1, String s2) {
                 goMainActivity();
            }
            @Override
            public void onVivoAccountLogout(int i) {
            }
            @Override
            public void onVivoAccountLoginCancel() {
                
            }
        });

        doLogin();

        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be cancelled, so the user must choose. The negative button finishes
        // the activity and ends the whole process with System.exit(0); the positive one calls
        // doLogin again.
        builder.setTitle("进入游戏前请先登录账号").setNegativeButton("取消并退出",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                activity.finish();
                System.exit(0);
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                activity.doLogin();
            }
        }).setCancelable(false).show();
    }

    private void doLogin(){
        VivoUnionSDK.login(this);
    }

    public void goMainActivity(){
        // With ads enabled, the ad SDK is initialised with a controller that refuses phone state,
        // IMEI, location, external storage writes and personalised recommendation. The init result
        // is only logged, and the routing below runs at once without waiting for it.
        if(Constants.adProj){
            VAdConfig adConfig = new VAdConfig.Builder().setMediaId(Constants.adAppID)
                    .setDebug(false)
                    .setCustomController(new VCustomController() {
                        @Override
                        public boolean isCanUsePhoneState() {
                            return false;
                        }

                        @Override
                        public String getImei() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseLocation() {
                            return false;
                        }

                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return false;
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return false;
                        }
                    })
                    .build();
            VivoAdManager.getInstance().init(MyApplication.getApplication(), adConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    DebugUtil.d("SDKInit","suceess");
                }
    
                @Override
                public void failed(VivoAdError vivoAdError) {
                    DebugUtil.e("SDKInit","failed: "+vivoAdError.toString());
                }
            });
        }

        // With adProj false, the splash screen is skipped whatever nStatus is. With adProj true
        // and nStatus 0, MainActivity opens directly; with adProj true and nStatus 1,
        // UnifiedSplashActivity opens instead.
        if(!Constants.adProj || Constants.nStatus == 0){
            startActivity(new Intent(this, MainActivity.class));
        }else{
            startActivity(new Intent(this, UnifiedSplashActivity.class));
        }

       // Finishing removes the login screen from the back stack, so Back from the next screen does
       // not return here.
       this.finish();
    }
}
