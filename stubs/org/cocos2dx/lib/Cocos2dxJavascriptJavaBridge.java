// Stand-in for the Cocos2d-x engine's JS bridge (org.cocos2dx.lib). There is no JS engine here:
// each script is written to the log under the tag TAG, where a run or a test reads what the app
// sent to JS.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
