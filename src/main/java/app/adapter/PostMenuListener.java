/*
 * Turns a click on an ExtendedPostViewHolder view into a single OnItemClickListener.onItemClick
 * call. The call carries the holder's binding adapter position and an ActionType picked by a fixed
 * code. ExtendedPostViewHolder creates one instance per button in its constructor, each with its
 * own code, so the codes here and there must stay in step. The position is read only at click
 * time, so it tracks the row after moves and rebinding.
 */
package app.adapter;

import android.view.View;

import bc.ActionType;

import listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PostMenuListener implements View.OnClickListener {

    /**
     * Codes: 0 SELECT, 1 COPY, 2 OPTIONS, 3 LINK, 4 SHARE, 5 SHARE_WA, 6 EDIT. Any other value,
     * including 7 as passed for bg_button, sends DRAW.
     */
    public final int action;

    public final OnItemClickListener listener;

    /**
     * The holder whose current position is reported. Because it is read on each click rather than
     * stored, a recycled holder reports the row it is bound to now.
     */
    public final ExtendedPostViewHolder holder;

    public PostMenuListener(OnItemClickListener listener, ExtendedPostViewHolder holder, int action) {
        this.action = action;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int action2 = action;
        ExtendedPostViewHolder extendedPostViewHolder = holder;
        OnItemClickListener onItemClickListener = listener;

        // Each case first checks that the listener and the holder are non-null, throwing an
        // exception if not. Unlike the other two listeners, every case here, SELECT included, uses
        // getBindingAdapterPosition(). The value can be -1 (NO_POSITION) when the item was just
        // removed, and the listener receives it unchanged.
        switch (action2) {
            case 0:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(extendedPostViewHolder, "this$0");
                onItemClickListener.onItemClick(extendedPostViewHolder.getBindingAdapterPosition(), ActionType.SELECT);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(extendedPostViewHolder, "this$0");
                onItemClickListener.onItemClick(extendedPostViewHolder.getBindingAdapterPosition(), ActionType.COPY);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(extendedPostViewHolder, "this$0");
                onItemClickListener.onItemClick(extendedPostViewHolder.getBindingAdapterPosition(), ActionType.OPTIONS);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(extendedPostViewHolder, "this$0");
                onItemClickListener.onItemClick(extendedPostViewHolder.getBindingAdapterPosition(), ActionType.LINK);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(extendedPostViewHolder, "this$0");
                onItemClickListener.onItemClick(extendedPostViewHolder.getBindingAdapterPosition(), ActionType.SHARE);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(extendedPostViewHolder, "this$0");
                onItemClickListener.onItemClick(extendedPostViewHolder.getBindingAdapterPosition(), ActionType.SHARE_WA);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(extendedPostViewHolder, "this$0");
                onItemClickListener.onItemClick(extendedPostViewHolder.getBindingAdapterPosition(), ActionType.EDIT);
                break;
            default:
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(extendedPostViewHolder, "this$0");
                onItemClickListener.onItemClick(extendedPostViewHolder.getBindingAdapterPosition(), ActionType.DRAW);

        }
    }
}
