/*
 * Holds one gun's row as AdCache reads it: readGun fills every column through the setters. Screens
 * read the object and change count, ammo and fireGunPurchased in memory alongside the matching
 * AdCache saves. Nothing here writes to the database, so a setter alone changes only this object.
 * A few extra getters return existing fields under other names, and selected is a flag used only
 * by the screens.
 */
package com.jalletro.balweer_candy.model;

/** One gun of the weaponry, as AdCache stores it. */
public class GunData {
    private int id;
    private int gunType;
    private int unlockLevel;
    /**
     * 0 while locked and 1 once unlocked; AdCache.find returns a gun only while this is 0.
     */
    private int unlocked;
    /**
     * In AdCache's seeded rows, odd ids have only a coin price and even ids only a ruby price; the
     * other price is 0.
     */
    private int coinPrice;
    private int rubyPrice;
    private int gunPower;
    private int arrowPower;
    private int power;
    private int damage;
    private int damageMin;
    private int damageMax;
    private int rate;
    /**
     * Starts at 0, and each arrow upgrade adds one.
     */
    private int count;
    /**
     * Starts at 3; an arrow upgrade adds the gun's rate, or 2 when the rate is below 2.
     */
    private int ammo;
    private int arrowCount;
    private int speed;
    private int maxArrowSpeed;
    private int intensity;
    private int maxIntensity;
    private int range;
    private int magazineSize;
    private int fireRate;
    private int reloadTime;
    /**
     * Starts at 0; FireGunPurchaseClickListener sells the fire gun only while this is 0.
     */
    private int extraLives;
    private int spriteId;
    private int level;
    private int price;
    /**
     * Either 0 or 1, and set to 1 in both the object and the database when the fire gun is bought.
     */
    private int fireGunPurchased;
    private String name;
    private String image;
    private String arrowImage;
    private String fireGunImage;
    /**
     * Holds AppUtils.encode of the id, not the id itself.
     */
    private String gunValue;
    private String arrowValue;
    /**
     * Not a column: AdCache never sets it, so a gun it reads starts unselected.
     */
    private boolean selected;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getGunType() { return gunType; }
    public void setGunType(int gunType) { this.gunType = gunType; }
    public int getUnlockLevel() { return unlockLevel; }
    public void setUnlockLevel(int unlockLevel) { this.unlockLevel = unlockLevel; }
    public int getUnlocked() { return unlocked; }
    public void setUnlocked(int unlocked) { this.unlocked = unlocked; }
    public int getCoinPrice() { return coinPrice; }
    public void setCoinPrice(int coinPrice) { this.coinPrice = coinPrice; }
    public int getRubyPrice() { return rubyPrice; }
    public void setRubyPrice(int rubyPrice) { this.rubyPrice = rubyPrice; }
    public int getGunPower() { return gunPower; }
    public void setGunPower(int gunPower) { this.gunPower = gunPower; }
    public int getArrowPower() { return arrowPower; }
    public void setArrowPower(int arrowPower) { this.arrowPower = arrowPower; }
    public int getPower() { return power; }
    public void setPower(int power) { this.power = power; }
    public int getDamage() { return damage; }
    public void setDamage(int damage) { this.damage = damage; }
    public int getDamageMin() { return damageMin; }
    public void setDamageMin(int damageMin) { this.damageMin = damageMin; }
    public int getDamageMax() { return damageMax; }
    public void setDamageMax(int damageMax) { this.damageMax = damageMax; }
    public int getRate() { return rate; }
    public void setRate(int rate) { this.rate = rate; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getAmmo() { return ammo; }
    public void setAmmo(int ammo) { this.ammo = ammo; }
    public int getArrowCount() { return arrowCount; }
    public void setArrowCount(int arrowCount) { this.arrowCount = arrowCount; }
    public int getSpeed() { return speed; }
    public void setSpeed(int speed) { this.speed = speed; }
    public int getMaxArrowSpeed() { return maxArrowSpeed; }
    public void setMaxArrowSpeed(int maxArrowSpeed) { this.maxArrowSpeed = maxArrowSpeed; }
    public int getIntensity() { return intensity; }
    public void setIntensity(int intensity) { this.intensity = intensity; }
    public int getMaxIntensity() { return maxIntensity; }
    public void setMaxIntensity(int maxIntensity) { this.maxIntensity = maxIntensity; }
    public int getRange() { return range; }
    public void setRange(int range) { this.range = range; }
    public int getMagazineSize() { return magazineSize; }
    public void setMagazineSize(int magazineSize) { this.magazineSize = magazineSize; }
    public int getFireRate() { return fireRate; }
    public void setFireRate(int fireRate) { this.fireRate = fireRate; }
    public int getReloadTime() { return reloadTime; }
    public void setReloadTime(int reloadTime) { this.reloadTime = reloadTime; }
    public int getExtraLives() { return extraLives; }
    public void setExtraLives(int extraLives) { this.extraLives = extraLives; }
    public int getSpriteId() { return spriteId; }
    public void setSpriteId(int spriteId) { this.spriteId = spriteId; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public int getFireGunPurchased() { return fireGunPurchased; }
    public void setFireGunPurchased(int fireGunPurchased) { this.fireGunPurchased = fireGunPurchased; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getArrowImage() { return arrowImage; }
    public void setArrowImage(String arrowImage) { this.arrowImage = arrowImage; }
    public String getFireGunImage() { return fireGunImage; }
    public void setFireGunImage(String fireGunImage) { this.fireGunImage = fireGunImage; }
    public String getGunValue() { return gunValue; }
    public void setGunValue(String gunValue) { this.gunValue = gunValue; }
    public String getArrowValue() { return arrowValue; }
    public void setArrowValue(String arrowValue) { this.arrowValue = arrowValue; }

    /** The gun's id is also its key in AdCache. */
    public int getKey() { return id; }
    /**
     * Another name for the id, the same as getKey.
     */
    public int getGunId() { return id; }
    /** The stored selection code of the gun (see AppUtils.decode). */
    public String getGunCode() { return gunValue; }
    /**
     * Returns the speed field; maxArrowSpeed is kept separately.
     */
    public int getArrowSpeed() { return speed; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
