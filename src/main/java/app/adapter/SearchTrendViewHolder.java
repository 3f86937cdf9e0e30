package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;
import com.garvolor.mersal.data.SearchTrendModel;

import listener.OnItemClickListener;

import util.Checks;

public final class SearchTrendViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_SEARCH = 0;

    public final TextView titleView;

    public final OnItemClickListener listener;

    public SearchTrendViewHolder(View view, OnItemClickListener onItemClickListener) {
        super(view);

        Checks.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Checks.checkNotNull(view);
        View findViewById = view.findViewById(R.id.search_trend_text);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;

        this.listener = onItemClickListener;

    }

    /**
     * Sets the title and a new click listener on each bind, so the click follows the item now
     * shown.
     */
    public final void bind(SearchTrendModel model) {
        String title = model.getTitle();
        this.titleView.setText(title);

        // The listener gets this holder and the code 8; what it does is decided in that class.
        itemView.setOnClickListener(new com.google.android.material.datepicker.l_2(this, 8));
    }
}
