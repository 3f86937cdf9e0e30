/*
 * Shows a mixed list of GenreItem subtypes in one RecyclerView, diffed by MixedDiffCallback.
 * getItemViewType maps each item's class to a number from 1 to 6. onCreateViewHolder turns that
 * number into a layout and holder, and both bind methods cast the holder and the item back by the
 * same number. A bind with payloads refreshes only part of a row, such as its actions, like icon
 * or count.
 */
package com.garvolor.mersal.data

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryViewHolder
import app.adapter.CategoryViewHolder2
import app.adapter.ExtendedPostViewHolder
import app.adapter.MessageViewHolder
import app.adapter.NativeAdViewHolder
import app.adapter.SearchTrendViewHolder
import types.ListType
import com.garvolor.mersal.R
import listener.OnItemClickListener

/**
 * Generics are erased at runtime, so this cast to ItemCallback<GenreItem> is unchecked and the
 * callback receives every GenreItem subtype in the list.
 */
class StatusMessageAdapter :
    ListAdapter<GenreItem, RecyclerView.ViewHolder>(MixedDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<GenreItem>) {

    /**
     * Passed to every holder in onCreateViewHolder; creating a holder before this is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener
    var BookmarkedId = 0
    var listType = ListType.CAT

    /**
     * Made public so code outside the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): GenreItem = super.getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)

        // Each cast matches only because onCreateViewHolder built the holder for the same type
        // number.
        when (getItemViewType(position)) {
            1 -> {
                (holder as MessageViewHolder).apply {
                    bind(
                        item as StatusMessageDetail,
                        listType
                    )
                }
            }
            2 -> {
                (holder as CategoryViewHolder2).apply {
                    bindCategory(item as StatusMessageCategory)
                }
            }
            3 -> {
                (holder as ExtendedPostViewHolder).apply {
                    bind(item as UserPost)
                }
            }
            4 -> {
                (holder as SearchTrendViewHolder).apply {
                    bind(item as SearchTrendModel)
                }
            }
            5 -> {
                (holder as CategoryViewHolder).apply {
                    bind(item as FavMessageCategory)
                }
            }
            // The ad row takes no data from the item; the cast just fails fast if the item is not
            // a NativeAdModel.
            6 -> {
                (item as NativeAdModel).apply {

                    (holder as NativeAdViewHolder).apply {
                        bindAd()
                    }
                }

            }
        }
        return
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            // The layout is chosen from listType when the holder is created: SEARCH gets
            // message_item4 and every other type gets message_item3. Holders that already exist
            // are not inflated again if listType changes later.
            1 -> MessageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    if (listType == ListType.SEARCH) R.layout.message_item4 else R.layout.message_item3,
                    parent,
                    false
                ),
                onItemClickListener
            )
            2 -> CategoryViewHolder2(
                LayoutInflater.from(parent.context).inflate(R.layout.cat_item, parent, false), onItemClickListener
            )
            3 -> ExtendedPostViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.post_item, parent, false),
                onItemClickListener
            )
            4 -> SearchTrendViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.search_trend_item, parent, false), onItemClickListener
            )
            5 -> CategoryViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.fav_cat_item, parent, false), onItemClickListener
            )
            6 -> NativeAdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layer_ad_native2, parent, false),
                onItemClickListener,
            )
            else -> {
                // Only type 0 reaches this branch, from an item that is none of the six classes,
                // and the !! then throws NullPointerException.
                null
            }
        }!!
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // Only whether payloads exist matters, never their contents; with no payloads the row is
        // fully rebound.
        if (payloads.isNullOrEmpty())
            onBindViewHolder(holder, position)
        else {

            // Guards the lookup, since getItem(-1) would be out of range.
            if (position == RecyclerView.NO_POSITION) return

            val currentList = getItem(position)

            // Plain categories rebind fully here, while the other branches refresh only part of
            // the row. Search trends (type 4) have no branch, so their views stay as they are.
            when (getItemViewType(position)) {
                1 -> {
                    (holder as MessageViewHolder).apply {
                        bindActions(currentList as StatusMessageDetail)
                    }
                }
                2 -> {
                    (holder as CategoryViewHolder2).apply {
                        bindCategory(currentList as StatusMessageCategory)
                    }
                }
                3 -> {
                    (holder as ExtendedPostViewHolder).apply {
                        updateLikeIcon(currentList as UserPost)
                    }
                }
                5 -> {
                    (holder as CategoryViewHolder).apply {
                        (currentList as FavMessageCategory).apply {
                            // Writes Total straight into the holder's view instead of calling
                            // bind.
                            countView.text = Total.toString()
                        }
                    }
                }
                6 -> {
                    (holder as NativeAdViewHolder).apply {
                    }
                }

            }
        }

    }

    /**
     * For example, a UserPost gives 3, which inflates post_item into ExtendedPostViewHolder. That
     * holder is then filled by bind, or by updateLikeIcon on a payload update. A new GenreItem
     * subtype needs a number here and a branch in creation and binding.
     */
    override fun getItemViewType(position: Int): Int {

        return when (val item = getItem(position)) {
            is StatusMessageDetail -> 1
            is StatusMessageCategory -> 2
            is UserPost -> 3
            is SearchTrendModel -> 4
            is FavMessageCategory -> 5
            is NativeAdModel -> 6
            else -> 0
        }
    }


}
