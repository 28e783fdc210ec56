/*
 * Keeps the guns and levels in one SQLite table each, through SQLiteOpenHelper. onCreate builds
 * the guns table from seven text and id columns plus INT_COLUMNS, then seeds it with gunRow
 * values; readGun turns a row back into GunData in the same column order. Each query or update
 * method opens the database, runs one statement and closes the helper again, so no database stays
 * open between calls. The lookups go through queryGuns, and the status and save methods go through
 * update, which writes one integer column.
 */
package com.jalletro.balweer_candy.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.model.GunData;
import com.jalletro.balweer_candy.models.LevelData;

import java.util.ArrayList;

/**
 * The guns and levels, in the app's SQLite database. The rows are made when the database is
 * first opened: guns 1 to 31 for the weaponry grid (gun 1 unlocked), the broken first weapon 420
 * that the menu repairs, and the 800 levels of the eight seasons.
 */
public class AdCache extends SQLiteOpenHelper {
    private static final String DB_NAME = "balweer_candy.db";
    private static final int LAST_GRID_GUN = 31;
    public static final int REPAIR_GUN = 420;
    private static final int LEVELS_PER_SEASON = 100;
    private static final int SEASONS = 8;
    /**
     * The order matters: readGun maps v[0] to gunType, v[1] to unlockLevel and so on by index, so
     * a column added, moved or removed here must change readGun too. onCreate runs only for a new
     * database, so an existing one keeps its old columns.
     */
    private static final String[] INT_COLUMNS = {"gun_type", "unlock_level", "unlocked", "coin_price",
            "ruby_price", "gun_power", "arrow_power", "power", "damage", "damage_min", "damage_max",
            "rate", "count", "ammo", "arrow_count", "speed", "max_arrow_speed", "intensity",
            "max_intensity", "range", "magazine_size", "fire_rate", "reload_time", "extra_lives",
            "sprite_id", "level", "price", "fire_gun_purchased"};

