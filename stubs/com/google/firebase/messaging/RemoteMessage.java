/* Stand-in for Firebase Cloud Messaging (no Firebase server here): a message's data, as
 * StandInBackend.sendToTopic sends it. */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet())
            data.put(key, bundle.getString(key));
        return data;
    }
}
