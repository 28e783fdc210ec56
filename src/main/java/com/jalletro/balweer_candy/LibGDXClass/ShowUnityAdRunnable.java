/*
 * Shows the Unity Ads placement given at construction, using the launcher as the activity. Because
 * it is a Runnable, the call can be posted to run on a chosen thread.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import com.unity3d.ads.UnityAds;

class ShowUnityAdRunnable implements Runnable
{
    final AndroidLauncher launcher;
    final String placement;
    
    ShowUnityAdRunnable(final AndroidLauncher launcher, final String placement) {
        this.launcher = launcher;
        this.placement = placement;
    }
    
    @Override
    public void run() {
        UnityAds.show(this.launcher, this.placement);
    }
}
