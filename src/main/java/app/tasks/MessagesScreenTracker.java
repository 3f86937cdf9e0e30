/*
 * Reports a screen view for the messages fragment. It fills a Bundle with the view model's screen
 * name and the fixed class name "Messages". It hands the Bundle, with the event name screen_view,
 * to the FirebaseAnalytics instance obtained from the fragment's X().
 */
package app.tasks;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvolor.mersal.activities.MessagesFragment;

import dd.CoroutineScope;
import hc.Unit;
import mc.CoroutineSingletons;

public final class MessagesScreenTracker extends nc.SuspendLambda implements tc.Function2 {
    public final MessagesFragment fragment;

    public MessagesScreenTracker(MessagesFragment messagesFragment, lc.Continuation continuation) {
        super(2, continuation);
        this.fragment = messagesFragment;
    }

    @Override
    public final lc.Continuation create(Object obj, lc.Continuation continuation) {
        return new MessagesScreenTracker(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MessagesScreenTracker messagesScreenTracker = (MessagesScreenTracker) create((CoroutineScope) obj, (lc.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        messagesScreenTracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        MessagesFragment messagesFragment = this.fragment;
        // Any exception while building or sending the event is swallowed, and Unit is returned
        // either way, so reporting never fails the caller's coroutine.
        try {
            Bundle bundle = new Bundle();
            int i = MessagesFragment.DEFAULT_SUB_CAT_INDEX;
            bundle.putString("screen_name", messagesFragment.getStatusViewModel().screenName);
            bundle.putString("screen_class", "Messages");
            FirebaseAnalytics.getInstance(messagesFragment.X()).a(bundle, "screen_view");
            return Unit.INSTANCE;
        } catch (Exception e) {
            return Unit.INSTANCE;
        }
    }
}
