package app.async;

import com.garvolor.mersal.frg.SearchMessagesFragment;

/**
 * Coroutine body that marks the fragment as showing search results, then launches SearchTrendsTask
 * in the fragment's scope.
 */
public final class SearchMessagesStartCoroutine extends suspending.SuspendLambda implements functions.Function2 {
    public final SearchMessagesFragment fragment;

    public SearchMessagesStartCoroutine(SearchMessagesFragment searchMessagesFragment, continuations.Continuation continuation) {
        super(2, continuation);
        this.fragment = searchMessagesFragment;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        return new SearchMessagesStartCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchMessagesStartCoroutine searchMessagesStartCoroutine = (SearchMessagesStartCoroutine) create((support.CoroutineScope) obj, (continuations.Continuation) obj2);
        core.Unit unit = core.Unit.INSTANCE;
        // The body runs immediately and the result is always Unit. invokeSuspend's return value is
        // discarded, since this body never suspends.
        searchMessagesStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        SearchMessagesFragment searchMessagesFragment = this.fragment;
        // Set before the task is launched, so the task already sees showSearchResults as true.
        searchMessagesFragment.showSearchResults = true;
        SearchTrendsTask searchTrendsTask = new SearchTrendsTask(searchMessagesFragment, null);
        com.bumptech.glide.d_2.H(searchMessagesFragment.scope, null, 0, searchTrendsTask, 3);
        return core.Unit.INSTANCE;
    }
}
