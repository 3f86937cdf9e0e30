/*
 * DiffUtil callback for the paged message adapter that uses the text as both identity and content:
 * two StatusMessageDetail values are the same item exactly when their texts are equal, which also
 * makes their contents equal. A changed text therefore shows up as a removal plus an insertion,
 * and since there is no payload override, each change rebinds the whole row.
 */
package com.garvolor.mersal.data;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class StatusTextDiffCallback extends DiffUtil.ItemCallback {
    public boolean areContentsTheSame(StatusMessageDetail oldItem, StatusMessageDetail newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getText(), newItem.getText());
    }

    public boolean areItemsTheSame(StatusMessageDetail oldItem, StatusMessageDetail newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getText(), newItem.getText());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((StatusMessageDetail) oldItem, (StatusMessageDetail) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((StatusMessageDetail) oldItem, (StatusMessageDetail) newItem);
    }
}
