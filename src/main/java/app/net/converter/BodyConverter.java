package app.net.converter;

import d.c.f.i_2;
import d.f.a.c.t;

import h.e0;

public final class BodyConverter<T> implements i_2 {
    public final t mapper;

    public BodyConverter(t mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(Object o) {
        e0 value = (e0) o;
        // Closing in finally releases the body even when reading it throws.
        try {
            return mapper.a(value.d());

        } finally {
            value.close();
        }
    }
}
