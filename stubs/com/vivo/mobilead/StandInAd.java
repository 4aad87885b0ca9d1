package com.vivo.mobilead;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * Stand-in for vivo's ad SDK (not the SDK): what every stand-in ad keeps, the activity, params and
 * listener it is handed, and its request to the stand-in network.
 */
public abstract class StandInAd<L> {
    protected final Activity activity;
    protected final AdParams params;
    protected final L listener;

    protected StandInAd(Activity activity, AdParams params, L listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /** Runs ready when the network has fill, else noFill, a moment later on the main thread. */
    protected void request(Runnable ready, Runnable noFill) {
        Log.d("StandInAdNetwork", "load " + params.getPositionId() + (StandInAdNetwork.fill ? ": fill" : ": no fill"));
        StandInAdNetwork.post(StandInAdNetwork.fill ? ready : noFill);
    }
}
