/*
 * Exercises the main menu as the launcher opens it. A returning player sees the stored counters
 * and music, and a fresh one gets an account document and a topic subscription. The daily reward
 * pays coins and then rubies on the seventh day. Rewarded coins wait out an hourly cooldown, and
 * back asks for a rating before offering exit. Each test sets session first and then starts the
 * menu, or starts it again, so the menu reads the stored values.
 */
package com.jalletro.balweer_candy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.StandInBackend;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The main menu's jobs, from the launcher. */
public class MenuTest extends AppTest {
    @Test
    public void startShowsCountersAndPlaysMusic() throws Exception {
        // Counters show as stored, with the label High score.
        returningPlayer();
        session.setCoins(1234);
        session.setRubies(56);
        session.setUnlockedLevel(7);
        session.setHighScore(900);
        Activity menu = startMenu().get();
        assertEquals("1234", text(menu, R.id.coin_obtain));
        assertEquals("56", text(menu, R.id.ruby_obtain));
        assertEquals("7", text(menu, R.id.level_number));
        assertEquals("900", text(menu, R.id.user_high_score));
        assertEquals("High score", text(menu, R.id.high_score_text));
        Field music = MyBalveerMainActivity.class.getDeclaredField("musicPlayer");
        music.setAccessible(true);
        assertTrue(((MediaPlayer) music.get(menu)).isPlaying());
    }

    @Test
    public void firstRunCreatesTheAccount() {
        // Without returningPlayer the menu acts on a first run: a non-empty user id, a document
        // under Users and the global_game_request topic.
        startMenu();
        String uid = session.getUserId();
        assertNotNull(uid);
        assertFalse(uid.isEmpty());
        assertTrue(StandInBackend.documents.containsKey("Users/" + uid));
        assertTrue(StandInBackend.topics.contains("global_game_request"));
    }

    @Test
    public void dailyRewardGivesCoinsThenRubiesOnTheSeventhDay() {
        // A fresh player gets the day 1 dialog, and collecting it pays 100 coins.
        startMenu();
        View reward = dialog();
        assertEquals("Day 1", text(reward, R.id.day_number));
        tap(reward, R.id.collect_reward_btn);
        assertEquals(100, session.getCoins());
        assertNull(dialog());

        // Day 6 with the last login two days back shows 600+, and collecting adds 600: 100 becomes
        // 700.
        session.setDailyRewardDay(6);
        session.setLastLoginTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        startMenu();
        assertEquals("600+", text(dialog(), R.id.reward_count));
        tap(dialog(), R.id.collect_reward_btn);
        assertEquals(700, session.getCoins());
        // The next reward pays 140 rubies instead of coins and moves the day counter to 8.
        session.setLastLoginTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        startMenu();
        tap(dialog(), R.id.collect_reward_btn);
        assertEquals(140, session.getRubies());
        assertEquals(8, session.getDailyRewardDay());

        session.setLastLoginTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        startMenu();
        // Closing without collecting leaves the coins at 700.
        tap(dialog(), R.id.close_dialog);
        assertNull(dialog());
        assertEquals(700, session.getCoins());
    }

    @Test
    public void rewardedCoinsKeepTheirCooldown() {
        returningPlayer();
        ActivityController<MyBalveerMainActivity> menu = startMenu();
        tap(menu.get(), R.id.get_more_coin_ad);
        // Pausing and resuming the menu stands for returning from the ad; the collect dialog then
        // shows and the watch time is under a minute old.
        menu.pause().resume();
        idle();
        assertNotNull(dialog().findViewById(R.id.collect_coin));
        long watched = session.getLastAdWatchTime();
        assertTrue(System.currentTimeMillis() - watched < 60_000);

        // Twelve minutes back leaves 48 of the 60-minute wait, the number the toast shows, so
        // collecting does not restart the wait.
        session.setLastCoinRewardTime(System.currentTimeMillis() - 12 * 60_000L);
        tap(dialog(), R.id.collect_coin);
        menu.pause().resume();
        idle();
        // Collecting pays 100 coins, and after the menu resumes the counter shows them.
        assertEquals(100, session.getCoins());
        assertEquals("100", text(menu.get(), R.id.coin_obtain));
        assertNull(dialog());
        tap(menu.get(), R.id.get_more_coin_ad);
        assertEquals("Please try after 48", toast());
    }

    @Test
    public void backRatesThenOffersExit() {
        returningPlayer();
        MyBalveerMainActivity menu = startMenu().get();
        menu.onBackPressed();
        idle();
        View rate = dialog();
        ImageView star = rate.findViewById(R.id.fifth_star);
        // The fifth star starts drawn empty.
        assertEquals(R.drawable.empty_star, Shadows.shadowOf(star.getDrawable()).getCreatedFromResId());
        tap(rate, R.id.submit_rating);
        // Submitting with no star selected only shows a toast.
        assertEquals("Select stars before submit", toast());
        tap(rate, R.id.third_star);
        tap(rate, R.id.submit_rating);
        // Three stars set the rate counter to -200 and close the menu.
        assertEquals(-200, session.getRateCounter());
        assertTrue(menu.isFinishing());

        menu = startMenu().get();
        menu.onBackPressed();
        idle();
        tap(dialog(), R.id.fifth_star);
        tap(dialog(), R.id.submit_rating);
        // Five stars open a view whose data holds the package name.
        assertTrue(nextStarted(menu).getDataString().contains(menu.getPackageName()));

        menu = startMenu().get();
        menu.onBackPressed();
        idle();
        // Here back opens a dialog with stay and exit: stay dismisses it and keeps the menu, exit
        // finishes it.
        tap(dialog(), R.id.stay_btn);
        assertNull(dialog());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        idle();
        tap(dialog(), R.id.exit_btn);
        assertTrue(menu.isFinishing());
    }
}
