package d.g.a.c.i.f;

import android.os.IInterface;

/**
 * Click listener contract; f_2 decodes the incoming transaction for it.
 */
public interface e_2 extends IInterface {
}
