/*
 * Kotlin suspend lambda that starts loading the top feed. It shows the fragment's progress bar,
 * queries feed_messages for the 100 entries with the highest likesCount, and registers a
 * TopFeedListener with a fresh list on that query. It returns at once; the rows arrive later
 * through the listener's callback, which fills the adapter and hides the progress bar.
 */
package app.async;

import android.widget.ProgressBar;

import kotlin.ResultKt;
import com.garvolor.mersal.frg.TopFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.garvolor.mersal.databinding.FragmentTopBinding;
import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

public final class TopFeedLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TopFragment fragment;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TopFeedLoadCoroutine(this.fragment, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        TopFeedLoadCoroutine topFeedLoadCoroutine = (TopFeedLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit done = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned.
        topFeedLoadCoroutine.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown before any UI work.
        ResultKt.throwOnFailure(obj);
        TopFragment topFragment = this.fragment;
        FragmentTopBinding topBinding = topFragment.getBinding();
        // The view binding must exist when this runs; a null binding throws here, before the query
        // is built.
        Intrinsics.checkNotNull(topBinding);
        ((ProgressBar) topBinding.progressBar).setVisibility(0);
        // orderByChild sorts ascending and limitToLast keeps the tail, so with 250 entries only
        // the 100 with the largest likesCount come back.
        Query query = FirebaseDatabase.getInstance().getReference().child("feed_messages").orderByChild("likesCount").limitToLast(100);
        ArrayList arrayList = new ArrayList();
        // addValueEventListener keeps delivering changes until TopFeedListener removes itself from
        // the query.
        query.addValueEventListener(new TopFeedListener(topFragment, arrayList, query));
        return Unit.INSTANCE;
    }

    public TopFeedLoadCoroutine(TopFragment topFragment, Continuation continuation) {
        // Arity 2: the lambda takes a scope and a continuation.
        super(2, continuation);
        this.fragment = topFragment;
    }
}
