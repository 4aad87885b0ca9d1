/*
 * Requests a floating icon ad and shows it as soon as the SDK reports it ready, at offsets chosen
 * by the caller. start stores the activity, context and offsets, then loads; the listener's
 * onAdReady calls showAd, which places the icon on the stored activity. Each listener callback
 * also passes a status text to onAdStatus, which does nothing here and can be overridden by a
 * subclass. release destroys the ad once an ad object exists.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonListener;

/**
 * 浮动icon模版
 */
public class FloatIconAdManager {
    // 浮动icon广告
    private UnifiedVivoFloaticonAd floatIconAd;
    public Activity activity = null;
    public Context context = null;
    private int offsetX = 0;
    private int offsetY = 0;

    protected void onAdStatus(String s) {
    }

    public void start(Activity activity, Context context,int _offsetX,int _offsetY) {
        this.activity = activity;
        this.context = context;
        offsetX = _offsetX;
        // The vertical offset is stored 50 smaller than given, so start(a, c, 100, 300) later
        // shows the icon at x 100, y 250.
        offsetY = _offsetY - 50;
        Log.d("LJJ",""+_offsetX+_offsetY);
        loadAd();
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        AdParams adParams = new AdParams.Builder("").build();

        floatIconAd = new UnifiedVivoFloaticonAd(activity, adParams, adListener);
        floatIconAd.loadAd();
    }
    private void showAd(){
        if (floatIconAd != null) {
            floatIconAd.showAd(activity, offsetX, offsetY);
        }
    }
    public void release(){
        if(floatIconAd != null){
            floatIconAd.destroy();
        }
    }
    private UnifiedVivoFloaticonListener adListener = new UnifiedVivoFloaticonListener() {
        /**
         * 广告加载失败
         */
        public void onAdFailed(VivoAdError error) {
            Log.i("LJJ", "onAdFailed:" + error.toString());
            onAdStatus("广告加载失败:" + error.toString());
        }

        /**
         * 广告加载完成后直接展示
         */
        public void onAdReady() {
            Log.i("LJJ", "onAdReady");
             onAdStatus("广告加载成功");
             showAd(); 
        }

        public void onAdShow() {
            Log.i("LJJ", "onAdShow");
            onAdStatus("广告曝光");
        }

        public void onAdClick() {
            Log.i("LJJ", "onAdClick");
            onAdStatus("广告被点击");
        }

        public void onAdClose() {
            Log.i("LJJ", "onAdClose");
            onAdStatus("广告被关闭");
        }
    };
}
