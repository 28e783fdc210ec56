/* Stand-in for the Unity Ads SDK (not served by any registry here): nothing is ever ready, a show does nothing. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

/** A banner view that stays empty. */
public class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
