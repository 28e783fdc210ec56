/*
 * Boots the main menu activity under Robolectric and prints a text outline of what a user would
 * see: the visible views, then any dialog still open. start wires the billing bind intent to a
 * service and gives every media file a fixed duration. Both steps come before the activity is
 * built, because building it runs create and resume. print then walks each view tree depth first.
 */
package com.jalletro.balweer_candy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.StandInBillingService;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as a device would and prints what the screen shows. Not part of the test run:
 * mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        // The host's part: Play's billing service answers the billing intent.
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Registered before the activity exists, so the bindService call made during setup finds
        // this component and binder instead of finding nothing to bind to.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindServiceForIntent(billing,
                        new ComponentName("com.android.vending", "InAppBillingService"), new StandInBillingService());
        // Robolectric decodes no media: every sound lasts an hour.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // setup() drives create, start, postCreate, resume and visible, so all of the menu's
        // startup work has run when get() returns.
        Activity activity = Robolectric.buildActivity(MyBalveerMainActivity.class).setup().get();
        // Runs the tasks that startup posted to the main looper, so views they change are printed
        // in their settled state.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== Screen ==");
        print(activity.getWindow().getDecorView(), "");
        // getLatestDialog returns the most recently created dialog even if it was dismissed, which
        // is why isShowing is checked too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Open dialog ==");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    /**
     * A view that is not VISIBLE is skipped with its whole subtree. A view with text prints that
     * text in quotes and its id; otherwise a clickable view with an id prints the id in brackets.
     * Children are indented two more spaces only under a view that has an id, so layouts without
     * ids add no depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"" + (id.isEmpty() ? "" : " #" + id));
        else if (!id.isEmpty() && view.isClickable())
            System.out.println(indent + "[" + id + "]");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
    }
}
