/*
 * Holds the title view of one subcategory row and reports taps on the row to the shared listener
 * as a SELECT action.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;

import listener.OnItemClickListener;
import bc.ActionType;

public final class SubcatViewHolder extends RecyclerView.ViewHolder {
    public final static int viewType = 0;

    public final TextView subcatText;

    public SubcatViewHolder(@NonNull View itemView, @NonNull OnItemClickListener onItemClickListener) {
        super(itemView);

        this.subcatText = itemView.findViewById(R.id.subcat_text);

        // The position is read at tap time because recycled holders move between rows.
        itemView.setOnClickListener(v -> onItemClickListener.onItemClick(getBindingAdapterPosition(), ActionType.SELECT));
    }
}
