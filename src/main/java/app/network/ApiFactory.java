package app.network;

import android.content.Context;

import eb.o_2;

import ee.x0_2;

import java.util.concurrent.TimeUnit;

import nd.a0_2;
import nd.b0_2;

import r8.a1_2;

public final class ApiFactory {
    public static final ApiFactory INSTANCE = new ApiFactory();

    public static MessagesApi createApi(Context context, String host) {
        a1_2.r(context, "context");
        a1_2.r(host, "host");
        ae.b_2 loggingInterceptor = new ae.b_2();
        loggingInterceptor.c = 1;
        a0_2 clientBuilder = new a0_2();
        // The User-Agent interceptor is added first, so the logger sees the header it adds.
        clientBuilder.c.add(new RequestInterceptor(context));
        clientBuilder.c.add(loggingInterceptor);
        TimeUnit tu = TimeUnit.SECONDS;
        a1_2.r(tu, "unit");
        // Read, write and connect timeouts are 45, 45 and 60 seconds.
        clientBuilder.t = pd.b_2.b(45L, tu);
        clientBuilder.s = pd.b_2.b(45L, tu);
        clientBuilder.r = pd.b_2.b(60L, tu);
        b0_2 client = new b0_2(clientBuilder);
        x0_2 retrofitBuilder = new x0_2();
        retrofitBuilder.a("https://" + host + "/");
        retrofitBuilder.a = client;
        o_2 gson = new o_2();
        retrofitBuilder.c.add(new fe.a_2(gson));
        Object service = retrofitBuilder.b().d(MessagesApi.class);
        a1_2.q(service, "create(...)");
        return (MessagesApi) service;
    }

    /**
     * Unlike createApi, the logger runs first here, so it logs requests before the auth and
     * User-Agent headers are added.
     */
    public static InstantArticleApi createStatusApi() {
        ae.b_2 loggingInterceptor = new ae.b_2();
        loggingInterceptor.c = 1;
        a0_2 clientBuilder = new a0_2();
        clientBuilder.c.add(loggingInterceptor);
        clientBuilder.c.add(new app.network.RequestInterceptor());
        clientBuilder.c.add(new UserAgentInterceptor());
        od.a_2 defaultInterceptor = od.a_2.a;
        clientBuilder.c.add(defaultInterceptor);
        TimeUnit tu = TimeUnit.SECONDS;
        a1_2.r(tu, "unit");
        // Only one timeout is set, to 45 seconds; the others keep the client defaults.
        clientBuilder.r = pd.b_2.b(45L, tu);
        b0_2 client = new b0_2(clientBuilder);
        x0_2 retrofitBuilder = new x0_2();
        retrofitBuilder.a("https://status-api.example/");
        retrofitBuilder.a = client;
        o_2 gson = new o_2();
        retrofitBuilder.c.add(new fe.a_2(gson));
        Object service = retrofitBuilder.b().d(InstantArticleApi.class);
        a1_2.q(service, "create(...)");
        return (InstantArticleApi) service;
    }
}
