/*
 * Plays the app end to end under Robolectric. The menu, MyBalveerMainActivity, starts
 * AndroidLauncher with an intent, taps on the game view throw arrows, and idleFor moves the clock
 * so frames run and arrows land. Outcomes surface as overlays and dialogs. result() and
 * backToMenu() return the finishing game's result intent to the menu in the order the system uses.
 * Progress persists through session and the static AndroidLauncher.currentLevel, so tests set
 * session first and check both afterwards.
 */
package com.jalletro.balweer_candy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;
import com.jalletro.balweer_candy.screens.FrontScreenFragment;
import com.jalletro.balweer_candy.screens.HomeScreenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** Levels and the game, from the front screen; the engine stand-in delivers the frames and taps. */
public class GameTest extends AppTest {
    /** Frames are 16 ms apart; the 1.2 s between throws puts the arrows well apart on level 1's board. */
    private static final long THROW_GAP = 1200;

    /**
     * setup runs create, start and resume; the idle afterwards lets posted work finish before any
     * assertion.
     */
    private AndroidLauncher startGame(Intent intent) {
        AndroidLauncher game = Robolectric.buildActivity(AndroidLauncher.class, intent).setup().get();
        idle();
        return game;
    }

    private static View gameView(AndroidLauncher game) {
        // The drawing view is the holder's only child.
        return ((ViewGroup) game.findViewById(R.id.dart_game_view)).getChildAt(0);
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and spot form one complete tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Throws arrows the given time apart and lets the last one land. */
    private static void throwArrows(AndroidLauncher game, int arrows, long gap) {
        View view = gameView(game);
        for (int i = 0; i < arrows; i++) {
            // The tap lands 10 px in from the left and bottom edges.
            touch(view, 10, view.getHeight() - 10);
            // Waiting after every throw, the last included, lets each arrow land before the next
            // throw and before the caller asserts.
            idleFor(gap);
        }
    }

    private static Intent playFromMenu(MyBalveerMainActivity menu, int id) {
        tap(menu, id);
        return nextStarted(menu);
    }

    /** Ends the game the way a dialog button does, and hands the result back to the menu. */
    private static Intent result(AndroidLauncher game) {
        idle();
        assertTrue(game.isFinishing());
        // The game reports gameRequestCode itself as its result code.
        assertEquals(MyBalveerMainActivity.gameRequestCode, Shadows.shadowOf(game).getResultCode());
        return Shadows.shadowOf(game).getResultIntent();
    }

    @Test
    public void levelsOpenOnTheSeasonAndStartOpenLevels() {
        returningPlayer();
        session.setUnlockedLevel(3);
        MyBalveerMainActivity menu = startMenu().get();
        tap(menu, R.id.level_btn);
        assertEquals("Season First", text(menu, R.id.title_text));
        // Left at the first season stays there.
        tap(menu, R.id.left_click);
        assertEquals("Season First", text(menu, R.id.title_text));
        // Eight right taps from the first season stop at the eighth, so moving right also stops at
        // the end; seven left taps then lead back to the first.
        for (int i = 0; i < 8; i++)
            tap(menu, R.id.right_click);
        assertEquals("Season EIGHT ", text(menu, R.id.title_text));
        for (int i = 0; i < 7; i++)
            tap(menu, R.id.left_click);
        assertEquals("Season First", text(menu, R.id.title_text));

        // The level grid is the first child of level_fragment_holder; grid position n is level n +
        // 1.
        GridView grid = (GridView) ((ViewGroup) menu.findViewById(R.id.level_fragment_holder)).getChildAt(0);
        // Position 3 is level 4, past the unlocked 3, so nothing starts.
        grid.performItemClick(null, 3, 0);
        assertNull(nextStarted(menu));
        grid.performItemClick(null, 2, 0);
        Intent intent = nextStarted(menu);
        assertEquals(3, intent.getIntExtra("clicked_level", 0));
        startGame(intent);
        // The level from clicked_level is also kept in the static currentLevel.
        assertEquals(3, AndroidLauncher.currentLevel);

        // With level 250 unlocked, the level screen opens on the third season.
        session.setUnlockedLevel(250);
        menu = startMenu().get();
        tap(menu, R.id.level_btn);
        assertEquals("Season Third", text(menu, R.id.title_text));
    }

    @Test
    public void playThrowsArrowsAndClearsTheLevel() {
        returningPlayer();
        session.countLaunch();
        AndroidLauncher game = startGame(playFromMenu(startMenu().get(), R.id.play));
        // The instruction layout covers the game at start and a tap on it hides it.
        assertEquals(View.VISIBLE, game.findViewById(R.id.instruction_layout).getVisibility());
        tap(game, R.id.instruction_layout);
        assertEquals(View.GONE, game.findViewById(R.id.instruction_layout).getVisibility());

        // Ten points and one coin per landed arrow make five arrows 50 points and 5 coins; the
        // unlocked level rises to 2 as soon as the overlay appears.
        throwArrows(game, 5, THROW_GAP);
        assertTrue(shows(game.findViewById(R.id.top_overlay), "Level 1 complete"));
        assertEquals("50", text(game, R.id.score_text));
        assertEquals("5", text(game, R.id.coins_text));
        assertEquals(2, session.getUnlockedLevel());

        // Only after next_level do the coins and best score show in session; the level advances
        // and the overlay hides.
        tap(game, R.id.next_level);
        assertEquals(5, session.getCoins());
        assertEquals(50, session.getBestScore());
        assertEquals(2, AndroidLauncher.currentLevel);
        assertEquals(View.GONE, game.findViewById(R.id.top_overlay).getVisibility());
        throwArrows(game, 5, THROW_GAP);
        assertTrue(shows(game.findViewById(R.id.top_overlay), "Level 2 complete"));
    }

    @Test
    public void replayingAnEarlierLevelKeepsTheUnlockedLevel() {
        returningPlayer();
        session.setUnlockedLevel(5);
        // Replaying level 2 below the unlocked 5 leaves the unlocked level at 5.
        AndroidLauncher game = startGame(new Intent().putExtra("clicked_level", 2));
        throwArrows(game, 5, THROW_GAP);
        assertTrue(shows(game.findViewById(R.id.top_overlay), "Level 2 complete"));
        assertEquals(5, session.getUnlockedLevel());
    }

    @Test
    public void pauseResumesOrLeavesForTheMenu() throws Exception {
        returningPlayer();
        session.setUnlockedLevel(2);
        AndroidLauncher game = startGame(new Intent().putExtra("clicked_level", 1));
        // Back opens the pause dialog; play_again closes it and the same level can still be
        // cleared.
        game.onBackPressed();
        idle();
        tap(dialog(), R.id.play_again);
        assertNull(dialog());
        throwArrows(game, 5, THROW_GAP);
        assertTrue(shows(game.findViewById(R.id.top_overlay), "Level 1 complete"));

        session.setCoins(7);
        ActivityController<MyBalveerMainActivity> controller = startMenu();
        game = startGame(playFromMenu(controller.get(), R.id.play));
        game.onBackPressed();
        idle();
        // Leaving through close_dialog returns a result asking for ads, and the front screen shows
        // the stored 7 coins.
        tap(dialog(), R.id.close_dialog);
        Intent exit = result(game);
        assertTrue(exit.getBooleanExtra("is_show_ads", false));
        assertEquals("7", frontScreenCoins(controller, exit));

        // A game that is gone releases its sound.
        ActivityController<AndroidLauncher> left = Robolectric.buildActivity(AndroidLauncher.class, new Intent()).setup();
        // Reflection reaches the private player; even a game started from an empty intent creates
        // it, and END is the player's state once released.
        Field sound = AndroidLauncher.class.getDeclaredField("playerDiedSound");
        sound.setAccessible(true);
        MediaPlayer died = (MediaPlayer) sound.get(left.get());
        left.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(died).getState());
    }

