/*
 * Builds the championship start screen. A tap goes to StartChampionshipClickListener, which sets
 * requestSent, then either opens ProfileSetupFragment when the saved name or image is missing, or
 * shows loading and calls sendGameRequest. sendGameRequest writes a request map to the Firebase
 * Realtime Database, and GameRequestCompleteListener handles the result.
 */
package com.jalletro.balweer_candy.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.jalletro.balweer_candy.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Championship start screen; posts an online game request.
 */
public class ChampionshipFragment extends androidx.fragment.app.Fragment {

    private LinearLayout championshipButton;

    /**
     * Set by StartChampionshipClickListener. Cleared only when the request write fails.
     */
    boolean requestSent = false;
    /**
     * Created fresh in each onCreateView; both listeners read it through this fragment.
     */
    com.jalletro.balweer_candy.UserSession gameData;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.championship_start_screen, null);

        gameData = new com.jalletro.balweer_candy.UserSession(getActivity());

        bindViews(view);
        bindClickListener();

        activity = getActivity();

        return view;
    }

    /**
     * Requires gameData set by onCreateView; the request always starts with is_start false and the
     * dual dart game_type.
     */
    final void sendGameRequest() {

        Map<String, Object> requestFromOnlineUser = new HashMap<>();

        requestFromOnlineUser.put("user_name", gameData.getUserName());
        requestFromOnlineUser.put("user_image", gameData.getUserImage());
        requestFromOnlineUser.put("user_gender", gameData.getUserGender());
        requestFromOnlineUser.put("game_type", "game_dual_dart");
        requestFromOnlineUser.put("is_start", false);

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        // Milliseconds since the epoch as decimal text serve as both the session id and the final
        // path key.
        String gameSessionId = java.lang.System.currentTimeMillis() + "";

        // Written to game_request/<user id>/<session id>; setValue replaces anything already at
        // that node, and the listener keeps the id for the launch.
        databaseReference.child("game_request").child(gameData.getUserId() + "")
                .child(gameSessionId)
                .setValue(requestFromOnlineUser)
                .addOnCompleteListener(new GameRequestCompleteListener(this, gameSessionId));

    }

    private void bindViews(View view) {
        championshipButton = view.findViewById(R.id.start_championship);
    }

    private void bindClickListener() {
        championshipButton.setOnClickListener(new StartChampionshipClickListener(this));
    }
}
