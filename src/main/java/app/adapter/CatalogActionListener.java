/*
 * Turns a click into a single OnItemClickListener.onItemClick call. The call pairs the holder's
 * adapter position with an ActionType picked by a fixed action code. The code, the listener and
 * the holder are captured once at construction and never change, so each instance serves one view
 * for the holder's lifetime. The position is read only at click time, so it follows the item after
 * moves or rebinding.
 */
package app.adapter;

import android.view.View;

import bc.ActionType;

import listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogActionListener implements View.OnClickListener {

    /**
     * Action code: 0 is SELECT, 1 COPY, 2 SHARE, 3 SHARE_WA, 4 EDIT, 5 DRAW and 6 LINK. Any other
     * value, negatives included, falls through to SHOW_CAT.
     */
    public final int action;

    public final OnItemClickListener listener;

    public final MessageViewHolder holder;

    public CatalogActionListener(OnItemClickListener listener, MessageViewHolder holder, int action) {
        this.action = action;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        int action2 = action;
        MessageViewHolder holder2 = holder;
        OnItemClickListener listener2 = listener;

        // Every case first checks that the listener and the holder are non-null, throwing an
        // exception if not, and then dispatches. The position can be RecyclerView.NO_POSITION (-1)
        // when the item was removed and layout has not yet run, and the listener receives it
        // unchanged.
        switch (action2) {
            case 0:
                Intrinsics.checkNotNullParameter(listener2, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                // SELECT reads getAdapterPosition(); the other cases read
                // getBindingAdapterPosition().
                listener2.onItemClick(holder2.getAdapterPosition(), ActionType.SELECT);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(listener2, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                listener2.onItemClick(holder2.getBindingAdapterPosition(), ActionType.COPY);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(listener2, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                listener2.onItemClick(holder2.getBindingAdapterPosition(), ActionType.SHARE);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(listener2, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                listener2.onItemClick(holder2.getBindingAdapterPosition(), ActionType.SHARE_WA);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(listener2, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                listener2.onItemClick(holder2.getBindingAdapterPosition(), ActionType.EDIT);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(listener2, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                listener2.onItemClick(holder2.getBindingAdapterPosition(), ActionType.DRAW);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(listener2, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                listener2.onItemClick(holder2.getBindingAdapterPosition(), ActionType.LINK);
                break;
            default:
                Intrinsics.checkNotNullParameter(listener2, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                listener2.onItemClick(holder2.getBindingAdapterPosition(), ActionType.SHOW_CAT);
        }
    }
}
