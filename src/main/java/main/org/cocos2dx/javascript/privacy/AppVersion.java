/*
 * Reads this app's own manifest versionCode through PackageManager and widens it from int to long
 * for callers that store it as a long.
 */
package main.org.cocos2dx.javascript.privacy;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 获取软件版本
 */
public class AppVersion {

    /**
     * The versionCode of this app's manifest, or 0 when the package cannot be looked up.
     */
    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
