// Stands in for the ads SDK: a load error.
package c.d.b.a.a;

public class o {
    public final int a;
    public final String b;

    public o(int code, String message) {
        a = code;
        b = message;
    }
}
