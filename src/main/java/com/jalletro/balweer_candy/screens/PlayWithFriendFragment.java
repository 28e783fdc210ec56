/*
 * Hosts a game for a friend: it posts a request under a new code in the Firebase Realtime
 * Database, shows the code for sharing and waits for the friend to join. createGameRequest writes
 * game_request/<code>; once that write succeeds, RequestCompleteListener saves the code and calls
 * listenForJoin, which attaches a GameStartListener to the same node. Those listeners and the
 * click listeners reach into this fragment's package-visible fields, and onDestroyView detaches
 * the watch if it was set up.
 */
package com.jalletro.balweer_candy.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class PlayWithFriendFragment extends Fragment {


    /**
     * Both are set together by listenForJoin and stay null until the request write succeeds;
     * GameStartListener detaches requestListener from requestRef, and onDestroyView does the same
     * when requestRef is set.
     */
    ValueEventListener requestListener;
    DatabaseReference requestRef;
    private CircleImageView profileImage;
    UserSession dataStore;
    private TextView codeText;
    private TextView enterFriendCodeText;
    private ImageView loadingImage;
    /**
     * Six-character upper-case code shown on screen, used as the request's database key and placed
     * in the shared message.
     */
    String gameCode;
    /**
     * Set to true by GameStartListener just before the match is launched.
     */
    boolean gameStarted = false;
    private LinearLayout shareCodeLayout;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.play_with_friend_screen, null);

        // Created first, as the image check and createGameRequest below read the user's details
        // from it.
        dataStore = new UserSession(getActivity());

        bindViews(view);
        setClickListeners();

        Glide.with(getActivity()).load(R.drawable.loading_bubble).into(loadingImage);
        // A null or empty image name skips the load, leaving the view's layout default; otherwise
        // the image comes from User_profile_compressed_images in Firebase Storage, with the
        // placeholder shown while loading and on error, and no disk caching.
        if (dataStore.getUserImage() != null && dataStore.getUserImage().length() > 0) {
            StorageReference storageRef = FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images").child(dataStore.getUserImage());
            RequestBuilder<Drawable> drawableRequestBuilder =
                    Glide.with(getActivity())
                            .load(storageRef)
                            .placeholder(R.drawable.player_image_place_holder)
                            .error(R.drawable.player_image_place_holder)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate();

            drawableRequestBuilder.into(profileImage);
        }

        activity = getActivity();
        createGameRequest();
        Log.e("jkhsdfsdf", "this is steearing " + dataStore.getSteering());

        return view;
    }

    private void setClickListeners() {
        shareCodeLayout.setOnClickListener(new ShareClickListener(this));
        enterFriendCodeText.setOnClickListener(new EnterFriendCodeClickListener(this));
    }

    private void createGameRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", dataStore.getUserId());
        map.put("user_name", dataStore.getUserName());
        map.put("user_image", dataStore.getUserImage());
        map.put("user_gender", dataStore.getUserGender());
        map.put("game_type", "game_dual_dart");
        map.put("is_start", false);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference();

        // The code is made before the write so one value is displayed, used as the key and later
        // saved by RequestCompleteListener.
        gameCode = "" + AppUtils.randomCode(6).toUpperCase();

        codeText.setText(gameCode);
        codeText.setTypeface(Typeface.DEFAULT_BOLD);
        shareCodeLayout.setVisibility(View.VISIBLE);
        // setValue replaces anything already at game_request/<code>; is_start starts false, and
        // GameStartListener launches only once it reads true.
        ref.child("game_request").child(gameCode).setValue(map).addOnCompleteListener(new RequestCompleteListener(this));
    }

    /**
     * Builds a plain-text message holding the game code and a Play Store link made from this app's
     * package name, and opens the system chooser so the user picks the app that sends it.
     */
    final void shareGameCode() {

        String shareLink = "";
        try {
            shareLink = shareLink + Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        } catch (ActivityNotFoundException anfe) {
            shareLink = shareLink + Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String subject = dataStore.getUserName() + " inviting you to play bubble blaster game";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        String mess = dataStore.getUserName() + " inviting you to participate in online dual of bubble blaster game" +
                "\nCURRENT GAME CODE " + "\n" + gameCode + "\n\n" +
                "Hit the below link and download the game and enter the above code, to join the championship with " + dataStore.getUserName() +
                "\n" + shareLink;
        sendIntent.putExtra(Intent.EXTRA_TEXT, mess);
        startActivity(Intent.createChooser(sendIntent, "Share with "));
    }

    private void bindViews(View view) {
        shareCodeLayout = view.findViewById(R.id.share_code);
        profileImage = view.findViewById(R.id.user_profile_image);
        codeText = view.findViewById(R.id.code);
        enterFriendCodeText = view.findViewById(R.id.enter_friend_code);
        loadingImage = view.findViewById(R.id.loading);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A code left behind starts nothing once its view is gone: the screen is left, or a
        // recreated view posts and listens to a new code.
        if (requestRef != null)
            requestRef.removeEventListener(requestListener);
    }

    /**
     * Walks from the database root down to game_request/<gameCode>; the listener fires once with
     * the current value and again on each change.
     */
    final void listenForJoin() {
        requestRef = FirebaseDatabase.getInstance().getReference();
        requestRef = requestRef.child("game_request").child(gameCode);
        requestListener = new GameStartListener(this);
        requestRef.addValueEventListener(requestListener);
    }
}
