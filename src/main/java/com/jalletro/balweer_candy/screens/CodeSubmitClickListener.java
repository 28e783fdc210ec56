/*
 * Checks the friend code typed into FriendCodeFragment before any lookup. Exactly six characters
 * starts the search for the matching game request, and any other length shows an error toast.
 */
package com.jalletro.balweer_candy.screens;

import android.view.View;
import android.widget.Toast;

class CodeSubmitClickListener implements View.OnClickListener {
    final FriendCodeFragment fragment;

    CodeSubmitClickListener(final FriendCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // Only the length is checked here. Letter case is normalised later, when
        // listenForGameRequest upper-cases the code.
        if (this.fragment.gameCodeInput.getText().toString().length() == 6) {
            this.fragment.listenForGameRequest();
        } else {
            Toast.makeText(this.fragment.getActivity(), "Please enter correct code", Toast.LENGTH_SHORT).show();
        }
    }
}
