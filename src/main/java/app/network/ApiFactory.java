package app.network;

import android.content.Context;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.brotli.BrotliInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

public final class ApiFactory {
    public static final ApiFactory INSTANCE = new ApiFactory();

    /**
     * The one setting that points the app's hosts at the messages server on this machine: the
     * system property "mersal.server", the server's base URL. Every host the app names (the
     * placeholder hosts of the sync service and the worker, the status host) maps to it.
     */
    public static final String SERVER_PROPERTY = "mersal.server";

    /**
     * The base URL of the messages server: the "mersal.server" property, else port 8080 of the
     * device itself, where adb reverse tcp:8080 tcp:8080 brings this machine's stub server.
     */
    public static String serverUrl() {
        return System.getProperty(SERVER_PROPERTY, "http://localhost:8080/");
    }

    public static MessagesApi createApi(Context context, String host) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(host, "host");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The User-Agent interceptor is added first, so the logger sees the header it adds.
        clientBuilder.interceptors().add(new RequestInterceptor(context));
        clientBuilder.interceptors().add(loggingInterceptor);
        TimeUnit tu = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(tu, "unit");
        // Read, write and connect timeouts are 45, 45 and 60 seconds.
        clientBuilder.writeTimeout(45L, tu);
        clientBuilder.readTimeout(45L, tu);
        clientBuilder.connectTimeout(60L, tu);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(serverUrl());
        retrofitBuilder.client(client);
        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        Object service = retrofitBuilder.build().create(MessagesApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (MessagesApi) service;
    }

    /**
     * Unlike createApi, the logger runs first here, so it logs requests before the auth and
     * User-Agent headers are added.
     */
    public static InstantArticleApi createStatusApi() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(loggingInterceptor);
        clientBuilder.interceptors().add(new app.network.RequestInterceptor());
        clientBuilder.interceptors().add(new UserAgentInterceptor());
        BrotliInterceptor defaultInterceptor = BrotliInterceptor.INSTANCE;
        clientBuilder.interceptors().add(defaultInterceptor);
        TimeUnit tu = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(tu, "unit");
        // Only one timeout is set, to 45 seconds; the others keep the client defaults.
        clientBuilder.connectTimeout(45L, tu);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(serverUrl());
        retrofitBuilder.client(client);
        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        Object service = retrofitBuilder.build().create(InstantArticleApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (InstantArticleApi) service;
    }
}
