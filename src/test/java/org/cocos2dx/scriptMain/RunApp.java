/*
 * Reads the message file whole before sending anything. The main looper is drained after every
 * line, blank or not. The bridge log is printed only at the end, so the output keeps send order
 * and also includes scripts sent during startup.
 */
package org.cocos2dx.scriptMain;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its host does and plays the script's part: each line of the file named by
 * -Dmessages=FILE goes to scriptmainAct.getuiDatacall, and every script the app sends to JS is
 * printed. Run: mvn -q test -Dtest=RunApp -Dmessages=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(scriptmainAct.class).setup();
        String file = System.getProperty("messages");
        // Without -Dmessages there are no lines, and the run just prints what startup sent to JS.
        for (String line : file == null ? java.util.List.<String>of() : Files.readAllLines(Paths.get(file))) {
            if (!line.isBlank()) {
                scriptmainAct.getuiDatacall(line);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            System.out.println(item.msg);
        }
    }
}
