package app.net.converter;

import com.androidnetworking.interfaces.Parser;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;

import okhttp3.ResponseBody;

import java.lang.reflect.Type;

/**
 * Builds a new reader for each requested type, all sharing the one config field below.
 */
public final class ResponseConverterFactory extends Parser.Factory {

    public final ObjectMapper config = new ObjectMapper();

    @Override
    public Parser<ResponseBody, ?> responseBodyParser(Type type) {
        // The type is resolved through the shared config on every call; nothing is cached per
        // type.
        JavaType javaType = config.getTypeFactory().constructType(type);
        ObjectMapper cfg = config;
        DeserializationConfig mapper = cfg.getDeserializationConfig();
        ObjectReader reader = cfg.readerFor(javaType).with(mapper);
        return new BodyConverter<>(reader);

    }

}
