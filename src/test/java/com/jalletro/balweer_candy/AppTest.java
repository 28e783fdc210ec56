/*
 * Base class for the app's Robolectric tests. Before each test, startDevice resets StandInBackend,
 * gives every media source an hour-long duration, binds the billing intent to a
 * StandInBillingService and opens a UserSession on the application. Subclasses then set up a
 * player, start the menu and drive it with the static helpers. Every tap is followed by idling the
 * main looper, so posted work has run before the test looks at the screen.
 */
package com.jalletro.balweer_candy;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.vending.billing.StandInBillingService;
import com.google.firebase.StandInBackend;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** What the app's tests share: a fresh backend, the host's billing service, and a user's taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created fresh before each test on the application context, so a test can store a player's
     * state before the menu starts.
     */
    protected UserSession session;

    @Before
    public void startDevice() {
        StandInBackend.reset();
        // Robolectric decodes no media: every sound lasts an hour, longer than any test
        // (its shadow loops without end when a finished sound is started again).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // The intent is matched by action and package. A bindService call with it then connects to
        // the given StandInBillingService under that component name.
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(billing,
                new ComponentName("com.android.vending", "InAppBillingService"), new StandInBillingService());
        session = new UserSession(RuntimeEnvironment.getApplication());
    }

    /** A returning player: signed up, past the first launch and its daily reward. */
    protected void returningPlayer() {
        session.setUserId("uid-1");
        session.setLastLoginTime(System.currentTimeMillis());
        session.countLaunch();
    }

    protected ActivityController<MyBalveerMainActivity> startMenu() {
        // setup() drives the activity through create, start, post-create, resume and visible. The
        // idle after it runs what the activity posted while starting.
        ActivityController<MyBalveerMainActivity> menu = Robolectric.buildActivity(MyBalveerMainActivity.class).setup();
        idle();
        return menu;
    }

    protected static void idle() {
        // Runs every task now due on the main looper without moving its clock, so delayed posts
        // stay queued.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the main looper's clock ahead by millis and runs what falls due. For example,
        // idleFor(500) runs a post delayed 400 ms but not one delayed 600 ms.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void tap(View root, int id) {
        View view = root.findViewById(id);
        // The message is the id's resource entry name, so a missing view fails with that name
        // rather than a NullPointerException on performClick.
        assertNotNull(root.getResources().getResourceEntryName(id), view);
        // performClick runs the listener at once. The idle after it runs whatever the listener
        // posted.
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        // Searches only the activity's own window. A dialog has its own window, so its views need
        // dialog().
        tap(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The menu's screen on top of its container. */
    protected static Fragment shown(MyBalveerMainActivity menu) {
        // Null before any fragment is in the container.
        return menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The dialog on top, or null when none shows. */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed counts as none; only a showing one returns its
        // decor view.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    protected static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        // Each call takes one recorded intent, so a second call returns the next started activity,
        // or null.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Any text the view tree shows, for a look at a screen. */
    protected static boolean shows(View view, String text) {
        // A hidden view hides its whole subtree: an INVISIBLE or GONE parent returns false without
        // looking at its children.
        if (view.getVisibility() != View.VISIBLE)
            return false;
        // Matches substrings, so looking for "Level 3" also finds "Level 30".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
