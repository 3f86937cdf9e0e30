/*
 * Suspend block that reconfigures the spacing of the messages list once it runs in a task scope.
 * It passes the given spacing decoration to the fragment's RecyclerView, and then passes it a new
 * GridSpacingDecoration built from three message-spacing dimension resources. create copies the
 * fragment and decoration into a fresh instance bound to a new continuation, and invoke runs that
 * copy at once. The body finishes in one step and returns unit without suspending.
 */
package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.MessagesFragment;

import app.adapter.GridSpacingDecoration;
import app.adapter.SpacingItemDecoration;
import continuations.ContinuationHandle;
import coroutines.SuspendBlock;
import functions.TwoArgFunction;
import results.UnitValue;
import scopes.TaskScope;
import suspension.SuspendState;
import util.Checks;

public final class MessagesListSetup extends SuspendBlock implements TwoArgFunction {
    public final MessagesFragment fragment;
    public final SpacingItemDecoration listener;

    public MessagesListSetup(MessagesFragment messagesFragment, SpacingItemDecoration spacingItemDecoration, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = messagesFragment;
        this.listener = spacingItemDecoration;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        return new MessagesListSetup(this.fragment, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds its own instance through create and starts it with the unit value as
        // its initial result.
        return ((MessagesListSetup) create((TaskScope) scope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(result);
        MessagesFragment messagesFragment = this.fragment;
        android.support.v4.media.b_2 fragmentMessagesBinding = messagesFragment.binding;
        // The fragment's binding is checked for null before use, so it must be set by the time
        // this block runs.
        Checks.checkNotNull(fragmentMessagesBinding);
        ((RecyclerView) fragmentMessagesBinding.g).Y(this.listener);
        android.support.v4.media.b_2 fragmentMessagesBinding2 = messagesFragment.binding;
        Checks.checkNotNull(fragmentMessagesBinding2);
        ((RecyclerView) fragmentMessagesBinding2.g).g(new GridSpacingDecoration(messagesFragment.getResources().getDimensionPixelSize(R.dimen.message_item_spacing_top), messagesFragment.getResources().getDimensionPixelSize(R.dimen.message_item_spacing_right), messagesFragment.getResources().getDimensionPixelSize(R.dimen.message_item_spacing_left), 1));
        // Unit is returned directly, so the block completes in a single step.
        return UnitValue.INSTANCE;
    }
}
