/*
 * Opens the friend-code entry screen when the play-with-friend screen's link is tapped, by asking
 * the hosting main activity to swap in a new FriendCodeFragment.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

class EnterFriendCodeClickListener implements View.OnClickListener {
    final PlayWithFriendFragment fragment;

    EnterFriendCodeClickListener(PlayWithFriendFragment playWithFriendFragment) {
        fragment = playWithFriendFragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment returns null here and fails the instanceof test, as does any other
        // host activity, so the tap then does nothing.
        if (activity instanceof MyBalveerMainActivity) {
            FriendCodeFragment friendCodeFragment = new FriendCodeFragment();
            ((MyBalveerMainActivity) activity).switchFragment(friendCodeFragment, "enter_friend_code", "enter_friend_code");
        }
    }
}
