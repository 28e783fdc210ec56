/* Stand-in for Firebase Cloud Messaging (no Firebase server here): topic subscriptions kept by
 * StandInBackend. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // The topic is only recorded in StandInBackend, while Firebase registers the subscription
        // with its servers.
        StandInBackend.topics.add(topic);
        return StandInBackend.done(null);
    }
}
