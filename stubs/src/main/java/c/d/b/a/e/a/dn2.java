// Stands in for the ads SDK: its client registry.
package c.d.b.a.e.a;

public class dn2 {
    public static final dn2 j = new dn2();
    public final rm2 b = new rm2();
}
