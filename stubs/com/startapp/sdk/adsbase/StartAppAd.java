/* Stand-in for the StartApp SDK (not served by any registry here): it shows nothing. */
package com.startapp.sdk.adsbase;

public class StartAppAd {
    public static void disableSplash() {
    }
}
