/*
 * Click handler that opens the instructions screen by asking the host activity to swap in a new
 * InstructionsFragment, with both tags set to instruction.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;

class InstructionClickListener implements View.OnClickListener {
    final FrontScreenFragment hostFragment;

    InstructionClickListener(FrontScreenFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = hostFragment.getActivity();
        // If the fragment is detached or hosted by another activity, the click does nothing.
        if (activity instanceof MyBalveerMainActivity) {
            InstructionsFragment instructionsFragment = new InstructionsFragment();
            ((MyBalveerMainActivity) activity).switchFragment(instructionsFragment, "instruction", "instruction");
        }
    }
}
