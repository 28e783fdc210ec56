/*
 * Shows one part of the story before the first game, with the part number given to the constructor
 * and shown as "Part N". The play button runs AppUtils.prepareGame, then, when the host is
 * MyBalveerMainActivity, switches to a LoadingScreenFragment built with false under the name
 * "loading".
 */
package com.jalletro.balweer_candy.screens.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.screens.LoadingScreenFragment;

/** The story shown before the first game; its button leads on into the game. */
public class StoryFragment extends Fragment {
    private final int part;

    public StoryFragment(int part) {
        this.part = part;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.story_fragment, container, false);
        ((TextView) view.findViewById(R.id.story_part)).setText("Part " + part);
        view.findViewById(R.id.story_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preparation runs before the host check, as in PlayEndlessClickListener. Only the
                // LoadingScreenFragment flag differs: false here, true there.
                AppUtils.prepareGame(getContext());
                FragmentActivity activity = getActivity();
                if (activity instanceof MyBalveerMainActivity)
                    ((MyBalveerMainActivity) activity).switchFragment(new LoadingScreenFragment(false), "loading", "loading");
            }
        });
        return view;
    }
}
