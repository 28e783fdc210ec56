/*
 * Covers the menu's secondary screens and the standalone activities. Each menu control must open
 * the fragment with its tag, and back must return to the front screen. Setting choices are read
 * from session or straight from shared preferences, and social buttons are claimed once the menu
 * resumes. The repair gun is bought with rubies, and the small activities only need to start, with
 * their few buttons acting.
 */
package com.jalletro.balweer_candy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.jalletro.balweer_candy.Activities.FreeFamlyStoryPart;
import com.jalletro.balweer_candy.Activities.GameLastCreaditScreen;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.Activities.OnlineGameRequestAccept;
import com.jalletro.balweer_candy.Activities.SettingScreen;
import com.jalletro.balweer_candy.Activities.StartChampion;
import com.jalletro.balweer_candy.Activities.StoreShopScreen;
import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;
import com.jalletro.balweer_candy.data.AdCache;
import com.jalletro.balweer_candy.screens.FrontScreenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The menu's other screens and the small activities. */
public class MenuScreensTest extends AppTest {
    /** A setting that only the screens write, as stored. */
    private static int stored(String key) {
        // Reads the balweer_candy_user preferences directly; -1 for a missing key means an
        // unwritten setting fails its assertion.
        return RuntimeEnvironment.getApplication().getSharedPreferences("balweer_candy_user", 0).getInt(key, -1);
    }

    @Test
    public void eachControlOpensItsScreenAndBackReturns() {
        returningPlayer();
        session.countLaunch();
        session.setUnlockedLevel(6);
        MyBalveerMainActivity menu = startMenu().get();
        // The arrays are parallel: control i must show the fragment tagged screens[i]. upgrade and
        // home share ammunation, capture_image and play_with_friends share add_image_name, and
        // both play buttons show loading.
        int[] controls = {R.id.open_instruction, R.id.setting, R.id.shop, R.id.upgrade, R.id.home, R.id.level_btn,
                R.id.ranking_list, R.id.play_online, R.id.capture_image, R.id.play_with_friends, R.id.play, R.id.play_endless};
        String[] screens = {"instruction", "game_setting", "store", "ammunation", "ammunation", "game_levels",
                "ranking_list", "championship", "add_image_name", "add_image_name", "loading", "loading"};
        for (int i = 0; i < controls.length; i++) {
            tap(menu, controls[i]);
            assertEquals(screens[i], shown(menu).getTag());
            // Back after each control must return to the front screen, so each opens only one
            // screen.
            menu.onBackPressed();
            idle();
            assertTrue(shown(menu) instanceof FrontScreenFragment);
        }
    }

