/*
 * Lists subcategories through a diffing ListAdapter and tracks a selected position. Setting
 * selectedIndex flips the Selected flag on the old and new SubCatData objects in place and sends
 * payload notifications. The payload overload of onBindViewHolder handles these by updating only
 * the selected state of the row and its text.
 */
package com.garvolor.mersal.data

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SubcatViewHolder
import types.ListType
import com.garvolor.mersal.R
import listener.OnItemClickListener

class SubCategoryAdapter : ListAdapter<SubCatData, RecyclerView.ViewHolder>(SubCategoryDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<SubCatData>) {
    /**
     * Starts at 0. For example, changing it from 0 to 2 sets item 0's Selected to false and
     * notifies position 0, then sets item 2's Selected to true and notifies position 2, each with
     * a non-empty payload so only the selection is redrawn. With no items only the stored index
     * changes.
     */
    var selectedIndex = 0
        set(vSelectedIndex) {
            val oldIndex = field
            field = vSelectedIndex
            if (itemCount > 0) {
                if (oldIndex >= 0) {
                    getItem(oldIndex).Selected=false
                    notifyItemChanged(oldIndex, listOf(oldIndex))
                }
                getItem(vSelectedIndex).Selected=true
                notifyItemChanged(vSelectedIndex, listOf(vSelectedIndex))
            }
        }
    lateinit var onItemClickListener: OnItemClickListener
    var listType: ListType = ListType.CAT



    /**
     * Made public so callers can read a row by position.
     */
    public override fun getItem(vPosition: Int): SubCatData {
        return super.getItem(vPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, vType: Int): RecyclerView.ViewHolder {
        val view1 = LayoutInflater.from(parent.context).inflate(R.layout.subcat_item, parent, false)
        return SubcatViewHolder(view1, onItemClickListener)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val item = getItem(pos)
        val vCatiemView: SubcatViewHolder  = holder as SubcatViewHolder
        vCatiemView.subcatText.text = item.Name
        vCatiemView.itemView.isSelected = item.Selected
        vCatiemView.subcatText.isSelected = item.Selected
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (position == RecyclerView.NO_POSITION) return
            val item = getItem(position)
            val vCatHolder: SubcatViewHolder = holder as SubcatViewHolder
            vCatHolder.itemView.isSelected = item.Selected
            vCatHolder.subcatText.isSelected = item.Selected
        }
    }
}
