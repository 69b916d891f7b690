package app.net.converter;

import d.c.f.i_2;
import d.f.a.c.f_2;
import d.f.a.c.j;
import d.f.a.c.k0.m;
import d.f.a.c.s;
import d.f.a.c.t;

import h.e0;

import java.lang.reflect.Type;

/**
 * Builds a new reader for each requested type, all sharing the one config field below.
 */
public final class ResponseConverterFactory extends i_2.a_2 {

    public final s config = new s(null, null, null);

    @Override
    public i_2<e0, ?> a(Type type) {
        // The type is resolved through the shared config on every call; nothing is cached per
        // type.
        j javaType = config.e.a(null, type, m.j);
        s cfg = config;
        f_2 mapper = cfg.j_3;
        t reader = new t(cfg, mapper, javaType, null, null);
        return new BodyConverter<>(reader);

    }

}