    @Test
    public void settingsStoreTheirChoices() throws Exception {
        returningPlayer();
        MyBalveerMainActivity menu = startMenu().get();
        // The private musicPlayer is reached by reflection.
        Field music = MyBalveerMainActivity.class.getDeclaredField("musicPlayer");
        music.setAccessible(true);
        tap(menu, R.id.setting);
        // Music off stores SETTING_OFF as the game mode and sets the player to null; music on
        // creates a new player that is playing.
        tap(menu, R.id.music_off);
        assertEquals(GameConstants.SETTING_OFF, session.getGameMode());
        assertNull(music.get(menu));
        tap(menu, R.id.music_on);
        assertTrue(((MediaPlayer) music.get(menu)).isPlaying());
        tap(menu, R.id.sound_off);
        assertEquals(GameConstants.SETTING_OFF, session.getSoundState());
        // Effects have no session getter, so the stored value is read directly.
        tap(menu, R.id.effects_off);
        assertEquals(GameConstants.SETTING_OFF, stored("effects_state"));
        tap(menu, R.id.sound_on);
        assertEquals(GameConstants.SETTING_ON, session.getSoundState());
        tap(menu, R.id.effects_on);
        assertEquals(GameConstants.SETTING_ON, stored("effects_state"));
        // With the panel hidden by hand, first_tab must show it again.
        menu.findViewById(R.id.settings_panel).setVisibility(View.GONE);
        tap(menu, R.id.first_tab);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.settings_panel).getVisibility());
    }

    @Test
    public void socialButtonsClaimTheirRewardsAndShareSendsTheLink() {
        returningPlayer();
        ActivityController<MyBalveerMainActivity> controller = startMenu();
        MyBalveerMainActivity menu = controller.get();
        int[] buttons = {R.id.facebook_launch, R.id.twitter_launch, R.id.insta_launch, R.id.pintrest_launch};
        for (int button : buttons) {
            tap(menu, button);
            // Each social button opens a view intent.
            assertEquals(Intent.ACTION_VIEW, nextStarted(menu).getAction());
        }
        // Rewards are granted when the menu resumes: all four coin badges hide and all four flags
        // are set.
        controller.pause().resume();
        idle();
        for (int coin : new int[]{R.id.facebook_coins, R.id.twitter_coins, R.id.insta_coins, R.id.pintrest_coin})
            assertEquals(View.GONE, menu.findViewById(coin).getVisibility());
        assertTrue(session.isFacebookRewarded() && session.isTwitterRewarded() && session.isInstagramRewarded() && session.isPinterestRewarded());

        tap(menu, R.id.share_app);
        // The share goes out wrapped; EXTRA_INTENT holds the intent whose text carries details?id=
        // and the package name.
        Intent share = nextStarted(menu).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + menu.getPackageName()));
    }

    @Test
    public void theRepairGunIsPaidWithRubies() {
        returningPlayer();
        session.setUnlockedLevel(6);
        session.setRubies(3000);
        MyBalveerMainActivity menu = startMenu().get();
        // 3000 rubies are too few, and the dialog's open_store button leads to the store.
        tap(menu, R.id.repair_gun);
        tap(dialog(), R.id.open_store);
        assertEquals("store", shown(menu).getTag());

        session.setRubies(4100);
        menu = startMenu().get();
        tap(menu, R.id.repair_gun);
        // 4100 less 3500 leaves 600; the success dialog appears, gun 420 is unlocked, and the
        // button hides.
        assertEquals(600, session.getRubies());
        assertNotNull(dialog().findViewById(R.id.next_level_btn));
        assertEquals(1, new AdCache(menu).getGun("420").getUnlocked());
        assertEquals(View.GONE, menu.findViewById(R.id.repair_gun).getVisibility());

        menu = startMenu().get();
        // A new menu keeps the button hidden, and tapping it charges nothing more.
        assertEquals(View.GONE, menu.findViewById(R.id.repair_gun).getVisibility());
        tap(menu, R.id.repair_gun);
        assertEquals(600, session.getRubies());
    }

    @Test
    public void theSmallActivitiesStart() {
        SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        // Tilt stores control mode 2 and slide stores 1; this screen writes the STATE_ constants
        // where the menu uses SETTING_.
        tap(settings, R.id.tilt_select);
        assertEquals(2, stored("control_mode"));
        tap(settings, R.id.slide_select);
        assertEquals(1, stored("control_mode"));
        tap(settings, R.id.off_music);
        assertEquals(GameConstants.STATE_OFF, session.getGameMode());
        tap(settings, R.id.on_sound);
        assertEquals(GameConstants.STATE_ON, session.getSoundState());

        StoreShopScreen store = Robolectric.buildActivity(StoreShopScreen.class).setup().get();
        tap(store, R.id.close_dialog);
        assertTrue(store.isFinishing());

        FreeFamlyStoryPart story = Robolectric.buildActivity(FreeFamlyStoryPart.class).setup().get();
        // The story screen's start button opens the game.
        tap(story, R.id.lets_start_play);
        assertEquals(AndroidLauncher.class.getName(), nextStarted(story).getComponent().getClassName());

        // These three activities are only required to start and inflate content.
        assertNotNull(Robolectric.buildActivity(GameLastCreaditScreen.class).setup().get().findViewById(android.R.id.content));
        assertNotNull(Robolectric.buildActivity(OnlineGameRequestAccept.class).setup().get().findViewById(android.R.id.content));
        assertNotNull(Robolectric.buildActivity(StartChampion.class).setup().get().findViewById(android.R.id.content));
    }
}
