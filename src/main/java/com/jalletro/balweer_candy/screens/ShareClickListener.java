/*
 * Forwards a tap on the share area to PlayWithFriendFragment.shareGameCode, which builds and sends
 * the invite message.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final PlayWithFriendFragment fragment;

    ShareClickListener(PlayWithFriendFragment playWithFriendFragment) {
        fragment = playWithFriendFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.shareGameCode();
    }
}
