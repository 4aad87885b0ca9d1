package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for vivo's ad SDK (not the SDK): the view a native video ad plays in. It is a plain
 * view: the stand-in has no video to play, so start reports nothing.
 */
public class NativeVideoView extends FrameLayout {
    private MediaListener mediaListener;

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }
}
