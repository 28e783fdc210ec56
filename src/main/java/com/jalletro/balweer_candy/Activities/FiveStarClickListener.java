package com.jalletro.balweer_candy.Activities;

import android.view.View;

class FiveStarClickListener implements View.OnClickListener {
    final MyBalveerMainActivity activity;

    FiveStarClickListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.updateStars(5);
    }
}
