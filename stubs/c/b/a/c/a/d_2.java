/* Stand-in for the libGDX Android backend under the names the app calls (the real backend cannot
 * start a GL surface under Robolectric): it runs the listener lifecycle and draws nothing itself. */
package c.b.a.c.a;

/** The backend configuration. */
public class d_2 {
}
