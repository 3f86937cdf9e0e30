/*
 * OkHttp interceptor with two modes chosen by constructor. The no-argument form, which ApiFactory
 * puts on the status client, makes sure a Firebase user exists and adds that user's ID token as a
 * bearer header; if getting the user or token fails, the failure is recorded and the request is
 * still sent. The Context form, on the messages client, sets a User-Agent of package, version
 * name, Android release and model, and answers chain exceptions with a local 400 response.
 */
package app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.ConnectionShutdownException;

public final class RequestInterceptor implements Interceptor {
    /**
     * 0 selects the token mode and 1 the User-Agent mode; any value other than 0 takes the
     * User-Agent branch.
     */
    public final int kind;
    /**
     * Holds the Context in mode 1; in mode 0 it is an empty string that the token branch never
     * reads.
     */
    public final Object payload;

    public RequestInterceptor() {
        kind = 0;
        payload = "";
    }

    public RequestInterceptor(Context context) {
        kind = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        payload = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Request request = chain.request();
            switch (kind) {
                case 0:
                    try {
                        FirebaseUser user;
                        // With no signed-in user, an anonymous sign-in is started and awaited on
                        // this OkHttp thread for at most 20 seconds. Tasks.await throws on timeout
                        // or on task failure, and the catch below handles both.
                        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                            Task signInTask = FirebaseAuth.getInstance().signInAnonymously();
                            Intrinsics.checkNotNullExpressionValue(signInTask, "signInAnonymously(...)");
                            AuthResult authResult = (AuthResult) Tasks.await(signInTask, 20L, TimeUnit.SECONDS);
                            user = authResult.getUser();
                        } else {
                            user = FirebaseAuth.getInstance().getCurrentUser();
                        }
                        if (user != null) {
                            // The token is fetched through the FirebaseAuth of the app the user
                            // belongs to, not through the default instance.
                            // False means a cached token may be returned if it is still valid.
                            Task tokenTask = user.getIdToken(false);
                            Intrinsics.checkNotNullExpressionValue(tokenTask, "getIdToken(...)");
                            // A second blocking wait of up to 20 seconds, so the worst case before
                            // the request leaves is about 40 seconds, on top of the client's own
                            // timeouts.
                            String token = ((GetTokenResult) Tasks.await(tokenTask, 20L, TimeUnit.SECONDS)).getToken();
                            Request.Builder builder = request.newBuilder();
                            String value = "Bearer " + token;
                            Intrinsics.checkNotNullParameter(value, "value");
                            // addHeader appends rather than replaces, so an Authorization header
                            // already on the request is kept alongside this one.
                            builder.addHeader("Authorization", value);
                            request = builder.build();
                        }
                        return chain.proceed(request);
                    } catch (Exception exception) {
                        try {
                            FirebaseCrashlytics.getInstance().log("AuthInterceptor");
                            FirebaseCrashlytics.getInstance().recordException(exception);
                        } catch (Exception exception2) {
                            exception2.printStackTrace();
                        }
                        return chain.proceed(request);
                    }
                default:
                    PackageInfo packageInfo;
                    // From API 33 the PackageInfoFlags overload is used, and below it the
                    // int-flags overload; both ask for no extra data. A missing package throws
                    // NameNotFoundException outside the inner try, so it gets no 400 response.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageInfo = ((Context) this.payload).getPackageManager()
                                                       .getPackageInfo(
                                                               ((Context) this.payload).getApplicationInfo().packageName,
                                                               PackageManager.PackageInfoFlags.of(0));
                    } else {
                        packageInfo = ((Context) this.payload).getPackageManager().getPackageInfo(
                                ((Context) this.payload).getApplicationInfo().packageName, 0);
                    }

                    try {
                        // Example: package com.example.app, version 1.2, Android 14 and model
                        // ModelX give com.example.app;1.2;14;ModelX.
                        String s = String.format("%s;%s;%s;%s",
                                                 ((Context) this.payload).getApplicationInfo().packageName,
                                                 packageInfo.versionName,
                                                 Build.VERSION.RELEASE, Build.MODEL);
                        Request.Builder builder = request.newBuilder();
                        Intrinsics.checkNotNull(s);
                        builder.header("User-Agent", s);
                        return chain.proceed(builder.build());
                    } catch (Exception exception) {
                        // Nothing from the server is returned here: the code is 400, the message
                        // is chosen below, and the body is the exception's toString in braces with
                        // no media type.
                        String message;
                        // These three types are tested before IOException because all of them
                        // extend it; testing IOException first would give them the generic
                        // message.
                        if (exception instanceof SocketTimeoutException) {
                            message = "Timeout - Please check your internet connection";
                        } else if (exception instanceof UnknownHostException) {
                            message = "Unable to make a connection. Please check your internet";
                        } else if (exception instanceof ConnectionShutdownException) {
                            message = "Connection shutdown. Please check your internet";
                        } else if (exception instanceof IOException) {
                            message = "Server is unreachable, please try again later.";
                        } else if (exception instanceof IllegalStateException) {
                            message = String.valueOf(exception.getMessage());
                        } else {
                            message = String.valueOf(exception.getMessage());
                        }
                        Response.Builder responseBuilder = new Response.Builder();
                        Intrinsics.checkNotNullParameter(request, "request");
                        responseBuilder.request(request);
                        responseBuilder.protocol(Protocol.HTTP_1_1);
                        responseBuilder.code(400);
                        responseBuilder.message(message);
                        // Retrofit treats 400 as unsuccessful, so callers get an error Response
                        // carrying this body instead of an exception.
                        responseBuilder.body(ResponseBody.create("{" + exception + "}", null));
                        return responseBuilder.build();
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as NameNotFoundException pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without wrapping: T is inferred as RuntimeException at the call site,
     * so checked exceptions pass the compiler. The declared RuntimeException return is never
     * produced, because the method always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
