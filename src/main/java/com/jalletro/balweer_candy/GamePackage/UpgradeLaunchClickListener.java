/*
 * Starts GameLauncher from the launcher activity with a Bundle whose is_launch_upgrade flag is
 * true. The game's result intent uses the same key.
 */
package com.jalletro.balweer_candy.GamePackage;

import android.os.Bundle;
import android.view.View;

import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;

final class UpgradeLaunchClickListener implements View.OnClickListener {
    final AndroidLauncher activity;

    UpgradeLaunchClickListener(final AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("is_launch_upgrade", true);
        com.jalletro.balweer_candy.GameLauncher.launch(this.activity, bundle);
    }
}
