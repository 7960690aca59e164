/*
 * Builds deferred HTTP calls on OkHttp. Each public method returns a Callable that sends nothing
 * until it is called. It then posts a multipart or JSON body, or does a GET, through a new client
 * carrying the given interceptor. The result is the raw body copied into memory, or that body
 * parsed by Gson into a generic Object. Any non-2xx status throws an IOException carrying the
 * code.
 */
package com.brarefen.common.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiWrapper {
    private final Gson gson = new Gson();

    public Callable<ResponseBody> commonRequest_base_Multipart_onHeader(String url, MultipartBody body, Interceptor interceptor) {
        return () -> execute(interceptor, new Request.Builder().url(url).post(body).build());
    }

    public Callable<Object> commonRequest_post_object_onHeader(String url, Map<String, Object> map, Interceptor interceptor) {
        // The map is serialized now, when the Callable is created. Later changes to it are not
        // sent, and each call of the Callable resends the same JSON.
        RequestBody body = RequestBody.create(gson.toJson(map), MediaType.get("application/json; charset=utf-8"));
        return () -> parse(execute(interceptor, new Request.Builder().url(url).post(body).build()));
    }

    public Callable<Object> commonRequest_base_Multipart_object_onHeader(String url, MultipartBody body, Interceptor interceptor) {
        return () -> parse(execute(interceptor, new Request.Builder().url(url).post(body).build()));
    }

    public Callable<ResponseBody> commonRequest_get_responseBody_onHeader(String url, Interceptor interceptor) {
        return () -> execute(interceptor, new Request.Builder().url(url).build());
    }

    private Object parse(ResponseBody body) throws IOException {
        // Parsing into Object gives Gson's generic types: objects become maps and numbers become
        // doubles, so {"code":200} yields a map holding 200.0.
        return gson.fromJson(body.string(), Object.class);
    }

    private static ResponseBody execute(Interceptor interceptor, Request request) throws IOException {
        // A new client is built for each request, and the response is closed when the block ends.
        try (Response response = new OkHttpClient.Builder().addInterceptor(interceptor).build().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // The body is copied into a fresh ResponseBody so it can still be read after the
            // response closes.
            return ResponseBody.create(body.bytes(), body.contentType());
        }
    }
}
