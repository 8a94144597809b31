// Stands in for the ads SDK: a loaded app open ad.
package c.d.b.a.e.a;

import c.d.b.a.a.w.a_2;

public class ii2 extends a_2 {
    public final ki2 a = new ki2();
    public final ji2 b = new ji2();
}
