/*
 * Coroutine body that applies the outcome of a post removal on the posts settings screen. On
 * success it drops the item at the given position from the adapter's list and notifies the adapter
 * of that single removal. Otherwise it shows a failure toast using the dialog builder's context.
 */
package app.async;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.PostsSettingsFragment;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import config.RemoteConfig;

public final class RemovePostCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Decided before this coroutine starts; it only picks which branch runs.
     */
    public final boolean isSuccess;
    public final PostsSettingsFragment fragment;
    public final int position;
    public final MaterialAlertDialogBuilder host;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemovePostCoroutine2(isSuccess, fragment, position, host, continuation);
    }

    public RemovePostCoroutine2(boolean z, PostsSettingsFragment postsSettingsFragment, int i, MaterialAlertDialogBuilder provider, Continuation continuation) {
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
        ResultKt.throwOnFailure(obj);
        if (isSuccess) {
            PostsSettingsFragment postsSettingsFragment = fragment;
            ArrayList<Object> items = postsSettingsFragment.adapter.getItems();
            int i = position;
            // position must still be a valid index into the adapter list, or remove throws
            // IndexOutOfBoundsException; for example, position 2 on a three-item list removes the
            // third item.
            items.remove(i);
            // Reporting the single removal lets the list animate it instead of redrawing
            // everything, and it must follow the list change so the adapter's counts agree.
            postsSettingsFragment.adapter.notifyItemRemoved(i);
        } else {
            Context context = host.getContext();
            if (context != null) {
                RemoteConfig.showToast(context, R.string.toast_failed, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
