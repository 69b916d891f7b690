package d.g.a.c.i.f;

import android.os.IInterface;

/**
 * Remote interface; n sends each of these calls over a binder.
 */
public interface b_2 extends IInterface {
    d.g.a.c.g.j.i_2 a(d.g.a.c.i.g.e_2 options);

    d.g.a.c.g.j.l a(d.g.a.c.i.g.g_2 options);

    d.g.a.c.g.j.o a(d.g.a.c.i.g.i_2 options);

    void clear();

    void a(d.g.a.c.e.b_2 wrapper);

    void b(int i);

    void d(boolean value);

    void a(e_2 onMapClickListener);

    void b(boolean value);
}
