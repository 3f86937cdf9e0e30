/*
 * Shared DiffUtil callback for StatusMessageDetail rows, with the same rules as
 * StatusDetailDiffCallback: identity by numeric id, and content by the favourite and bookmark
 * flags only. INSTANCE is the one object because the constructor is private, and the Object
 * overrides cast and forward to the typed methods.
 */
package com.garvolor.mersal.data;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class StatusDetailSimpleDiffCallback extends DiffUtil.ItemCallback {

    public static final StatusDetailSimpleDiffCallback INSTANCE = new StatusDetailSimpleDiffCallback();

    public boolean areContentsTheSame(StatusMessageDetail oldItem, StatusMessageDetail newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getIsFavorite() == newItem.getIsFavorite() && oldItem.getIsBookmarked() == newItem.getIsBookmarked();
    }

    public boolean areItemsTheSame(StatusMessageDetail oldItem, StatusMessageDetail newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    public Object getChangePayload(StatusMessageDetail oldItem, StatusMessageDetail newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The old item comes back when both flags match and the new item otherwise, so the result
        // is never null. DiffUtil calls this only for pairs whose contents differ, so a bookmark
        // turning on, for example, hands newItem to the bound row.
        return (oldItem.getIsFavorite() == newItem.getIsFavorite() && oldItem.getIsBookmarked() == newItem.getIsBookmarked()) ? oldItem : newItem;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((StatusMessageDetail) oldItem, (StatusMessageDetail) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((StatusMessageDetail) oldItem, (StatusMessageDetail) newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return getChangePayload((StatusMessageDetail) oldItem, (StatusMessageDetail) newItem);
    }

    private StatusDetailSimpleDiffCallback() {}
}
