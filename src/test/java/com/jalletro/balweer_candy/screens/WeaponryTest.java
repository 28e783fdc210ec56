/*
 * Drives the weaponry screen opened from the menu's upgrade button, checking its level gate,
 * prices, gun grid, upgrades and the fire gun purchase. openWeaponry sets up the player's level
 * and currencies in the session before the menu starts. Tests then check both the session and the
 * stored gun records, read through AdCache.
 */
package com.jalletro.balweer_candy.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppTest;
import com.jalletro.balweer_candy.DartGame;
import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.data.AdCache;
import com.jalletro.balweer_candy.model.GunData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** The weaponry screen, from the front screen's Weaponry button. */
public class WeaponryTest extends AppTest {
    private MyBalveerMainActivity menu;
    /**
     * Read-only view of the stored guns for this test; getGun takes the gun id as a string.
     */
    private AdCache guns;

    /** A returning player on level 6 with the given currencies, on the weaponry screen. */
    private View openWeaponry(long coins, long rubies) {
        returningPlayer();
        session.setUnlockedLevel(6);
        session.setCoins(coins);
        session.setRubies(rubies);
        menu = startMenu().get();
        guns = new AdCache(menu);
        tap(menu, R.id.upgrade);
        return menu.getWindow().getDecorView();
    }

    /**
     * Assumes the grid has laid out the holder for that position; an unbound position gives a null
     * holder.
     */
    private View cell(View screen, int index) {
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        return grid.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void opensFromLevelSixWithTheSelectedGun() {
        returningPlayer();
        session.setUnlockedLevel(5);
        menu = startMenu().get();
        tap(menu, R.id.upgrade);
        // At level 5 the tap is refused with a toast, and no weaponry fragment is added.
        assertEquals("Need to complete level 5 to unlock weaponry", toast());
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("ammunation"));

        View screen = openWeaponry(0, 0);
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("ammunation"));
        assertEquals(guns.getGun("1").getName(), text(screen, R.id.gun_name));
        // Starting prices for the default gun: 4,500 coins for intensity, 240 for speed, 10 and 2
        // rubies for the two upgrades, and 2000 coins for the fire gun.
        assertEquals("4,500", text(screen, R.id.intensity_upgrade_coin));
        assertEquals("240", text(screen, R.id.upgrade_arrow_speed_coin));
        assertEquals("10", text(screen, R.id.gun_upgrade_text));
        assertEquals("2", text(screen, R.id.arrow_upgrade_text));
        assertEquals("2000", text(screen, R.id.fire_gun_purchase_amount));
        assertEquals(31, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // A recreated view lists each gun once.
        Fragment weaponry = menu.getSupportFragmentManager().findFragmentByTag("ammunation");
        // Rebuilding the fragment's view must still show 31 guns, not the list added twice.
        menu.getSupportFragmentManager().beginTransaction().detach(weaponry).commitNow();
        menu.getSupportFragmentManager().beginTransaction().attach(weaponry).commitNow();
        idle();
        assertEquals(31, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Selected", text(cell(screen, 0), R.id.gun_price));
        assertEquals("20 rubies", text(cell(screen, 1), R.id.gun_price));
    }

    @Test
    public void selectingAndUnlockingGuns() {
        View screen = openWeaponry(2000, 15);
        // Gun 3, in cell 2, costs 1500 coins: 2000 becomes 500. It is unlocked, selected and named
        // at the top, and the unlocked level stays at 6.
        tap(cell(screen, 2), R.id.gun_price);
        assertEquals(500, session.getCoins());
        assertEquals(3, session.getSelectedGunId());
        assertEquals(1, guns.getGun("3").getUnlocked());
        assertEquals(guns.getGun("3").getName(), text(screen, R.id.gun_name));
        assertEquals("Selected", text(cell(screen, 2), R.id.gun_price));
        assertEquals(6, session.getUnlockedLevel());

        // Going back to gun 1 costs nothing and returns gun 3's label to "Select".
        tap(cell(screen, 0), R.id.gun_price);
        assertEquals(1, session.getSelectedGunId());
        assertEquals(6, session.getUnlockedLevel());
        assertEquals("Select", text(cell(screen, 2), R.id.gun_price));

        // Gun 2 costs 20 rubies and only 15 are held, so no rubies are spent and a dialog offers
        // the store.
        tap(cell(screen, 1), R.id.gun_price);
        assertEquals(15, session.getRubies());
        tap(dialog(), R.id.open_store);
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("store"));
    }

