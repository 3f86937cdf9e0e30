package app.async;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.PostsSettingsFragment;

import java.util.ArrayList;

import coroutine.Continuation;
import coroutinescope.CoroutineScope;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import helpers.RemoteConfig;
import providers.ContextProvider;
import stdlib.Unit;
import suspend.SuspendLambda;

/**
 * Applies the outcome of a post removal. Success drops the row from the list; failure shows a
 * toast.
 */
public final class RemovePostCoroutine2 extends SuspendLambda implements Function2 {
    public final boolean isSuccess;
    public final PostsSettingsFragment fragment;
    public final int position;
    public final ContextProvider host;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemovePostCoroutine2(isSuccess, fragment, position, host, continuation);
    }

    public RemovePostCoroutine2(boolean z, PostsSettingsFragment postsSettingsFragment, int i, ContextProvider provider, Continuation continuation) {
        super(2, continuation);
        this.isSuccess = z;
        this.fragment = postsSettingsFragment;
        this.position = i;
        this.host = provider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemovePostCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.B0(obj);
        if (isSuccess) {
            PostsSettingsFragment postsSettingsFragment = fragment;
            ArrayList<Object> items = postsSettingsFragment.adapter.getItems();
            int i = position;
            // position must still be a valid index. Removing an item shifts the later ones down,
            // so the list and notifyItemRemoved must use the same index. Example: removing
            // position 2 from 5 items leaves 4, and the old item 3 becomes item 2.
            items.remove(i);
            postsSettingsFragment.adapter.notifyItemRemoved(i);
        } else {
            // The context may be null once the host is detached. In that case no toast is shown.
            Context context = host.getContext();
            if (context != null) {
                RemoteConfig.showToast(context, R.string.toast_failed, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
