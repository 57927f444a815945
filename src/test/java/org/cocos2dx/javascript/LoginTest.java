/*
 * Tests of the way into the game. The launcher shows a sign-in dialog; signing in starts the ad
 * SDK and opens either the splash or the game. Cancelling keeps the user on a prompt that can't be
 * dismissed, and the splash ad leads on to the game. A successful init shows up as a suceess entry
 * under the SDKInit log tag, which adSdkStarted reads.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.cocos2dx.javascript.splash.UnifiedSplashActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Login gate, login prompt, splash ad. */
public class LoginTest extends GameTest {
    @After
    public void putBack() {
        Constants.adProj = true;
        Constants.nStatus = 0;
        Constants.splashID = "splash-id";
    }

    private static boolean adSdkStarted() {
        // Any matching entry counts, including one logged earlier in the same test, so the log
        // must be reset before checking that init did not run.
        return ShadowLog.getLogsForTag("SDKInit").stream().anyMatch(l -> l.msg.equals("suceess"));
    }

    @Test
    public void signInStartsAdsAndOpensGame() throws Exception {
        // Robolectric builds the application class that the manifest declares, so this checks that
        // the manifest names MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        LoginActivity login = launch();
        press(AlertDialog.BUTTON_POSITIVE);

        assertTrue(adSdkStarted());
        // Signing in finishes the login screen, so Back does not return to it.
        assertTrue(login.isFinishing());
        MainActivity game = follow(login);
        // The game's onCreate stored itself in MainActivity.activity.
        assertSame(game, MainActivity.activity);
    }

    @Test
    public void signInOpensSplashWithNStatusAndSkipsAdsWhenOff() throws Exception {
        Constants.nStatus = 1;
        LoginActivity login = launch();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(UnifiedSplashActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // The earlier success is still in the log, so it is cleared before checking that adProj
        // false skips init and goes straight to the game.
        ShadowLog.reset();
        Constants.adProj = false;
        login = launch();
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(adSdkStarted());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelKeepsLoginAndTapPromptsAgain() throws Exception {
        LoginActivity login = launch();
        press(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling starts nothing and leaves the login screen open.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Tapping the login screen brings up a prompt that can't be cancelled; its positive button
        // reopens the sign-in dialog.
        LoginActivity.layout.performClick();
        AlertDialog prompt = dialog();
        assertEquals("进入游戏前请先登录账号", shadowOf(prompt).getTitle());
        assertFalse(shadowOf(prompt).isCancelable());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(dialog() != prompt && dialog().isShowing());

        // Signing in from there finishes login and opens the game, since nStatus is 0.
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsAdThenOpensGame() throws Exception {
        Constants.nStatus = 1;
        LoginActivity login = launch();
        press(AlertDialog.BUTTON_POSITIVE);
        UnifiedSplashActivity splash = follow(login);
        ViewGroup container = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the splash's frame is expected to be the stub's placeholder text.
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());
        assertFalse(splash.isFinishing());

        // Advancing the main looper by the stub's show time plays the ad running out, which opens
        // the game.
        ShadowLooper.idleMainLooper(UnifiedVivoSplashAd.SHOW_MILLIS, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertSame(follow(splash), MainActivity.activity);

        // An empty splash id makes the load fail, so the splash finishes during its own setup.
        Constants.splashID = "";
        login = launch();
        press(AlertDialog.BUTTON_POSITIVE);
        splash = follow(login);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
