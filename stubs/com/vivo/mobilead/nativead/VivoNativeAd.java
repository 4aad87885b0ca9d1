package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.StandInAdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for vivo's ad SDK (not the SDK): a self-rendered native ad request. */
public class VivoNativeAd extends StandInAd<NativeAdListener> {
    public VivoNativeAd(Activity activity, AdParams params, NativeAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        request(() -> {
            List<NativeResponse> list = new ArrayList<>(StandInAdNetwork.nativeResponses);
            for (NativeResponse response : list) {
                response.setListener(listener);
            }
            listener.onADLoaded(list);
        }, () -> listener.onNoAD(new AdError(1, "no fill")));
    }
}
