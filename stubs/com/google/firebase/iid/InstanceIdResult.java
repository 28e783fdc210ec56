/* Stand-in for Firebase Instance ID (no Firebase server here): a generated id and token for the
 * process. */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
