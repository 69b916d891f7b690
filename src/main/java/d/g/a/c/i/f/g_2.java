package d.g.a.c.i.f;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Map-ready callback contract; h_2 decodes the incoming transaction for it.
 */
public interface g_2 extends IInterface {
    void onMapReady(b_2 delegate) throws RemoteException;
}
