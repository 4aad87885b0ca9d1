package com.vivo.mobilead;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vivo's ad SDK, which no registry serves; it is not the SDK. This is the ad network
 * behind every stand-in ad: it has no fill until a test switches it on, and it answers each load a
 * moment later on the main thread, as a network reply would arrive.
 */
public final class StandInAdNetwork {
    /** Off unless a test turns it on: every load then ends in its failure callback. */
    public static boolean fill = false;
    /** What a VivoNativeAd hands to onADLoaded while fill is on. */
    public static List<NativeResponse> nativeResponses = new ArrayList<>();

    private StandInAdNetwork() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static VivoAdError noFill() {
        return new VivoAdError(1, "no fill");
    }

    /** The plain view that stands for an ad's creative. */
    public static TextView adView(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x41, 0x5A, 0xF0));
        view.setMinimumWidth(120);
        view.setMinimumHeight(120);
        return view;
    }
}
