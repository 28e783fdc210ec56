/*
 * Builds the settings screen. onCreateView inflates settings_fragment, looks up six on/off buttons
 * and two tab buttons, and gives each a listener that holds this fragment, so those listeners
 * reach gameData and the button fields set here. A TabNavigator is made over the settings panel,
 * and the music button matching the stored game mode gets the blue_rect_btn background.
 */
package com.jalletro.balweer_candy.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalletro.balweer_candy.GameConstants;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;

/** The settings screen of the menu: music, sound and effects, under a tab. */
public class SettingsFragment extends Fragment {
    UserSession gameData;
    Activity activity;
    View musicOnButton, musicOffButton, soundOnButton, soundOffButton, effectsOnButton, effectsOffButton;
    View firstTabButton, secondTabButton;
    TabNavigator tabNavigator;

    /** Shows the panel of the selected tab. */
    static class TabNavigator {
        /**
         * Panels in constructor order, so index 0 is the first one passed.
         */
        private final View[] panels;

        TabNavigator(View... panels) {
            this.panels = panels;
        }

        /**
         * Exactly the panel at index tab becomes VISIBLE and the rest GONE, so hidden ones take no
         * space. An index outside the array hides them all, for example tab 1 with one panel.
         */
        void selectTab(int tab) {
            for (int i = 0; i < panels.length; i++)
                panels[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        activity = getActivity();
        // gameData is created here from the activity, so the listeners can use it only after
        // onCreateView has run.
        gameData = new UserSession(activity);
        musicOnButton = view.findViewById(R.id.music_on);
        musicOffButton = view.findViewById(R.id.music_off);
        soundOnButton = view.findViewById(R.id.sound_on);
        soundOffButton = view.findViewById(R.id.sound_off);
        effectsOnButton = view.findViewById(R.id.effects_on);
        effectsOffButton = view.findViewById(R.id.effects_off);
        firstTabButton = view.findViewById(R.id.first_tab);
        secondTabButton = view.findViewById(R.id.second_tab);
        // Only the settings panel is passed, so tab 0 is the only index that shows it.
        tabNavigator = new TabNavigator(view.findViewById(R.id.settings_panel));
        musicOnButton.setOnClickListener(new MusicOnClickListener(this));
        musicOffButton.setOnClickListener(new MusicOffClickListener(this));
        // Each of these two stores its setting as off.
        soundOffButton.setOnClickListener(new SoundOffClickListener(this));
        effectsOffButton.setOnClickListener(new EffectsOffClickListener(this));
        soundOnButton.setOnClickListener(new SoundOnClickListener(this));
        effectsOnButton.setOnClickListener(new EffectsOnClickListener(this));
        firstTabButton.setOnClickListener(new SelectTabClickListener(this));
        // Any game mode other than GameConstants.SETTING_ON marks the off button.
        boolean musicOn = gameData.getGameMode() == GameConstants.SETTING_ON;
        (musicOn ? musicOnButton : musicOffButton).setBackgroundResource(R.drawable.blue_rect_btn);
        return view;
    }
}
