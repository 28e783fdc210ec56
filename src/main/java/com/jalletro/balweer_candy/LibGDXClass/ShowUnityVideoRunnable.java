/*
 * Shows the Unity Ads placement "video" on the launcher when run. It is the same call as
 * ShowUnityAdRunnable with the placement fixed.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import com.unity3d.ads.UnityAds;

class ShowUnityVideoRunnable implements Runnable
{
    final AndroidLauncher launcher;
    
    ShowUnityVideoRunnable(final AndroidLauncher launcher) {
        this.launcher = launcher;
    }
    
    @Override
    public void run() {
        UnityAds.show(this.launcher, "video");
    }
}
