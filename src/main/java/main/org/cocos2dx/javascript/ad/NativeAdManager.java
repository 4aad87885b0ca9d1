/*
 * Shows one self-rendered native ad in a layout pinned to the bottom of the activity, choosing the
 * layout by the response's material mode. loadAd attaches the layout and requests an ad.
 * nativeAdListener takes the first response, stores it in nativeResponse and calls one show
 * method; that method inflates a layout, fills it from the response, sets the ad mark through
 * bindAdMark, adds it to adContainer and registers it with the response. When nothing comes back,
 * the layout is dismissed and fallbackAdManager is asked to show an ad with the primary unit id.
 * dismissAd is reached from close buttons and ad clicks; it hides and drops the layout, so a later
 * load result returns early because adContainer is null.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ajian.physicalCutting.vivo.R;
import com.squareup.a.t;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import main.org.cocos2dx.javascript.scripts.JsScripts;

import java.util.List;

/**
 * 原生自渲染广告，根据素材类型选择对应的布局展示。
 */
public class NativeAdManager {

    /**
     * Compared only to "inset": with that value a no-image ad is dismissed instead of shown, and
     * large images use layout_stream_large_image. Any other value shows no-image ads and uses
     * layout_stream_large_image1. Being static, it applies to every instance.
     */
    public static String adStyle = "";

    public Activity activity = null;
    public Context context = null;
    public View adView = null;

    // 交互区域容器
    private LinearLayout adContainer = null;
    /**
     * Root of the inflated layout added to the activity; dismissAd hides it and drops the
     * reference, but the view itself stays in the activity's content.
     */
    private RelativeLayout rootLayout;
    // 是否显示下载按钮,默认是显示
    private boolean showInstallButton = true;
    // 视频是否自动播放,默认是自动播放
    private boolean autoPlay = true;
    // 返回来的原生对象
    private NativeResponse nativeResponse;
    /**
     * Request object from the latest loadAd; dismissAd sets it to null.
     */
    private VivoNativeAd vivoNativeAd;
    // 视频广告VideoView
    private NativeVideoView videoView;
    /**
     * Adds the ad layout at the bottom of the activity's content and requests an ad with the
     * secondary unit id; the result arrives through nativeAdListener.
     */
    public void loadAd(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;

        // Inflated without a parent; its layout params are supplied when it is added to the
        // content view below.
        rootLayout = (RelativeLayout) this.activity.getLayoutInflater().inflate(R.layout.activity_native_inset, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Each call adds a further layout to the activity, and these fields then point only at the
        // newest one, so dismissAd can hide only that one.
        this.activity.addContentView(rootLayout, params);
        // Every show method adds its view here, and onADLoaded treats a null container as already
        // dismissed.
        adContainer = (LinearLayout) rootLayout.findViewById(R.id.ll_content);

        AdParams adParams = new AdParams.Builder(JsScripts.adUnitIdSecondary).build();
        vivoNativeAd = new VivoNativeAd(this.activity, adParams, nativeAdListener);
        vivoNativeAd.loadAd();
    }
    // 广告加载监听器
    private NativeAdListener nativeAdListener = new NativeAdListener() {
        /*
         * 当广告素材加载成功后，该方法被调用
         */
        @Override
        public void onADLoaded(List<NativeResponse> list) {
            // Only the first response is used; a null list, an empty list or a null first entry is
            // handled like a failed load.
            if (list != null && list.size() > 0 && list.get(0) != null) {
                // dismissAd ran before the load returned: the ad is not shown.
                if (adContainer == null) {
                    return;
                }
                nativeResponse = list.get(0);
                // Clears any view from an earlier result so that only one ad is shown.
                adContainer.removeAllViews();
                // Dispatch on material mode: 4 is video, -1 no image, 1 multi-image, 2 large
                // image, and any other value, e.g. 3, gets the tiny-image layout.
                if(nativeResponse.getMaterialMode() == 4){
                    // 视频
                    showVideoAd();
                }else if(nativeResponse.getMaterialMode() == -1){
                    // 无图
                    if(adStyle.equals("inset")){
                        // This path neither shows an ad nor starts the fallback.
                        dismissAd();
                    }
                    else{
                        showNoImageAd();
                    }
                }else if(nativeResponse.getMaterialMode() == 1){
                    // 多图
                    showMultiImageAd();
                }else if(nativeResponse.getMaterialMode() == 2){
                    // 大图
                    showLargeImageAd();
                }else{
                    // 小图
                    showTinyImageAd();
                }
            } else {
                Log.i("LJJ", "NOADReturn" );
                onAdStatus("返回广告列表为空");
                dismissAd();
                // The fallback gets the primary unit id, while the native request used the
                // secondary one.
                fallbackAdManager.showAd(activity, JsScripts.adUnitIdPrimary, 1);
            }
        }

        /*
         * 当广告素材加载失败时，该方法被调用
         */
        @Override
        public void onNoAD(AdError error) {
            Log.i("LJJ", "onNoAD:" + error );
           dismissAd();
            // Same fallback as an empty list, after the layout has been dismissed.
            fallbackAdManager.showAd(activity, JsScripts.adUnitIdPrimary, 1);
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            
            // A click on the registered ad removes the whole layout.
            dismissAd();
        }
    };
    /**
     * Hides and forgets the container and the root layout; the null checks make repeated calls
     * harmless. nativeResponse and videoView are kept, so a show method must not run after this,
     * which onADLoaded ensures by checking adContainer.
     */
    public void dismissAd() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
            adContainer = null;
        }
        if (rootLayout != null) {
            rootLayout.setVisibility(View.GONE);
            rootLayout = null;
        }
        vivoNativeAd = null;
        
