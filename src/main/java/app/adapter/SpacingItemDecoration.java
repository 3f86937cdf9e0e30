/*
 * RecyclerView decoration that sets offsets around each item: fixed left and right spacing, a
 * bottom equal to topSpacing, and a top of the full topSpacing for the first adapter item but half
 * of it for every other item.
 */
package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int rightSpacing;

    public final int topSpacing;

    public final int leftSpacing;

    /**
     * Argument order is top, right, left, which differs from the field order. Swapping the last
     * two flips the side margins.
     */
    public SpacingItemDecoration(int topSpacing, int rightSpacing, int leftSpacing) {
        this.topSpacing = topSpacing;
        this.rightSpacing = rightSpacing;
        this.leftSpacing = leftSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // -1 when no holder is found, and getAbsoluteAdapterPosition can also return -1 for an
        // item being removed. Either way the item gets the half top spacing.
        int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;

        // The first item gets the full top spacing, the rest half of it
        int i = topSpacing;
        if (position == 0) {
            outRect.top = i;
        } else {
            // Integer division: with topSpacing 16, later items get top 8 and bottom 16, so
            // neighbours are 24 apart and the first item has 16 above it. A spacing of 15 gives a
            // top of 7.
            outRect.top = i / 2;
        }

        outRect.bottom = i;
        outRect.left = leftSpacing;
        outRect.right = rightSpacing;
        
    }

}
