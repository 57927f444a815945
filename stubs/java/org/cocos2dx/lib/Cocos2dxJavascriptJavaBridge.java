// Stand-in for the Cocos2d-x engine's script bridge: there is no script engine here, so the script
// is written to the Android log, with this class's name as the tag, for a run to read.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