    @Test
    public void theFifthLevelLeadsIntoTheStory() {
        returningPlayer();
        session.setUnlockedLevel(5);
        // With no clicked_level the game plays the unlocked level, here 5, which leads into the
        // story.
        AndroidLauncher game = startGame(new Intent());
        throwArrows(game, 5, THROW_GAP);
        assertEquals(View.VISIBLE, game.findViewById(R.id.story_overlay).getVisibility());
        // Progress is saved while the story overlay shows, before story_play is tapped; story_play
        // then moves on to level 6.
        assertEquals(6, session.getUnlockedLevel());
        assertEquals(5, session.getCoins());
        assertEquals(50, session.getBestScore());
        tap(game, R.id.story_play);
        assertEquals(View.GONE, game.findViewById(R.id.story_overlay).getVisibility());
        assertEquals(6, AndroidLauncher.currentLevel);
    }

    /** Two throws one turn of the board apart land on one spot (the board turns intensity * (1 + level / 20) / 2 degrees a second, 60 frames a second). */
    private static void failLevel(AndroidLauncher game, int level, float intensity) {
        // Level 2 at intensity 200: 200 * 1.1 / 2 = 110 degrees a second, 360 * 60 / 110 = 196.4,
        // rounded to 196 frames, so a wait of 3136 ms.
        long framesPerTurn = Math.round(360 * 60 / (intensity * (1 + level / 20f) / 2));
        idleFor(1000);
        // The first arrow sticks, a full turn brings it back under the thrower, and the second
        // throw strikes it; the 1000 ms lets that arrow land.
        throwArrows(game, 1, framesPerTurn * 16);
        throwArrows(game, 1, 1000);
    }

