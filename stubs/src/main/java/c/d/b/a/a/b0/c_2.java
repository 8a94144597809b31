// Stands in for the ads SDK: hears when initialisation is over.
package c.d.b.a.a.b0;

public interface c_2 {
    void a(b_2 status);
}
