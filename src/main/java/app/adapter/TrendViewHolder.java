/*
 * Caches the title view of one trend row for the adapter to fill; the click listener it receives
 * is not attached to any view.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;

import listener.OnItemClickListener;

public final class TrendViewHolder extends RecyclerView.ViewHolder {
    public final TextView trendTitle;

    public TrendViewHolder(@NonNull View itemView, @NonNull OnItemClickListener onItemClickListener) {
        super(itemView);

        this.trendTitle = itemView.findViewById(R.id.trend_title);
    }
}
