/*
 * OkHttp interceptor that overwrites User-Agent with a fixed app name and version plus the Android
 * release and device model. It turns any exception from the rest of the chain into a local 400
 * response, with the same message mapping as the Context form of RequestInterceptor.
 */
package app.network;

import android.os.Build;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.ConnectionShutdownException;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Request request = chain.request();   // the original request
        try {
            // Example: on Android 14 with model ModelX the value is com.example.app/3.0.33 (Linux;
            // U; Android 14;  ModelX), keeping the two spaces before the model that the format
            // has.
            String userAgent = String.format("%s/%s (Linux; U; Android %s;  %s)", "com.example.app",
                                             "3.0.33", Build.VERSION.RELEASE, Build.MODEL);
            Request.Builder builder = request.newBuilder();
            Intrinsics.checkNotNull(userAgent);
            builder.header("User-Agent", userAgent);
            return chain.proceed(builder.build());
        } catch (Exception exception) {
            String message;
            // Order matters: the three specific network exceptions are IOException subclasses and
            // must be tested before it.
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
            // No server response exists here; the 400 code and the body built from the exception's
            // toString are made locally.
            responseBuilder.code(400);
            responseBuilder.message(message);
            responseBuilder.body(ResponseBody.create("{" + exception + "}", null));
            return responseBuilder.build();
        }
    }
}
