/* Stand-in for the libGDX Android backend (the real backend cannot start a GL surface under
 * Robolectric): it runs the listener lifecycle and draws nothing itself. */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.List;

/** The engine host activity. */
public class AndroidApplication extends Activity {
    private final List<ApplicationListener> listeners = new ArrayList<>();
    private final Handler frames = new Handler(Looper.getMainLooper());
    private boolean resumed;

    /** Returns the game view for the listener: create() when it is attached, then a frame each 16 ms while resumed. */
    public View initializeForView(final ApplicationListener listener, AndroidApplicationConfiguration config) {
        listeners.add(listener);
        // The configuration is ignored and no GL surface exists; frames run on the main thread,
        // where libGDX renders on a GL thread.
        return new View(this) {
            private boolean created;
            private final Runnable frame = new Runnable() {
                @Override
                public void run() {
                    if (resumed)
                        listener.render();
                    frames.postDelayed(this, 16);
                }
            };

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!created) {
                    created = true;
                    listener.create();
                }
                frames.postDelayed(frame, 16);
            }

            @Override
            protected void onDetachedFromWindow() {
                frames.removeCallbacks(frame);
                super.onDetachedFromWindow();
            }

            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                listener.resize(w, h);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // libGDX sends touches to the processor set through Gdx.input; here only a
                // listener that is itself an InputProcessor gets them, as pointer 0 and button 0,
                // with no drags.
                if (!(listener instanceof InputProcessor))
                    return false;
                InputProcessor input = (InputProcessor) listener;
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                    input.touchDown(x, y, 0, 0);
                else if (event.getActionMasked() == MotionEvent.ACTION_UP)
                    input.touchUp(x, y, 0, 0);
                return true;
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        for (ApplicationListener listener : listeners)
            listener.resume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        for (ApplicationListener listener : listeners)
            listener.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (ApplicationListener listener : listeners)
            listener.dispose();
        super.onDestroy();
    }
}
