/*
 * On click, forwards to the host activity's onBackPressed, but only when the InstructionsFragment
 * is attached to a MyBalveerMainActivity; otherwise nothing happens.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

class BackPressListener  implements View.OnClickListener {
    BackPressListener(InstructionsFragment f) {
        this.fragment = f;
    }

    public void onClick(View view) {
        androidx.activity.ComponentActivity act=fragment.getActivity();

        if(act instanceof MyBalveerMainActivity){
            act.onBackPressed();
        }

    }

    final InstructionsFragment fragment;
}
