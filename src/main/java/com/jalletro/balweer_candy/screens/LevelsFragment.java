/*
 * Shows one season of the level map at a time: it loads the full level list, reads the saved
 * season index and hosts a season-specific child fragment holding that season's slice of levels.
 * onCreateView binds views, attaches the arrow listeners, loads levels and season, then calls
 * showSeason. showSeason can run again after currentSeason changes, since it rereads the field and
 * replaces whatever season fragment the holder shows.
 */
package com.jalletro.balweer_candy.screens;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;
import com.jalletro.balweer_candy.models.LevelData;
import com.jalletro.balweer_candy.data.AdCache;
import com.jalletro.balweer_candy.screens.seasons.FirstSeasonFragment;
import com.jalletro.balweer_candy.screens.seasons.SecondSeasonFragment;
import com.jalletro.balweer_candy.screens.seasons.ThirdSeasonFragment;
import com.jalletro.balweer_candy.screens.seasons.FourthSeasonFragment;
import com.jalletro.balweer_candy.screens.seasons.FifthSeasonFragment;
import com.jalletro.balweer_candy.screens.seasons.SixthSeasonFragment;
import com.jalletro.balweer_candy.screens.seasons.SeventhSeasonFragment;
import com.jalletro.balweer_candy.screens.seasons.EighthSeasonFragment;

import java.util.ArrayList;

public class LevelsFragment extends Fragment {

