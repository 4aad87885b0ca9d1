package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.StandInAdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * Stand-in for vivo's ad SDK (not the SDK): a floating icon ad, a plain view placed over the
 * activity's content at the given offsets from its top left corner.
 */
public class UnifiedVivoFloaticonAd extends StandInAd<UnifiedVivoFloaticonListener> {
    private View icon;

    public UnifiedVivoFloaticonAd(Activity activity, AdParams params, UnifiedVivoFloaticonListener listener) {
        super(activity, params, listener);
    }

    public void loadAd() {
        request(listener::onAdReady, () -> listener.onAdFailed(StandInAdNetwork.noFill()));
    }

    public void showAd(Activity activity, int x, int y) {
        icon = StandInAdNetwork.adView(activity);
        icon.setOnClickListener(v -> listener.onAdClick());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.leftMargin = x;
        params.topMargin = y;
        activity.addContentView(icon, params);
        listener.onAdShow();
    }

    public void destroy() {
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
        }
    }
}
