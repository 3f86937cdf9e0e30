/*
 * A suspendable block that closes the new-post fragment's sending dialog, shows the
 * awaiting-approval toast and navigates up. create builds a fresh copy bound to the given
 * continuation, and invoke runs that copy at once with Done as the resume value. Nothing inside
 * suspends, so the whole body completes in one call.
 */
package app.async;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.NewPostFragment;
import app.blocks.SuspendBlock;
import app.common.RemoteConfig;
import app.coroutines.TaskScope;
import app.functions.Lambda2;
import app.result.Done;
import app.resume.Resumable;
import app.runtime.Checks;
import app.state.SuspendState;

public final class NewPostApprovalCoroutine extends SuspendBlock implements Lambda2 {
    public final NewPostFragment fragment;
    public final Context context;

    public NewPostApprovalCoroutine(NewPostFragment newPostFragment, Context context, Resumable continuation) {
        super(2, continuation);
        this.fragment = newPostFragment;
        this.context = context;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new NewPostApprovalCoroutine(this.fragment, this.context, continuation);
    }

    @Override // app.functions.Lambda2
    public final Object invoke(Object obj, Object obj2) {
        // The receiver is cast to TaskScope and otherwise unused; whatever invokeSuspend returns
        // is passed straight back.
        return ((NewPostApprovalCoroutine) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        c_2.B0(obj);
        int i = NewPostFragment.NONE;
        NewPostFragment newPostFragment = this.fragment;
        // The progress dialog opened when the post was sent is closed before the toast and
        // navigation.
        newPostFragment.dismissSendDialog();
        Context it = this.context;
        Checks.checkValue(it, "$it");
        RemoteConfig.showToast(it, R.string.wating_approval);
        // The result of navigateUp becomes the block's completion value, rather than Done.
        return c_2.z(newPostFragment).navigateUp();
    }
}
