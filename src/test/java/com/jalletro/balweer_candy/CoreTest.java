/*
 * Checks rules shared across screens by their visible effect. Elapsed time counts in whole units,
 * so one minute either side of a day or an hour decides whether the login dialog appears and what
 * ad_text shows. A stored gun selection decodes back to its number, and session counters appear on
 * the menu as plain digits. GameLauncher starts the game for a result when given a level bundle; a
 * store bundle sent from the game finishes it, and the menu, handed that result, opens the store
 * fragment.
 */
package com.jalletro.balweer_candy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;
import com.jalletro.balweer_candy.data.AdCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The shared classes' rules, through the screens that use them. */
public class CoreTest extends AppTest {
    /**
     * One minute in milliseconds; every offset below sits one minute inside or outside a boundary.
     */
    private static final long MINUTE = 60_000L;

    @Test
    public void timeDifferencesAreWholeElapsedUnits() {
        returningPlayer();
        // A day less one minute is zero whole days, so no dialog appears.
        session.setLastLoginTime(System.currentTimeMillis() - 24 * 60 * MINUTE + MINUTE);
        // 59 minutes since the coin reward leave one minute of the hour, and ad_text shows that 1.
        session.setLastCoinRewardTime(System.currentTimeMillis() - 59 * MINUTE);
        MyBalveerMainActivity menu = startMenu().get();
        assertNull(dialog());
        assertEquals("1", text(menu, R.id.ad_text));

        // A day and a minute, and 61 minutes, each pass a whole unit: the dialog appears and
        // ad_text reads Ads.
        session.setLastLoginTime(System.currentTimeMillis() - 24 * 60 * MINUTE - MINUTE);
        session.setLastCoinRewardTime(System.currentTimeMillis() - 61 * MINUTE);
        menu = startMenu().get();
        assertNotNull(dialog());
        assertEquals("Ads", text(menu, R.id.ad_text));
    }

    @Test
    public void selectionCodesAndJoinedNamesReadBack() {
        returningPlayer();
        assertEquals("1", AppUtils.decode(session.getSelectedGun()));
        // Storing AdCache entry 3's gun value makes the selection decode to 3, so the stored code
        // round-trips.
        session.setGunValue(new AdCache(RuntimeEnvironment.getApplication()).find(3).getGunValue());
        assertEquals("3", AppUtils.decode(session.getSelectedGun()));
        AndroidLauncher game = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // With that selection, the game puts exactly one view in its holder.
        assertEquals(1, ((android.view.ViewGroup) game.findViewById(R.id.dart_game_view)).getChildCount());

        // The three setters feed ruby_obtain, coin_obtain and user_high_score respectively.
        session.setGems(7);
        session.setCoinCount(40);
        session.setBestScore(900);
        MyBalveerMainActivity menu = startMenu().get();
        assertEquals("7", text(menu, R.id.ruby_obtain));
        assertEquals("40", text(menu, R.id.coin_obtain));
        assertEquals("900", text(menu, R.id.user_high_score));
    }

    @Test
    public void theLauncherRoutesEachBundle() {
        returningPlayer();
        MyBalveerMainActivity menu = startMenu().get();
        Bundle game = new Bundle();
        game.putInt("clicked_level", 1);
        GameLauncher.launch(menu, game);
        // The level bundle must start the game for a result, so the menu can later receive it
        // under gameRequestCode.
        Intent started = Shadows.shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(AndroidLauncher.class.getName(), started.getComponent().getClassName());

        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class, started).setup().get();
        Bundle store = new Bundle();
        store.putBoolean("is_launch_store", true);
        // From the game, a store bundle finishes the activity instead of opening anything; the
        // menu acts on the result it hands back.
        GameLauncher.launch(launcher, store);
        assertTrue(launcher.isFinishing());
        Shadows.shadowOf(menu).receiveResult(started, MyBalveerMainActivity.gameRequestCode,
                Shadows.shadowOf(launcher).getResultIntent());
        idle();
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("store"));
    }
}
