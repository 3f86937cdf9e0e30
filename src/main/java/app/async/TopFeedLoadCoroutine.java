package app.async;

import android.widget.ProgressBar;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.frg.TopFragment;
import app.blocks.SuspendBlock;
import app.common.TopBinding;
import app.coroutines.TaskScope;
import app.database.Database;
import app.database.DbQuery;
import app.functions.Lambda2;
import app.result.Done;
import app.resume.Resumable;
import app.runtime.Checks;
import app.state.SuspendState;

import java.util.ArrayList;

/**
 * Starts loading the top feed: shows the progress bar and attaches a one-shot listener to the feed
 * query.
 */
public final class TopFeedLoadCoroutine extends SuspendBlock implements Lambda2 {
    public final TopFragment fragment;

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new TopFeedLoadCoroutine(this.fragment, continuation);
    }

    /**
     * The result of invokeSuspend is dropped, and Done is always returned.
     */
    @Override // app.functions.Lambda2
    public final Object invoke(Object obj, Object obj2) {
        TopFeedLoadCoroutine topFeedLoadCoroutine = (TopFeedLoadCoroutine) create((TaskScope) obj, (Resumable) obj2);
        Done done = Done.INSTANCE;
        topFeedLoadCoroutine.invokeSuspend(done);
        return done;
    }

    /**
     * Only starts the query; the rows arrive later in TopFeedListener.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        c_2.B0(obj);
        TopFragment topFragment = this.fragment;
        TopBinding topBinding = topFragment.binding;
        Checks.checkNotNull(topBinding);
        ((ProgressBar) topBinding.progressBar).setVisibility(0);
        // Children of "feed_messages" ordered by "likesCount", with limit(100).
        DbQuery query = Database.getInstance().getReference().child("feed_messages").orderByChild("likesCount").limit(100);
        // A fresh list on each load, so separate loads never share rows.
        ArrayList arrayList = new ArrayList();
        query.addListener(new TopFeedListener(topFragment, arrayList, query));
        return Done.INSTANCE;
    }

    public TopFeedLoadCoroutine(TopFragment topFragment, Resumable continuation) {
        super(2, continuation);
        this.fragment = topFragment;
    }
}
