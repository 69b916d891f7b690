package d.g.a.c.i.f;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy for the map delegate; each method writes its arguments in order, then sends a fixed
 * transaction code.
 */
public final class n extends d.g.a.c.g.j.a_2 implements b_2 {
    public n(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final d.g.a.c.g.j.i_2 a(d.g.a.c.i.g.e_2 options) {

        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, options);
        // Codes 35, 11 and 9 wait for a reply; its binder is wrapped before the parcel is
        // recycled.
        parcel = a(35, parcel);
        d.g.a.c.g.j.i_2 result = d.g.a.c.g.j.j.a(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
    @Override
    public final d.g.a.c.g.j.l a(d.g.a.c.i.g.g_2 options) {
        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, options);
        parcel = a(11, parcel);
        d.g.a.c.g.j.l result = d.g.a.c.g.j.m.a(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
    @Override
    public final d.g.a.c.g.j.o a(d.g.a.c.i.g.i_2 options) {
        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, options);
        parcel = a(9, parcel);
        d.g.a.c.g.j.o result = d.g.a.c.g.j.b_2.a(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    @Override
    public final void clear() {
        // Void calls go through b and read no result.
        b(14, zza());
    }
    @Override
    public final void a(d.g.a.c.e.b_2 wrapper) {
        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, wrapper);
        b(5, parcel);
    }
    @Override
    public final void b(int i) {
        Parcel parcel = zza();
        parcel.writeInt(i);
        b(16, parcel);
    }

    @Override
    public final void d(boolean value) {
        Parcel parcel = zza();
        // Booleans use the shared writer, so both sides must agree on its encoding.
        d.g.a.c.g.j.e_2.a(parcel, value);
        b(18, parcel);
    }

    @Override
    public final void a(e_2 onMapClickListener) {
        Parcel parcel = zza();
        // The listener travels as a binder so the remote side can call back into it.
        d.g.a.c.g.j.e_2.a(parcel, onMapClickListener);
        b(28, parcel);
    }
    @Override
    public final void b(boolean value) {
        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, value);
        b(22, parcel);
    }
}
