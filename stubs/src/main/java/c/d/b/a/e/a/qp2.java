// Stands in for the ads SDK: an ad request builder.
package c.d.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class qp2 {
    /**
     * Test-device ids.
     */
    public final Set<String> d = new HashSet<>();
}
