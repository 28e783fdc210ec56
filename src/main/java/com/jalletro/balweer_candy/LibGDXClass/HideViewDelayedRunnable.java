/*
 * Hides topOverlay through the launcher held by the ResumeAndHideClickListener it was built with.
 * That listener posts it one second after resuming play.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class HideViewDelayedRunnable implements Runnable
{
    final ResumeAndHideClickListener listener;
    
    HideViewDelayedRunnable(final ResumeAndHideClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        this.listener.launcher.topOverlay.setVisibility(View.GONE);
    }
}
