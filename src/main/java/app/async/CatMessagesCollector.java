/*
 * Collects each page-data emission for the category messages screen and hands it to the fragment's
 * paging adapter. create stores the emitted value in pagingData before invokeSuspend runs, so each
 * emission gets its own instance carrying that value. The body does not suspend: it changes the
 * progress bar's visibility and submits the data tied to the fragment's lifecycle registry.
 */
package app.async;

import androidx.lifecycle.q0_2;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.frg.CatMessagesFragment;

import binding.CatMessagesBinding;
import coroutine.Continuation;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import paging.PagingAdapter;
import paging.PagingData;
import stdlib.Unit;
import suspend.SuspendLambda;
import util.Checks;

public final class CatMessagesCollector extends SuspendLambda implements Function2 {
    /**
     * Set by create from the emitted value, then read once in invokeSuspend as PagingData.
     */
    public Object pagingData;
    public final CatMessagesFragment fragment;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CatMessagesCollector catMessagesCollector = new CatMessagesCollector(fragment, continuation);
        catMessagesCollector.pagingData = obj;
        return catMessagesCollector;
    }

    public CatMessagesCollector(CatMessagesFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CatMessagesCollector) create((PagingData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CatMessagesFragment fragment = this.fragment;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.B0(obj);
        PagingData data = (PagingData) this.pagingData;
        // Any exception while touching the view or submitting the data is swallowed, so that
        // emission is dropped and the body still returns Unit.
        try {
            CatMessagesBinding catMessagesBinding = fragment.binding;
            Checks.checkNotNull(catMessagesBinding);
            catMessagesBinding.progressBar.setVisibility(4);
            PagingAdapter pagingAdapter = fragment.adapter;
            q0_2 lifecycle = fragment.lifecycleRegistry;
            Checks.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
            pagingAdapter.submitData(lifecycle, data);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
