/*
 * Keeps one eagerly created instance whose package-private context and glSurfaceView fields are
 * read directly by same-package code, including tests. Both init and setGLSurfaceView overwrite
 * context, so whichever runs last decides it. All lifecycle hooks have empty bodies, so they can
 * be called in any order.
 */
package org.cocos2dx.scriptMain;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * Single holder of the game's context and GL view, told of every activity lifecycle event. No SDK
 * in this build listens to those events, so they end here.
 */
public class SDKWrapper {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final SDKWrapper instance = new SDKWrapper();

    Context context;
    GLSurfaceView glSurfaceView;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Replaces both fields together, so it also replaces any context given earlier to init.
     */
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.glSurfaceView = view;
        this.context = context;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onBackPressed() {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onDestroy() {}

    public void onNewIntent(Intent intent) {}

    public void onPause() {}

    public void onRestart() {}

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    public void onResume() {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onStart() {}

    public void onStop() {}
}
