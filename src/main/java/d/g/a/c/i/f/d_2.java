package d.g.a.c.i.f;

/**
 * Empty interface with no methods and no binder contract.
 */
public interface d_2 {
}
