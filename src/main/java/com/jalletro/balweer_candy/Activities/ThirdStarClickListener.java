/*
 * Click handler for the third rating star; it holds only the activity and sends the fixed rating 3
 * to updateStars on each click.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

/**
 * Star button listener that passes a rating of 3 to the main activity.
 */
class ThirdStarClickListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;

    ThirdStarClickListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateStars(3);
    }
}
