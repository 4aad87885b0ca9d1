package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.StandInAdNetwork;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for vivo's ad SDK (not the SDK): a reward video ad. Shown, its video starts and plays to
 * its end a moment later, then the ad closes.
 */
public class UnifiedVivoRewardVideoAd extends StandInAd<UnifiedVivoRewardVideoAdListener> {
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params, listener);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        request(listener::onAdReady, () -> listener.onAdFailed(StandInAdNetwork.noFill()));
    }

    public void showAd(Activity activity) {
        listener.onAdShow();
        mediaListener.onVideoStart();
        StandInAdNetwork.post(() -> {
            mediaListener.onVideoCompletion();
            listener.onAdClose();
        });
    }
}
