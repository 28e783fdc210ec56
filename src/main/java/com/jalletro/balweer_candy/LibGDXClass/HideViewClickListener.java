/*
 * Sets the launcher's instructionLayout to GONE on a tap, so it is hidden and takes no space in
 * the layout.
 */
package com.jalletro.balweer_candy.LibGDXClass;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;

    HideViewClickListener(final AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(final View view) {
        this.launcher.instructionLayout.setVisibility(View.GONE);
    }
}
