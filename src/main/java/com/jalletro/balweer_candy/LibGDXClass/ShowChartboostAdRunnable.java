/*
 * When run, passes "Default" to a Chartboost SDK call. The held launcher is not read.
 */
package com.jalletro.balweer_candy.LibGDXClass;

class ShowChartboostAdRunnable implements Runnable
{
    final AndroidLauncher launcher;
    
    ShowChartboostAdRunnable(final AndroidLauncher launcher) {
        this.launcher = launcher;
    }
    
    @Override
    public void run() {
        com.chartboost.sdk.a_2.e("Default");
    }
}
