/*
 * DiffUtil rules for SubCatData rows: items match by sub-category code, and a matched row counts
 * as changed when its name or category code differs. The Object overrides cast and forward, so a
 * list holding other item types fails with ClassCastException.
 */
package com.garvolor.mersal.data;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SubCategoryDiffCallback extends DiffUtil.ItemCallback {
    public boolean areContentsTheSame(SubCatData oldItem, SubCatData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.getCategoryCode(), newItem.getCategoryCode());
    }

    public boolean areItemsTheSame(SubCatData oldItem, SubCatData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getSubCategoryCode(), newItem.getSubCategoryCode());
    }

    /**
     * Returns the new item only when the selected state differs, and null otherwise. DiffUtil asks
     * for a payload only after areContentsTheSame returned false, so a row whose name changed
     * while its selection stayed the same gets null and is fully rebound.
     */
    public Object getChangePayload(SubCatData oldItem, SubCatData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem.getSelected() == newItem.getSelected()) {
            return null;
        }
        return newItem;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((SubCatData) oldItem, (SubCatData) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((SubCatData) oldItem, (SubCatData) newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return getChangePayload((SubCatData) oldItem, (SubCatData) newItem);
    }
}