    /**
     * Exclusive upper bounds of each season's level indices: season k (zero-based) runs from the
     * previous limit up to this one, so season 0 is 0 to 99 and season 7 is 700 to 799. They are
     * public, static and mutable, so a change shifts the slices for every instance.
     */
    public static int seasonLevelLimit1 = 100;
    public static int seasonLevelLimit2 = 200;
    public static int seasonLevelLimit3 = 300;
    public static int seasonLevelLimit4 = 400;
    public static int seasonLevelLimit5 = 500;
    public static int seasonLevelLimit6 = 600;
    public static int seasonLevelLimit7 = 700;
    public static int seasonLevelLimit8 = 800;
    private RelativeLayout titleHeading;
    private ImageView leftButton;
    private TextView titleText;
    private ImageView rightButton;
    private LinearLayout levelFragmentHolder;
    /**
     * Full level list in index order from AdCache; the season slices are cut from it by position.
     */
    ArrayList<LevelData> levels = new ArrayList<>();
    /**
     * Zero-based season index read from UserSession; only 0 to 7 show anything, and any other
     * value leaves the holder and title as they were.
     */
    int currentSeason;
    private UserSession dataStore;
    FragmentManager fragmentManager;
    /**
     * Reassigned on each showSeason call, since a FragmentTransaction can be committed only once.
     */
    FragmentTransaction fragmentTransaction;

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState){
        // Inflating with a null parent means the layout's root takes no layout params from
        // container.
        View view = inflater.inflate(R.layout.activity_game_levels_screen, null);
        // Views must be bound before listeners are set on them and before showSeason writes the
        // title, so this order matters.
        bindViews(view);
        setClickListeners();
        // AdCache, built on the host activity, supplies the level list, and a new UserSession
        // supplies the saved season.
        AdCache helper = new AdCache(getActivity());
        dataStore = new UserSession(getActivity());
        levels = helper.getLevels();
        // The child manager nests the season fragment inside this fragment, so it lives and is
        // removed along with this one.
        fragmentManager = getChildFragmentManager();
        currentSeason = dataStore.getCurrentSeason();
        // Runs last because it needs levels, fragmentManager, currentSeason and titleText already
        // set.
        showSeason();
        return view;
    }

    private void bindViews(View view) {
        titleHeading = view.findViewById(R.id.title_heading);
        leftButton = view.findViewById(R.id.left_click);
        titleText = view.findViewById(R.id.title_text);
        rightButton = view.findViewById(R.id.right_click);
        levelFragmentHolder = view.findViewById(R.id.level_fragment_holder);
    }



    /**
     * Each branch sets the title, copies its season's slice of levels into a new list, hands it to
     * a new season fragment and replaces the holder's content under a per-season tag.
     */
    final void showSeason() {
        Log.e("kjdhfkjfss", "this is current fragment selection " + currentSeason);

        // Season 0 starts at index 0, so its loop has no lower limit field.
        if (currentSeason == 0){
            titleText.setText("Season First");

            fragmentTransaction = fragmentManager.beginTransaction();
            FirstSeasonFragment firstSeason = new FirstSeasonFragment();
            ArrayList<LevelData> seasonLevels = new ArrayList<>();
            // Indices past the end of the level list are skipped rather than read, so a short list
            // gives a short or empty slice; with 60 levels, season 0 gets indices 0 to 59.
            for (int i = 0; i < seasonLevelLimit1; i++) {
                if(i < levels.size()) {
                    seasonLevels.add(levels.get(i));
                }
            }

            firstSeason.setLevels(seasonLevels);
            // replace removes whichever season fragment the holder already had, so switching
            // seasons never stacks them; commit applies the change asynchronously.
            fragmentTransaction.replace(R.id.level_fragment_holder, firstSeason, "first_season");
            fragmentTransaction.commit();
        } else if (currentSeason == 1) {
            titleText.setText("Season Second");

            fragmentTransaction = fragmentManager.beginTransaction();
            SecondSeasonFragment second = new SecondSeasonFragment();
            ArrayList<LevelData> seasonLevels = new ArrayList<>();
            // With 250 levels loaded this loop keeps indices 100 to 199, a full 100; season 2
            // below would get 200 to 249, and seasons 3 to 7 empty lists.
            for (int i = seasonLevelLimit1; i < seasonLevelLimit2; i++) {
                if(i < levels.size()) {
                    seasonLevels.add(levels.get(i));
                }
            }
            second.setLevels(seasonLevels);
            fragmentTransaction.replace(R.id.level_fragment_holder, second, "second_season");
            fragmentTransaction.commit();
        }else if (currentSeason == 2) {
            titleText.setText("Season Third");

            fragmentTransaction = fragmentManager.beginTransaction();
            ThirdSeasonFragment third = new ThirdSeasonFragment();
            ArrayList<LevelData> seasonLevels = new ArrayList<>();

            for (int i = seasonLevelLimit2; i < seasonLevelLimit3; i++) {
                if (i < levels.size()) {
                    seasonLevels.add(levels.get(i));
                }
            }

            third.setLevels(seasonLevels);
            fragmentTransaction.replace(R.id.level_fragment_holder, third, "third_season");
            fragmentTransaction.commit();
        } else if (currentSeason == 3) {
            titleText.setText("Season Fourth");

            fragmentTransaction = fragmentManager.beginTransaction();
            FourthSeasonFragment four = new FourthSeasonFragment();
            ArrayList<LevelData> seasonLevels = new ArrayList<>();

            // With 350 levels this keeps indices 300 to 349, fifty entries.
            for (int i = seasonLevelLimit3; i < seasonLevelLimit4; i++) {
                if (i < levels.size()) {
                    seasonLevels.add(levels.get(i));
                }
            }

            four.setLevels(seasonLevels);
            fragmentTransaction.replace(R.id.level_fragment_holder, four, "fourth_season");
            fragmentTransaction.commit();
        } else if (currentSeason == 4) {
            titleText.setText("Season Fifth");

            fragmentTransaction = fragmentManager.beginTransaction();
            FifthSeasonFragment five = new FifthSeasonFragment();
            ArrayList<LevelData> seasonLevels = new ArrayList<>();

            for (int i = seasonLevelLimit4; i < seasonLevelLimit5; i++) {
                if (i < levels.size()) {
                    seasonLevels.add(levels.get(i));
                }
            }

            five.setLevels(seasonLevels);
            fragmentTransaction.replace(R.id.level_fragment_holder, five, "fifth_season");
            fragmentTransaction.commit();}
        else if (currentSeason == 5) {
            titleText.setText("Season six");

            fragmentTransaction = fragmentManager.beginTransaction();
            SixthSeasonFragment six = new SixthSeasonFragment();
            ArrayList<LevelData> seasonLevels = new ArrayList<>();

            for (int i = seasonLevelLimit5; i < seasonLevelLimit6; i++) {
                if (i < levels.size()) {
                    seasonLevels.add(levels.get(i));
                }
            }

            six.setLevels(seasonLevels);
            fragmentTransaction.replace(R.id.level_fragment_holder, six, "six_season");
            fragmentTransaction.commit();}
        else if (currentSeason == 6) {
            titleText.setText("Season sEVEN");

            fragmentTransaction = fragmentManager.beginTransaction();
            SeventhSeasonFragment seven = new SeventhSeasonFragment();
            ArrayList<LevelData> seasonLevels = new ArrayList<>();

            for (int i = seasonLevelLimit6; i < seasonLevelLimit7; i++) {
                if (i < levels.size()) {
                    seasonLevels.add(levels.get(i));
                }
            }

            seven.setLevels(seasonLevels);
            fragmentTransaction.replace(R.id.level_fragment_holder, seven, "seven_season");
            fragmentTransaction.commit();
        }
        else if (currentSeason == 7) {
            titleText.setText("Season EIGHT ");

            fragmentTransaction = fragmentManager.beginTransaction();
            EighthSeasonFragment eight = new EighthSeasonFragment();
            ArrayList<LevelData> seasonLevels = new ArrayList<>();

            for (int i = seasonLevelLimit7; i < seasonLevelLimit8; i++) {
                if (i < levels.size()) {
                    seasonLevels.add(levels.get(i));
                }
            }

            eight.setLevels(seasonLevels);
            fragmentTransaction.replace(R.id.level_fragment_holder, eight, "eight_season");
            fragmentTransaction.commit();}

    }

    /**
     * Both listeners are built around this fragment, whose package-visible currentSeason and
     * showSeason they can reach.
     */
    private void setClickListeners() {
        leftButton.setOnClickListener(new LeftArrowListener(this));
        rightButton.setOnClickListener(new RightArrowListener(this));
    }
}
