/*
 * Checks scriptmainAct's message dispatch end to end. Each test sends JSON of the form fn, id,
 * data through getuiDatacall and drains the main looper. It then reads what reached JS from log
 * entries under the bridge tag, or tracked events under AppsFlyerLib.TAG. A reply is one
 * globGgr.globalJAVAcall script carrying the data array and the request id. Callback-style
 * functions instead answer under an id passed inside data. start builds a new activity per test,
 * which PlatformBridge and SDKWrapper then point at.
 */
package org.cocos2dx.scriptMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.linecorp.linesdk.auth.LineLoginApi;

import game.platform.bridge.JsBridge;
import game.platform.bridge.PlatformBridge;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScriptmainActTest {

    private ActivityController<scriptmainAct> controller;
    private scriptmainAct activity;

    @Before
    public void start() {
        // setup runs create through resume, so the bridges are wired before any test body runs.
        controller = Robolectric.buildActivity(scriptmainAct.class).setup();
        activity = controller.get();
    }

    /** Sends a message as the script does and returns what reached JS since the last call. */
    private List<String> send(String message) {
        // Clearing the log first limits the result to this message's output. Idling lets work
        // posted to the main thread run before the log is read.
        ShadowLog.clear();
        scriptmainAct.getuiDatacall(message);
        shadowOf(Looper.getMainLooper()).idle();
        return sentToJs();
    }

    private static List<String> sentToJs() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /**
     * The id is inserted unquoted, so a string callback id must be passed already quoted. For
     * example, reply("\"cb11\"", "\"ok\"") gives
     * globGgr.globalJAVAcall('{"data":["ok"],"id":"cb11"}', undefined).
     */
    private static String reply(Object id, String data) {
        return "globGgr.globalJAVAcall('{\"data\":[" + data + "],\"id\":" + id + "}', undefined)";
    }

    /**
     * Sends with id 1, requires exactly one script back, and strips the fixed prefix and suffix.
     * What remains is the contents of the data array; for fn 1 that is "1.0-1" with its quotes.
     */
    private String answer(int fn, String args) {
        List<String> scripts = send("{\"fn\":" + fn + ",\"id\":1,\"data\":[" + args + "]}");
        assertEquals(1, scripts.size());
        String prefix = "globGgr.globalJAVAcall('{\"data\":[";
        String script = scripts.get(0);
        assertTrue(script, script.startsWith(prefix) && script.endsWith("],\"id\":1}', undefined)"));
        return script.substring(prefix.length(), script.length() - "],\"id\":1}', undefined)".length());
    }

    private static List<String> appsFlyerEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppsFlyerLib.TAG)) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void startMakesTheGlViewAndSetsUpTheBridges() {
        // The content view's first child must be the GL view that SDKWrapper holds. Its private
        // EGL chooser fields are read by reflection and must request red, green, blue, alpha,
        // depth and stencil sizes of 5, 6, 5, 0, 16 and 8.
        Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) SDKWrapper.getInstance().glSurfaceView;
        assertSame(activity, SDKWrapper.getInstance().context);
        assertSame(view, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
        int[] sizes = new int[6];
        String[] names = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
        for (int i = 0; i < names.length; i++) {
            sizes[i] = ReflectionHelpers.<Integer>getField(chooser, names[i]);
        }
        assertEquals("[5, 6, 5, 0, 16, 8]", java.util.Arrays.toString(sizes));
        assertSame(activity, PlatformBridge.activity);
        assertNotNull(AppsFlyerLib.getInstance().getAppsFlyerUID(activity));
    }

    @Test
    public void aNonRootInstanceStaysInert() {
        // A second activity that is not the task root is created and then destroyed.
        // PlatformBridge.activity must still be the first activity afterwards.
        ActivityController<scriptmainAct> second = Robolectric.buildActivity(scriptmainAct.class);
        ((ShadowActivity) shadowOf(second.get())).setIsTaskRoot(false);
        second.setup().destroy();
        assertSame(activity, PlatformBridge.activity);
    }

    @Test
    public void lifecycleEventsRunThrough() {
        // Runs every lifecycle callback, then recreates the activity from saved state. Dispatch
        // must still answer afterwards, and back must finish the activity.
        controller.pause().stop().restart().start().resume();
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        controller.newIntent(new Intent(Intent.ACTION_VIEW));
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        scriptmainAct restored = controller.recreate().get();
        assertEquals(reply(2, "\"1.0-1\""), send("{\"fn\":1,\"id\":2,\"data\":[]}").get(0));
        restored.onBackPressed();
        assertTrue(restored.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void dispatchAnswersUnderTheReplyIdAndOnlyLogsBadMessages() {
        // Unknown fn 999 still answers, with null. A message without data, fn 10 with no argument,
        // and text that is not JSON get no reply.
        assertEquals(List.of(reply(7, "\"1.0-1\"")), send("{\"fn\":1,\"id\":7,\"data\":[]}"));
        assertEquals(List.of(reply(8, "null")), send("{\"fn\":999,\"id\":8,\"data\":[]}"));
        assertEquals(List.of(), send("{\"fn\":1,\"id\":9}"));
        assertEquals(List.of(), send("{\"fn\":10,\"id\":9,\"data\":[]}"));
        assertEquals(List.of(), send("not json"));
    }

    @Test
    public void noopAnswersNull() {
        assertEquals("null", answer(31, ""));
    }

    @Test
    public void appVersionAndInstallTime() throws Exception {
        assertEquals("\"1.0-1\"", answer(1, ""));
        long installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
        // The install time arrives as firstInstallTime in milliseconds, quoted as a string.
        assertEquals("\"" + installed + "\"", answer(2, ""));
    }

    @Test
    public void deviceIdIsAndroidIdElseTheSavedOneElseANewSavedOne() throws Exception {
        // The order of steps matters. A non-empty ANDROID_ID wins. Once it is empty, fn 41 makes a
        // 32-digit lowercase hex id that fn 3 then returns. A value written to .gmutuuid in the
        // files dir replaces that id.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("\"a1b2c3\"", answer(3, ""));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        String made = answer(41, "");
        assertTrue(made, made.matches("\"[0-9a-f]{32}\""));
        assertEquals(made, answer(3, ""));
        Files.writeString(new File(activity.getFilesDir(), ".gmutuuid").toPath(), "saved-id");
        assertEquals("\"saved-id\"", answer(3, ""));
    }

    @Test
    public void languageIsTheFirstOfTheUsersLocales() {
        Locale before = Locale.getDefault();
        try {
            // Only the language reaches JS, so ja_JP gives ja. The finally block restores the
            // default locale for later tests.
            Locale.setDefault(Locale.JAPAN);
            assertEquals("\"ja\"", answer(4, ""));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void advertisingIdFoundInTheBackgroundAtStart() throws Exception {
        // Blanking the cached id and calling start again builds a new activity. The loop then
        // waits up to 100 × 50 ms = 5 s for the background lookup to fill the id before fn 55 is
        // asked.
        PlatformBridge.advertisingId = "";
        start();
        for (int i = 0; i < 100 && PlatformBridge.getAdvertisingId().isEmpty(); i++) {
            Thread.sleep(50);
        }
        String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        assertEquals("\"" + id + "\"", answer(55, ""));
    }

    @Test
    public void modelAndOsVersion() {
        ShadowBuild.setModel("Model X");
        assertEquals("\"Model X\"", answer(56, ""));
        assertEquals("\"" + Build.VERSION.RELEASE + "\"", answer(57, ""));
    }

    @Test
    public void clipboardTextSetThenRead() {
        // fn 10 stores the text and fn 9 reads it back.
        answer(10, "\"copied\"");
        assertEquals("\"copied\"", answer(9, ""));
    }

    @Test
    public void alertDialogButtonsAnswerTheCallbackId() {
        // fn 11 takes a message, a title, two button labels and a callback id. Button presses
        // answer later under cb11: the neutral button sends ok and the positive button sends
        // cancel, in click order.
        answer(11, "\"message\",\"title\",\"OK\",\"Cancel\",\"cb11\"");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ShadowLog.clear();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(reply("\"cb11\"", "\"ok\""), reply("\"cb11\"", "\"cancel\"")), sentToJs());
    }

    @Test
    public void orientationPortraitLandscapeAllAndUnknownLeavesIt() {
        answer(12, "\"portrait\"");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        answer(12, "\"landscape\"");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        answer(12, "\"all\"");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        // An unknown value leaves the last request in place, here SENSOR from "all".
        answer(12, "\"upside\"");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    /**
     * fn 7 must start the LINE login activity for a result with request code 9554. The result is
     * then delivered, and the scripts it causes are returned.
     */
    private List<String> lineLogin(Intent result) {
        answer(7, "\"cb7\"");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9554, started.requestCode);
        assertEquals(LineLoginApi.ACTION_LOGIN, started.intent.getAction());
        ShadowLog.clear();
        // The result is always delivered as RESULT_OK, so the false answers below come from the
        // extras or the null intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        return sentToJs();
    }

    @Test
    public void lineLoginAnswersTheTokenOrFalse() {
        Intent success = new Intent().putExtra(LineLoginApi.EXTRA_RESULT_CODE, "SUCCESS")
                .putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "token-1");
        assertEquals(List.of(reply("\"cb7\"", "true,\"token-1\"")), lineLogin(success));
        Intent cancel = new Intent().putExtra(LineLoginApi.EXTRA_RESULT_CODE, "CANCEL");
        assertEquals(List.of(reply("\"cb7\"", "false")), lineLogin(cancel));
        assertEquals(List.of(reply("\"cb7\"", "false")), lineLogin(null));
    }

    @Test
    public void namedEventsAreTracked() {
        ShadowLog.clear();
        // Three names map to fixed AppsFlyer events with a value of 1, and "other" tracks nothing.
        // No looper idle is needed, because the events are logged during the call itself.
        scriptmainAct.getuiDatacall("{\"fn\":16,\"id\":1,\"data\":[\"denglu\"]}");
        scriptmainAct.getuiDatacall("{\"fn\":16,\"id\":1,\"data\":[\"playeradd\"]}");
        scriptmainAct.getuiDatacall("{\"fn\":16,\"id\":1,\"data\":[\"ressegas\"]}");
        scriptmainAct.getuiDatacall("{\"fn\":16,\"id\":1,\"data\":[\"other\"]}");
        assertEquals(List.of("af_complete_registration {af_registration_method=1}",
                "af_login {af_long=1}", "af_update {af_content_id=1}"), appsFlyerEvents());
    }

    @Test
    public void purchaseRevenueAndCheckoutEvents() {
        ShadowLog.clear();
        // fn 17 is a purchase. fn 19 is a custom-named event, which gets THB as its currency even
        // though the data gives none. fn 20 is a checkout where price and revenue both take 99 and
        // quantity is 1.
        scriptmainAct.getuiDatacall("{\"fn\":17,\"id\":1,\"data\":[120,\"gems\",\"pack1\",\"USD\"]}");
        scriptmainAct.getuiDatacall("{\"fn\":19,\"id\":1,\"data\":[\"vip\",35]}");
        scriptmainAct.getuiDatacall("{\"fn\":20,\"id\":1,\"data\":[99,\"gems\",\"pack2\",\"JPY\"]}");
        List<String> events = appsFlyerEvents();
        assertEquals(3, events.size());
        assertEvent(events.get(0), "af_purchase ", "af_revenue=120", "af_content_type=gems",
                "af_content_id=pack1", "af_currency=USD");
        assertEvent(events.get(1), "vip ", "af_revenue=35", "af_currency=THB");
        assertEvent(events.get(2), "af_initiated_checkout ", "af_price=99", "af_revenue=99",
                "af_quantity=1", "af_content_id=pack2", "af_content_type=gems", "af_currency=JPY");
    }

    /**
     * The name is checked as a prefix and the values by substring, so the order of values in the
     * event does not matter.
     */
    private static void assertEvent(String event, String name, String... values) {
        assertTrue(event, event.startsWith(name));
        for (String value : values) {
            assertTrue(event, event.contains(value));
        }
    }

    @Test
    public void appsFlyerUidAnswerAndCustomerIdSetOnce() {
        String uid = AppsFlyerLib.getInstance().getAppsFlyerUID(activity);
        // fn 18 answers twice: first the callback cb18 with the UID and true, then null to id 1.
        assertEquals(List.of(reply("\"cb18\"", "\"" + uid + "\",true"), reply(1, "null")),
                send("{\"fn\":18,\"id\":1,\"data\":[\"cb18\"]}"));
        // The customer id is set only once; player-2 leaves player-1 in place.
        answer(21, "\"player-1\"");
        answer(21, "\"player-2\"");
        assertEquals("player-1", AppsFlyerProperties.getInstance().getString("AppUserId"));
    }

    @Test
    public void stringsReachJsQuotedAndEscaped() {
        ShadowLog.clear();
        // Strings arrive single-quoted, with quote, backslash and newline escaped; numbers stay
        // bare; and undefined is appended as a last argument. An empty id sends nothing.
        JsBridge.callJsFunction("f", "it's a \\ path\nnext", 2);
        JsBridge.sendToJsWithId("", "nothing");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("f('it\\'s a \\\\ path\\nnext', 2, undefined)"), sentToJs());
    }
}
