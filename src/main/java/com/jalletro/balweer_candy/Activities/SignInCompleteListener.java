/*
 * A subclass that adds nothing; a successful task goes to setupNewUser with the token.
 */
package com.jalletro.balweer_candy.Activities;

/** A signed-in account goes on to its Users document, as a created one does. */
class SignInCompleteListener extends AuthSuccessListener {
    SignInCompleteListener(MyBalveerMainActivity activity, String fcmToken) {
        super(activity, fcmToken);
    }
}
