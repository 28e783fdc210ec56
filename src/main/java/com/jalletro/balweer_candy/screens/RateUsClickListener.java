/*
 * A click on the front screen's button asks the host MyBalveerMainActivity to show its rate-us
 * dialog, passing the fragment's activity.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

/**
 * The back button shows the rate-us dialog instead of navigating, and only when hosted by
 * MyBalveerMainActivity.
 */
class RateUsClickListener implements View.OnClickListener {
    final FrontScreenFragment hostFragment;

    RateUsClickListener(FrontScreenFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = hostFragment.getActivity();
        // A null or different activity leaves the click with no effect and no sound.
        if (activity instanceof MyBalveerMainActivity) {
            ((MyBalveerMainActivity) activity).rateUsDialog(hostFragment.getActivity());
        }
    }
}
