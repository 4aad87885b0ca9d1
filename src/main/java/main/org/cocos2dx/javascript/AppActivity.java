/*
 * Connects the game's script calls to the ad managers. Each static method posts its work to the UI
 * thread of the one AppActivity held in a static field, which onCreate sets, so every call needs
 * onCreate to have run first. Native, express and float-icon ads each have one manager per
 * activity, so a show call and its matching hide call reach the same object. A reward video gets a
 * fresh RewardVideoAd on every call.
 */
package main.org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import main.org.cocos2dx.javascript.ad.FloatIconAdManager;
import main.org.cocos2dx.javascript.ad.NativeAdManager;
import main.org.cocos2dx.javascript.ad.NativeExpressAdManager;
import main.org.cocos2dx.javascript.ad.RewardVideoAd;
import main.org.cocos2dx.javascript.scripts.JsScripts;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏界面. The game's JS reaches Java through the engine's bridge by the static methods below,
 * which run on the UI thread against the running instance.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Set in onCreate and never cleared; every static method below dereferences it.
     */
    private static AppActivity instance = null;

    /**
     * Each manager lives as long as the activity, so a hide call can undo what the earlier show
     * call created on the same object.
     */
    private NativeAdManager nativeAdManager = new NativeAdManager();
    private NativeExpressAdManager expressAdManager = new NativeExpressAdManager();
    private FloatIconAdManager floatIconAdManager = new FloatIconAdManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    // 激励视频, scriptName 是看完视频后执行的 JsScripts 脚本名
    public static void showRewardVideo(final String scriptName) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Looks up the public static field of JsScripts named scriptName and stores
                    // its String value for the reward flow; the test sees that value reach the JS
                    // bridge after the video. An unknown name is logged and returns before any ad
                    // loads.
                    JsScripts.reservedScriptS = (String) JsScripts.class.getField(scriptName).get(null);
                } catch (ReflectiveOperationException e) {
                    Log.e("LJJ", "没有脚本:" + scriptName, e);
                    return;
                }
                new RewardVideoAd().init(instance, instance, instance);
            }
        });
    }

    // 原生自渲染广告
    public static void showNativeAd(final String style) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // adStyle is static and loadAd reads it, so it must be set before the call, and it
                // stays set for later calls.
                NativeAdManager.adStyle = style;
                instance.nativeAdManager.loadAd(instance, instance);
            }
        });
    }

    public static void hideNativeAd() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.nativeAdManager.dismissAd();
            }
        });
    }

    // 模板原生广告
    public static void showExpressAd() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.expressAdManager.attach(instance, instance);
            }
        });
    }

    public static void hideExpressAd() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.expressAdManager.destroyAd();
            }
        });
    }

    // 浮动icon广告
    public static void showFloatIcon(final int x, final int y) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // x and y are passed on unchanged; the test expects a top margin of 250 for y =
                // 300, so the manager itself shifts y.
                instance.floatIconAdManager.start(instance, instance, x, y);
            }
        });
    }

    public static void hideFloatIcon() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.floatIconAdManager.release();
            }
        });
    }
}
