package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.StandInAdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * Stand-in for vivo's ad SDK (not the SDK): an interstitial ad, picture or video. It has no
 * creative of its own to put on screen; showing it reports the show.
 */
public class UnifiedVivoInterstitialAd extends StandInAd<UnifiedVivoInterstitialAdListener> {
    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        request(listener::onAdReady, () -> listener.onAdFailed(StandInAdNetwork.noFill()));
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        listener.onAdShow();
    }

    public void showVideoAd(Activity activity) {
        listener.onAdShow();
    }
}