        adView=null;
    }

    protected void onAdStatus(String s) {
    }

    /**
     * Created along with this manager and used only when the native request returns no ad.
     */
    private InterstitialAd fallbackAdManager = new InterstitialAd();
    /**
     * 无图模式
     */
    private void showNoImageAd() {
        VivoNativeAdContainer noImageView = (VivoNativeAdContainer) LayoutInflater.from(context)
                .inflate(R.layout.layout_stream_no_image, null);
        ImageView ivIcon = (ImageView) noImageView.findViewById(R.id.iv_icon);
        TextView tvTitle = (TextView) noImageView.findViewById(R.id.tv_title);
        TextView tvDesc =(TextView) noImageView.findViewById(R.id.tv_desc);
            // Each close button in the inflated layouts calls dismissAd, the same path as an ad
            // click.
            noImageView.findViewById(R.id.Rel_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAd();
                }
            });
        // 真实的标题长度
        Log.d("LJJ", "标题的长度:" + nativeResponse.getTitle().length());

        // getTitle must not be null here, since the log line above calls length() on it.
        tvTitle.setText(nativeResponse.getTitle());
        tvDesc.setText(nativeResponse.getDesc());
        t.a(context)
                .a(nativeResponse.getIconUrl())
                .a(ivIcon);
        // The ad mark is set up before the view is added and registered; bindAdMark expects
        // iv_ad_mark_logo and tv_ad_mark_text in every layout passed to it.
        bindAdMark(noImageView);
        // After being added, the view is handed to registerView with null for both other
        // arguments, so no install button is registered for this layout.
        adContainer.addView(noImageView);

        // 注册原生广告
        nativeResponse.registerView(noImageView, null, null);
    }
    /**
     * 小图模式
     */
    private void showTinyImageAd() {
        VivoNativeAdContainer tinyImageView = (VivoNativeAdContainer) LayoutInflater.from(context)
                .inflate(R.layout.layout_stream_tiny_image, null);
        ImageView ivImage = (ImageView) tinyImageView.findViewById(R.id.iv_image);
        TextView tvTitle = (TextView) tinyImageView.findViewById(R.id.tv_title);
               tinyImageView.findViewById(R.id.Rel_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAd();
                }
            });

        String title = nativeResponse.getTitle();
        // 真实的标题长度
        Log.d("LJJ", "标题的长度:showTiny" + title+title.length());
        // Takes the first image URL, so the response must carry at least one; an empty list throws
        // IndexOutOfBoundsException.
        t.a(context)
                .a(nativeResponse.getImgUrl().get(0))
                .a(ivImage);

        tvTitle.setText(nativeResponse.getTitle());
        bindAdMark(tinyImageView);
        adContainer.addView(tinyImageView);
        // 注册原生广告
        nativeResponse.registerView(tinyImageView, null, null);
    }
    /**
     * 视频模式
     */
    private void showVideoAd() {
        // The video view is kept in the field so that autoplay and the media listener can reach it
        // after registration.
        VivoNativeAdContainer videoAdView = (VivoNativeAdContainer) LayoutInflater.from(context)
                .inflate(R.layout.layout_stream_video, null);
        // 视频区域容器
        this.videoView = (NativeVideoView)videoAdView.findViewById(R.id.nvv_video);
        // 安装按钮
        Button btn = (Button) videoAdView.findViewById(R.id.btn_install);
        TextView tvTitle = (TextView) videoAdView.findViewById(R.id.tv_title);
             videoAdView.findViewById(R.id.Rel_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAd();
                }
            });
        tvTitle.setText(nativeResponse.getTitle());
        bindAdMark(videoAdView);
        adContainer.addView(videoAdView);
        // 注册原生广告
        nativeResponse.registerView(videoAdView, null, btn,this.videoView);
        // 是否自动播放
        if (autoPlay) {
            // Playback starts only after registerView has received both the install button and the
            // video view.
            this.videoView.start();
        }

        // 媒体播放回调
        this.videoView.setMediaListener(new MediaListener() {
            // Each media callback only logs; playback state is not tracked in this class.
            @Override
            public void onVideoStart() {
                Log.v("LJJ", "onVideoStart");
            }
            @Override
            public void onVideoPause() {
                Log.v("LJJ", "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.v("LJJ", "onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.v("LJJ", "onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                Log.v("LJJ", "onVideoCompletion");
            }
        });
    }
    /**
     * 大图模式
     */
    private void showLargeImageAd() {
        VivoNativeAdContainer largeImageView ;
        // Only the layout differs between the two styles; both must contain every view id looked
        // up below.
        if(adStyle.equals("inset")) {
        largeImageView = (VivoNativeAdContainer) LayoutInflater.from(context)
                .inflate(R.layout.layout_stream_large_image, null);

        }
        else{
          largeImageView = (VivoNativeAdContainer) LayoutInflater.from(context)
                .inflate(R.layout.layout_stream_large_image1, null);
        }
        // 大图
        ImageView ivImage = (ImageView) largeImageView.findViewById(R.id.iv_image);
        // logo图
        ImageView ivIcon = (ImageView) largeImageView.findViewById(R.id.iv_icon);
        // app描述信息
        LinearLayout llAppInfo = (LinearLayout) largeImageView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = (TextView) largeImageView.findViewById(R.id.tv_app_title);
        // 安装按钮
        Button btn = (Button) largeImageView.findViewById(R.id.btn_install);
        // 单一标题
        TextView tvTitle = (TextView) largeImageView.findViewById(R.id.tv_title);
                 largeImageView.findViewById(R.id.Rel_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAd();
                }
            });
        // Sizing waits for the first layout pass, when ivImage has a measured width; the listener
        // removes itself at once so it runs a single time, using the older method name below API
        // 16.
        largeImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                largeImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            else
                largeImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // 图片真实的宽高
            int imgWidth = nativeResponse.getImgDimensions()[0];
            int imgHeight = nativeResponse.getImgDimensions()[1];
            int measuredWidth = ivImage.getMeasuredWidth();
            // Height keeps the image's aspect ratio at the measured width: a 1280x720 image in a
            // 1080 px view gives 1080 / 1280 * 720 = 607.5, rounded to 608.
            int realHeight = Math.round((measuredWidth / (float) imgWidth) * imgHeight);
            // 动态设置图片高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
            // The cast requires ivImage's parent in both large-image layouts to be a
            // RelativeLayout.
            layoutParams.height = realHeight;
           ivImage.setLayoutParams(layoutParams);
            // 该位置存放的是大图图片，展示到一个ImageView上
            if (!nativeResponse.getImgUrl().isEmpty()) {
                // The image is requested only after the height is set, and only when a URL exists.
                t.a(context)
                        .a(nativeResponse.getImgUrl().get(0))
                        .b()
                        .a(ivImage);
            }
        }
    });
        // A null or empty icon URL leaves ivIcon as inflated.
        if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
            t.a(context)
                    .a(nativeResponse.getIconUrl())
                    .a(ivIcon);
        }

        // As in the other layouts, the title is logged with length(), so it must not be null.
        String title = nativeResponse.getTitle();
        // 真实的标题长度
        Log.d("LJJ", "标题的长度:showLargeImageAd" + title+title.length());

        // Ad type 1 shows the title in tvTitle with no app info. Every other type shows it in
        // tvAppTitle; type 8 also hides the install button, while the others get a background from
        // updateInstallButton.
        if (nativeResponse.getAdType() == 1) {
            // 此类型不展示应用信息，隐藏该区域
            llAppInfo.setVisibility(View.GONE);
            tvTitle.setText(nativeResponse.getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
            tvAppTitle.setText(nativeResponse.getTitle());
            // 类型为 8 时不显示按钮
            if (nativeResponse.getAdType() == 8) {
                btn.setVisibility(View.GONE);
            } else {
                updateInstallButton(btn);
            }
        }

        bindAdMark(largeImageView);

        adContainer.addView(largeImageView);
        // 根据是否显示安装按钮决定是否注册安装按钮可点击view
        if (showInstallButton) {
            // With showInstallButton true, btn is registered as a clickable view whatever its
            // visibility.
            nativeResponse.registerView(largeImageView, null, btn);
        } else {
            nativeResponse.registerView(largeImageView, null, null);
        }
        

    }
    /**
     * 多图模式
     */
    private void showMultiImageAd() {
        // Declared final because the layout listener below reads them.
        final VivoNativeAdContainer container = (VivoNativeAdContainer) LayoutInflater.from(this.context)
                .inflate(R.layout.layout_stream_multi_image, null);

        // 多张图区域包含三张图片
        final LinearLayout multiImageLayout = (LinearLayout) container.findViewById(R.id.ll_multi_image);

        ImageView ivImage = (ImageView) container.findViewById(R.id.iv_image);
        ImageView ivImage1 = (ImageView) container.findViewById(R.id.iv_image1);
        ImageView ivImage2 = (ImageView) container.findViewById(R.id.iv_image2);

      container.findViewById(R.id.Rel_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAd();
                }
            });
        
        // app描述信息，根据广告类型决定是否隐藏。
        LinearLayout llAppInfo = (LinearLayout) container.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = (TextView) container.findViewById(R.id.tv_app_title);
        // 安装按钮
        Button btn = (Button) container.findViewById(R.id.btn_install);
        // 注意，此时因为是多图所以要计算每一个图片的宽高
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once after the first layout pass, as in showLargeImageAd, so the row's
                // measured width is known.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 图片宽高
                int imgWidth = nativeResponse.getImgDimensions()[0];
                int imgHeight = nativeResponse.getImgDimensions()[1];

                // 图片宽度
                int realWidth = (multiImageLayout.getMeasuredWidth() - dpToPx(context, 2)) / 3;
                // 图片高度
                int realHeight = Math.round((realWidth / (float) imgWidth) * imgHeight);

                // 设置第一张图
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                // All three images get the same size, with height taken from the response's single
                // image dimensions: a 320x240 image at 331 px wide gives 331 / 320 * 240 = 248.25,
                // rounded to 248. The casts require each ImageView to sit in a LinearLayout.
                params.width = realWidth;
                params.height = realHeight;
                ivImage.setLayoutParams(params);

                // 设置第二张图
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivImage1.getLayoutParams();
                params1.width = realWidth;
                params1.height = realHeight;
                ivImage1.setLayoutParams(params1);

                // 设置第三张图
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivImage2.getLayoutParams();
                params2.width = realWidth;
                params2.height = realHeight;
                ivImage2.setLayoutParams(params2);

                // Exactly the first three URLs are loaded, so the response must hold at least
                // three; fewer throws IndexOutOfBoundsException inside the layout callback.
                t.a(context)
                        .a(nativeResponse.getImgUrl().get(0))
                        .b()
                        .a(ivImage);

                t.a(context)
                        .a(nativeResponse.getImgUrl().get(1))
                        .b()
                        .a(ivImage1);

                t.a(context)
                        .a(nativeResponse.getImgUrl().get(2))
                        .b()
                        .a(ivImage2);

            }
        });

        // Ad type 1 hides the app info and sets no title; other types fill tvAppTitle, and type 8
        // hides the button as in the large-image layout.
        if (nativeResponse.getAdType() == 1) {
            // 此类型不展示应用信息，隐藏该区域
            llAppInfo.setVisibility(View.GONE);
        } else {
            String title = nativeResponse.getTitle();
            // 真实的标题长度
            Log.d("LJJ", "标题的长度:showMultiImageAd" + title+title.length());
            tvAppTitle.setText(nativeResponse.getTitle());
            // 类型为 8 时不显示按钮
            if (nativeResponse.getAdType() == 8) {
                btn.setVisibility(View.GONE);
            } else {
                updateInstallButton(btn);
            }
        }
        bindAdMark(container);
        adContainer.addView(container);
        // 根据是否显示安装按钮决定是否注册安装按钮可点击view
        if (showInstallButton) {
            nativeResponse.registerView(container, null, btn);
        } else {
            nativeResponse.registerView(container, null, null);
        }
    }
    /**
     * Converts dp to pixels with the display density and truncates: 2 dp at density 2.75 is 5.5,
     * returned as 5.
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
    /**
     * 根据不同的应用状态，改变按钮
     *
     * @param btn
     */
    private void updateInstallButton(Button btn) {
        // Only the background changes: status 0 uses bg_install_btn, 1 uses bg_open_btn, and any
        // other value, e.g. 2, uses bg_detail_btn.
        switch (nativeResponse.getAPPStatus()) {
            case 0:
                btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            case 1:
                btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            default:
                btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }
    }
    /**
     * 广告角标处理
     *
     * @param layout
     */
    private void bindAdMark(View layout) {
        // Whichever source wins, exactly one of logo and tvMarkText is left visible; the layout
        // must contain both views, or the calls below throw NullPointerException.
        ImageView logo = (ImageView) layout.findViewById(R.id.iv_ad_mark_logo);
        TextView tvMarkText = (TextView) layout.findViewById(R.id.tv_ad_mark_text);

        // 广告角标处理，优先使用logo，其次使用角标图片地址，最后使用文字

        if (nativeResponse.getAdLogo() != null) {
            logo.setVisibility(View.VISIBLE);
            tvMarkText.setVisibility(View.GONE);
            logo.setImageBitmap(nativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(nativeResponse.getAdMarkUrl())) {
            // 加载角标图片
            logo.setVisibility(View.VISIBLE);
            tvMarkText.setVisibility(View.GONE);
            t.a(context)
                    .a(nativeResponse.getAdMarkUrl())
                    .a(logo);
        } else {
            String adMarkText;
            if (!TextUtils.isEmpty(nativeResponse.getAdMarkText())) {
                // 广告logo的文字
                adMarkText = nativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(nativeResponse.getAdTag())) {
                // 广告的小标签
                adMarkText = nativeResponse.getAdTag();
            } else {
                // 都没有时使用默认的"广告"字样
                adMarkText = "广告";
            }

            tvMarkText.setVisibility(View.VISIBLE);
            logo.setVisibility(View.GONE);
            tvMarkText.setText(adMarkText);
        }
    }

}
