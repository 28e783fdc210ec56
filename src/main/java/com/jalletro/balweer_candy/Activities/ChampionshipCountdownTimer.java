/*
 * Countdown for ChampionshipLoadingScreen that writes whole seconds into its counter view and, on
 * finishing, starts the opponent search unless a match was accepted or the screen stopped.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.CountDownTimer;

/** Shows the seconds left; at the end, with no one accepted, looks for an opponent. */
class ChampionshipCountdownTimer extends CountDownTimer {
    final ChampionshipLoadingScreen screen;

    ChampionshipCountdownTimer(ChampionshipLoadingScreen screen, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.screen = screen;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 2,999 ms left shows 2.
        screen.counterView.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        screen.counterView.setText("0");
        if (!screen.isMatchAccepted && !screen.isStopped) {
            screen.isConnecting = true;
            screen.findOpponent();
        }
    }
}
