package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for Umeng analytics, which no registry serves: init logs that it ran. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // Only logs; Umeng's real init sets up its SDK with these arguments.
        Log.i("UMConfigure", "init " + context.getPackageName() + " channel=" + channel);
    }
}
