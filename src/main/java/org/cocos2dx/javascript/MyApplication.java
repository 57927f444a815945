/*
 * Records the single Application instance when the process starts, so static code can reach it;
 * getApplication returns null until then.
 */
package org.cocos2dx.javascript;

import android.app.Application;

/**
 * Keeps the running Application where LoginActivity can hand it to the ad SDK.
 */
public class MyApplication extends Application {
    private static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static MyApplication getApplication() {
        return application;
    }
}
