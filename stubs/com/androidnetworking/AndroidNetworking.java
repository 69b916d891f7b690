/*
 * Replacement for Fast Android Networking (com.androidnetworking): the members the app calls. Every
 * request goes to the backend named by the setting "familysafety.backend" (a system property) or
 * FAMILYSAFETY_BACKEND (an environment variable), e.g. http://127.0.0.1:8080, keeping the path of
 * the URL the app wrote; without the setting the URL is used as written.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.interfaces.Parser;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    static OkHttpClient client;
    static Parser.Factory parserFactory;

    public static void initialize(Context context) {
        client = new OkHttpClient();
    }

    public static void setParserFactory(Parser.Factory factory) {
        parserFactory = factory;
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            initialize(null);
        }
        return client;
    }

    /**
     * The URL a request really goes to: the setting's scheme, host and port with the app's path.
     */
    public static String resolve(String url) {
        String backend = System.getProperty("familysafety.backend", System.getenv("FAMILYSAFETY_BACKEND"));
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return backend.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }
}
