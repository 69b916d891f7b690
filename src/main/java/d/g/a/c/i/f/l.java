package d.g.a.c.i.f;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate;

/**
 * Interface returning c_2 and a_2 objects among its calls.
 */
public interface l extends IInterface {

    IBitmapDescriptorFactoryDelegate zzf();

    c_2 b(IObjectWrapper wrapper);

    a_2 zze();

    void a(IObjectWrapper wrapper, int i);
}
