/*
 * Coroutine body that appends a fetched page of posts to the posts list. It adds the page's items,
 * then a LoadMoreModel(false) row, to the fragment's MixedContentAdapter, tells the adapter which
 * range was inserted, and hides the progress bar. Nothing in it suspends, so each run finishes in
 * a single invokeSuspend call.
 */
package app.async;

import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.core.PostsPage;
import app.core.PostsResponse;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.garvolor.mersal.databinding.FragmentPostsBinding;
import com.garvolor.mersal.data.LoadMoreModel;
import com.garvolor.mersal.data.MixedContentAdapter;
import com.garvolor.mersal.frg.PostsFragment;

import java.util.ArrayList;

public final class LoadPostsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostsFragment fragment;
    public final PostsResponse result;

    public LoadPostsLambda(PostsFragment fragment, PostsResponse result, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.result = result;
    }

    /**
     * Each launch gets a fresh instance carrying the same fragment and result.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPostsLambda(fragment, result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPostsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the list is changed.
        kotlin.ResultKt.throwOnFailure(obj);
        PostsFragment postsFragment = fragment;
        ArrayList<Object> items = postsFragment.postsAdapter.getItems();
        // The result must be a PostsPage; any other PostsResponse subtype throws
        // ClassCastException at this cast.
        PostsPage postsPage = (PostsPage) result;
        // The page's items go in first, so the load-more row always ends up after them.
        items.addAll(postsPage.items);
        MixedContentAdapter adapter = postsFragment.postsAdapter;
        adapter.getItems().add(new LoadMoreModel(false));
        // The rows were appended: the count covers the posts plus the load-more row, 10 posts give 11.
        adapter.notifyItemRangeInserted(items.size() - postsPage.items.size() - 1, postsPage.items.size() + 1);
        FragmentPostsBinding postsBinding = postsFragment.binding;
        // The binding must still be set, so this must run while the fragment's view exists;
        // otherwise checkNotNull throws.
        Intrinsics.checkNotNull(postsBinding);
        ProgressBar progressBar = (ProgressBar) postsBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // 8 is View.GONE, so the bar also gives up its layout space.
        progressBar.setVisibility(8);
        return Unit.INSTANCE;
    }
}
