package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for vivo's ad SDK (not the SDK): the callbacks of a native template ad. */
public interface UnifiedVivoNativeExpressListener {
    void onAdReady(VivoNativeExpressView adView);

    void onAdClick(VivoNativeExpressView adView);

    void onAdClose(VivoNativeExpressView adView);

    void onAdFailed(VivoAdError error);

    void onAdShow(VivoNativeExpressView adView);
}
