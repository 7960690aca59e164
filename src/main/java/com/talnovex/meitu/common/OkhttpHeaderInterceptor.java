/*
 * Shared OkHttp interceptor that sets a packageName header on every outgoing request and replaces
 * any value already there.
 */
package com.talnovex.meitu.common;

import okhttp3.Interceptor;

public class OkhttpHeaderInterceptor {

    public static Interceptor mInterceptor = chain -> chain.proceed(chain.request().newBuilder()
            .header("packageName", "com.talnovex.meitu")
            .build());
}
