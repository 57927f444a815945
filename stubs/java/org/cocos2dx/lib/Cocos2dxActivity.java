// Stand-in for the Cocos2d-x engine's Java side: there is no engine and no GL thread here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    // The task runs on the UI thread, as there is no GL thread.
    public void runOnGLThread(Runnable task) {
        // Called on the UI thread, the task runs before this returns, unlike the engine's
        // queueing.
        runOnUiThread(task);
    }
}
