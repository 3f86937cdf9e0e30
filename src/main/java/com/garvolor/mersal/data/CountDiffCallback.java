/*
 * Tells RecyclerView's DiffUtil how to compare two lists of StatusMessageCategory: rows match by
 * id, and a matched row counts as changed only when its count or new-count differs. DiffUtil calls
 * the Object overrides, which cast and forward to the typed methods, so any other item type fails
 * with ClassCastException.
 */
package com.garvolor.mersal.data;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CountDiffCallback extends DiffUtil.ItemCallback {
    public boolean areContentsTheSame(StatusMessageCategory oldItem, StatusMessageCategory newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getNewCount() == newItem.getNewCount() && oldItem.getCount() == newItem.getCount();
    }

    public boolean areItemsTheSame(StatusMessageCategory oldItem, StatusMessageCategory newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    /**
     * Mirrors areContentsTheSame: it returns null when both counts match, and otherwise returns
     * the new item as payload so a bound row can update in place. For example, count going from 5
     * to 6 with new-count unchanged yields newItem.
     */
    public Object getChangePayload(StatusMessageCategory oldItem, StatusMessageCategory newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem.getCount() == newItem.getCount() && oldItem.getNewCount() == newItem.getNewCount()) {
            return null;
        }
        return newItem;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((StatusMessageCategory) oldItem, (StatusMessageCategory) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((StatusMessageCategory) oldItem, (StatusMessageCategory) newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return getChangePayload((StatusMessageCategory) oldItem, (StatusMessageCategory) newItem);
    }
}
