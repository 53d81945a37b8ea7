/*
 * Hosts the Cocos2d-x game view and forwards each lifecycle and system callback it overrides to
 * the SDKWrapper singleton. In onCreate it binds numeric command ids in JsCallbackRegistry to
 * PlatformBridge, LineLogin, AppsFlyerTracker and FloatingImageView handlers. SDK setup and
 * teardown run only for the task-root instance. The GL view is built with a stencil buffer and
 * handed to SDKWrapper before being returned.
 */
package org.cocos2dx.scriptMain;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import game.platform.bridge.PlatformBridge;
import game.platform.bridge.AppsFlyerTracker;
import game.platform.bridge.LineLogin;
import game.platform.bridge.JsCallbackRegistry;
import game.platform.bridge.FloatingImageView;

public class scriptmainAct extends Cocos2dxActivity {

    /**
     * Passes the string unchanged to the registry's dispatcher; logcc does exactly the same, so
     * the two static entry points behave identically.
     */
    public static void getuiDatacall(String data) {
        JsCallbackRegistry.dispatchMessage(data);
    }

    public static void logcc(String text) {
        JsCallbackRegistry.dispatchMessage(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, then SDKWrapper and LineLogin each receive the
        // same request code, result code and intent.
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        LineLogin.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper is notified before the base class, whose default back handling finishes the
        // activity.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root instance skips SDK setup and command registration; onDestroy applies the same
        // check, so teardown happens only where setup did.
        if (! isTaskRoot()) return;

        SDKWrapper.getInstance().init(this);

        // Both bridges receive this activity before the first handler is registered below.
        PlatformBridge.init(this);
        JsCallbackRegistry.init(this);
        // Handlers callable from script, keyed by command id.
        JsCallbackRegistry.registerResultCallback(2, PlatformBridge::getFirstInstallTime);
        JsCallbackRegistry.registerOneArgCallback(7, LineLogin::startLoginOnUiThread);
        JsCallbackRegistry.registerResultCallback(9, PlatformBridge::getClipboardText);
        JsCallbackRegistry.registerOneArgCallback(10, PlatformBridge::setClipboardText);
        // Ids 3 and 41 both resolve to getDeviceId, so either command returns the same value.
        JsCallbackRegistry.registerResultCallback(3, PlatformBridge::getDeviceId);
        JsCallbackRegistry.registerOneArgCallback(21, AppsFlyerTracker::setCustomerId);
        JsCallbackRegistry.registerOneArgCallback(18, AppsFlyerTracker::sendAppsFlyerUid);
        JsCallbackRegistry.registerNoArgCallback(31, PlatformBridge::noop);
        JsCallbackRegistry.registerResultCallback(41, PlatformBridge::getDeviceId);
        JsCallbackRegistry.registerResultCallback(4, PlatformBridge::getLanguage);
        JsCallbackRegistry.registerResultCallback(1, PlatformBridge::getAppVersion);
        JsCallbackRegistry.registerFourArgCallback(17, AppsFlyerTracker::logPurchase);
        JsCallbackRegistry.registerFiveArgCallback(11, PlatformBridge::showAlertDialogOnUiThread);
        JsCallbackRegistry.registerTwoArgCallback(19, AppsFlyerTracker::logRevenueEvent);
        JsCallbackRegistry.registerOneArgCallback(12, PlatformBridge::setOrientation);
        JsCallbackRegistry.registerOneArgCallback(16, AppsFlyerTracker::trackEvent);
        JsCallbackRegistry.registerFiveArgCallback(32, FloatingImageView::showOnUiThread);
        JsCallbackRegistry.registerFourArgCallback(20, AppsFlyerTracker::logInitiatedCheckout);
        JsCallbackRegistry.registerNoArgCallback(33, FloatingImageView::removeOnUiThread);
        JsCallbackRegistry.registerResultCallback(55, PlatformBridge::getAdvertisingId);
        JsCallbackRegistry.registerResultCallback(56, PlatformBridge::getDeviceModel);
        JsCallbackRegistry.registerResultCallback(57, PlatformBridge::getOsVersion);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The chooser call below requests 5, 6 and 5 red, green and blue bits, no alpha, a 16-bit
        // depth buffer and an 8-bit stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // scriptmainAct should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper gets the configured view and this activity before the base class receives the
        // view as the return value.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);
        return glSurfaceView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // super.onDestroy runs for every instance, but only the task root, the one that ran
        // SDKWrapper.init, tells SDKWrapper to tear down.
        if (! isTaskRoot()) return;

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // SDKWrapper restores first, then the base class restores the view hierarchy.
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // SDKWrapper sees outState before the base class saves into it.
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // Unlike onResume and onPause, this callback notifies SDKWrapper before calling super.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

}
