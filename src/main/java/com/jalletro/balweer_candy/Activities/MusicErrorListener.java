/*
 * MediaPlayer error callback that forwards to MyBalveerMainActivity.onError; the boolean it
 * returns tells MediaPlayer whether the error was handled, and when it is false MediaPlayer also
 * calls its completion listener.
 */
package com.jalletro.balweer_candy.Activities;

import android.media.MediaPlayer;

/** Hands a menu music failure to the main activity. */
class MusicErrorListener implements MediaPlayer.OnErrorListener {
    final MyBalveerMainActivity activity;

    MusicErrorListener(MyBalveerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return this.activity.onError(mediaPlayer, what, extra);
    }
}
