package d.g.a.c.i.f;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Proxy for the map fragment delegate; method names do not match codes, e.g. d() sends 16 and k()
 * sends 7.
 */
public final class o extends d.g.a.c.g.j.a_2 implements c_2 {
    public o(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final d.g.a.c.e.b_2 a(d.g.a.c.e.b_2 inflater, d.g.a.c.e.b_2 container, Bundle bundle) {
        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, inflater);
        d.g.a.c.g.j.e_2.a(parcel, container);
        d.g.a.c.g.j.e_2.a(parcel, bundle);
        // Only this call and state saving wait for a reply parcel.
        parcel = a(4, parcel);
        d.g.a.c.e.b_2 result = d.g.a.c.e.b_2.a_2.a(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    @Override
    public final void a(d.g.a.c.e.b_2 activity, GoogleMapOptions googleMapOptions, Bundle savedInstanceState) {

        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, activity);
        d.g.a.c.g.j.e_2.a(parcel, googleMapOptions);
        d.g.a.c.g.j.e_2.a(parcel, savedInstanceState);
        // The activity wrapper, options and saved state must stay in this order.
        b(2, parcel);


    }
    @Override
    public final void a(g_2 onMapReadyCallback) {
        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, onMapReadyCallback);
        b(12, parcel);
    }

    @Override
    public final void e(Bundle bundle) {

        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, bundle);
        b(3, parcel);
    }

    @Override
    public final void d() {
        b(16, zza());
    }

    @Override
    public final void k() {
        b(7, zza());
    }
    @Override
    public final void onLowMemory() {
        b(9, zza());
    }
    @Override
    public final void f() {
        b(8, zza());
    }
    @Override
    public final void e() {
        b(15, zza());
    }
    @Override
    public final void d(Bundle bundle) {

        Parcel parcel = zza();
        d.g.a.c.g.j.e_2.a(parcel, bundle);
        // The reply carries saved state; a leading 0 means nothing to copy.
        parcel = a(10, parcel);
        if (parcel.readInt() != 0) {
            // Filled in place, so the caller must pass a non-null Bundle whenever state returns.
            bundle.readFromParcel(parcel);
        }
        parcel.recycle();
    }

    @Override
    public final void g() {

        b(5, zza());
    }
    @Override
    public final void j() {

        b(6, zza());
    }
}
