/*
 * Keeps the running Application in a static field so that initUmeng, which takes no arguments, has
 * a Context to pass to UMConfigure.init together with the vivo channel.
 */
package main.org.cocos2dx.javascript;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * The application. Analytics start only after the user has agreed to the privacy terms, so
 * initUmeng is called from the consent screen, not from onCreate.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // initUmeng reads this field, so it must not be called before onCreate has run.
        instance = this;
    }

    // 初始化友盟统计
    public static void initUmeng() {
        UMConfigure.init(instance, "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
