/*
 * Coroutine body that gives the search fragment's RecyclerView its adapter and then hides the
 * ProgressBar. It reads the fragment's binding twice and checks it is non-null each time, so it
 * must run while the fragment's binding is set. create copies the fragment into a fresh instance
 * for the continuation, and invoke runs that instance at once.
 */
package app.async;

import android.support.v4.media.b_2;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.frg.SearchMessagesFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchMessagesSetup extends SuspendLambda implements Function2 {
    public final SearchMessagesFragment fragment;

    public SearchMessagesSetup(SearchMessagesFragment searchMessagesFragment, Continuation completion) {
        super(2, completion);
        this.fragment = searchMessagesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SearchMessagesSetup(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SearchMessagesSetup) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        SearchMessagesFragment searchMessagesFragment = this.fragment;
        b_2 binding = searchMessagesFragment.binding;
        // Intrinsics.checkNotNull throws NullPointerException when the binding is null, so the
        // adapter is never set on a missing view.
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.b).setAdapter(searchMessagesFragment.adapter);
        // The binding is read from the fragment again rather than reused, and checked again.
        b_2 binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        ((ProgressBar) binding2.f).setVisibility(8);
        return Unit.INSTANCE;
    }
}
