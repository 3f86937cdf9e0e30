package app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import bb.s0_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import h8.n_2;

import i8.e0_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import nd.c0_2;
import nd.d0_2;
import nd.h0_2;
import nd.i0_2;
import nd.v_2;

import r8.a1_2;

/**
 * OkHttp interceptor with two modes: kind 0 adds a Firebase bearer token, and kind 1 sets a
 * User-Agent built from package data.
 */
public final class RequestInterceptor implements v_2 {
    public final int kind;
    public final Object payload;

    public RequestInterceptor() {
        kind = 0;
        payload = "";
    }

    public RequestInterceptor(Context context) {
        kind = 1;
        a1_2.r(context, "context");
        payload = context;
    }

    @Override
    public final i0_2 a(td.f_2 chain) {
        try {
            u8.b_2 request = chain.e;
            switch (kind) {
                case 0:
                    try {
                        h8.m_2 user;
                        // With no signed-in user, this blocks for up to 20 seconds on anonymous
                        // sign-in, so it must not run on the main thread.
                        if (FirebaseAuth.getInstance().f == null) {
                            Task signInTask = FirebaseAuth.getInstance().c();
                            a1_2.q(signInTask, "signInAnonymously(...)");
                            e0_2 authResult = (e0_2) (h8.d_2) Tasks.await(signInTask, 20L, TimeUnit.SECONDS);
                            user = authResult.a;
                        } else {
                            user = FirebaseAuth.getInstance().f;
                        }
                        if (user != null) {
                            // The token is fetched through the FirebaseAuth of the app the user
                            // belongs to, not through the default instance.
                            FirebaseAuth instance = FirebaseAuth.getInstance(y7.i_2.f(((i8.d_2) user).c));
                            // False means a cached token may be returned if it is still valid.
                            Task tokenTask = instance.e(user, false);
                            a1_2.q(tokenTask, "getIdToken(...)");
                            String token = ((n_2) Tasks.await(tokenTask, 20L, TimeUnit.SECONDS)).a;
                            d0_2 builder = request.p();
                            String value = "Bearer " + token;
                            a1_2.r(value, "value");
                            builder.c.a("Authorization", value);
                            request = builder.a();
                        }
                        // If there is no user, the request goes out without an Authorization
                        // header.
                        return chain.b(request);
                    } catch (Exception exception) {
                        try {
                            l8.c_2.a().b("AuthInterceptor");
                            l8.c_2.a().c(exception);
                        } catch (Exception exception2) {
                            exception2.printStackTrace();
                        }
                        return chain.b(request);
                    }
                default:
                    PackageInfo packageInfo;
                    // From Android 13 the flags overload of getPackageInfo is used; older versions
                    // pass flags 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageInfo = ((Context) this.payload).getPackageManager()
                                                       .getPackageInfo(
                                                               ((Context) this.payload).getApplicationInfo().packageName,
                                                               s0_2.d());
                    } else {
                        packageInfo = ((Context) this.payload).getPackageManager().getPackageInfo(
                                ((Context) this.payload).getApplicationInfo().packageName, 0);
                    }

                    try {
                        // The format is package;versionName;OS release;device model, separated by
                        // semicolons.
                        String s = String.format("%s;%s;%s;%s",
                                                 ((Context) this.payload).getApplicationInfo().packageName,
                                                 packageInfo.versionName,
                                                 Build.VERSION.RELEASE, Build.MODEL);
                        d0_2 builder = request.p();
                        a1_2.p(s);
                        builder.b("User-Agent", s);
                        return chain.b(builder.a());
                    } catch (Exception exception) {
                        String message;
                        if (exception instanceof SocketTimeoutException) {
                            message = "Timeout - Please check your internet connection";
                        } else if (exception instanceof UnknownHostException) {
                            message = "Unable to make a connection. Please check your internet";
                        } else if (exception instanceof vd.a_2) {
                            message = "Connection shutdown. Please check your internet";
                        } else if (exception instanceof IOException) {
                            message = "Server is unreachable, please try again later.";
                        } else if (exception instanceof IllegalStateException) {
                            message = String.valueOf(exception.getMessage());
                        } else {
                            message = String.valueOf(exception.getMessage());
                        }
                        h0_2 responseBuilder = new h0_2();
                        a1_2.r(request, "request");
                        responseBuilder.a = request;
                        responseBuilder.b = c0_2.HTTP_1_1;
                        responseBuilder.c = 400;
                        responseBuilder.d = message;
                        responseBuilder.g = ic.i_2.g("{" + exception + "}");
                        return responseBuilder.a();
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as NameNotFoundException pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without declaring it, since the interceptor method cannot declare
     * checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
