/*
 * Coroutine body that switches a search-messages fragment into result mode and starts the trends
 * search. It sets the fragment's showSearchResults flag, then launches a separate coroutine in the
 * fragment's own scope that runs SearchTrendsTask, and finishes without waiting for that child.
 * invoke builds a fresh copy through create on each call and runs it at once with Unit as the
 * resume value.
 */
package app.async;

import com.garvolor.mersal.frg.SearchMessagesFragment;

public final class SearchMessagesStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SearchMessagesFragment fragment;

    public SearchMessagesStartCoroutine(SearchMessagesFragment searchMessagesFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = searchMessagesFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is ignored; only the fragment and the continuation are carried to the
        // new instance.
        return new SearchMessagesStartCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchMessagesStartCoroutine searchMessagesStartCoroutine = (SearchMessagesStartCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        searchMessagesStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any fragment state changes.
        kotlin.ResultKt.throwOnFailure(obj);
        SearchMessagesFragment searchMessagesFragment = this.fragment;
        searchMessagesFragment.showSearchResults = true;
        // The child runs in the fragment's scope rather than this coroutine's, so its lifetime
        // follows that scope.
        kotlinx.coroutines.BuildersKt.launch(searchMessagesFragment.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SearchTrendsTaskKt.SearchTrendsTask(searchMessagesFragment, (kotlin.coroutines.Continuation) continuation));
        return kotlin.Unit.INSTANCE;
    }
}
