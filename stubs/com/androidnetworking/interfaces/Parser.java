/*
 * Replacement for Fast Android Networking's Parser (see AndroidNetworking): turns a reply body into an
 * object; the Factory is the parser-factory setting.
 */
package com.androidnetworking.interfaces;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public interface Parser<F, T> {

    T convert(F value) throws IOException;

    abstract class Factory {

        public Parser<ResponseBody, ?> responseBodyParser(Type type) {
            return null;
        }
    }
}
