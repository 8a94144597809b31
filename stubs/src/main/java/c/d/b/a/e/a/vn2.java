// Stands in for the ads SDK: the ad manager. Nothing is fetched; a load ends on the main looper.
package c.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.d.b.a.a.o;

public class vn2 {
    /**
     * Only a test sets it: the next load fails with this error.
     */
    public static o nextLoadError;
    public qm2 orientation;
    private gi2 listener;

    public void R3(qm2 orientation) {
        this.orientation = orientation;
    }

    public void p2(gi2 listener) {
        this.listener = listener;
    }

    public void Z3(em2 request) throws RemoteException {
        final o error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> listener.a(error));
    }
}
