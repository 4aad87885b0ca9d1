/*
 * Loads a template native ad and shows the view the SDK returns in a container at the bottom
 * centre of the activity. attach adds the layout, keeps its ll_content container and calls loadAd.
 * loadAd destroys any earlier view, makes the container visible and requests an ad for
 * placementId; expressListener's onAdReady then puts the returned view into the container.
 * destroyAd hides the container and releases the view, status texts go to onAdStatus, which does
 * nothing here and can be overridden by a subclass, and mediaListener keeps videoPlaying in step
 * with playback.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ajian.physicalCutting.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * 模板原生广告，展示在底部居中的容器中。
 */
public class NativeExpressAdManager {
    // 模版广告
    private UnifiedVivoNativeExpressAd expressAd;
    private VivoNativeExpressView expressView;
    /**
     * Static text that is only logged when attach runs.
     */
    public static String debugInfo =  "";
    // 视频播放策略
    private int videoPolicy;
    private boolean videoEnabled;
    // 是否自动高度
    private boolean autoHeight;

    /**
     * Set true by onVideoPlay and false by onVideoPause.
     */
    private boolean videoPlaying = false;//视频是否在播放状态
    private boolean loaded = false;
    
   private String placementId = "YOUR_POSITION_ID";
   /**
    * Set in attach; loadAd, destroyAd and the listener use it, so attach must run before any of
    * them.
    */
   private LinearLayout adContainer ;
    /**
     * Hides the container and destroys the view only once a view has been received, and drops
     * it. adView is cleared in every case. loadAd shows the container again.
     */
    public void destroyAd(){
        if (expressView != null) {
            adContainer.setVisibility(View.GONE);
            expressView.destroy();
            adContainer.removeAllViews();
            expressView = null;
        }
        adView = null;
    }
    public Activity activity = null;
    public Context context = null;
    public View adView = null;
    public void attach( Activity activity, Context context) {
        this.activity = activity;
        this.context = context;

        adView = this.activity.getLayoutInflater().inflate(R.layout.activity_native_inset, null);

        // Wraps its content horizontally, unlike the full-width layout NativeAdManager adds.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        this.activity.addContentView(adView, params);

        Log.d("LJJ", debugInfo);

        adContainer = (LinearLayout) adView.findViewById(R.id.ll_content);



        loadAd();
    }
    // 加载广告
    public void loadAd() {
                   Log.d("LJJ","模板原生");
            // A view left from an earlier load is destroyed and removed before the new request.
            if (expressView != null) {
                expressView.destroy();
                adContainer.removeAllViews();
            }
            adContainer.setVisibility(View.VISIBLE);

          

            // 此处Builder方法传入该广告位代码。
            AdParams.Builder builder = new AdParams.Builder(placementId)
                    .setVideoPolicy(videoPolicy);

            if(!autoHeight){
                builder.setNativeExpressHegiht(260);
            }
            AdParams adParams = builder.build();
            // Each call builds a new ad object; the result arrives through expressListener.
            expressAd = new UnifiedVivoNativeExpressAd(activity, adParams, expressListener);

            expressAd.loadAd();
        }
    

    // 模板广告的监听器
    private UnifiedVivoNativeExpressListener expressListener = new UnifiedVivoNativeExpressListener() {
        // 当广告素材加载成功后，该方法被调用
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i("LJJ", "onAdReady................");
            onAdStatus("广告加载成功");
            // The returned view is kept so that destroyAd and the next loadAd can release it.
            if (adView != null) {
                expressView = adView;
                expressView.setMediaListener(mediaListener);
                adContainer.removeAllViews();
                adContainer.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        public void onAdClick(VivoNativeExpressView adView) {
            Log.i("LJJ", "onAdClick................");
            onAdStatus("广告被点击");
        }

        public void onAdClose(VivoNativeExpressView adView) {
            Log.i("LJJ", "onAdClose................");
            onAdStatus("广告被关闭");
            // Only the container is emptied; expressView keeps its reference, so destroyAd still
            // destroys it later.
            adContainer.removeAllViews();
        }

        // 当广告素材加载失败时，该方法被调用
        public void onAdFailed(VivoAdError error) {
            Log.i("LJJ", "onAdFailed................");
            onAdStatus("广告加载失败:" + error.toString());
        }

        public void onAdShow(VivoNativeExpressView adView) {
            Log.i("LJJ", "onAdShow................");
            onAdStatus("广告曝光");
        }
    };
    protected void onAdStatus(String s) {
    }
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i("LJJ", "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i("LJJ", "onVideoPause................");
            videoPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            Log.i("LJJ", "onVideoPlay................");
            videoPlaying = true;
        }

        @Override
        public void onVideoError(VivoAdError adError) {
            Log.i("LJJ", "onVideoError:" + adError.getCode() + "  " + adError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i("LJJ", "onVideoCompletion................");
        }
    };

}
