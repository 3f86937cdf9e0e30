/*
 * Sets the spacing around each RecyclerView row: equal left and right insets, a bottom inset of
 * half the space, and a top inset chosen by position.
 */
package com.garvolor.mersal.data;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;

import r8.Checks;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int top;

    public SpacingItemDecoration(int space, int top) {
        this.space = space;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Checks.checkNotNullParameter(outRect, "outRect");
        Checks.checkNotNullParameter(view, "view");
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(state, "state");
        outRect.left = this.space;
        outRect.right = this.space;
        // This is integer division, so an odd space loses its remainder: a space of 15 gives a
        // bottom of 7.
        outRect.bottom = this.space / 2;
        int position = RecyclerView.I(view);
        // A value of 0 takes the constructor's top inset. Any other value uses the msg_space
        // dimension, which is read from resources on each call and converted to whole pixels.
        if (position == 0) {
            outRect.top = this.top;
        } else {
            outRect.top = parent.getResources().getDimensionPixelSize(R.dimen.msg_space);
        }
    }
}
