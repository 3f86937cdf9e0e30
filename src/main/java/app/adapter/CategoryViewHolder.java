/*
 * Holds the views of one category row and fills them from a FavMessageCategory in bind. A tap on
 * the whole row becomes a SELECT event for the listener given at construction. Views are looked up
 * once in the constructor, while bind runs again each time RecyclerView recycles the holder for
 * another category.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;
import com.garvolor.mersal.data.FavMessageCategory;

import bc.ActionType;

import listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_CATEGORY = 0;

    public final TextView titleView;

    public final TextView countView;

    public final View newCountsView;

    public final OnItemClickListener onItemClickListener;

    /**
     * Each lookup is checked non-null, so a layout without cat_title, cat_msg_count or newCounts
     * fails here rather than later in bind.
     */
    public CategoryViewHolder(View view, OnItemClickListener onItemClickListener) {
        super(view);

        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNull(view);
        View findViewById = view.findViewById(R.id.cat_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.cat_msg_count);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.countView = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.newCounts);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.newCountsView = findViewById3;

        this.onItemClickListener = onItemClickListener;
    }

    public final void bind(FavMessageCategory category) {
        String NAME2 = category.getNAME();
        this.titleView.setText(NAME2);
        // String.valueOf turns the total into text, so a total of 42 shows as "42".
        String cat_msg_count = String.valueOf(category.getTotal());
        this.countView.setText(cat_msg_count);

        // The click listener is replaced on every bind. The position is read when tapped, so a
        // rebound holder reports its current row, or -1 while the item is being removed.
        itemView.setOnClickListener(v -> onItemClickListener.onItemClick(getBindingAdapterPosition(), ActionType.SELECT));
    }

}
