/*
 * Feeds paged StatusMessageDetail items into a RecyclerView for the fragment passed to the
 * constructor, which must also implement OnItemClickListener. Paging hands items in through the
 * PagingDataAdapter base, which compares them with StatusDetailSimpleDiffCallback. RecyclerView
 * then asks getItemViewType for a type number, onCreateViewHolder for a holder of that type, and
 * one of the onBindViewHolder overloads to fill it. Every holder receives the same
 * onItemClickListener, and listType is read again at each full bind of a message row.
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
import com.garvolor.mersal.activities.MessagesFragment as PacksFragment
import androidx.paging.PagingDataAdapter
import listener.OnItemClickListener

class PacksFragmentAdapter(packsFragment: PacksFragment) : PagingDataAdapter<StatusMessageDetail, RecyclerView.ViewHolder>(StatusDetailSimpleDiffCallback.INSTANCE as androidx.recyclerview.widget.DiffUtil.ItemCallback<StatusMessageDetail>) {


    /**
     * The fragment is cast when the adapter is built, so a fragment that does not implement
     * OnItemClickListener throws ClassCastException here.
     */
    var onItemClickListener: OnItemClickListener = packsFragment as OnItemClickListener
    /**
     * Passed to MessageViewHolder.bind on every full bind of a message row, and defaults to CAT.
     */
    var listType: ListType = ListType.CAT
    var bookmarkedId: Int = 0

    // Every item is shown with the message layout.
    override fun getItemViewType(i: Int): Int {
        // The result is unused, but PagingDataAdapter.getItem reports the access to Paging, which
        // can start loading nearby pages.
        getItem(i)
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var mHolder: RecyclerView.ViewHolder? = null
        // Maps each type number to its holder and layout, and every holder gets
        // onItemClickListener; the view is inflated with attachToRoot false because RecyclerView
        // attaches it itself.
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

        // A type number outside 1 to 6 leaves mHolder null, so the !! throws NullPointerException.
        return mHolder!!

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // getItem returns null for a placeholder row that is not loaded yet; the method then
        // returns without binding, and the holder keeps whatever it showed before.
        val item = getItem(i) as StatusMessageDetail? ?: return
        // Dispatches on the same type number that chose the holder in onCreateViewHolder, so each
        // holder cast matches the holder created for that row.
        when (getItemViewType(i)) {
            1 -> {
                (holder as MessageViewHolder).bind(item, listType)
            }
            2 -> {
                (holder as CategoryViewHolder2).bindCategory(item as StatusMessageCategory)
            }
            5 -> {
                (holder as CategoryViewHolder).bind(item as FavMessageCategory)
            }
            3 -> {
                (holder as ExtendedPostViewHolder).bind(item as UserPost)
            }
            4 -> {
                (holder as SearchTrendViewHolder).bind(item as SearchTrendModel)
            }
            6 -> {
                val adHolder = holder as NativeAdViewHolder
                val adModel = item as NativeAdModel
                adHolder.bindAd()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: List<Any>) {
        // An empty payload list asks for a full rebind, while a non-empty one comes from a partial
        // change notification, so only the changed part is refreshed below.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i)
        } else {

            // NO_POSITION is -1, so returning here keeps getItem from being called with an invalid
            // index.
            if (i == RecyclerView.NO_POSITION) return
            val item = getItem(i) as StatusMessageDetail?
            when (getItemViewType(i)) {
                // For message rows, a partial update refreshes only the actions through
                // bindActions instead of running a full bind.
                1 -> {
                    (holder as MessageViewHolder).bindActions(item as StatusMessageDetail)
                }
                3 -> {
                    (holder as ExtendedPostViewHolder).updateLikeIcon(item as UserPost)
                }
                2 -> {
                    (holder as CategoryViewHolder2).bindCategory(item as StatusMessageCategory)
                }
                // For type 5 rows, only countView's text is rewritten from Total; for example, a
                // Total of 12 shows "12".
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
     * Public wrapper around the protected getItem; it returns null for a placeholder position and,
     * like getItem, reports the access to Paging.
     */
    fun getDataItem(i: Int) = getItem(i) as StatusMessageDetail?

}
