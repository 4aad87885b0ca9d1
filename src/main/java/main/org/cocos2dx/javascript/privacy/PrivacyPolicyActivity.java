/*
 * Shows the privacy policy as a single full-screen TextView filled from
 * R.string.privacy_policy_text. The privacy tips link opens this screen.
 */
package main.org.cocos2dx.javascript.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ajian.physicalCutting.vivo.R;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(R.string.privacy_policy_text);
        setContentView(textView);
    }
}
