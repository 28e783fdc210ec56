/*
 * Shows the story text for a level over the game run by AndroidLauncher. The level comes through
 * the constructor and is shown as "After level N". The play button hides story_overlay, removes
 * this fragment in a FragmentManager transaction and asks the launcher for level + 1.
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

/** The story shown over the game after a story level; play goes on to the next level. */
public class GameStoryFragment extends Fragment {
    private final int level;

    public GameStoryFragment(int level) {
        this.level = level;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.story_fragment, container, false);
        ((TextView) view.findViewById(R.id.story_part)).setText("After level " + level);
        view.findViewById(R.id.story_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host is AndroidLauncher; any other activity throws
                // ClassCastException here.
                AndroidLauncher launcher = (AndroidLauncher) getActivity();
                launcher.findViewById(R.id.story_overlay).setVisibility(View.GONE);
                // This is a framework android.app.Fragment, so its removal goes through
                // getFragmentManager rather than a support manager.
                launcher.getFragmentManager().beginTransaction().remove(GameStoryFragment.this).commit();
                // Level 4 leads to changeLevel(5).
                launcher.changeLevel(level + 1);
            }
        });
        return view;
    }
}
