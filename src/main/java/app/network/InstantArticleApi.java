package app.network;

import com.garvolor.mersal.data.ArticlesDataResponseModel;
import com.garvolor.mersal.data.CategorizedText;
import com.garvolor.mersal.data.GetArticleDataModel;

import ee.v0_2;

import ge.o_2;
import ge.s_2;

/**
 * Retrofit service for the instant-article and item endpoints on the status host.
 */
public interface InstantArticleApi {
    @ge.k_2({"Accept: application/json", "Content-Type: application/json; charset=UTF-8"})
    @o_2("InstantArticle")
    Object postInstantArticle(@ge.a_2 GetArticleDataModel getArticleDataModel, lc.e_2<? super v0_2<ArticlesDataResponseModel>> continuation);

    /**
     * Menu items are looked up by int ID, and product items by string ID.
     */
    @ge.f_2("itemsinstant/m/{itemId}")
    Object getMenuItem(@s_2("itemId") int itemId, lc.e_2<? super v0_2<CategorizedText>> continuation);

    @ge.f_2("itemsinstant/p/{itemId}")
    Object getProductItem(@s_2("itemId") String itemId, lc.e_2<? super v0_2<CategorizedText>> continuation);
}
