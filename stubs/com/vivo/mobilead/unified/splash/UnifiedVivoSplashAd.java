package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.StandInAdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * Stand-in for vivo's ad SDK (not the SDK): a splash ad. Its view is shown once attached to a
 * window and ends three seconds later, or at once when tapped, which skips it.
 */
public class UnifiedVivoSplashAd extends StandInAd<UnifiedVivoSplashAdListener> {
    private static final long SHOW_MILLIS = 3000;

    public UnifiedVivoSplashAd(Activity activity, AdParams params, UnifiedVivoSplashAdListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        request(() -> listener.onAdReady(splashView()),
                () -> listener.onAdFailed(StandInAdNetwork.noFill()));
    }

    private View splashView() {
        View view = StandInAdNetwork.adView(activity);
        Runnable timeOver = listener::onAdTimeOver;
        view.setOnClickListener(v -> {
            v.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
                v.postDelayed(timeOver, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(timeOver);
            }
        });
        return view;
    }
}
