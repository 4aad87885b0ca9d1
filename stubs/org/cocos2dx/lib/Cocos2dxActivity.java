package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity; the engine is not rebuilt. It is a plain Activity,
 * and runOnGLThread runs its Runnable on the UI thread in place of the engine's GL thread.
 */
public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // In this stub a call made on the UI thread runs the Runnable at once, before
        // runOnGLThread returns, while the engine queues it to run later on its GL thread.
        runOnUiThread(runnable);
    }
}