    @Test
    public void upgradesChargeAndShowTheNextPrice() {
        View screen = openWeaponry(200_000, 100);
        // Intensity costs 4500, then 5400, then 6300, rising 900 each time. It reaches 50 in the
        // session and in the gun record, and a fourth tap is refused.
        for (int i = 0; i < 3; i++)
            tap(screen, R.id.gun_fire_intensity);
        assertEquals(200_000 - 4500 - 5400 - 6300, session.getCoins());
        assertEquals(50, session.getIntensity(), 0);
        assertEquals(50, guns.getGun("1").getIntensity());
        tap(screen, R.id.gun_fire_intensity);
        assertEquals("This is already at its highest level", toast());

        // One speed tap costs 240 and gives 225, with the next price 270. The 11 further taps
        // reach 500, an average of 25 each, and the tap after that is refused.
        tap(screen, R.id.arrow_speed);
        assertEquals(225, session.getArrowSpeed(), 0);
        assertEquals(225, guns.getGun("1").getSpeed());
        assertEquals("270", text(screen, R.id.upgrade_arrow_speed_coin));
        for (int i = 0; i < 11; i++)
            tap(screen, R.id.arrow_speed);
        assertEquals(500, guns.getGun("1").getSpeed());
        tap(screen, R.id.arrow_speed);
        assertEquals("This is already at its highest level", toast());
        assertEquals(500, session.getArrowSpeed(), 0);

        // Gun upgrade takes 10 rubies (100 to 90), stores damage 21 and shows strength 31.
        tap(screen, R.id.gun_upgrade_btn);
        assertEquals(90, session.getRubies());
        assertEquals(21, guns.getGun("1").getDamage());
        assertEquals("31", text(screen, R.id.gun_strength));

        // Arrow upgrade takes 2 rubies (90 to 88), stores ammo 5 and shows 8.
        tap(screen, R.id.arrow_upgrade_btn);
        assertEquals(88, session.getRubies());
        assertEquals(5, guns.getGun("1").getAmmo());
        assertEquals("8", text(screen, R.id.arrow_strength));

        // With no rubies, the upgrade opens the dialog that links to the store.
        session.setRubies(0);
        tap(screen, R.id.gun_upgrade_btn);
        assertNotNull(dialog().findViewById(R.id.open_store));
    }

    @Test
    public void aBoughtFireGunLastsAndReachesTheGame() throws Exception {
        View screen = openWeaponry(2500, 0);
        // The fire gun costs 2000 coins (2500 to 500), and its buy button is hidden afterwards.
        tap(screen, R.id.purchase_fire_gun);
        assertEquals(500, session.getCoins());
        assertEquals(View.GONE, screen.findViewById(R.id.purchase_fire_gun).getVisibility());

        // A fresh menu still hides the button, so the purchase is kept beyond this activity.
        menu = startMenu().get();
        tap(menu, R.id.upgrade);
        assertEquals(View.GONE, menu.findViewById(R.id.purchase_fire_gun).getVisibility());
        menu.onBackPressed();
        idle();
        tap(menu, R.id.play);
        AndroidLauncher game = Robolectric.buildActivity(AndroidLauncher.class, nextStarted(menu)).setup().get();
        // The private fields dartGame and specialMode are read by reflection; the game launched
        // from play must be in special mode.
        Field dartGame = AndroidLauncher.class.getDeclaredField("dartGame");
        dartGame.setAccessible(true);
        Field specialMode = DartGame.class.getDeclaredField("specialMode");
        specialMode.setAccessible(true);
        assertTrue((Boolean) specialMode.get(dartGame.get(game)));
    }
}
