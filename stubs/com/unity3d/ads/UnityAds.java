/* Stand-in for the Unity Ads SDK (not served by any registry here): nothing is ever ready, a show does nothing. */
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    public enum FinishState { }

    public enum UnityAdsError { }

    private UnityAds() {
    }

    /**
     * This starts nothing and keeps no listener, unlike the SDK, which adds the listener it is
     * given.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
    }

    /** No ad is ever ready, so a listener is never called. */
    public static void addListener(IUnityAdsListener listener) {
    }

    public static void removeListener(IUnityAdsListener listener) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
