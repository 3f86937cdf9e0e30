package app.async;

import android.widget.ProgressBar;

import app.base.Unit;
import app.continuations.Continuation;
import app.core.PostsPage;
import app.core.PostsResponse;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.lambdas.SuspendLambda;
import app.support.Checks;
import app.suspension.CoroutineSingletons;
import app.views.PostsBinding;
import com.garvolor.mersal.data.LoadMoreModel;
import com.garvolor.mersal.data.MixedContentAdapter;
import com.garvolor.mersal.frg.PostsFragment;

import java.util.ArrayList;

/**
 * Appends a loaded page of posts to the adapter, adds a load-more row after them, then hides the
 * progress bar.
 */
public final class LoadPostsLambda extends SuspendLambda implements Function2{
    public final PostsFragment fragment;
    public final PostsResponse result;

    public LoadPostsLambda(PostsFragment fragment, PostsResponse result, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.result = result;
    }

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
        com.bumptech.glide.c_2.B0(obj);
        PostsFragment postsFragment = fragment;
        ArrayList<Object> items = postsFragment.postsAdapter.getItems();
        // result must be a PostsPage; any other PostsResponse throws ClassCastException.
        PostsPage postsPage = (PostsPage) result;
        items.addAll(postsPage.items);
        MixedContentAdapter adapter = postsFragment.postsAdapter;
        // The load-more row always goes after the page's posts.
        adapter.getItems().add(new LoadMoreModel(false, 1, null));
        // The count covers the posts plus the load-more row: 10 posts give 11.
        adapter.notifyItemRangeInserted(0, postsPage.items.size() + 1);
        PostsBinding postsBinding = postsFragment.binding;
        // The view must exist here; a null binding throws.
        Checks.checkNotNull(postsBinding);
        ProgressBar progressBar = (ProgressBar) postsBinding.progressBar;
        Checks.checkNotNullExpressionValue(progressBar, "progressBar");
        // 8 is View.GONE.
        progressBar.setVisibility(8);
        return Unit.INSTANCE;
    }
}
