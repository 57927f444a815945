/*
 * Helpers shared by the test classes: they start the app from its launcher intent, press dialog
 * buttons, build whichever activity was started last and read what was sent to the game.
 * Robolectric only records startActivity, so follow must be called to actually create the next
 * screen. Every press runs idle, so work posted by a click finishes before the asserts.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Starts the app as the launcher does and plays the player's taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    static void idle() {
        // Runs every task queued on the main looper, including those posted by click handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** LoginActivity, started from the manifest's launcher intent, with the sign-in dialog up. */
    @SuppressWarnings("unchecked")
    static LoginActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start, resume and visible, so the sign-in dialog shown along the
        // way is up on return.
        return (LoginActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static AlertDialog dialog() {
        // Robolectric records each AlertDialog as it is shown; press acts on the latest one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        // AlertDialog.getButton gives null until the dialog has been shown, so press needs a
        // showing dialog.
        dialog().getButton(button).performClick();
        idle();
    }

    /** Builds the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so a second follow on the same
        // activity gets the next recorded start, or a null intent, which fails at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> next = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Launches the app, signs in and opens the game's screen. */
    static MainActivity startGame() throws Exception {
        LoginActivity login = launch();
        // The positive button is the one that signs in.
        press(AlertDialog.BUTTON_POSITIVE);
        return follow(login);
    }

    /** The last script handed to the game, or null. */
    static String lastGameCall() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        // The scripts sent to the game are read from this log tag, and the latest entry's message
        // is the answer.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }
}
