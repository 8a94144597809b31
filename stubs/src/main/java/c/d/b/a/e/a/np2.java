// Stands in for the ads SDK: an ad request.
package c.d.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class np2 {
    public final Set<String> a;

    public np2(qp2 builder) {
        a = new HashSet<>(builder.d);
    }
}
