package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vivo's ad SDK (not the SDK): one self-rendered native ad. Its material is what
 * whoever fills the stand-in network sets on the public fields.
 */
public class NativeResponse {
    public int materialMode;
    public int adType;
    public int appStatus;
    public String title;
    public String desc;
    public String iconUrl;
    public List<String> imgUrl = new ArrayList<>();
    public int[] imgDimensions = new int[2];
    public Bitmap adLogo;
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    private NativeAdListener listener;

    /** Called by VivoNativeAd when it hands this response on: clicks are reported there. */
    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    /** A click on the container, or on the clickable view when one is given, reaches onClick. */
    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams logoParams, View clickableView) {
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        };
        container.setOnClickListener(click);
        if (clickableView != null) {
            clickableView.setOnClickListener(click);
        }
    }

    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams logoParams, View clickableView,
                             NativeVideoView videoView) {
        registerView(container, logoParams, clickableView);
    }
}
