package d.g.a.c.i.f;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class h_2 extends d.g.a.c.g.j.d_2 implements g_2 {
    public h_2() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction 1 is handled; other codes return false.
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        b_2 delegate;
        // A null binder gives a null delegate, which is still passed on to the callback.
        if (binder == null) {
            delegate = null;
        } else {
            // use the local delegate when in-process, otherwise a proxy over the binder
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            delegate = localInterface instanceof b_2 ? (b_2) localInterface : new n(binder);
        }
        ((d.g.a.c.i.i_2) this).a.a(new d.g.a.c.i.b_2(delegate));
        reply.writeNoException();
        return true;
    }
}
