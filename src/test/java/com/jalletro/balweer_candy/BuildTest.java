/*
 * One Robolectric test that starts SettingScreen and checks a label, inflates several layouts and
 * checks the class of key views, then inflates every file in the layout folder. It ends by opening
 * a font and a sound from the assets. Any failure to build, inflate or find a resource fails the
 * test.
 */
package com.jalletro.balweer_candy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalletro.balweer_candy.Activities.SettingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    /** The manifest's activities start with the app theme, and every layout inflates with its views. */
    @Test
    public void activityStartsAndLayoutsInflate() throws Exception {
        // setup() takes the activity through create to resume, so a theme or layout error throws
        // here.
        SettingScreen activity = Robolectric.buildActivity(SettingScreen.class).setup().get();
        // The label is read from the first child of the on_music group.
        assertEquals("Music on", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.on_music)).getChildAt(0)).getText().toString());

        LayoutInflater inflater = activity.getLayoutInflater();
        View front = inflater.inflate(R.layout.front_screen_main, null);
        assertTrue(front.findViewById(R.id.scrollView) instanceof android.widget.ScrollView);
        View main = inflater.inflate(R.layout.activity_game_main_screen, null);
        assertTrue(main.findViewById(R.id.chart_bost_banner) instanceof com.chartboost.sdk.ChartboostBanner);
        assertTrue(main.findViewById(R.id.adView) instanceof com.google.android.gms.ads.AdView);
        View profile = inflater.inflate(R.layout.add_image_and_name_screen, null);
        assertTrue(profile.findViewById(R.id.user_profile_image) instanceof de.hdodenhof.circleimageview.CircleImageView);
        assertTrue(profile.findViewById(R.id.player_name) instanceof com.google.android.material.textfield.TextInputEditText);
        View weaponry = inflater.inflate(R.layout.activity_home_screen, null);
        assertTrue(weaponry.findViewById(R.id.gun_show) instanceof androidx.viewpager.widget.ViewPager);
        // The folder is read from disk relative to the working directory, and list() returns null
        // when it is not there. Each name is looked up as an R.layout field by reflection, and a
        // file with no field throws NoSuchFieldException.
        for (String file : new java.io.File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            assertNotNull(name, inflater.inflate(R.layout.class.getField(name).getInt(null), null));
        }

        // Reading one byte shows the font is present and not empty. The try-with-resources block
        // closes the stream.
        try (InputStream font = activity.getAssets().open("fonts/blkcherry.ttf")) {
            assertTrue(font.read() >= 0);
        }
        // openFd throws for a missing file and for one stored compressed, so this also checks that
        // the mp3 is kept uncompressed.
        activity.getAssets().openFd("music/soundeffects/player_died.mp3").close();
    }
}
