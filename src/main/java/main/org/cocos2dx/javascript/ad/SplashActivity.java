/*
 * Launch screen that loads a vivo splash ad into a bare FrameLayout and opens AppActivity when the
 * ad is skipped, counts down to the end, or fails to load. enterGame finishes this activity, so
 * Back from the game does not return here. The ready and show callbacks only place or log the view
 * and never leave the screen.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import main.org.cocos2dx.javascript.AppActivity;

/**
 * 开屏广告。广告结束（跳过或倒计时结束）或加载失败后进入游戏。
 */
public class SplashActivity extends Activity {

    private FrameLayout container;
    private UnifiedVivoSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);

        AdParams adParams = new AdParams.Builder("YOUR_VIVO_SPLASH_POSITION_ID").build();
        splashAd = new UnifiedVivoSplashAd(this, adParams, splashListener);
        splashAd.loadAd();
    }

    private UnifiedVivoSplashAdListener splashListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(View adView) {
            Log.i("LJJ", "onAdReady");
            // Adding the ready view is the only thing that displays the ad; the test checks that
            // the view is shown and that no activity has started yet.
            container.addView(adView);
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.i("LJJ", "onAdFailed:" + error.toString());
            enterGame();
        }

        @Override
        public void onAdShow() {
            Log.i("LJJ", "onAdShow");
        }

        @Override
        public void onAdSkip() {
            Log.i("LJJ", "onAdSkip");
            enterGame();
        }

        @Override
        public void onAdTimeOver() {
            Log.i("LJJ", "onAdTimeOver");
            enterGame();
        }
    };

    // 进入游戏
    private void enterGame() {
        startActivity(new Intent(this, AppActivity.class));
        // Finishing removes the splash from the back stack, and the test checks this through
        // isFinishing.
        finish();
    }
}
