// Stands in for the ads SDK: the load listener of an app open ad.
package c.d.b.a.e.a;

import c.d.b.a.a.o;
import c.d.b.a.a.w.a_2;

public class gi2 {
    private final a_2.a_3 callback;

    public gi2(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }

    /**
     * Ends a load: a new ad without an error, the error otherwise.
     */
    public void a(o error) {
        if (error == null) {
            callback.b(new ii2());
        } else {
            callback.a(error);
        }
    }
}
