/*
 * Requests a reward video ad as soon as init runs and shows it the moment it finishes loading.
 * When the video plays to its end, it evaluates JsScripts.reservedScriptS in the Cocos JavaScript
 * engine. The ad listener drives display and the media listener drives the reward, and both toast
 * through the activity handed to init, so init must run before any callback can arrive. The script
 * passes across threads through the static pendingScript field.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import main.org.cocos2dx.javascript.scripts.JsScripts;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoAd extends Activity {
    private static final String TAG = "i";

    /**
     * Null until init; used for every toast, as the ad's host and as the activity passed to
     * showAd.
     */
    public Activity activity = null;                        // 保存主程序Activity
    public Context context = null;                            // 保存主程序Context
    public Cocos2dxActivity cocosActivity = null;            // 保存Cocos2dx的Activity, 在入口函数中进行初始化

    /**
     * Static and reassigned on each reward; the queued Runnable reads it when it runs on the GL
     * thread, not when it is posted.
     */
    public static String pendingScript = "";

    private UnifiedVivoRewardVideoAd rewardVideoAd;
    private UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            showToast("广告加载成功");
            // Shows straight away, so each successful load leads directly to display;
            // rewardVideoAd is already set because loadAd assigns it before requesting.
            rewardVideoAd.showAd(RewardVideoAd.this.activity);
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.i(TAG, "onAdFailed:" + adError.toString());
            // A failed load only toasts the error code and message; nothing here retries or
            // requests another ad.
            showToast("广告加载失败:" + adError.getCode() + "  " + adError.getMsg());
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
            showToast("广告被点击");
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
            showToast("广告展示成功");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose");
            showToast("广告被关闭");
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
            Toast.makeText(activity, "播放完视频即可获得奖励", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError adError) {
            Log.i(TAG, "onVideoError:" + adError.toString());
            showToast("视频播放错误");
        }

        @Override
        public void onVideoCompletion() {
            // Only full completion grants the reward; closing the ad or a playback error before
            // the end reaches no reward path.
            Log.i(TAG, "onVideoCompletion");
            showToast("视频播放完成");
            grantReward();
        }
    };

    public void init(Activity act, Context ctx, Cocos2dxActivity cxa) {
        this.activity = act;
        this.context = ctx;
        this.cocosActivity = cxa;

        loadAd();
    }

    protected void loadAd() {

        AdParams.Builder builder = new AdParams.Builder("YOUR_VIVO_REWARD_POSITION_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        AdParams params = builder.build();
        rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, params, adListener);
        // The media listener is attached before loadAd, so the completion callback that grants the
        // reward is wired before any ad can be shown.
        rewardVideoAd.setMediaListener(mediaListener);

        // 开始请求广告
        rewardVideoAd.loadAd();

    }

    /**
     * 弹出一个信息通知
     */
    protected void showToast(String pMsg) {
        Toast.makeText(activity, pMsg, Toast.LENGTH_SHORT).show();
    }

    // 广告观看完成, 发放奖励
    protected void grantReward() {
        Log.d(TAG, JsScripts.reservedScriptS);
        pendingScript = JsScripts.reservedScriptS;
        showToast("视频播放完成，奖励发放成功");
        // evalString is queued with runOnGLThread because the Cocos JavaScript engine runs on the
        // GL thread.
        this.cocosActivity.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(pendingScript);
            }

        });

    }
}
