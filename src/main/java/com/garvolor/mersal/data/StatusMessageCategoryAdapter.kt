/*
 * Shows a list of only StatusMessageCategory items, each inflated from cat_item into a
 * CategoryViewHolder2 and filled by bindCategory. A payload update rebinds the row in full, the
 * same as an ordinary bind.
 */
package com.garvolor.mersal.data

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryViewHolder2
import types.ListType
import com.garvolor.mersal.R
import listener.OnItemClickListener

/**
 * Generics are erased at runtime, so CountDiffCallback is cast unchecked to
 * ItemCallback<StatusMessageCategory>.
 */
class StatusMessageCategoryAdapter : ListAdapter<StatusMessageCategory, RecyclerView.ViewHolder>(CountDiffCallback() as DiffUtil.ItemCallback<StatusMessageCategory>) {

    /**
     * Must be set before the first row is created, or onCreateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener
    var listType = ListType.CAT

    public override fun getItem(position: Int): StatusMessageCategory = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)

        (holder as CategoryViewHolder2).apply {
            bindCategory(item)
        }

        return
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        if (payloads.isNullOrEmpty())
            onBindViewHolder(holder, position)
        else {
            // Avoids calling getItem(-1), which would be out of range.
            if (position == RecyclerView.NO_POSITION) return
            val currentList = getItem(position)

            (holder as CategoryViewHolder2).apply {
                bindCategory(currentList)
            }

        }
    }

    /**
     * viewType is ignored because every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CategoryViewHolder2(
            LayoutInflater.from(parent.context).inflate(R.layout.cat_item, parent, false),
            onItemClickListener
        )

}
