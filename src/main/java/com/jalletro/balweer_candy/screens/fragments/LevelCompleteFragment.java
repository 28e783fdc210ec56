/*
 * Shows the results of a cleared level inside AndroidLauncher. setResults may come before or after
 * onCreateView: it always stores the values and redraws only once view exists, while onCreateView
 * draws whatever is stored. The next button banks score, coins and diamonds through the launcher,
 * then changes to the following level.
 */
package com.jalletro.balweer_candy.screens.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;
import com.jalletro.balweer_candy.R;

/** Shows a cleared level's score, coins and diamonds; next banks them and starts the next level. */
public class LevelCompleteFragment extends Fragment {
    private int level;
    private long score;
    private int coins;
    private int diamonds;
    /**
     * Null until onCreateView runs, and showResults needs it set.
     */
    private View view;

    public void setResults(int level, long score, int coins, int diamonds) {
        this.level = level;
        this.score = score;
        this.coins = coins;
        this.diamonds = diamonds;
        if (view != null)
            showResults();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.level_complete_fragment, container, false);
        showResults();
        view.findViewById(R.id.next_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidLauncher launcher = (AndroidLauncher) getActivity();
                launcher.bankRewards(score, coins, diamonds);
                // Zeroed after banking, so a second tap banks the score again but adds no more
                // coins or diamonds. The labels still show the old numbers.
                coins = 0;
                diamonds = 0;
                launcher.changeLevel(level + 1);
            }
        });
        return view;
    }

    /**
     * Reads the fields at call time, so the labels show the latest setResults values.
     */
    private void showResults() {
        ((TextView) view.findViewById(R.id.level_text)).setText("Level " + level + " complete");
        ((TextView) view.findViewById(R.id.score_text)).setText(String.valueOf(score));
        ((TextView) view.findViewById(R.id.coins_text)).setText(String.valueOf(coins));
        ((TextView) view.findViewById(R.id.diamonds_text)).setText(String.valueOf(diamonds));
    }
}
