/*
 * Coroutine body that opens a messages screen for a status detail, optionally pointing at one
 * bookmarked message. It builds navigation directions from the detail's category code, name and
 * id, plus either the bookmark's message id or 0, then asks the fragment's navigation controller
 * to navigate. invoke creates a fresh instance per call and runs it immediately with Unit.
 */
package app.async;

import com.garvolor.mersal.data.BookmarkModel;
import com.garvolor.mersal.data.StatusMessageDetail;
import com.garvolor.mersal.frg.SearchMessagesFragment;

public final class SendStatusEventCoroutine extends suspending.SuspendLambda implements functions.Function2 {

    public final BookmarkModel message;

    public final StatusMessageDetail detail;

    public final SearchMessagesFragment fragment;

    /**
     * detail is dereferenced unconditionally in invokeSuspend, so it must be non-null; message may
     * be null.
     */
    public SendStatusEventCoroutine(BookmarkModel bookmarkModel, StatusMessageDetail statusMessageDetail, SearchMessagesFragment searchMessagesFragment, continuations.Continuation continuation) {
        super(2, continuation);
        this.message = bookmarkModel;
        this.detail = statusMessageDetail;
        this.fragment = searchMessagesFragment;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        return new SendStatusEventCoroutine(this.message, this.detail, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendStatusEventCoroutine sendStatusEventCoroutine = (SendStatusEventCoroutine) create((support.CoroutineScope) obj, (continuations.Continuation) obj2);
        core.Unit unit = core.Unit.INSTANCE;
        sendStatusEventCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActionSearchToMessages actionSearchToMessages;
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        BookmarkModel message = this.message;
        StatusMessageDetail detail = this.detail;
        // A null bookmark sends 0 as the message id, and the last integer argument also differs
        // between the two branches.
        if (message != null) {
            app.share.ShareUtils shareUtils = SharedFactoryC.factory;
            actionSearchToMessages = app.share.ShareUtils.createPolicyItem(detail.getCategoryCode(), detail.getName(), detail.getId(), message.getMessageId(), 16);
        } else {
            app.share.ShareUtils shareUtils = SharedFactoryC.factory;
            actionSearchToMessages = app.share.ShareUtils.createPolicyItem(detail.getCategoryCode(), detail.getName(), detail.getId(), 0, 24);
        }
        // Any exception thrown while getting the controller or navigating is caught and dropped.
        // For example, navigate throws when the action is not reachable from the current
        // destination, and the coroutine still ends quietly with Unit.
        try {
            com.bumptech.glide.c_2.z(this.fragment).navigate(actionSearchToMessages);
        } catch (Exception e) {
        }
        return core.Unit.INSTANCE;
    }
}
