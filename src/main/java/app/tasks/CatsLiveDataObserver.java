/*
 * Coroutine body that subscribes the cats fragment to its view model's LiveData of
 * AnnouncementState, tied to the fragment's view lifecycle. invoke builds a fresh copy through
 * create and runs invokeSuspend on it straight away. Nothing in invokeSuspend suspends, so it
 * finishes in one pass and returns Unit.
 */
package app.tasks;

import com.garvolor.mersal.activities.CatsFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CatsLiveDataObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CatsFragment fragment;

    public CatsLiveDataObserver(CatsFragment catsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = catsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CatsLiveDataObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CatsLiveDataObserver catsLiveDataObserver = (CatsLiveDataObserver) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        catsLiveDataObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CatsFragment catsFragment = this.fragment;
        androidx.lifecycle.LiveData<app.core.AnnouncementState> liveData = catsFragment.getCatsViewModel().getLiveData();
        // A null LiveData means no observer is registered, and the coroutine still ends normally.
        if (liveData != null) {
            // Observing with the view lifecycle owner rather than the fragment stops delivery once
            // the view is destroyed. Each run adds a separate observer, so two runs deliver every
            // update twice.
            androidx.lifecycle.LifecycleOwner viewLifecycleOwner = catsFragment.getViewLifecycleOwner();
            CatsCallback callback = new CatsCallback(catsFragment, 0);
            liveData.observe(viewLifecycleOwner, callback::invoke);
        }
        return Unit.INSTANCE;
    }
}
