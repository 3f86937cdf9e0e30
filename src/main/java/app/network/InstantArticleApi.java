/*
 * Retrofit service for the status client: one JSON POST and two GETs that put an item id into the
 * path. Each is a Kotlin suspend function seen from Java, so the Continuation comes last, and each
 * returns a Retrofit Response, so HTTP errors arrive as values.
 */
package app.network;

import com.garvolor.mersal.data.ArticlesDataResponseModel;
import com.garvolor.mersal.data.CategorizedText;
import com.garvolor.mersal.data.GetArticleDataModel;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InstantArticleApi {
    @Headers({"Accept: application/json", "Content-Type: application/json; charset=UTF-8"})
    @POST("InstantArticle")
    Object postInstantArticle(@Body GetArticleDataModel getArticleDataModel, Continuation<? super Response<ArticlesDataResponseModel>> continuation);

    @GET("itemsinstant/m/{itemId}")
    Object getMenuItem(@Path("itemId") int itemId, Continuation<? super Response<CategorizedText>> continuation);

    /**
     * Same path shape as getMenuItem, but the id is a String, which Retrofit URL-encodes into the
     * path segment.
     */
    @GET("itemsinstant/p/{itemId}")
    Object getProductItem(@Path("itemId") String itemId, Continuation<? super Response<CategorizedText>> continuation);
}
