/* Stand-in for the Chartboost SDK (not served by any registry here), under the names the app calls.
 * No ad is ever cached or ready; a show does nothing. */
package com.chartboost.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner view that stays empty. */
public class ChartboostBanner extends FrameLayout {
    public ChartboostBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(c_2 listener) {
    }

    /** Hides the banner. */
    public void b() {
        setVisibility(GONE);
    }

    /** Shows the banner (no ad ever fills it). */
    public void c() {
        setVisibility(VISIBLE);
    }
}
