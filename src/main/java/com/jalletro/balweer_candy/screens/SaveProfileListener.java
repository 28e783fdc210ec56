/*
 * Completion callback for the profile save in saveProfile. After a successful write it either
 * opens friend-code entry or starts a stranger match through sendGameRequest; a failed write does
 * nothing.
 */
package com.jalletro.balweer_candy.screens;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

class SaveProfileListener implements OnCompleteListener<Void> {
    final ProfileSetupFragment hostFragment;

    SaveProfileListener(ProfileSetupFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {

            // showFriendCode comes from the fragment's constructor. The no-argument constructor
            // leaves it false, which sends a game request.
            if (hostFragment.showFriendCode) {
                androidx.fragment.app.FragmentActivity activity = hostFragment.getActivity();
                if (activity instanceof MyBalveerMainActivity) {
                    FriendCodeFragment fragment = new FriendCodeFragment();
                    ((MyBalveerMainActivity) activity).switchFragment(fragment, "enter_friend_code", "enter_friend_code");
                }
            } else {
                /*
                 * now here we start game with stranger
                 * */
                hostFragment.sendGameRequest();
            }
        }
    }
}
