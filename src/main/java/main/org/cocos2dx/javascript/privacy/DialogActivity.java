/*
 * Gates startup on privacy consent and then on runtime permissions before opening SplashActivity.
 * checkPrivacy compares the acceptance flag and version code saved through PrefsHelper with the
 * installed version. A match goes straight to the permission request; otherwise a dialog asks for
 * consent, with two tappable phrases that open the terms and policy screens. Accepting saves both
 * values and requests permissions, and only the phone-state grant decides in
 * onRequestPermissionsResult before enterSplash closes this screen.
 */
package main.org.cocos2dx.javascript.privacy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ajian.physicalCutting.vivo.R;

import java.util.ArrayList;
import java.util.List;

import main.org.cocos2dx.javascript.App;
import main.org.cocos2dx.javascript.ad.SplashActivity;

/**
 * 欢迎界面
 */
public class DialogActivity extends Activity {

    /**
     * Both are compared in checkPrivacy; a difference means the app was updated and consent is
     * asked for again.
     */
    private long savedVersionCode;
    private long currentVersionCode;
    /**
     * Keys into PrefsHelper's shared file; renaming either makes every user see the dialog again,
     * because the old values are no longer read.
     */
    private String privacyKey = "sp_privacy";
    private String versionCodeKey = "sp_version_code";
    private boolean isAcceptPrivacy = false;

    //动态运行时权限的集合
    private List<String> requestPermissions = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        checkPrivacy();
    }

    private void checkPrivacy() {
        //获取当前的软件版本
        currentVersionCode = AppVersion.getVersionCode(this);
        //获取存储的版本相关数据
        savedVersionCode = (long) PrefsHelper.getPref(this, versionCodeKey, 0L);
        // The defaults pick the getter in getPref: 0L selects getLong and false selects
        // getBoolean, so these casts match; a default of 0 would come back as Integer and the long
        // cast would throw ClassCastException.
        isAcceptPrivacy = (boolean) PrefsHelper.getPref(this, privacyKey, false);
        // Consent counts only for the version it was given on; for example, saved 3 with current 4
        // shows the dialog even when the flag is true.
        if (isAcceptPrivacy && savedVersionCode == currentVersionCode) {
            // The permission request is posted to run 100 ms later on the Handler's looper instead
            // of running inside onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //申请所需的全部权限
                    requestRequiredPermissions();
                }
            }, 100);
        } else {
            //说明新用户或者用户更新了,需要重新同意隐私
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        final PrivacyDialog privacyDialog = new PrivacyDialog(this);
        TextView mTVPrivacyTips = (TextView) privacyDialog.findViewById(R.id.tv_privacy_tips);//隐私条款提示
        TextView mBtnExit = (TextView) privacyDialog.findViewById(R.id.btn_exit);//退出按钮
        TextView mBtnEnter = (TextView) privacyDialog.findViewById(R.id.btn_enter);//进入按钮

        privacyDialog.show();

        String tips=getResources().getString(R.string.privacy_tips);
        String tips_key1=getResources().getString(R.string.privacy_tips_key1);
        String tips_key2=getResources().getString(R.string.privacy_tips_key2);
        // indexOf gives -1 when a key phrase is missing from privacy_tips, and setSpan then
        // rejects the negative start, so both phrases must appear in the tips string.
        int start1=tips.indexOf(tips_key1);
        int start2=tips.indexOf(tips_key2);

        SpannableString spannableString = new SpannableString(tips);
        ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spannableString.setSpan(blueSpan1,start1,start1+tips_key1.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(blueSpan2,start2,start2+tips_key2.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan absoluteSpan1 = new AbsoluteSizeSpan(17,true);
        AbsoluteSizeSpan absoluteSpan2 = new AbsoluteSizeSpan(17,true);
        spannableString.setSpan(absoluteSpan1,start1,start1+tips_key1.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(absoluteSpan2,start2,start2+tips_key2.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan span_key1=new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DialogActivity.this,TermsActivity.class);
                startActivity(intent);
            }

            // Overriding without calling super removes the underline and skips the default link
            // colour, so the phrase's blue comes only from the ForegroundColorSpan.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(span_key1,start1,start1+tips_key1.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan span_key2=new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DialogActivity.this,PrivacyPolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(span_key2,start2,start2+tips_key2.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mTVPrivacyTips.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes taps to the ClickableSpans; the transparent highlight keeps a
        // coloured box from showing over a tapped phrase.
        mTVPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        mTVPrivacyTips.setText(spannableString);

        //对话框宽度为屏幕宽度的85%
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = privacyDialog.getWindow().getAttributes();
        // Width is 85% of the display width, truncated: a 1080 px display gives 918 px.
        lp.width = (int) (display.getWidth() * 0.85);
        privacyDialog.getWindow().setAttributes(lp);

        mBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存版本号
                PrefsHelper.putPref(DialogActivity.this, versionCodeKey, currentVersionCode);
                // Exit neither dismisses nor finishes, so the dialog stays open; storing false
                // with the current version makes the next launch show it again.
                PrefsHelper.putPref(DialogActivity.this, privacyKey, false);

                Toast.makeText(DialogActivity.this, "请阅读并同意才可以使用本游戏", Toast.LENGTH_SHORT).show();
            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is saved before permissions are requested, so a later launch on the same
                // version skips the dialog even if this run never reaches the splash.
                privacyDialog.dismiss();
                //保存版本号
                PrefsHelper.putPref(DialogActivity.this, versionCodeKey, currentVersionCode);
                PrefsHelper.putPref(DialogActivity.this, privacyKey, true);

                requestRequiredPermissions();
            }
        });
    }

    // 初始化并进入启动页
    public void enterSplash() {
        App.initUmeng();


        finish();
        startActivity(new Intent(DialogActivity.this, SplashActivity.class));
    }

    public static String tag = "login";

    //动态申请权限
    private void requestRequiredPermissions() {
        // Cleared first because the retry button calls this again; without it, permissions would
        // be listed twice.
        requestPermissions.clear();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // With both already granted there is no system prompt and the splash opens at once.
        if (requestPermissions.size() == 0) {
            enterSplash();
        } else {
            String[] strings = new String[requestPermissions.size()];
            requestPermissions.toArray(strings);
            // Request code 100 is the value onRequestPermissionsResult checks; results with any
            // other code are ignored there.
            ActivityCompat.requestPermissions(this, strings,100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // Only READ_PHONE_STATE is checked, so a denied storage permission alone still enters
            // the splash.
            if (hasPhonePermission()) {
                enterSplash();
            } else {
                // Retry calls requestRequiredPermissions again and cancel enters the splash
                // anyway, so a denial never stops startup.
                new AlertDialog.Builder(this).setTitle("提醒！").setMessage("拒绝授权可能会导致部分功能无法使用").setPositiveButton("继续授权",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //继续授权
                                requestRequiredPermissions();
                            }
                        }).setNegativeButton("取消授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //还是照样启动启动页
                        enterSplash();
                    }
                }).show();
                Log.d(tag, "拒绝了");
            }
        }
    }

    private boolean hasPhonePermission() {

        boolean result = false;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }

        return result;
    }
}
