/*
 * Opens the screen for creating a friend code by asking the hosting MyBalveerMainActivity to show
 * a new PlayWithFriendFragment.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

class CreateCodeClickListener implements View.OnClickListener {
    final FriendCodeFragment fragment;

    CreateCodeClickListener(final FriendCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        final androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // The instanceof test also rejects a null activity when the fragment is detached, so the
        // click then does nothing. switchFragment is called only on MyBalveerMainActivity.
        if (activity instanceof MyBalveerMainActivity) {
            final PlayWithFriendFragment playWithFriendFragment = new PlayWithFriendFragment();
            ((MyBalveerMainActivity)activity).switchFragment(playWithFriendFragment, "create_friend_code", "create_friend_code");
        }
    }
}
