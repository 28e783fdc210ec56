/* Stand-in for the Chartboost SDK (not served by any registry here), under the names the app calls.
 * No ad is ever cached or ready; a show does nothing. */
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;

public final class a_2 {
    /** The data-use consent. */
    public enum b_2 {
        YES_BEHAVIORAL, NO_BEHAVIORAL;

        public String getValue() {
            return name();
        }
    }

    private static b_2 consent = b_2.NO_BEHAVIORAL;

    private a_2() {
    }

    /** Starts the SDK with the app id and signature. */
    public static void a(Activity activity, String appId, String appSignature) {
    }

    /** Sets the data-use consent. */
    public static void a(Context context, b_2 value) {
        consent = value;
    }

    /** The data-use consent. */
    public static b_2 b() {
        return consent;
    }

    public static void a(boolean flag) {
    }

    public static void b(boolean flag) {
    }

    public static void c(boolean flag) {
    }

    /** Caches an interstitial for the location. */
    public static void a(String location) {
    }

    /** Caches a rewarded video for the location. */
    public static void b(String location) {
    }

    /** Whether an interstitial is cached for the location: never here. */
    public static boolean c(String location) {
        return false;
    }

    /** Whether a rewarded video is cached for the location: never here. */
    public static boolean d(String location) {
        return false;
    }

    /** Shows an interstitial: nothing to show. */
    public static void e(String location) {
    }

    /** Shows a rewarded video: nothing to show. */
    public static void f(String location) {
    }

    /** Back-press handling: no ad is ever open, so nothing is consumed. */
    public static boolean c() {
        return false;
    }
}
