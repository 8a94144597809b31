// Stands in for the ads SDK: the initialisation status.
package c.d.b.a.a.b0;

public class b_2 {
}
