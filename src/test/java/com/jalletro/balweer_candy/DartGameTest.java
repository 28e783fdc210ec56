/*
 * Drives DartGame directly, with no Android involved. Each test builds a game with game(), throws
 * with throwArrow and advances time with step. The shared listener turns every callback into a
 * string in events, so outcomes compare as text. The tests cover an arrow striking a stuck one,
 * magazine reload, the clear count per level versus endless mode, and diamonds from special spots.
 */
package com.jalletro.balweer_candy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules the game rests on. */
public class DartGameTest {
    /**
     * One entry per callback, as kind, score, diamonds and coins; tests that build several games
     * clear it between them because the listener is shared.
     */
    private final List<String> events = new ArrayList<>();
    private final GameEventListener listener = new GameEventListener() {
        @Override
        public void onPauseRequested() {
            events.add("pause");
        }

        @Override
        public void onGameClosed() {
            events.add("closed");
        }

        @Override
        public void onLevelComplete(long score, int diamonds, int coins) {
            events.add("cleared " + score + " " + diamonds + " " + coins);
        }

        @Override
        public void onGameOver(long score, int diamonds, int coins) {
            events.add("failed " + score + " " + diamonds + " " + coins);
        }

        @Override
        public void onStoryLevelComplete(long score, int diamonds, int coins) {
            events.add("story " + score + " " + diamonds + " " + coins);
        }
    };

    /** A board at level 0 turns intensity / 2 degrees a second; arrows fly 100 / speed seconds. */
    private DartGame game(int magazine, int level, float intensity, boolean special, boolean endless) {
        // Only special, magazine, level, intensity and endless vary; all other arguments are fixed
        // for every test.
        return new DartGame(1, 1, 1, special, magazine, level, 10, 1, intensity, 100, endless, false, listener);
    }

    private static void throwAndLand(DartGame game, float seconds) {
        // The throw must be accepted; step then moves time on so the arrow flies and lands.
        assertTrue(game.throwArrow());
        game.step(seconds);
    }

    @Test
    public void anArrowIntoAStuckOneFails() {
        // Intensity 0 keeps the board still, so the second arrow lands on the first and fails with
        // the first arrow's 10 points and 1 coin.
        DartGame still = game(5, 0, 0, false, false);
        throwAndLand(still, 1);
        assertTrue(events.isEmpty());
        throwAndLand(still, 1);
        assertEquals("failed 10 0 1", events.get(0));
        // After a game over, throws are refused until resume.
        assertFalse(still.throwArrow());
        still.resume();
        assertTrue(still.throwArrow());

        events.clear();
        // Intensity 4 * HIT_ANGLE turns 2 * HIT_ANGLE degrees a second at level 0, so arrows a
        // second apart land outside each other's hit angle.
        DartGame turning = game(5, 0, 2 * DartGame.HIT_ANGLE * 2, false, false);
        throwAndLand(turning, 1);
        throwAndLand(turning, 1);
        assertTrue(events.isEmpty());
    }

    @Test
    public void theMagazineReloadsAfterTheReloadTime() {
        // Endless mode and 45 degrees a second keep clears and collisions out of the way, leaving
        // only the magazine of two in play.
        DartGame game = game(2, 0, 90, false, true);
        throwAndLand(game, 1);
        throwAndLand(game, 0.5f);
        assertFalse(game.throwArrow());
        // Another 0.6 s, 2.1 s after the first throw, allows exactly one more throw.
        game.step(0.6f);
        assertTrue(game.throwArrow());
        assertFalse(game.throwArrow());
    }

    @Test
    public void aLevelClearsAtItsCountAndEndlessNever() {
        assertTrue(DartGame.arrowsForLevel(100) > DartGame.arrowsForLevel(1));
        List<String> outcomes = new ArrayList<>();
        for (int level : new int[]{1, 5}) {
            events.clear();
            // Both levels clear on their fifth arrow, as 50 points and 5 coins show; the loop
            // stops one short and expects silence before the last throw.
            DartGame game = game(30, level, 60, false, false);
            for (int i = 1; i < DartGame.arrowsForLevel(level); i++)
                throwAndLand(game, 1.1f);
            assertTrue(events.isEmpty());
            throwAndLand(game, 1.1f);
            outcomes.addAll(events);
        }
        assertEquals("[cleared 50 0 5, story 50 0 5]", outcomes.toString());

        events.clear();
        DartGame endless = game(30, 1, 60, false, true);
        // Eight throws, more than a level's five, raise no event in endless mode.
        for (int i = 0; i < 8; i++)
            throwAndLand(endless, 1.1f);
        assertTrue(events.isEmpty());
    }

    /** At 45 degrees a second, arrows a second apart land at 225, 180, 135, 90 and 45 degrees. */
    @Test
    public void specialSpotsGiveDiamondsInSpecialModeOnly() {
        for (boolean special : new boolean[]{true, false}) {
            // Intensity 90 gives 45 degrees a second; the same five landings give 3 diamonds only
            // when special is on.
            DartGame game = game(30, 0, 90, special, false);
            for (int i = 0; i < 5; i++)
                throwAndLand(game, 1);
        }
        assertEquals("[cleared 50 3 5, cleared 50 0 5]", events.toString());
    }
}
