/* Stand-in for the Chartboost SDK (not served by any registry here), under the names the app calls.
 * No ad is ever cached or ready; a show does nothing. */
package com.chartboost.sdk.b;

/** A banner event or error value; the stand-in never creates one. */
public final class f_2 {
    private f_2() {
    }
}
