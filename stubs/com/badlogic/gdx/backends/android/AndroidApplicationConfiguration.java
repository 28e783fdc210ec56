/* Stand-in for the libGDX Android backend (the real backend cannot start a GL surface under
 * Robolectric): it runs the listener lifecycle and draws nothing itself. */
package com.badlogic.gdx.backends.android;

/** The backend configuration. */
public class AndroidApplicationConfiguration {
}
