/*
 * Coroutine body that builds a k0_2 value from a StatusMessageDetail and passes it to p on the
 * result of c_2.z for the NewMessagesFragment. Both branches pass the detail's category code, name
 * and id to StatusAdapter.createRequest. With a parent BookmarkModel the call also receives the
 * parent's message id and 16; without one it receives 0 and 24. Any exception from the final call
 * is swallowed, so the coroutine completes with Unit either way.
 */
package app.async;

import com.garvolor.mersal.data.BookmarkModel;
import com.garvolor.mersal.data.StatusMessageDetail;
import com.garvolor.mersal.frg.NewMessagesFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import s1.k0_2;

import app.fetch.StatusAdapter;

public final class StatusMessageSendLambda extends SuspendLambda implements Function2 {
    public final StatusMessageDetail detail;
    public final NewMessagesFragment fragment;
    public final BookmarkModel parentMessage;

    public StatusMessageSendLambda(BookmarkModel bookmarkModel, StatusMessageDetail statusMessageDetail, NewMessagesFragment newMessagesFragment, Continuation completion) {
        super(2, completion);
        this.parentMessage = bookmarkModel;
        this.detail = statusMessageDetail;
        this.fragment = newMessagesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        BookmarkModel bookmarkModel = this.parentMessage;
        StatusMessageDetail statusMessageDetail = this.detail;
        NewMessagesFragment newMessagesFragment = this.fragment;
        return new StatusMessageSendLambda(bookmarkModel, statusMessageDetail, newMessagesFragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((StatusMessageSendLambda) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k0_2 actionNewMessageToNewMessage;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        BookmarkModel bookmarkModel = this.parentMessage;
        StatusMessageDetail statusMessageDetail = this.detail;
        // A null parentMessage selects the second branch, so that field may be null; detail is
        // used in both branches and must not be null.
        if (bookmarkModel != null) {
            StatusAdapter adapter = SharedFactoryF.factory;
            actionNewMessageToNewMessage = StatusAdapter.createRequest(statusMessageDetail.getCategoryCode(), statusMessageDetail.getName(), statusMessageDetail.getId(), bookmarkModel.getMessageId(), 16);
        } else {
            StatusAdapter adapter2 = SharedFactoryF.factory;
            // Passes 0 as the fourth argument and 24 as the last, where the other branch passes
            // the parent's message id and 16.
            actionNewMessageToNewMessage = StatusAdapter.createRequest(statusMessageDetail.getCategoryCode(), statusMessageDetail.getName(), statusMessageDetail.getId(), 0, 24);
        }
        // Exceptions from the call on the fragment are caught and dropped, so a failure here
        // leaves no trace and the body still returns Unit.
        try {
            com.bumptech.glide.c_2.z(this.fragment).p(actionNewMessageToNewMessage);
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
