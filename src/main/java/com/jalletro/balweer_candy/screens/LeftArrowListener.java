package com.jalletro.balweer_candy.screens;

import android.util.Log;
import android.view.View;

class LeftArrowListener implements View.OnClickListener {
    LeftArrowListener(LevelsFragment f) {
        this.fragment = f;
    }

    public void onClick(View view) {
        Log.e("kjhkjfdhsf","click left "+fragment.currentSeason);
        // Decrements while currentSeason is above 0, so the first season is the lowest.
        if(fragment.currentSeason>0){
            fragment.currentSeason--;
            fragment.showSeason();
        }

    }

    final LevelsFragment fragment;
}
