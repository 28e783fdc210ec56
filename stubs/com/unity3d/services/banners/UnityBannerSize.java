/* Stand-in for the Unity Ads SDK (not served by any registry here): nothing is ever ready, a show does nothing. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Both sizes are ignored.
     */
    public UnityBannerSize(int width, int height) {
    }
}
