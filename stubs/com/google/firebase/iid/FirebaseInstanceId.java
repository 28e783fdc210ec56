/* Stand-in for Firebase Instance ID (no Firebase server here): a generated id and token for the
 * process. */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    /**
     * The token is made locally from random UUIDs, while Firebase gets its token from its servers.
     */
    private final String token = UUID.randomUUID().toString().substring(0, 11) + ":"
            + UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return StandInBackend.done(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
