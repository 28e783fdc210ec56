/* Stand-in for the Chartboost SDK (not served by any registry here), under the names the app calls.
 * No ad is ever cached or ready; a show does nothing. */
package com.chartboost.sdk;

/** Banner listener: cached, shown and clicked events. */
public interface c_2 {
    void a(com.chartboost.sdk.b.b_2 event, com.chartboost.sdk.b.a_2 error);

    void a(com.chartboost.sdk.b.f_2 event, com.chartboost.sdk.b.e_2 error);

    void a(com.chartboost.sdk.b.d_2 event, com.chartboost.sdk.b.c_2 error);
}
