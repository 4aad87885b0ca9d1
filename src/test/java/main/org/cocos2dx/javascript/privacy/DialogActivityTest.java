/*
 * Tests the launcher DialogActivity, which gates entry to SplashActivity on privacy consent,
 * together with PrefsHelper. Consent is stored as sp_privacy and the app's version as
 * sp_version_code. Consent stored for the current versionCode (1 in these tests) skips the dialog,
 * and any other stored version asks again. Enter stores consent and requests the phone and storage
 * permissions with request code 100. Umeng is initialised and SplashActivity started only after
 * the permission result, and a further dialog offers a retry when the phone permission is denied.
 */
package main.org.cocos2dx.javascript.privacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ajian.physicalCutting.vivo.R;

import main.org.cocos2dx.javascript.ad.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    /**
     * The order matters, because assertArrayEquals compares the requested array element by
     * element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as the launcher does, from the manifest's launcher intent. */
    private DialogActivity launch() {
        // Builds the activity from the manifest's launcher intent so that it sees the same intent
        // as a real launch.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(Class<?> expected, DialogActivity activity) {
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLaunchShowsTipsWhoseLinksOpenTermsAndPolicy() {
        DialogActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();

        int[] keys = {R.string.privacy_tips_key1, R.string.privacy_tips_key2};
        Class<?>[] screens = {TermsActivity.class, PrivacyPolicyActivity.class};
        int[] texts = {R.string.terms_text, R.string.privacy_policy_text};
        for (int i = 0; i < keys.length; i++) {
            // Each link is found by the text of its key string inside the tips, and the span at
            // that first character must be the only ClickableSpan there.
            int start = text.toString().indexOf(app.getString(keys[i]));
            ClickableSpan[] links = text.getSpans(start, start + 1, ClickableSpan.class);
            assertEquals(1, links.length);
            // Clicking the span starts the screen; building that screen from the started intent
            // then checks that it shows the matching string.
            links[0].onClick(tips);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            ViewGroup content = Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), opened)
                    .setup().get().findViewById(android.R.id.content);
            assertEquals(app.getString(texts[i]), ((TextView) content.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void exitStoresRefusalAndKeepsDialogOpen() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Exit and Back both leave the dialog up. Exit still writes the refusal (sp_privacy false)
        // and the version, and shows a toast.
        dialog.findViewById(R.id.btn_exit).performClick();
        dialog.onBackPressed();

        assertTrue(dialog.isShowing());
        // The default is the opposite of the expected value, so a missing write fails the
        // assertion.
        assertEquals(false, PrefsHelper.getPref(app, "sp_privacy", true));
        assertEquals(1L, PrefsHelper.getPref(app, "sp_version_code", 0L));
        assertEquals("请阅读并同意才可以使用本游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enterStoresConsentAndGrantedPermissionsOpenSplash() {
        DialogActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_enter).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(true, PrefsHelper.getPref(app, "sp_privacy", false));
        assertEquals(1L, PrefsHelper.getPref(app, "sp_version_code", 0L));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Enter alone does not initialise Umeng; that happens only after the permission result
        // below.
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isEmpty());

        shadowOf(app).grantPermissions(PERMISSIONS);
        // Both grant results are 0, which is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[]{0, 0});
        assertEquals(1, ShadowLog.getLogsForTag("UMConfigure").size());
        assertStarted(SplashActivity.class, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPhonePermissionOffersToAskAgainOrGoOn() {
        DialogActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        // Storage is granted and the phone permission is not, so the retry asks for
        // READ_PHONE_STATE alone.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        activity.onRequestPermissionsResult(100, PERMISSIONS, DENIED);
        // The positive button asks again, and idle runs whatever the click posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // A second denial shows a dialog whose negative button, 取消授权, goes on to the splash
        // without the permission.
        activity.onRequestPermissionsResult(100, PERMISSIONS, DENIED);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消授权", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertStarted(SplashActivity.class, activity);
    }

    @Test
    public void consentForThisVersionSkipsDialogAndGoesOnAfter100ms() {
        // Consent is already stored for version 1 and both permissions are granted, so no dialog
        // appears and the splash starts only after 100 ms of looper time.
        PrefsHelper.putPref(app, "sp_privacy", true);
        PrefsHelper.putPref(app, "sp_version_code", 1L);
        shadowOf(app).grantPermissions(PERMISSIONS);
        DialogActivity activity = launch();

        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertStarted(SplashActivity.class, activity);
    }

    @Test
    public void consentForAnotherVersionAsksAgain() {
        PrefsHelper.putPref(app, "sp_privacy", true);
        // Version 2 differs from the app's versionCode, so the stored consent no longer counts.
        PrefsHelper.putPref(app, "sp_version_code", 2L);
        launch();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void prefsValueTypePicksPutterAndDefaultTypePicksGetter() {
        Context context = app;
        PrefsHelper.putPref(context, "string", "text");
        PrefsHelper.putPref(context, "int", 7);
        PrefsHelper.putPref(context, "boolean", true);
        PrefsHelper.putPref(context, "float", 1.5f);
        PrefsHelper.putPref(context, "long", 1L << 40);
        // A value of any other type is stored as text, so the StringBuilder reads back as the
        // String "built".
        PrefsHelper.putPref(context, "other", new StringBuilder("built"));
        // Putting null under "string" clears the earlier text, so reading it with a null default
        // gives null.
        PrefsHelper.putPref(context, "string", null);

        assertEquals("text", PrefsHelper.getPref(context, "string", ""));
        // The type of the default chooses the getter: int 0 reads an int and 0L reads a long, and
        // 1L << 40 only fits the long path.
        assertEquals(7, PrefsHelper.getPref(context, "int", 0));
        assertEquals(true, PrefsHelper.getPref(context, "boolean", false));
        assertEquals(1.5f, PrefsHelper.getPref(context, "float", 0f));
        assertEquals(1L << 40, PrefsHelper.getPref(context, "long", 0L));
        assertEquals("built", PrefsHelper.getPref(context, "other", ""));
        // A key that was never written returns the default.
        assertEquals(3L, PrefsHelper.getPref(context, "missing", 3L));
        assertNull(PrefsHelper.getPref(context, "string", null));
    }
}
