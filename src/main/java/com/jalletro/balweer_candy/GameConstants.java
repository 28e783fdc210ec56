/*
 * Gathers the numeric flags, costs and prefixes that several screens compare against stored
 * settings or game extras, all as compile-time constants.
 */
package com.jalletro.balweer_candy;

/**
 * Constants the screens share. The music setting doubles as the game mode: the menu music plays
 * while the stored value is GAME_MODE_OFFLINE, so the "on" values are the same number.
 */
public final class GameConstants {
    public static final int SETTING_OFF = 0;
    public static final int SETTING_ON = 1;
    /**
     * The STATE_ pair aliases the SETTING_ pair, so either name matches a stored on/off value (0
     * or 1).
     */
    public static final int STATE_OFF = SETTING_OFF;
    public static final int STATE_ON = SETTING_ON;
    public static final int GAME_MODE_OFFLINE = SETTING_ON;
    /** Diamonds that a retry after a fail costs; the retry button hides below it. */
    public static final long RETRY_GEM_COST = 10;
    /**
     * Same number as RETRY_GEM_COST, so changing that cost changes this one too.
     */
    public static final long continueDiamondCost = RETRY_GEM_COST;
    public static final int GAME_TYPE_DUAL_DART = 1;
    public static final int GAME_TYPE_STRANGER = 2;
    public static final int SETTINGS_TAB = 0;
    public static final String CHARACTER_PREFIX = "character_";
    /** The store page that a shared link points to. */
    public static final String gamePrefix = "https://play.google.com/store/apps/details?id=com.jalletro.balweer_candy&referrer=";
    /**
     * The app's Play licensing public key (base64). This build has none, so every purchase
     * signature check refuses.
     */
    public static final String publicKey = "";

    /**
     * The private constructor keeps the class from being instantiated elsewhere.
     */
    private GameConstants() {
    }
}
