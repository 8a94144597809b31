// Stands in for the ads SDK: shows an ad. There is nothing to draw, so the ad is dismissed as soon as
// the main looper runs.
package c.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.d.b.a.c.b_2;

public class ki2 {
    public void A2(b_2<?> activity, ji2 holder) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> holder.b.a());
    }
}
