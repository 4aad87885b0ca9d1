/*
 * Inflates R.layout.dialog_privacy as its content. The dialog sets no click handlers on the
 * buttons in that layout itself.
 */
package main.org.cocos2dx.javascript.privacy;

import android.app.Dialog;
import android.content.Context;

import com.ajian.physicalCutting.vivo.R;

/**
 * 隐私协议对话框. Back and taps outside do not dismiss it: the game is entered only through Enter.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
    }
}