    /** Hands the game's result to the menu as Android does: stopped, restarted, the result, then resumed. */
    private static MyBalveerMainActivity backToMenu(ActivityController<MyBalveerMainActivity> controller, Intent result) {
        // The result must arrive after restart and before resume, as in the system's order.
        controller.pause().stop().restart();
        Shadows.shadowOf(controller.get()).receiveResult(new Intent(controller.get(), AndroidLauncher.class),
                MyBalveerMainActivity.gameRequestCode, result);
        controller.resume();
        idle();
        MyBalveerMainActivity menu = controller.get();
        // Exactly one screen in fragment_container shows that handling a result does not stack a
        // second front screen.
        int screens = 0;
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments())
            screens += fragment.getId() == R.id.fragment_container ? 1 : 0;
        assertEquals(1, screens);
        return menu;
    }

    /** The coin counter of the front screen that the game's result brings back. */
    private static String frontScreenCoins(ActivityController<MyBalveerMainActivity> controller, Intent result) {
        MyBalveerMainActivity menu = backToMenu(controller, result);
        assertTrue(shown(menu) instanceof FrontScreenFragment);
        return text(menu, R.id.coin_obtain);
    }

    private AndroidLauncher playLevelTwo(MyBalveerMainActivity menu) {
        tap(menu, R.id.level_btn);
        ((GridView) ((ViewGroup) menu.findViewById(R.id.level_fragment_holder)).getChildAt(0)).performItemClick(null, 1, 0);
        return startGame(nextStarted(menu));
    }

    @Test
    public void aLevelFailOffersRetriesAndEachExitReachesItsScreen() {
        returningPlayer();
        session.setUnlockedLevel(2);
        session.setDiamonds(37);
        ActivityController<MyBalveerMainActivity> controller = startMenu();
        AndroidLauncher game = playLevelTwo(controller.get());
        failLevel(game, 2, 200);
        View over = dialog();
        // With 37 diamonds the retry button offers diamonds, and upgrade stays hidden.
        assertEquals("Retry (diamonds)", ((TextView) ((ViewGroup) over.findViewById(R.id.retry_with_coin)).getChildAt(0)).getText());
        assertEquals(View.GONE, over.findViewById(R.id.upgrade).getVisibility());
        tap(over, R.id.retry_with_coin);
        // A diamond retry costs 10: 37 becomes 27.
        assertEquals(27, session.getDiamonds());
        assertNull(dialog());
        failLevel(game, 2, 200);
        tap(dialog(), R.id.play_again);
        // play_again banks this run's coins, one for the arrow landed before each of its two
        // failures.
        assertEquals(2, session.getCoins());
        assertNull(dialog());
        failLevel(game, 2, 200);
        over = dialog();
        // On this third failure, upgrade shows and the video retry is hidden.
        assertEquals(View.VISIBLE, over.findViewById(R.id.upgrade).getVisibility());
        assertEquals(View.GONE, over.findViewById(R.id.retry_with_video).getVisibility());
        tap(over, R.id.close_dialog);
        // Closing banks that run's single coin: 2 + 1 = 3.
        assertEquals(3, session.getCoins());
        Intent claim = result(game);
        assertTrue(claim.getBooleanExtra("is_show_ads", false));
        assertEquals("3", frontScreenCoins(controller, claim));
        MyBalveerMainActivity menu = controller.get();

        game = startGame(playFromMenu(menu, R.id.play));
        // Two video retries, then a third failure whose upgrade button sends the game back with
        // is_launch_upgrade.
        for (int i = 0; i < 2; i++) {
            failLevel(game, 2, 200);
            tap(dialog(), R.id.retry_with_video);
        }
        failLevel(game, 2, 200);
        tap(dialog(), R.id.upgrade);
        Intent upgrade = result(game);
        assertTrue(upgrade.getBooleanExtra("is_launch_upgrade", false));
        menu = backToMenu(controller, upgrade);
        // The upgrade result opens HomeScreenFragment on top of the front screen, and back returns
        // there.
        assertTrue(shown(menu) instanceof HomeScreenFragment);
        menu.onBackPressed();
        idle();
        assertTrue(shown(menu) instanceof FrontScreenFragment);
    }

    @Test
    public void endlessRunsUntilAFailAndRetries() {
        returningPlayer();
        session.setUnlockedLevel(9);
        session.setHighScore(5);
        session.setDiamonds(25);
        ActivityController<MyBalveerMainActivity> controller = startMenu();
        Intent intent = playFromMenu(controller.get(), R.id.play_endless);
        // The endless button marks its intent with start_end_less.
        assertTrue(intent.getBooleanExtra("start_end_less", false));
        // A menu that the system recreates restores its loading screen and starts no second game.
        controller.recreate();
        idle();
        assertNull(nextStarted(controller.get()));
        AndroidLauncher game = startGame(intent);
        // Six throws 1.3 s apart, past a level's five, bring no dialog in endless mode.
        throwArrows(game, 6, 1300);
        assertNull(dialog());

        // Level 4 at intensity 100: 100 * 1.2 / 2 = 60 degrees a second, so 360 frames, a wait of
        // 5760 ms.
        failLevel(game, 4, 100);
        View over = dialog();
        assertEquals(View.VISIBLE, over.findViewById(R.id.retry_with_coin).getVisibility());
        assertEquals(View.GONE, over.findViewById(R.id.upgrade).getVisibility());
        tap(over, R.id.retry_with_coin);
        // 25 diamonds less 10 leave 15.
        assertEquals(15, session.getDiamonds());
        assertNull(dialog());
        failLevel(game, 4, 100);
        tap(dialog(), R.id.retry_with_video);
        assertNull(dialog());
        failLevel(game, 4, 100);
        over = dialog();
        assertEquals(View.VISIBLE, over.findViewById(R.id.upgrade).getVisibility());
        // play_again carries on in endless mode, and three more throws still bring no dialog.
        tap(over, R.id.play_again);
        throwArrows(game, 3, 1300);
        assertNull(dialog());
        failLevel(game, 4, 100);
        tap(dialog(), R.id.retry_with_coin);
        // A second diamond retry leaves 5.
        assertEquals(5, session.getDiamonds());

        // The fifth game over ends the run.
        failLevel(game, 4, 100);
        View lost = dialog();
        // The lost dialog reads a score of 50 while new_high_score stays hidden.
        assertEquals("50", text(lost, R.id.user_score));
        assertEquals(View.GONE, lost.findViewById(R.id.new_high_score).getVisibility());
        tap(lost, R.id.play_again);
        assertNull(dialog());
        // With too few diamonds and no video the run ends at once.
        failLevel(game, 4, 100);
        lost = dialog();
        assertNotNull(lost.findViewById(R.id.new_high_score));
        // The expected total is the stored coins plus the coin_no the dialog shows; closing must
        // add exactly that, as the front screen's counter then reads.
        long coins = session.getCoins() + Integer.parseInt(text(lost, R.id.coin_no));
        tap(lost, R.id.close_dialog);
        assertEquals(coins + "", frontScreenCoins(controller, result(game)));
    }
}
