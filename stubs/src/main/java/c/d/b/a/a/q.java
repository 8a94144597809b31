// Stands in for the ads SDK: its entry point.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.a.b0.b_2;
import c.d.b.a.a.b0.c_2;

public class q {
    /**
     * Initialises the SDK; there is nothing to set up, so the listener hears at once.
     */
    public static void m(Context context, c_2 listener) {
        listener.a(new b_2());
    }

    public static void g(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
