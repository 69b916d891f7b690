package d.g.a.c.i.f;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Click listener contract; f_2 decodes the incoming transaction for it.
 */
public interface e_2 extends IInterface {
    void onMapClick(LatLng latLng) throws RemoteException;
}
