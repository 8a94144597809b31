// Stands in for the ads SDK: the orientation of an app open ad.
package c.d.b.a.e.a;

public class qm2 {
    public final int a;

    public qm2(int orientation) {
        a = orientation;
    }
}
