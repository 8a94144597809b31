// Stands in for the ads SDK: its mediation adapter creator.
package c.d.b.a.e.a;

public class ib {
}
