package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.StandInAdNetwork;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for vivo's ad SDK (not the SDK): a native template ad's view, a plain creative with a
 * close control. It is shown once attached to a window; a click on it is an ad click.
 */
public class VivoNativeExpressView extends FrameLayout {
    private final UnifiedVivoNativeExpressListener listener;
    private MediaListener mediaListener;

    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressListener listener) {
        super(context);
        this.listener = listener;
        addView(StandInAdNetwork.adView(context));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setOnClickListener(v -> listener.onAdClose(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> listener.onAdClick(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onAdShow(this);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        removeAllViews();
    }
}
