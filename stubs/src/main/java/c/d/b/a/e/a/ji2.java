// Stands in for the ads SDK: holds the full-screen callback of an ad.
package c.d.b.a.e.a;

import c.d.b.a.a.l;

public class ji2 {
    public l b;
}
