/*
 * Runs SplashActivity under Robolectric, with StandInAdNetwork.fill deciding whether the splash ad
 * loads, and checks that the game activity is started and the splash is finishing. With fill, the
 * ad view is shown after 100 ms, and the game opens only after a further 3 s of looper time covers
 * the countdown. Without fill, a zero-length idle is enough.
 */
package main.org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.vivo.mobilead.StandInAdNetwork;

import main.org.cocos2dx.javascript.AppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        // fill is static, so it is reset after each test; noFillOpensTheGameAtOnce never sets it
        // and relies on it being false.
        StandInAdNetwork.fill = false;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertGameOpened(SplashActivity splash) {
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdShowsThenOpensTheGame() {
        StandInAdNetwork.fill = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(100);

        ViewGroup content = splash.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(0);
        assertTrue(container.getChildAt(0).isShown());
        assertNull(shadowOf(splash).getNextStartedActivity());

        idleFor(3000);
        assertGameOpened(splash);
    }

    @Test
    public void noFillOpensTheGameAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(0);

        assertGameOpened(splash);
    }
}
