/*
 * Click handler for the second rating star; the fixed rating 2 goes straight to the main
 * activity's updateStars, and the listener holds no state besides that activity.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

/**
 * Star button listener that passes a rating of 2 to the main activity.
 */
class SecondStarClickListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;

    SecondStarClickListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateStars(2);
    }
}
