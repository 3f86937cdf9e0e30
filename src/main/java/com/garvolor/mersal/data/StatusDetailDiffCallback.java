/*
 * Single shared DiffUtil callback for StatusMessageDetail rows. Items match by numeric id, and a
 * matched item counts as changed only when its favourite or bookmark flag differs, so a text edit
 * alone causes no rebind. The private constructor leaves INSTANCE as the only object.
 */
package com.garvolor.mersal.data;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class StatusDetailDiffCallback extends DiffUtil.ItemCallback {

    public static final StatusDetailDiffCallback INSTANCE = new StatusDetailDiffCallback();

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

    /**
     * Never returns null: it gives the old item when both flags match and the new one otherwise.
     * DiffUtil requests a payload only after areContentsTheSame returned false, which here means a
     * flag differs, so on that path the new item comes back. For example, favourite going from
     * false to true gives newItem.
     */
    public Object getChangePayload(StatusMessageDetail oldItem, StatusMessageDetail newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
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

    private StatusDetailDiffCallback() {}
}
