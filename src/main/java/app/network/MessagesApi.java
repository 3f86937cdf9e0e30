/*
 * Retrofit service with a single suspend POST to the Messages path, sending the request model as a
 * JSON body through the Gson converter that ApiFactory installs.
 */
package app.network;

import com.garvolor.mersal.data.GetMessagesDataModel;
import com.garvolor.mersal.data.MessagesDataResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessagesApi {
    @POST("Messages")
    Object fetchMessages(@Body GetMessagesDataModel getMessagesDataModel, Continuation<? super Response<MessagesDataResponse>> continuation);
}
