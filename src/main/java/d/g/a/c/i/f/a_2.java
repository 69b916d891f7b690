package d.g.a.c.i.f;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

/**
 * Remote interface whose one call sends a LatLng and a float.
 */
public interface a_2 extends IInterface {
    d.g.a.c.e.b_2 a(LatLng latLng, float f);
}
