package d.g.a.c.i.f;

import android.os.IInterface;

/**
 * Interface returning c_2 and a_2 objects among its calls.
 */
public interface l extends IInterface {

    d.g.a.c.g.j.f_2 zzf();

    c_2 b(d.g.a.c.e.b_2 wrapper);

    a_2 zze();

    void a(d.g.a.c.e.b_2 wrapper, int i);
}
