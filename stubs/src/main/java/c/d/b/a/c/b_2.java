// Stands in for the ads SDK: wraps an object handed to the SDK.
package c.d.b.a.c;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
