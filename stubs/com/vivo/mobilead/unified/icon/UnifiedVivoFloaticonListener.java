package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for vivo's ad SDK (not the SDK): the callbacks of a floating icon ad. */
public interface UnifiedVivoFloaticonListener {
    void onAdFailed(VivoAdError error);

    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
