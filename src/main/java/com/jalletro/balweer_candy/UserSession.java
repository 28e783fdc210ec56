/*
 * Wraps one private SharedPreferences file with typed getters and setters for coins, the premium
 * currency, level progress, settings, profile, weapon stats and online-play values. Each setter
 * goes through a put overload that writes one key with apply(), so the value is visible to later
 * reads at once and is saved to disk in the background. Setters that store several values use one
 * editor, so those keys land together. Getters supply the defaults a new player starts with.
 */
package com.jalletro.balweer_candy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The player's stored state, one preference per value. Where the screens use two names for one
 * value, both read and write the same preference.
 */
public class UserSession {
    private static final String FILE = "balweer_candy_user";
    /** A new player starts with the first gun, arrow and board selected (see AppUtils.decode). */
    private static final String FIRST_CODE = AppUtils.encode("1");
    /**
     * Every instance opened with any Context reads the same named file, so screens holding their
     * own UserSession still see each other's writes.
     */
    private final SharedPreferences prefs;

    public UserSession(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Keys must be read with the type they were written with; SharedPreferences getters throw
     * ClassCastException on a mismatch, so each key sticks to one put overload.
     */
    private long getLongValue(String key, long fallback) {
        return prefs.getLong(key, fallback);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk asynchronously, without
     * reporting failure.
     */
    private void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    private void put(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    // Coins
    public long getCoins() { return getLongValue("coins", 0); }
    /**
     * This alias reads and writes the same key as getCoins, so the two names never diverge.
     */
    public long getCoinCount() { return getCoins(); }
    public void setCoins(long coins) { put("coins", coins); }
    public void setCoinCount(long coins) { setCoins(coins); }

    // The premium currency: rubies in the menu, gems in dialogs, diamonds in the shop and game
    public long getRubies() { return getLongValue("rubies", 0); }
    /**
     * All four names read the single rubies key, so a value set through setGems shows up in
     * getDiamonds.
     */
    public long getRubyCount() { return getRubies(); }
    public long getGems() { return getRubies(); }
    public long getDiamonds() { return getRubies(); }
    public void setRubies(long rubies) { put("rubies", rubies); }
    public void setRubyCount(long rubies) { setRubies(rubies); }
    public void setGems(long gems) { setRubies(gems); }
    public void setDiamonds(long diamonds) { setRubies(diamonds); }

    // The highest unlocked level
    public int getUnlockedLevel() { return prefs.getInt("unlocked_level", 1); }
    /**
     * Defaults to 1, so a new player starts at the first level; getLevel and getCurrentLevel
     * return the same value.
     */
    public int getLevel() { return getUnlockedLevel(); }
    public int getCurrentLevel() { return getUnlockedLevel(); }
    public void setUnlockedLevel(int level) { put("unlocked_level", level); }

    /** The season (0 to 7, 100 levels each) that holds the highest unlocked level. */
    public int getCurrentSeason() { return Math.min((getUnlockedLevel() - 1) / 100, 7); }
    public void setStoryStage(int stage) { put("story_stage", stage); }

    // The best score
    public long getHighScore() { return getLongValue("high_score", 0); }
    /**
     * getBestScore and setBestScore are aliases on the high_score key; the setter overwrites
     * without comparing, so callers decide whether a score beats the stored one.
     */
    public long getBestScore() { return getHighScore(); }
    public void setHighScore(long score) { put("high_score", score); }
    public void setBestScore(long score) { setHighScore(score); }

    // The time of the last rewarded ad
    public long getLastAdTime() { return getLongValue("last_ad_time", 0); }
    /**
     * The getter here and setLastCoinRewardTime share the last_ad_time key under different names.
     */
    public long getLastAdWatchTime() { return getLastAdTime(); }
    public void setLastCoinRewardTime(long time) { put("last_ad_time", time); }

    public long getLastLoginTime() { return getLongValue("last_login_time", 0); }
    public void setLastLoginTime(long time) { put("last_login_time", time); }

    /** The daily-reward day: 1 on the first login, one more on each later day's login. */
    public int getDailyRewardDay() { return prefs.getInt("daily_reward_day", 1); }
    public void setDailyRewardDay(int day) { put("daily_reward_day", day); }

    // The rate counter: the rate dialog shows while it is above -500
    public int getRateCounter() { return prefs.getInt("rate_counter", 0); }
    /**
     * Reads, then writes, so a negative amount lowers the counter: 0 plus -500 gives -500, the
     * value at which the dialog stops showing.
     */
    public void addRateCounter(int amount) { setRateCounter(getRateCounter() + amount); }
    public void setRateCounter(int value) { put("rate_counter", value); }

    /** How many times the app has started; MyBalveerMainActivity counts each start. */
    public int getLaunchCount() { return prefs.getInt("launch_count", 0); }
    /**
     * Read, increment, write: a stored 4 becomes 5.
     */
    public void countLaunch() { put("launch_count", getLaunchCount() + 1); }

    // Settings: the music setting is also the game mode
    public int getGameMode() { return prefs.getInt("music_state", GameConstants.SETTING_ON); }
    /**
     * setMusicState writes the key that getGameMode reads, so turning music off (0) also leaves
     * offline mode, and the default of 1 reads as offline.
     */
    public void setMusicState(int state) { put("music_state", state); }
    public int getSoundState() { return prefs.getInt("sound_state", GameConstants.SETTING_ON); }
    public void setSoundState(int state) { put("sound_state", state); }
    public void setEffectsState(int state) { put("effects_state", state); }
    /**
     * getSteering and setControlMode share control_mode, which defaults to 1.
     */
    public int getSteering() { return prefs.getInt("control_mode", 1); }
    public void setControlMode(int mode) { put("control_mode", mode); }

    // Social rewards
    public boolean isFacebookClaimed() { return prefs.getBoolean("facebook_claimed", false); }
    /**
     * Each platform's Rewarded getter reads the same flag as its Claimed getter, and the flag
     * stays false until its setter stores true.
     */
    public boolean isFacebookRewarded() { return isFacebookClaimed(); }
    public void setFacebookClaimed(boolean claimed) { put("facebook_claimed", claimed); }
    public boolean isInstagramClaimed() { return prefs.getBoolean("instagram_claimed", false); }
    public boolean isInstagramRewarded() { return isInstagramClaimed(); }
    public void setInstagramClaimed(boolean claimed) { put("instagram_claimed", claimed); }
    public boolean isTwitterClaimed() { return prefs.getBoolean("twitter_claimed", false); }
    public boolean isTwitterRewarded() { return isTwitterClaimed(); }
    public void setTwitterClaimed(boolean claimed) { put("twitter_claimed", claimed); }
    public boolean isPinterestClaimed() { return prefs.getBoolean("pinterest_claimed", false); }
    public boolean isPinterestRewarded() { return isPinterestClaimed(); }
    public void setPinterestClaimed(boolean claimed) { put("pinterest_claimed", claimed); }
    /**
     * The referral code is the player's unique key, so it stays the same across calls once it is
     * made.
     */
    public String getReferralCode() { return getUniqueKey(); }
    public void saveRewardLink(String link) { put("reward_link", link); }
    public int getCharacterId() { return prefs.getInt("character_id", 1); }
    public void setCharacterImage(String image) { put("character_image", image); }

    // Profile
    public String getUserId() { return prefs.getString("user_id", null); }
    /**
     * getUserId defaults to null, unlike the other profile strings, so a missing id can be told
     * apart from an empty one.
     */
    public void setUserId(String userId) { put("user_id", userId); }
    public String getUserName() { return prefs.getString("user_name", ""); }
    public void setUserName(String name) { put("user_name", name); }
    public String getUserGender() { return prefs.getString("user_gender", "Male"); }
    public String getUserImage() { return prefs.getString("user_image", ""); }
    /**
     * getImageName, getProfilePic and getImagePath all return user_image, which defaults to an
     * empty string.
     */
    public String getImageName() { return getUserImage(); }
    public String getProfilePic() { return getUserImage(); }
    public void setUserImage(String image) { put("user_image", image); }
    public String getImagePath() { return getUserImage(); }

    /** The player's own id for image names and codes, made on first use. */
    public String getUniqueKey() {
        String key = prefs.getString("image_id", null);
        if (key == null) {
            // A random UUID with its dashes removed gives 32 hex characters.
            key = UUID.randomUUID().toString().replace("-", "");
            // Stored before returning, so every later call, and the referral, image and user key
            // getters, yields this same key.
            put("image_id", key);
        }
        return key;
    }
    public String getImageId() { return getUniqueKey(); }
    public String getUserKey() { return getUniqueKey(); }

    // Online play
    public void setGameSession(String session) { put("game_session", session); }
    public void saveGameCode(String code) { put("game_code", code); }

    // Screen
    public float getDensity() { return prefs.getFloat("density", 2f); }
    /**
     * setScreenSize also writes density, so whichever of the two setters runs last decides
     * getDensity; the default is 2.
     */
    public void setDensity(float density) { put("density", density); }
    public void setScreenSize(int width, int height, float density) {
        // One editor for all three values, so width, height and density are applied together.
        prefs.edit().putInt("screen_width", width).putInt("screen_height", height).putFloat("density", density).apply();
    }

    // The selected gun and arrow, and their stats
    public int getSelectedGunId() { return prefs.getInt("selected_gun_id", 1); }
    public void setSelectedGunId(int id) { put("selected_gun_id", id); }
    public String getSelectedGun() { return prefs.getString("gun_value", FIRST_CODE); }
    public void setSelectedGun(String code) { put("gun_value", code); }
    /**
     * setSelectedGun and setGunValue both write gun_value.
     */
    public void setGunValue(String code) { setSelectedGun(code); }
    public String getSelectedArrow() { return prefs.getString("arrow_value", FIRST_CODE); }
    public void setArrowValue(String code) { put("arrow_value", code); }
    public String getSelectedBoard() { return prefs.getString("board_value", FIRST_CODE); }
    public void setGun(String image, int power) {
        // Image and strength go in one edit, so getGunStrength sees the new power together with
        // the new image.
        prefs.edit().putString("gun_image", image).putInt("gun_strength", power).apply();
    }
    public void setArrow(String image, int power) {
        prefs.edit().putString("arrow_image", image).putInt("arrow_strength", power).apply();
    }
    /**
     * Strengths default to 10, and the arrow and magazine counts to 3, until they are set.
     */
    public int getGunStrength() { return prefs.getInt("gun_strength", 10); }
    public void setGunStrength(int strength) { put("gun_strength", strength); }
    public int getArrowStrength() { return prefs.getInt("arrow_strength", 10); }
    public int getArrowCount() { return prefs.getInt("arrow_count", 3); }
    public void setArrowCount(int count) { put("arrow_count", count); }
    public int getCountUpgrades() { return prefs.getInt("count_upgrades", 0); }
    public void setCountUpgrades(int count) { put("count_upgrades", count); }
    /**
     * getFireIntensity is an alias; both setIntensity overloads and setFireIntensity write the
     * intensity key, which defaults to 200.
     */
    public float getIntensity() { return prefs.getFloat("intensity", 200f); }
    public float getFireIntensity() { return getIntensity(); }
    public void setIntensity(float intensity) { put("intensity", intensity); }
    public void setFireIntensity(float intensity) { setIntensity(intensity); }
    /**
     * This overload stores the intensity and its max_intensity in one edit.
     */
    public void setIntensity(float intensity, float max) {
        prefs.edit().putFloat("intensity", intensity).putFloat("max_intensity", max).apply();
    }
    /**
     * Arrow speed has two getter names and three setters over arrow_speed; the two-argument setter
     * also writes max_arrow_speed.
     */
    public float getArrowSpeed() { return prefs.getFloat("arrow_speed", 200f); }
    public float getSpeed() { return getArrowSpeed(); }
    public void setArrowSpeed(float speed) { put("arrow_speed", speed); }
    public void setSpeed(float speed) { setArrowSpeed(speed); }
    public void setArrowSpeed(float speed, float max) {
        prefs.edit().putFloat("arrow_speed", speed).putFloat("max_arrow_speed", max).apply();
    }
    public int getMagazineSize() { return prefs.getInt("magazine_size", 3); }
    public void setMagazineSize(int size) { put("magazine_size", size); }
    /**
     * Fire rate and reload time default to 1.
     */
    public float getFireRate() { return prefs.getFloat("fire_rate", 1f); }
    public void setFireRate(float rate) { put("fire_rate", rate); }
    public float getReloadTime() { return prefs.getFloat("reload_time", 1f); }
    public void setReloadTime(float time) { put("reload_time", time); }
    public void setGunRange(int range) { put("gun_range", range); }
    /**
     * isSpecialMode reads the fire-gun purchase flag, which setFireGunPurchased and
     * setFireGunUnlocked both write.
     */
    public boolean isSpecialMode() { return prefs.getBoolean("fire_gun_purchased", false); }
    public void setFireGunPurchased(boolean purchased) { put("fire_gun_purchased", purchased); }
    public void setFireGunUnlocked(boolean unlocked) { setFireGunPurchased(unlocked); }
    public void setFireGunImage(String image) { put("fire_gun_image", image); }

    // The repaired first weapon (gun 420)
    public void setSpriteId(int id) { put("sprite_id", id); }
    /**
     * Both damage bounds are written in one edit.
     */
    public void setDamageRange(int min, int max) {
        prefs.edit().putInt("damage_min", min).putInt("damage_max", max).apply();
    }
    /**
     * One key per gun: gun 3 at level 2 stores 2 under gun_level_3.
     */
    public void setGunLevel(int gunId, int level) { put("gun_level_" + gunId, level); }
    public void setAmmo(int ammo) { put("ammo", ammo); }
    public void setPrice(int price) { put("price", price); }
}
