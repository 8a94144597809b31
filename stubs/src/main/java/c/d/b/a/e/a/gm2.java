// Stands in for the ads SDK: the ad configuration.
package c.d.b.a.e.a;

public class gm2 {
    public static gm2 d() {
        return new gm2();
    }
}
