// Stands in for the ads SDK: its logger.
package c.b.b;

import android.util.Log;

public class n2 {
    public static void K2(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
