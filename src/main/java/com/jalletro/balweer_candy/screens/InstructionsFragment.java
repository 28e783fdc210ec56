/*
 * Shows the instructions layout and wires its close button to BackPressListener, which sends a
 * back press through MyBalveerMainActivity. onCreateView also builds a UserSession whose only use
 * here is logging its steering value.
 */
package com.jalletro.balweer_candy.screens;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;

/**
 * Instructions screen for the game.
 */
public class InstructionsFragment extends androidx.fragment.app.Fragment  {


    private UserSession gameData;
    private   Activity activity;
    private ImageView closeLayout;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.game_instructions_fragments, null);
        closeLayout=v.findViewById(R.id.close_layout);

        // A new UserSession is built from the activity on every view creation; here its only read
        // is getSteering, for the log.
        gameData=new UserSession(getActivity());
        setupPlaceholder();


        activity=getActivity();

        Log.e("jkhsdfsdf","this is steearing "+gameData.getSteering());

        // Closing goes through the activity's back handling rather than removing the fragment
        // directly.
        closeLayout.setOnClickListener((new BackPressListener(this)));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (v);
    }

    private void setupPlaceholder() {
    }
}
