/*
 * Handles the accept button of AcceptGameRequest; the shared requestHandled flag, set once the
 * request is accepted or rejected, turns every later tap into a no-op.
 */
package com.jalletro.balweer_candy.Activities;

import android.view.View;

/** Reads the request once more; GameRequestSingleListener accepts it while it is still open. */
class AcceptRequestClickListener implements View.OnClickListener {
    final AcceptGameRequest activity;

    AcceptRequestClickListener(AcceptGameRequest activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.requestHandled)
            activity.fetchGameRequest();
    }
}
