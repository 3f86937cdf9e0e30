package app.network;

import android.os.Build;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import nd.c0_2;
import nd.d0_2;
import nd.h0_2;
import nd.i0_2;
import nd.v_2;

import r8.a1_2;

/**
 * Sets a fixed app-identifying User-Agent with the OS release and device model.
 */
public final class UserAgentInterceptor implements v_2 {
    @Override
    public final i0_2 a(td.f_2 chain) {
        u8.b_2 request = chain.e;   // the original request
        try {
            // The format contains two spaces before the model; servers that parse the header may
            // depend on this exact shape.
            String userAgent = String.format("%s/%s (Linux; U; Android %s;  %s)", "com.example.app",
                                             "3.0.33", Build.VERSION.RELEASE, Build.MODEL);
            d0_2 builder = request.p();
            a1_2.p(userAgent);
            builder.b("User-Agent", userAgent);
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
            // The body is the exception's toString wrapped in braces; it is not valid JSON.
            responseBuilder.g = ic.i_2.g("{" + exception + "}");
            return responseBuilder.a();
        }
    }
}
