package d.g.a.c.i.f;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Remote interface; o forwards each call over its binder with a fixed transaction code.
 */
public interface c_2 extends IInterface {
    d.g.a.c.e.b_2 a(d.g.a.c.e.b_2 inflater, d.g.a.c.e.b_2 container, Bundle bundle);

    void a(g_2 callback);

    void a(d.g.a.c.e.b_2 activity, GoogleMapOptions googleMapOptions, Bundle savedInstanceState);

    void e(Bundle bundle);

    void d();

    void k();

    void onLowMemory();

    void f();

    void e();

    void d(Bundle outState);

    void g();

    void j();
}
