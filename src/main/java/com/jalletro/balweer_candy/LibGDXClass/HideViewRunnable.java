/*
 * Sets instructionLayout to GONE when run, the same change HideViewClickListener makes on a tap.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class HideViewRunnable implements Runnable
{
    final AndroidLauncher launcher;
    
    HideViewRunnable(final AndroidLauncher launcher) {
        this.launcher = launcher;
    }
    
    @Override
    public void run() {
        this.launcher.instructionLayout.setVisibility(View.GONE);
    }
}
