// Stands in for the ads SDK: an ad request as the ad manager takes it.
package c.d.b.a.e.a;

import android.content.Context;

public class em2 {
    public final np2 b;

    private em2(np2 request) {
        b = request;
    }

    public static em2 a(Context context, np2 request) {
        return new em2(request);
    }
}
