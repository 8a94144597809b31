// Stands in for the ads SDK: an app open ad.
package c.d.b.a.a.w;

import c.d.b.a.a.o;

public abstract class a_2 {
    /**
     * Hears how a load ended: b with the ad, or a with the error.
     */
    public abstract static class a_3 {
        public abstract void b(Object ad);

        public abstract void a(o error);
    }
}
