// Stands in for the ads SDK: its client API.
package c.d.b.a.e.a;

public class rm2 {
}
