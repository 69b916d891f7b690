/*
 * Turns an HTTP response body into T with the given Jackson reader, reading from the body's
 * character stream.
 */
package app.net.converter;

import com.androidnetworking.interfaces.Parser;
import com.fasterxml.jackson.databind.ObjectReader;

import okhttp3.ResponseBody;

import java.io.IOException;

public final class BodyConverter<T> implements Parser<ResponseBody, T> {
    public final ObjectReader reader;

    public BodyConverter(ObjectReader reader) {
        this.reader = reader;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return reader.readValue(value.charStream());

        } finally {
            // The body is closed in finally, so it is released whether reading succeeds or throws.
            value.close();
        }
    }
}
