/*
 * Completion handler for the Firestore query that ChampionshipLoadingScreen runs to find an
 * opponent; the first returned document supplies the id, name, gender and image for
 * acceptGameSession.
 */
package com.jalletro.balweer_candy.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

/** The system user found at the random index becomes the opponent; none found leaves the screen. */
class IndexQueryCompleteListener implements OnCompleteListener<QuerySnapshot> {
    final ChampionshipLoadingScreen screen;

    IndexQueryCompleteListener(ChampionshipLoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        // A failed task does nothing here, not even leave the screen.
        if (!task.isSuccessful())
            return;
        if (task.getResult().isEmpty()) {
            IndexQueryFailureListener.leave(screen, "No player is free now, try again later");
            return;
        }
        DocumentSnapshot user = task.getResult().getDocuments().get(0);
        long now = System.currentTimeMillis();
        // The same current time fills all three time arguments.
        screen.acceptGameSession(user.getId(), user.getString("User_name"), user.getString("User_gender"), now,
                user.getString("User_image"), now, now);
    }
}
