package app.net.converter;

import com.androidnetworking.interfaces.Parser;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;

import okhttp3.ResponseBody;

import java.lang.reflect.Type;

/**
 * Builds a new reader for each requested type, all sharing the one mapper field below.
 */
public final class ResponseConverterFactory extends Parser.Factory {

    public final ObjectMapper mapper = new ObjectMapper();

    @Override
    public Parser<ResponseBody, ?> responseBodyParser(Type type) {
        // The type is resolved through the shared mapper on every call; nothing is cached per
        // type.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        DeserializationConfig deserializationConfig = mapper.getDeserializationConfig();
        ObjectReader reader = mapper.readerFor(javaType).with(deserializationConfig);
        return new BodyConverter<>(reader);

    }

}
