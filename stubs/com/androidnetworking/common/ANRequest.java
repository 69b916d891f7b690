/*
 * Replacement for Fast Android Networking's ANRequest and its builders (see AndroidNetworking): GET,
 * POST with a JSON body, and multipart POST. getAsJSONObject sends the request at once and hands the
 * reply to the listener on the main thread: onResponse for an HTTP 2xx JSON object, onError otherwise.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Unlike Fast Android Networking, which queues the request and returns at once, this stub sends it
 * synchronously and blocks the calling thread until the reply arrives. Only the listener call is
 * posted to the main thread. A non-2xx reply or any exception goes to onError.
 */
public class ANRequest<T extends ANRequest> {

    private final String url;
    private final Object tag;
    /**
     * This stub stores the priority but never reads it, unlike the library, which uses it to
     * schedule requests.
     */
    private final Priority priority;
    private final RequestBody body;

    public ANRequest(GetRequestBuilder builder) {
        this(builder.url, builder.tag, builder.priority, null);
    }

    public ANRequest(PostRequestBuilder builder) {
        this(builder.url, builder.tag, builder.priority,
                RequestBody.create(MediaType.get("application/json; charset=utf-8"), builder.body == null ? "" : builder.body));
    }

    public ANRequest(MultiPartBuilder builder) {
        this(builder.url, builder.tag, builder.priority, builder.multipartBody());
    }

    private ANRequest(String url, Object tag, Priority priority, RequestBody body) {
        this.url = url;
        this.tag = tag;
        this.priority = priority;
        this.body = body;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        JSONObject response = null;
        ANError error = null;
        Request.Builder request = new Request.Builder().url(AndroidNetworking.resolve(url));
        if (body != null) {
            request.post(body);
        }
        try (Response reply = AndroidNetworking.getClient().newCall(request.build()).execute()) {
            String text = reply.body() == null ? "" : reply.body().string();
            if (reply.isSuccessful()) {
                response = new JSONObject(text);
            } else {
                // Unlike the library, this stub keeps neither the HTTP status code nor the reply
                // body on the error, only this detail text.
                error = new ANError("responseFromServerError", null);
            }
        } catch (Exception e) {
            error = new ANError(e.toString(), e);
        }
        final JSONObject result = response;
        final ANError failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    listener.onResponse(result);
                } else {
                    listener.onError(failure);
                }
            }
        });
    }

    /**
     * What every builder holds: the URL, and the tag and priority kept on the request.
     */
    abstract static class RequestBuilder<T extends RequestBuilder> {
        final String url;
        Object tag;
        Priority priority = Priority.MEDIUM;

        RequestBuilder(String url) {
            this.url = url;
        }

        public T setTag(Object tag) {
            this.tag = tag;
            return (T) this;
        }

        public T setPriority(Priority priority) {
            this.priority = priority;
            return (T) this;
        }
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> extends RequestBuilder<T> {

        public GetRequestBuilder(String url) {
            super(url);
        }
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> extends RequestBuilder<T> {
        String body;

        public PostRequestBuilder(String url) {
            super(url);
        }

        public T addJSONObjectBody(JSONObject json) {
            this.body = json == null ? null : json.toString();
            return (T) this;
        }
    }

    public static class MultiPartBuilder<T extends MultiPartBuilder> extends RequestBuilder<T> {
        final Map<String, String> parameters = new LinkedHashMap<>();
        final Map<String, File> files = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            super(url);
        }

        public T addMultipartParameter(String key, String value) {
            parameters.put(key, value);
            return (T) this;
        }

        public T addMultipartFile(String key, File file) {
            files.put(key, file);
            return (T) this;
        }

        RequestBody multipartBody() {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                body.addFormDataPart(parameter.getKey(), parameter.getValue() == null ? "" : parameter.getValue());
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                body.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file.getValue()));
            }
            return body.build();
        }
    }
}
