package d.g.a.c.i.f;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public final class i_2 extends d.g.a.c.g.j.a_2 implements a_2 {
    public i_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final d.g.a.c.e.b_2 a(LatLng latLng, float f) {

        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, latLng);
        parcel.writeFloat(f);
        // Transaction 9; the position must be written before the float.
        parcel = a(9, parcel);
        d.g.a.c.e.b_2 asInterface = d.g.a.c.e.b_2.a_2.a(parcel.readStrongBinder());
        // The binder is read before recycling, since the parcel is unusable afterwards.
        parcel.recycle();
        return asInterface;
    }
}
