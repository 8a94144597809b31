// Stands in for the ads SDK: makes the ad manager of an ad unit.
package c.d.b.a.e.a;

import android.content.Context;

public class vm2 {
    public vm2(rm2 api, Context context, gm2 config, String adUnitId, ib adapters) {
    }

    public vn2 b(Context context, boolean unused) {
        return new vn2();
    }
}
