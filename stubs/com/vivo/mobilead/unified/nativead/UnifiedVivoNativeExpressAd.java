package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.StandInAdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for vivo's ad SDK (not the SDK): a native template ad request. */
public class UnifiedVivoNativeExpressAd extends StandInAd<UnifiedVivoNativeExpressListener> {
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        request(() -> listener.onAdReady(new VivoNativeExpressView(activity, listener)),
                () -> listener.onAdFailed(StandInAdNetwork.noFill()));
    }
}
