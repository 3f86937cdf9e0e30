package app.adapter

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageCategory

import bc.ActionType

import listener.OnItemClickListener

class CategoryViewHolder2 constructor(itemView: View, onItemClickListener: OnItemClickListener) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        const val TYPE_CATEGORY = 0
    }

    val titleView: TextView = itemView.findViewById<TextView>(R.id.cat_title)!!
    val msgCountView: TextView = itemView.findViewById<TextView>(R.id.cat_msg_count)!!
    val categoryNewCountView: TextView = itemView.findViewById<TextView>(R.id.cate_newCounts)!!
    val newCountView: View = itemView.findViewById<View>(R.id.newCounts)!!

    init {
        itemView.setOnClickListener { onItemClickListener.onItemClick(absoluteAdapterPosition, ActionType.SELECT) }
    }

    fun bindCategory(category: StatusMessageCategory) {
        val title = category.Name
        titleView.text = title

        // The count is shown with a trailing plus, e.g. 5 shows "5+".
        val text = category.NewCount.toString() + "+"
        categoryNewCountView.text = text


        // Zero hides both badge views; INVISIBLE keeps their space so the row layout does not
        // shift.
        if (category.NewCount == 0) {
            newCountView.visibility = View.INVISIBLE
            categoryNewCountView.visibility = View.INVISIBLE
        } else {
            // Counts of 100 or more are capped to "99+".
            if (category.NewCount >= 100) {
                categoryNewCountView.text = "99+"
            }
            newCountView.visibility = View.VISIBLE
            categoryNewCountView.visibility = View.VISIBLE

            // The badge animation replays on every bind with a nonzero count, including rebinds
            // from scrolling.
            val set = AnimatorInflater
                .loadAnimator(
                    itemView.context,
                    R.animator.scale
                ) as AnimatorSet
            set.setTarget(categoryNewCountView)
            set.start()
        }

        val msgCount = category.Count.toString()
        msgCountView.text = msgCount
    }
}
