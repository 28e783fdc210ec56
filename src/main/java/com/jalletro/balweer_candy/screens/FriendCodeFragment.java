/*
 * Screen where a player joins a friend's game by entering a six-character code. onCreateView
 * inflates the layout, creates the UserSession and the root database reference, binds the views,
 * wires the two click handlers and loads the profile picture. Submitting a code calls
 * listenForGameRequest, which reads game_request/<CODE> once; GameStartCheckListener claims the
 * request and GameRequestResetListener launches the game. Those listeners read the package-private
 * session, gameRequestRef and gameCodeInput fields, so all three must be set in onCreateView
 * before any click.
 */
package com.jalletro.balweer_candy.screens;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendCodeFragment extends androidx.fragment.app.Fragment
{
    /**
     * Holds the database root, not the game_request node; callers append the child path
     * themselves.
     */
    DatabaseReference gameRequestRef;
    private CircleImageView profileImage;
    TextInputEditText gameCodeInput;
    private TextView createCodeText;
    private Button startGameButton;
    private Activity activity;
    UserSession session;

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.enter_friends_code_screen, null);
        this.session = new UserSession(this.getActivity());
        this.gameRequestRef = FirebaseDatabase.getInstance().getReference();
        // bindViews must run before setClickListeners, because the listeners are attached to the
        // views it finds.
        this.bindViews(view);
        this.setClickListeners();
        // The picture is loaded only when the session has a non-empty image name; otherwise the
        // layout's default image stays.
        if (this.session.getUserImage() != null && this.session.getUserImage().length() > 0) {
            final StorageReference imageRef = FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images").child(this.session.getUserImage());
            // Glide loads directly from the Firebase StorageReference and shows the placeholder
            // while loading or on error. With disk caching off, the image is fetched from storage
            // each time instead of reused from disk.
            com.bumptech.glide.Glide.with(this.getActivity())
                    .load(imageRef).placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).dontAnimate().into(this.profileImage);
        }
        this.activity = this.getActivity();
        Log.e("jkhsdfsdf", "this is steearing " + this.session.getUserKey());
        return view;
    }

    private void bindViews(View view) {
        this.profileImage = view.findViewById(R.id.user_profile_image);
        this.gameCodeInput = view.findViewById(R.id.enter_game_code);
        this.createCodeText = view.findViewById(R.id.create_code_text);
        this.startGameButton = view.findViewById(R.id.start_game_after_code);
    }

    private void setClickListeners() {
        this.startGameButton.setOnClickListener(new CodeSubmitClickListener(this));
        this.createCodeText.setOnClickListener(new CreateCodeClickListener(this));
    }

    final void listenForGameRequest() {
        // Upper-casing the code means "ab12cd" and "AB12CD" read the same request node.
        this.gameRequestRef.child("game_request").child(this.gameCodeInput.getText().toString().toUpperCase()).addListenerForSingleValueEvent(new GameStartCheckListener(this));
    }
}
