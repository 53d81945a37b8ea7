// Stand-in for the Cocos2d-x engine's helper (org.cocos2dx.lib): the writable path is the current
// activity's files folder.
package org.cocos2dx.lib;

public class Cocos2dxHelper {

    public static String getWritablePath() {
        return Cocos2dxActivity.getContext().getFilesDir().getAbsolutePath();
    }
}