    public AdCache(Context context) {
        // At version 1, SQLiteOpenHelper calls onCreate only when the database file is first made.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The text and id columns are named here rather than in INT_COLUMNS; every other column is
        // an INTEGER.
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY, name TEXT, image TEXT, "
                + "arrow_image TEXT, fire_gun_image TEXT, gun_value TEXT, arrow_value TEXT");
        for (String column : INT_COLUMNS)
            columns.append(", ").append(column).append(" INTEGER");
        db.execSQL("CREATE TABLE guns (" + columns + ")");
        db.execSQL("CREATE TABLE levels (level INTEGER PRIMARY KEY, season INTEGER)");
        // Gun 1 is the only grid gun stored as unlocked (1); guns 2 to 31 start at 0, and all grid
        // guns get type 1.
        for (int id = 1; id <= LAST_GRID_GUN; id++)
            db.insert("guns", null, gunRow(id, 1, id == 1 ? 1 : 0, "Gun " + id));
        // The repair gun gets type 3, starts locked and needs level 6. Because its id is even,
        // gunRow prices it at 4200 rubies and no coins.
        db.insert("guns", null, gunRow(REPAIR_GUN, 3, 0, "Agnahi Prachadam"));
        for (int level = 1; level <= LEVELS_PER_SEASON * SEASONS; level++) {
            ContentValues row = new ContentValues();
            row.put("level", level);
            // Seasons count from 0: levels 1 to 100 are season 0, levels 101 to 200 are season 1,
            // and level 800 is season 7.
            row.put("season", (level - 1) / LEVELS_PER_SEASON);
            db.insert("levels", null, row);
        }
    }

    /** A gun's first stats: later guns unlock later, cost more and hit harder. */
    private static ContentValues gunRow(int id, int type, int unlocked, String name) {
        ContentValues row = new ContentValues();
        row.put("id", id);
        row.put("name", name);
        row.put("image", "gun_" + id);
        row.put("arrow_image", "arrow_" + id);
        row.put("fire_gun_image", "fire_gun_" + id);
        row.put("gun_value", AppUtils.encode(String.valueOf(id)));
        row.put("arrow_value", AppUtils.encode(String.valueOf(id)));
        row.put("gun_type", type);
        // Grid guns need the level equal to their id, so gun 7 unlocks at level 7.
        row.put("unlock_level", id == REPAIR_GUN ? 6 : id);
        row.put("unlocked", unlocked);
        // Odd guns are bought with coins, even ones with rubies.
        row.put("coin_price", id % 2 == 1 ? id * 500 : 0);
        row.put("ruby_price", id % 2 == 0 ? id * 10 : 0);
        // Gun 1 starts at 15 power for both gun and arrow, and gun 31 at 165.
        row.put("gun_power", 10 + id * 5);
        row.put("arrow_power", 10 + id * 5);
        row.put("power", 10 + id);
        row.put("damage", 10 + id);
        row.put("damage_min", id);
        row.put("damage_max", id * 2);
        // The rate cycles from 1 to 5 with the id: gun 4 gets 5 and gun 5 gets 1.
        row.put("rate", 1 + id % 5);
        row.put("count", 0);
        row.put("ammo", 3);
        row.put("arrow_count", 3);
        row.put("speed", 200);
        row.put("max_arrow_speed", 500);
        row.put("intensity", 200);
        row.put("max_intensity", 50);
        row.put("range", 100);
        row.put("magazine_size", 3);
        row.put("fire_rate", 1);
        row.put("reload_time", 1);
        row.put("extra_lives", 0);
        row.put("sprite_id", id);
        row.put("level", 1);
        // This price grows by 100 per id and is separate from the coin and ruby prices above.
        row.put("price", id * 100);
        row.put("fire_gun_purchased", 0);
        return row;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Expects a cursor over every guns column; getColumnIndexOrThrow throws
     * IllegalArgumentException if one is missing. selected is never set here, so it stays false.
     */
    private static GunData readGun(Cursor c) {
        GunData gun = new GunData();
        gun.setId(c.getInt(c.getColumnIndexOrThrow("id")));
        gun.setName(c.getString(c.getColumnIndexOrThrow("name")));
        gun.setImage(c.getString(c.getColumnIndexOrThrow("image")));
        gun.setArrowImage(c.getString(c.getColumnIndexOrThrow("arrow_image")));
        gun.setFireGunImage(c.getString(c.getColumnIndexOrThrow("fire_gun_image")));
        gun.setGunValue(c.getString(c.getColumnIndexOrThrow("gun_value")));
        gun.setArrowValue(c.getString(c.getColumnIndexOrThrow("arrow_value")));
        // v follows INT_COLUMNS, so each index below names the column at that place in the array.
        int[] v = new int[INT_COLUMNS.length];
        for (int i = 0; i < v.length; i++)
            v[i] = c.getInt(c.getColumnIndexOrThrow(INT_COLUMNS[i]));
        gun.setGunType(v[0]);
        gun.setUnlockLevel(v[1]);
        gun.setUnlocked(v[2]);
        gun.setCoinPrice(v[3]);
        gun.setRubyPrice(v[4]);
        gun.setGunPower(v[5]);
        gun.setArrowPower(v[6]);
        gun.setPower(v[7]);
        gun.setDamage(v[8]);
        gun.setDamageMin(v[9]);
        gun.setDamageMax(v[10]);
        gun.setRate(v[11]);
        gun.setCount(v[12]);
        gun.setAmmo(v[13]);
        gun.setArrowCount(v[14]);
        gun.setSpeed(v[15]);
        gun.setMaxArrowSpeed(v[16]);
        gun.setIntensity(v[17]);
        gun.setMaxIntensity(v[18]);
        gun.setRange(v[19]);
        gun.setMagazineSize(v[20]);
        gun.setFireRate(v[21]);
        gun.setReloadTime(v[22]);
        gun.setExtraLives(v[23]);
        gun.setSpriteId(v[24]);
        gun.setLevel(v[25]);
        gun.setPrice(v[26]);
        gun.setFireGunPurchased(v[27]);
        return gun;
    }

    private ArrayList<GunData> queryGuns(String where, String... args) {
        ArrayList<GunData> guns = new ArrayList<>();
        // Rows come sorted by id. The try-with-resources closes the cursor before the finally
        // closes the helper's database.
        try (Cursor c = getReadableDatabase().query("guns", null, where, args, null, null, "id")) {
            while (c.moveToNext())
                guns.add(readGun(c));
        } finally {
            // The next getReadableDatabase call reopens the database, so each call works on a
            // freshly opened one.
            close();
        }
        // Empty when no row matches; never null.
        return guns;
    }

    /** The gun with the id while it is still locked (the repair gun until repaired), or null. */
    public GunData find(int id) {
        GunData gun = getGun(String.valueOf(id));
        return gun == null || gun.getUnlocked() != 0 ? null : gun;
    }

    /**
     * Gives the same result as find, so it is also null for an unlocked gun.
     */
    public GunData getGunData(int id) {
        return find(id);
    }

    /** The gun with the id, or null. */
    public GunData getGun(String id) {
        ArrayList<GunData> guns = queryGuns("id = ?", id);
        // id is the primary key, so at most one row matches.
        return guns.isEmpty() ? null : guns.get(0);
    }

    public GunData getRow(String id) {
        return getGun(id);
    }

    /** The guns of the weaponry grid, in id order. */
    public ArrayList<GunData> getAllGuns() {
        return queryGuns("id <= ?", String.valueOf(LAST_GRID_GUN));
    }

    public ArrayList<LevelData> getLevels() {
        ArrayList<LevelData> levels = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("levels", null, null, null, null, null, "level")) {
            while (c.moveToNext())
                levels.add(new LevelData(c.getInt(0), c.getInt(1)));
        } finally {
            close();
        }
        return levels;
    }

    private int update(String column, int value, String where, String arg) {
        ContentValues row = new ContentValues();
        row.put(column, value);
        try {
            // Returns the number of rows changed, or 0 when nothing matches the where clause.
            return getWritableDatabase().update("guns", row, where, new String[]{arg});
        } finally {
            close();
        }
    }

    /** Sets the unlocked status of the gun with the image. */
    public int updateGunStatus(String image, int status) {
        // Images are "gun_" plus the id, so each image matches exactly one seeded gun.
        return update("unlocked", status, "image = ?", image);
    }

    /** Sets the unlocked status of the gun with the id; returns how many guns changed. */
    public int getItemCount(int gunId, int status) {
        return update("unlocked", status, "id = ?", String.valueOf(gunId));
    }

    /**
     * Each save writes one column of one gun by id and returns nothing; an unknown id changes no
     * row.
     */
    public void saveIntensity(int gunId, int intensity) { update("intensity", intensity, "id = ?", String.valueOf(gunId)); }
    public void saveSpeed(int gunId, int speed) { update("speed", speed, "id = ?", String.valueOf(gunId)); }
    public void savePower(int gunId, int power) { update("power", power, "id = ?", String.valueOf(gunId)); }
    public void saveDamage(int gunId, int damage) { update("damage", damage, "id = ?", String.valueOf(gunId)); }
    public void saveCount(int gunId, int count) { update("count", count, "id = ?", String.valueOf(gunId)); }
    public void saveAmmo(int gunId, int ammo) { update("ammo", ammo, "id = ?", String.valueOf(gunId)); }
    public void saveFireGunPurchased(int gunId, int purchased) { update("fire_gun_purchased", purchased, "id = ?", String.valueOf(gunId)); }
}
