package com.jalletro.balweer_candy;

/**
 * What the game reports to the activity that hosts it. AndroidLauncher turns each callback into a
 * GameMessageHandler message, and the names follow that handling.
 */
public interface GameEventListener {
    /** The in-game pause control was tapped. */
    void onPauseRequested();

    /** The game closed after closeGame(): the host finishes with its result. */
    void onGameClosed();

    /** A level was cleared, with its score, diamonds and coins. */
    void onLevelComplete(long score, int diamonds, int coins);

    /** An arrow hit a stuck arrow: the level failed, with its score, diamonds and coins. */
    void onGameOver(long score, int diamonds, int coins);

    /** The fifth (story) level was cleared, with its score, diamonds and coins. */
    void onStoryLevelComplete(long score, int diamonds, int coins);
}
