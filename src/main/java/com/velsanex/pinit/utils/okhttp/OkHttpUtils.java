package com.velsanex.pinit.utils.okhttp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttpClient the app shares (one dispatcher, one connection pool). Clients that
 * need other settings derive from it with newBuilder(), so they keep its interceptor.
 */
public class OkHttpUtils {
    /**
     * System property naming the server that answers every request, e.g. "http://127.0.0.1:8090".
     * When it is unset or blank, requests go to the hosts written in the repositories.
     */
    public static final String SERVER_PROPERTY = "pinit.server";

    private static volatile OkHttpClient client;

    private OkHttpUtils() {
    }

    public static OkHttpClient getInstance() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new ServerInterceptor())
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * Re-points each request to the scheme, host and port of the server property, keeping path
     * and query; e.g. https://app.example/api/category/list?type=-1 becomes
     * http://127.0.0.1:8090/api/category/list?type=-1. The property is read per request, so a
     * change applies to the next call.
     */
    private static final class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            if (server == null || server.trim().isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.parse(server.trim());
            if (target == null) {
                throw new IOException(SERVER_PROPERTY + " is not an http(s) URL: " + server);
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
