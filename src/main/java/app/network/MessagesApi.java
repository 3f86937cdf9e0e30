package app.network;

import com.garvolor.mersal.data.GetMessagesDataModel;
import com.garvolor.mersal.data.MessagesDataResponse;

import ee.v0_2;

import ge.o_2;

/**
 * Retrofit service; the suspend-style continuation receives the whole response, not just its body.
 */
public interface MessagesApi {
    @o_2("Messages")
    Object fetchMessages(@ge.a_2 GetMessagesDataModel getMessagesDataModel, lc.e_2<? super v0_2<MessagesDataResponse>> continuation);
}
