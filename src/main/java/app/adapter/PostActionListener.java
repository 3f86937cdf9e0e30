/*
 * Turns a click on a PostViewHolder view into a single OnItemClickListener.onItemClick call with
 * an ActionType picked by a fixed code. Listener, holder and code are fixed at construction, while
 * the position is read at click time.
 */
package app.adapter;

import android.view.View;

import bc.ActionType;

import listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PostActionListener implements View.OnClickListener {

    /**
     * Codes: 0 SELECT, 1 COPY, 2 SHARE, 3 DELETE, and any other value SHARE_FB. PostViewHolder
     * passes 3 for edit_button and 4 for bg_button, so those views send DELETE and SHARE_FB.
     */
    public final int action;

    public final OnItemClickListener listener;

    public final PostViewHolder holder;

    public PostActionListener(OnItemClickListener listener, PostViewHolder holder, int action) {
        this.action = action;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int action2 = action;
        PostViewHolder postViewHolder = holder;
        OnItemClickListener onItemClickListener = listener;

        // Each case null-checks the listener and the holder, throwing if either is null, before
        // dispatching. A position of -1 (NO_POSITION) reaches the listener unchanged when the item
        // is gone but layout has not yet run.
        switch (action2) {
            case 0:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(postViewHolder, "this$0");
                // SELECT reads getAdapterPosition(); the other cases read
                // getBindingAdapterPosition().
                onItemClickListener.onItemClick(postViewHolder.getAdapterPosition(), ActionType.SELECT);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(postViewHolder, "this$0");
                onItemClickListener.onItemClick(postViewHolder.getBindingAdapterPosition(), ActionType.COPY);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(postViewHolder, "this$0");
                onItemClickListener.onItemClick(postViewHolder.getBindingAdapterPosition(), ActionType.SHARE);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(postViewHolder, "this$0");
                onItemClickListener.onItemClick(postViewHolder.getBindingAdapterPosition(), ActionType.DELETE);
                break;
            default:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(postViewHolder, "this$0");
                onItemClickListener.onItemClick(postViewHolder.getBindingAdapterPosition(), ActionType.SHARE_FB);

        }
    }
}
