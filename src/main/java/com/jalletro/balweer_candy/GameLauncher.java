/*
 * Routes a bundle of extras to the next screen and handles the return to the menu. launch checks
 * its flags in a fixed order, so a championship flag wins over the weaponry and store flags. Both
 * exit methods share one path that brings the menu forward and closes the current activity.
 */
package com.jalletro.balweer_candy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalletro.balweer_candy.Activities.ChampionshipLoadingScreen;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;

/** Starts the app's screens from a bundle of extras. */
public final class GameLauncher {
    private GameLauncher() {
    }

    /**
     * A championship request opens its waiting screen; a request for the weaponry screen or the
     * store returns to the menu with it; anything else starts the game, for a result.
     */
    public static void launch(Activity activity, Bundle bundle) {
        // A missing key reads as false, so an empty bundle falls through to starting the game.
        if (bundle.getBoolean("is_from_meet_new_stranger")) {
            activity.startActivity(new Intent(activity, ChampionshipLoadingScreen.class).putExtras(bundle));
        } else if (bundle.getBoolean("is_launch_upgrade") || bundle.getBoolean("is_launch_store")) {
            // Hands the whole bundle back to whichever activity started this one for a result,
            // then closes.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
            activity.finish();
        } else {
            activity.startActivityForResult(new Intent(activity, AndroidLauncher.class).putExtras(bundle),
                    MyBalveerMainActivity.gameRequestCode);
        }
    }

    /** Leaves a game request for the menu. */
    public static void exitRequestScreen(Activity activity) {
        backToMenu(activity);
    }

    /** Leaves the championship waiting screen for the menu. */
    public static void exitLoadingScreen(Activity activity) {
        backToMenu(activity);
    }

    private static void backToMenu(Activity activity) {
        // CLEAR_TOP with SINGLE_TOP reuses a menu already in the task and drops the activities
        // above it, rather than stacking a second menu.
        activity.startActivity(new Intent(activity, MyBalveerMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
    }
}
