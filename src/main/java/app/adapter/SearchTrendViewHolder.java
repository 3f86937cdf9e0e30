/*
 * Shows one search trend title and reports a tap on the row as SELECT to the listener given at
 * construction. The view is looked up once, and bind refreshes the text and click handler on each
 * reuse.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;
import com.garvolor.mersal.data.SearchTrendModel;

import listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;
import bc.ActionType;

public final class SearchTrendViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_SEARCH = 0;

    public final TextView titleView;

    public final OnItemClickListener listener;

    public SearchTrendViewHolder(View view, OnItemClickListener onItemClickListener) {
        super(view);

        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNull(view);
        View findViewById = view.findViewById(R.id.search_trend_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;

        this.listener = onItemClickListener;

    }

    public final void bind(SearchTrendModel model) {
        String title = model.getTitle();
        this.titleView.setText(title);

        // The click listener is replaced on every bind. The position is read at click time and can
        // be -1 while the item is being removed.
        itemView.setOnClickListener(v -> listener.onItemClick(getBindingAdapterPosition(), ActionType.SELECT));
    }
}
