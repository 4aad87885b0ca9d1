/*
 * Loads an interstitial from vivo's unified SDK and shows it as soon as the listener reports it
 * ready, so one showAd call both loads and displays the ad. showAd saves the activity and type,
 * and onAdReady reads them to choose the picture path or the video path, so the show call always
 * matches the load call. Failures, clicks, shows and closes are only logged.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * 插屏广告，加载完成后直接展示。type 为 1 时是图片插屏，其他值是视频插屏。
 */
public class InterstitialAd {
    private UnifiedVivoInterstitialAd interstitialAd;
    private Activity activity = null;
    private int type;

    public void showAd(Activity activity, String positionId, int type) {
        this.activity = activity;
        this.type = type;
        Log.d("LJJ", "插屏:" + positionId);

        AdParams adParams = new AdParams.Builder(positionId).build();
        // Every call replaces interstitialAd, and the shared listener always shows whichever ad
        // object is current.
        interstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, adListener);
        if (type == 1) {
            interstitialAd.loadAd();
        } else {
            interstitialAd.loadVideoAd();
        }
    }

    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.i("LJJ", "onAdReady");
            if (type == 1) {
                interstitialAd.showAd();
            } else {
                // The video path needs the activity that showAd saved.
                interstitialAd.showVideoAd(activity);
            }
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.i("LJJ", "onAdFailed:" + error.toString());
        }

        @Override
        public void onAdClick() {
            Log.i("LJJ", "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.i("LJJ", "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.i("LJJ", "onAdClose");
        }
    };
}
