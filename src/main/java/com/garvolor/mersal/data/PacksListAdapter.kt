/*
 * Adapts paged StatusMessageDetail items for a RecyclerView without being tied to a fragment, so
 * the caller must assign onItemClickListener before the list creates its first holder. Items are
 * diffed with StatusDetailDiffCallback. getItemViewType yields 1 for every row, so rows are
 * created as MessageViewHolder and fully bound with the current listType. Updates that carry
 * payloads go through the partial-bind overload.
 */
package com.garvolor.mersal.data

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryViewHolder
import app.adapter.CategoryViewHolder2
import app.adapter.ExtendedPostViewHolder
import app.adapter.MessageViewHolder
import app.adapter.NativeAdViewHolder
import app.adapter.SearchTrendViewHolder
import types.ListType
import com.garvolor.mersal.R
import androidx.paging.PagingDataAdapter
import listener.OnItemClickListener

class PacksListAdapter : PagingDataAdapter<StatusMessageDetail, RecyclerView.ViewHolder>(StatusDetailDiffCallback.INSTANCE as androidx.recyclerview.widget.DiffUtil.ItemCallback<StatusMessageDetail>) {


    /**
     * Must be assigned before onCreateViewHolder first runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener
    /**
     * Read at each full bind and handed to MessageViewHolder.bind, and defaults to CAT.
     */
    var listType: ListType = ListType.CAT
    var BookmarkedId: Int = 0

    // Every item is shown with the message layout.
    override fun getItemViewType(i: Int): Int {
        // Called only for its side effect: PagingDataAdapter.getItem tells Paging this position
        // was accessed, which can start loading the next page.
        getItem(i)
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var mHolder: RecyclerView.ViewHolder? = null
        // Chooses the layout and holder class for the type number; views are inflated unattached
        // because RecyclerView adds them to the parent itself.
        when (i) {
            1 -> {
                mHolder = MessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.message_item3,
                        parent,
                        false
                    ), onItemClickListener
                )
            }
            2 -> {
                mHolder = CategoryViewHolder2(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cat_item,
                        parent,
                        false
                    ), onItemClickListener
                )
            }
            3 -> {
                mHolder = ExtendedPostViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.post_item,
                        parent,
                        false
                    ), onItemClickListener
                )
            }
            4 -> {
                mHolder = SearchTrendViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.search_trend_item,
                        parent,
                        false
                    ), onItemClickListener
                )
            }
            6 -> {
                mHolder = NativeAdViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layer_ad_native,
                        parent,
                        false
                    ), onItemClickListener
                )
            }
            5 -> {
                mHolder = CategoryViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.fav_cat_item,
                        parent,
                        false
                    ), onItemClickListener
                )
            }
        }

        // Any type number with no matching case leaves mHolder null, and the !! then throws
        // NullPointerException.
        return mHolder!!

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // A null item marks a placeholder that Paging has not loaded, and the bind is skipped
        // until the item arrives.
        val item = getItem(i) as StatusMessageDetail? ?: return
        // The full bind covers type 1, which is the only type getItemViewType returns.
        when (getItemViewType(i)) {
            1 -> {
                (holder as MessageViewHolder).bind(item, listType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: List<Any>) {
        // With no payloads, the row is rebound in full; otherwise only the parts named by the
        // change are refreshed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i)
        } else {

            // Guards against the -1 position that RecyclerView reports for a holder no longer in
            // the list.
            if (i == RecyclerView.NO_POSITION) return
            val item = getItem(i) as StatusMessageDetail?
            when (getItemViewType(i)) {
                // Message rows refresh just their action controls through bindActions and keep the
                // rest of the bound content.
                1 -> {
                    (holder as MessageViewHolder).bindActions(item as StatusMessageDetail)
                }
                3 -> {
                    (holder as ExtendedPostViewHolder).updateLikeIcon(item as UserPost)
                }
                2 -> {
                    (holder as CategoryViewHolder2).bindCategory(item as StatusMessageCategory)
                }
                // Type 5 rows update only the count label from Total; a Total of 3 displays "3".
                5 -> {
                    (holder as CategoryViewHolder).countView.text =
                        (item as FavMessageCategory).Total.toString()
                }
                6 -> {
                    val adHolder = holder as NativeAdViewHolder
                }
            }
        }
    }

    /**
     * Lets callers read the item at position i, or null while it is still a placeholder; the
     * access also counts toward Paging's prefetch.
     */
    fun getDataItem(i: Int) = getItem(i) as StatusMessageDetail?

}
