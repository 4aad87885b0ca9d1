/*
 * Drives AppActivity's static bridge methods under Robolectric against StandInAdNetwork. Its
 * static fill flag decides whether ad loads succeed, and its nativeResponses list supplies the
 * native ads. Each test builds a fresh activity, calls show or hide methods, idles the main
 * looper, and then checks the view last added over android.R.id.content, the logs and the toasts.
 * Static state (fill, nativeResponses and NativeAdManager.adStyle) outlives a single test, so
 * setUp and tearDown reset it.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ajian.physicalCutting.vivo.R;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.StandInAdNetwork;

import main.org.cocos2dx.javascript.ad.NativeAdManager;
import main.org.cocos2dx.javascript.ad.NativeExpressAdManager;
import main.org.cocos2dx.javascript.scripts.JsScripts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The ad jobs as the game's JS calls them, through AppActivity's static methods. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * A real project drawable given as a file URL, so every image field of a response points to a
     * local file that can actually be loaded.
     */
    private static final String IMAGE = "file://" + new File("src/main/res/drawable/bg_open_btn.png").getAbsolutePath();

    private AppActivity activity;

    @Before
    public void setUp() {
        // fill is true unless a test turns it off, so ad loads succeed by default. The list is
        // cleared so that no response from an earlier test leaks in.
        StandInAdNetwork.fill = true;
        StandInAdNetwork.nativeResponses.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandInAdNetwork.fill = false;
        NativeAdManager.adStyle = "";
    }

    private static void idle() {
        // Advances main-looper time by 300 ms so that delayed ad callbacks and results posted back
        // to the main thread run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The view that was added last over the activity's content. */
    private View lastAdded() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Each ad manager adds its root view over the content, so the newest child is the ad that
        // was just shown.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * materialMode picks the layout and adType picks the info or button row, as the tests below
     * check. Every image field points to IMAGE, and imgDimensions is 1280 by 720.
     */
    private static NativeResponse response(int materialMode, int adType) {
        NativeResponse response = new NativeResponse();
        response.materialMode = materialMode;
        response.adType = adType;
        response.title = "title";
        response.desc = "desc";
        response.iconUrl = IMAGE;
        response.imgUrl = Arrays.asList(IMAGE, IMAGE, IMAGE);
        response.imgDimensions = new int[]{1280, 720};
        return response;
    }

    /** Shows a native ad with this response and returns its ad container (ll_content). */
    private ViewGroup showNative(String style, NativeResponse response) {
        // Only this one response is in the list, so the native load returns exactly it.
        StandInAdNetwork.nativeResponses.clear();
        StandInAdNetwork.nativeResponses.add(response);
        AppActivity.showNativeAd(style);
        idle();
        // ll_content is the container that holds the ad view, and ad() takes its first child.
        return lastAdded().findViewById(R.id.ll_content);
    }

    private static View ad(ViewGroup container) {
        return container.getChildAt(0);
    }

    private static void awaitImage(View ad, int id) throws InterruptedException {
        ImageView image = ad.findViewById(id);
        // Images finish loading asynchronously, so this polls up to 250 times, sleeping 20 ms and
        // idling each time, which is about 5 s of waiting, until a drawable appears.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void rewardVideoPlayedToTheEndRunsTheNamedScript() {
        // The name must match a public static field of JsScripts. Its value must be the only entry
        // in the bridge log.
        AppActivity.showRewardVideo("popStarPassRewardMofa");
        idle();

        assertEquals(Arrays.asList(JsScripts.popStarPassRewardMofa), logs("Cocos2dxJavascriptJavaBridge"));
        assertEquals(JsScripts.popStarPassRewardMofa, JsScripts.reservedScriptS);
    }

    @Test
    public void rewardVideoWithoutFillToastsFailureAndRunsNoScript() {
        // With no fill the reward ad fails, and the toast shows the SDK's code and message. No
        // script runs, even though reservedScriptS was already set before the load.
        StandInAdNetwork.fill = false;
        AppActivity.showRewardVideo("lbxRevive");
        idle();

        assertEquals("广告加载失败:1  no fill", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").isEmpty());
    }

    @Test
    public void nativeAdMaterialModePicksLayoutAndLoadsPictures() throws InterruptedException {
        // materialMode 4 gives the video layout and -1 a text-only layout that shows desc. 1 gives
        // three pictures, 2 gives one large picture with no top padding, and 3 gives a small
        // picture without the app info row.
        assertNotNull(ad(showNative("", response(4, 2))).findViewById(R.id.nvv_video));
        assertEquals("desc", ((TextView) ad(showNative("", response(-1, 2))).findViewById(R.id.tv_desc)).getText());

        View multi = ad(showNative("", response(1, 2)));
        assertNotNull(multi.findViewById(R.id.ll_multi_image));
        awaitImage(multi, R.id.iv_image2);

        View large = ad(showNative("", response(2, 2)));
        assertNull(large.findViewById(R.id.ll_multi_image));
        assertEquals(0, large.getPaddingTop());
        awaitImage(large, R.id.iv_image);

        View tiny = ad(showNative("", response(3, 2)));
        assertNull(tiny.findViewById(R.id.ll_app_info));
        awaitImage(tiny, R.id.iv_image);
    }

    @Test
    public void nativeAdTypeHidesAppInfoOrButtonAndAppStatusPicksButton() {
        // adType 1 hides the app info row but keeps the title in tv_title. adType 8 hides the
        // install button and puts the title in tv_app_title.
        View typeOne = ad(showNative("", response(2, 1)));
        assertEquals(View.GONE, typeOne.findViewById(R.id.ll_app_info).getVisibility());
        assertEquals("title", ((TextView) typeOne.findViewById(R.id.tv_title)).getText());

        View typeEight = ad(showNative("", response(1, 8)));
        assertEquals(View.GONE, typeEight.findViewById(R.id.btn_install).getVisibility());
        assertEquals("title", ((TextView) typeEight.findViewById(R.id.tv_app_title)).getText());

        // appStatus 0, 1 and 2 map in that order to the install, open and detail backgrounds,
        // matched by index in the loop.
        int[] backgrounds = {R.drawable.bg_install_btn, R.drawable.bg_open_btn, R.drawable.bg_detail_btn};
        for (int status = 0; status < 3; status++) {
            NativeResponse response = response(2, 2);
            response.appStatus = status;
            View button = ad(showNative("", response)).findViewById(R.id.btn_install);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(backgrounds[status], shadowOf(button.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void nativeAdMarkFollowsItsPriority() throws InterruptedException {
        NativeResponse response = response(3, 2);
        // Priority order is the adLogo bitmap, then the adMarkUrl picture, then adMarkText, then
        // adTag, then the fixed text 广告. When a logo is shown, the text view is gone.
        response.adLogo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        View logo = ad(showNative("", response));
        assertEquals(View.VISIBLE, logo.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.GONE, logo.findViewById(R.id.tv_ad_mark_text).getVisibility());

        response.adLogo = null;
        response.adMarkUrl = IMAGE;
        awaitImage(ad(showNative("", response)), R.id.iv_ad_mark_logo);

        // An empty adMarkUrl counts as absent, so the text branch is reached.
        response.adMarkUrl = "";
        response.adMarkText = "mark";
        response.adTag = "tag";
        assertMarkText("mark", response);
        response.adMarkText = null;
        assertMarkText("tag", response);
        response.adTag = null;
        assertMarkText("广告", response);
    }

    private void assertMarkText(String expected, NativeResponse response) {
        View mark = ad(showNative("", response)).findViewById(R.id.tv_ad_mark_text);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(expected, ((TextView) mark).getText());
    }

    @Test
    public void insetStyleDropsNoImageAdAndUsesInsetLayout() {
        // The inset style with materialMode -1 (no image) drops the ad: the container stays empty
        // and gone, and no interstitial fallback is logged, unlike the empty-list case further
        // down.
        ViewGroup container = showNative("inset", response(-1, 2));
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(logs("LJJ").stream().noneMatch(msg -> msg.startsWith("插屏")));

        // An image ad in the inset style gets a top padding above zero, while the default style
        // gives 0.
        assertTrue(ad(showNative("inset", response(2, 2))).getPaddingTop() > 0);
    }

    @Test
    public void nativeAdCloseAndClickDismissIt() {
        ViewGroup closed = showNative("", response(3, 2));
        // The close control hides both ll_content and its parent; clicking the ad or calling
        // hideNativeAd hides ll_content.
        ad(closed).findViewById(R.id.Rel_close).performClick();
        assertEquals(View.GONE, closed.getVisibility());
        assertEquals(View.GONE, ((View) closed.getParent()).getVisibility());

        ViewGroup clicked = showNative("", response(3, 2));
        ad(clicked).performClick();
        assertEquals(View.GONE, clicked.getVisibility());

        ViewGroup hidden = showNative("", response(3, 2));
        AppActivity.hideNativeAd();
        // No idle is needed here because the test runs on the main thread, where runOnUiThread
        // runs its action at once.
        assertEquals(View.GONE, hidden.getVisibility());

        // Hiding before the looper idles must still leave the root gone once the pending load
        // results arrive.
        AppActivity.showNativeAd("");
        AppActivity.hideNativeAd();
        idle();
        assertEquals(View.GONE, lastAdded().getVisibility());
    }

    @Test
    public void nativeAdEmptyListOrNoFillFallsBackToInterstitial() {
        // An empty response list with fill on falls back to an interstitial at
        // JsScripts.adUnitIdPrimary, which gets shown. With no fill the fallback is also tried,
        // and the native root ends up hidden.
        AppActivity.showNativeAd("");
        idle();
        assertTrue(logs("LJJ").contains("插屏:" + JsScripts.adUnitIdPrimary));
        assertTrue(logs("LJJ").contains("onAdShow"));

        ShadowLog.reset();
        StandInAdNetwork.fill = false;
        AppActivity.showNativeAd("");
        idle();
        assertTrue(logs("LJJ").contains("插屏:" + JsScripts.adUnitIdPrimary));
        assertEquals(View.GONE, lastAdded().getVisibility());
    }

    @Test
    public void expressAdShowsAtTheBottomClosesAndIsDestroyed() {
        AppActivity.showExpressAd();
        idle();
        View root = lastAdded();
        ViewGroup container = root.findViewById(R.id.ll_content);
        // The express root sits at the bottom centre of the content FrameLayout.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) root.getLayoutParams()).gravity);
        ViewGroup expressView = (ViewGroup) container.getChildAt(0);
        assertTrue(expressView.isAttachedToWindow());

        // Clicking the express view's second child removes the express view, leaving the container
        // empty.
        expressView.getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());

        AppActivity.hideExpressAd();
        assertEquals(View.GONE, container.getVisibility());

        // A fresh manager shows that loadAd after destroyAd displays an ad again, so destroying
        // does not leave the manager unusable.
        NativeExpressAdManager manager = new NativeExpressAdManager();
        manager.attach(activity, activity);
        idle();
        manager.destroyAd();
        manager.loadAd();
        idle();
        assertTrue(((ViewGroup) lastAdded().findViewById(R.id.ll_content)).getChildAt(0).isShown());
    }

    @Test
    public void floatIconShowsAtOffsetsAndIsDestroyed() {
        AppActivity.showFloatIcon(40, 300);
        idle();
        View icon = lastAdded();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(40, params.leftMargin);
        // y = 300 becomes a top margin of 250, which is 50 less, while x = 40 is kept as the left
        // margin.
        assertEquals(250, params.topMargin);

        AppActivity.hideFloatIcon();
        // hideFloatIcon detaches the icon from its parent rather than only hiding it.
        assertNull(icon.getParent());
    }
}
