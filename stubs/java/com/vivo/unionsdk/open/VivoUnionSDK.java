// Stand-in for the app store's account SDK. There is no account service here: login shows a plain
// dialog, the stand-in's sign-in screen, whose buttons sign a stand-in account in or cancel.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.UUID;

public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("账号登录")
                .setPositiveButton("登录", (dialog, which) -> accountCallback.onVivoAccountLogin(
                        "player", "open-" + activity.getPackageName(), UUID.randomUUID().toString()))
                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .setCancelable(false)
                .show();
    }

    // There is no real-name service here.
    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        callback.onGetRealNameInfoFailed();
    }
}
