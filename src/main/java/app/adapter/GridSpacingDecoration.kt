/*
 * Sets per-item offsets for a RecyclerView from three spacing values, with mode choosing the rule.
 * Mode 0 depends on the GridLayoutManager span count. Mode 1 and the fallback branch depend on the
 * item's adapter position. Mode 2 applies the same insets to every item.
 */
package app.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies item spacing; [mode] selects which edges get which spacing.
 */
class GridSpacingDecoration constructor(
    private val verticalSpacing: Int,
    private val rightSpacing: Int,
    private val leftSpacing: Int,
    private val mode: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mode) {
            0 -> {
                rect.bottom = verticalSpacing
                rect.right = rightSpacing
                // Mode 0 casts the layout manager, so it only works when the parent uses a
                // GridLayoutManager.
                val layoutManager = parent.layoutManager as GridLayoutManager
                val spanCount = layoutManager.spanCount
                val position = parent.getChildAdapterPosition(view)
                // With two spans, even positions get no left inset: positions 0 and 2 get left 0,
                // while 1 and 3 get leftSpacing. Any other span count gives every item
                // leftSpacing.
                if (spanCount == 2 && position % 2 == 0) // is a grid with 2 columns
                    rect.left = 0
                else
                    rect.left = leftSpacing
            }
            1 -> {
                val holder = parent.getChildViewHolder(view)
                // The first item gets no top offset and every other item gets half the vertical
                // spacing; with 16, that is 8 on top and 16 below.
                rect.top = if (holder != null && holder.getAbsoluteAdapterPosition() == 0)
                    0
                else
                    verticalSpacing / 2
                rect.bottom = verticalSpacing
                rect.left = leftSpacing
                rect.right = rightSpacing
            }
            2 -> {
                rect.bottom = verticalSpacing / 2
                rect.left = leftSpacing
                rect.right = rightSpacing
            }
            else -> {
                rect.top = verticalSpacing
                val holder = parent.getChildViewHolder(view)
                // In this branch, only position 0 receives a right inset.
                if (holder != null && holder.getAbsoluteAdapterPosition() == 0)
                    rect.right = rightSpacing
                rect.bottom = verticalSpacing
                rect.left = leftSpacing
            }
        }
    }
}
