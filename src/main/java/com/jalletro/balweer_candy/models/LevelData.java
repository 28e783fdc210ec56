/*
 * An immutable pair of level and season, read by AdCache.getLevels; seasons count from 0 and
 * levels from 1.
 */
package com.jalletro.balweer_candy.models;

/** One level of a season, as AdCache stores it. */
public class LevelData {
    private final int level;
    private final int season;

    public LevelData(int level, int season) {
        this.level = level;
        this.season = season;
    }

    public int getLevel() {
        return level;
    }

    public int getSeason() {
        return season;
    }
}
