/*
 * Feeds a RecyclerView from one mixed list of model objects, choosing a row layout and holder by
 * each item's runtime class. getItemViewType maps the class to a code from 1 to 9.
 * onCreateViewHolder inflates the matching layout for that code. onBindViewHolder casts both the
 * holder and the item back by the same code, so the three when blocks must stay in step. Row
 * actions and load-more requests go to the shared onItemClickListener, and the payload overload
 * refreshes only parts of a row.
 */
package com.garvolor.mersal.data

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.adapter.CategoryViewHolder
import app.adapter.CategoryViewHolder2
import app.adapter.EmptyViewHolder
import app.adapter.ExtendedPostViewHolder
import app.adapter.MessageViewHolder
import app.adapter.NativeAdViewHolder
import app.adapter.PostViewHolder
import app.adapter.SearchTrendViewHolder
import app.adapter.TrendViewHolder
import bc.ActionType
import types.ListType
import com.garvolor.mersal.R
import listener.OnItemClickListener
import com.garvolor.mersal.data.UserPost as UserPostModel

class MixedContentAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order. Nothing in this class notifies the adapter of changes. Each element
     * must be an instance of one of the classes tested in getItemViewType.
     */
    val items = ArrayList<Any>()
    /**
     * Passed to each message row on a full bind, so a change reaches only rows bound afterwards.
     */
    var listType: ListType = ListType.CAT
    var BookmarkedId: Int = 0
    /**
     * Must be assigned before the first holder is created, or access throws. Every holder and the
     * load-more row report through it.
     */
    lateinit var onItemClickListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.message_item3, parent, false), onItemClickListener)
            }

            2 -> {
                CategoryViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.cat_item, parent, false), onItemClickListener)
            }

            3 -> {
                ExtendedPostViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.post_item, parent, false), onItemClickListener)
            }

            4 -> {
                SearchTrendViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.search_trend_item, parent, false),
                    onItemClickListener
                )
            }

            5 -> {
                CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fav_cat_item, parent, false), onItemClickListener)
            }

            6 -> {
                NativeAdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layer_ad_native, parent, false), onItemClickListener)
            }

            7 -> {
                TrendViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.title_item, parent, false), onItemClickListener)
            }

            8 -> {
                PostViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.my_post_item, parent, false), onItemClickListener)
            }

            9 -> {
                EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false))
            }

            else -> {
                // Code 0 comes from getItemViewType for an unrecognised item class and ends here,
                // where the !! turns it into a NullPointerException.
                null
            }
        }!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val _holder = (holder as MessageViewHolder)
                val item = (items[position] as StatusMessageDetail)
                _holder.bind(item, listType)
            }

            2 -> {
                val _holder = (holder as CategoryViewHolder2)
                val item = (items[position] as StatusMessageCategory)
                _holder.bindCategory(item)
            }

            3 -> {
                val _holder = (holder as ExtendedPostViewHolder)
                _holder.bind(items[position] as UserPostModel)
            }

            4 -> {
                (holder as SearchTrendViewHolder).bind(items[position] as SearchTrendModel)
            }

            5 -> {
                (holder as CategoryViewHolder).bind(items[position] as FavMessageCategory)
            }

            6 -> {
                val _holder = holder as NativeAdViewHolder
                val ad = items[position] as NativeAdModel
                _holder.bindAd()
            }

            7 -> {
                // Title rows have no bind method, so the text is written straight into the
                // holder's view.
                val str = (items[position] as TitleModel).Title
                (holder as TrendViewHolder).trendTitle.text = str
            }

            8 -> {
                (holder as PostViewHolder).bind(items[position] as UserPostModel)
            }

            9 -> {
                // The first bind of this row asks the listener to load more. Setting isLoading
                // afterwards stops repeat requests when the row is rebound, until something
                // outside this method clears the flag.
                val lm = items[position] as LoadMoreModel
                if (!lm.isLoading)
                    onItemClickListener.onItemClick(position, ActionType.LOAD_MORE)

                holder as EmptyViewHolder
                lm.isLoading = true
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is StatusMessageDetail -> {
                1
            }

            items[position] is StatusMessageCategory -> {
                2
            }

            items[position] is UserPostModel -> {
                // Posts are split by ownership: mine true gives the my_post_item layout (8), and
                // false gives post_item (3).
                if ((items[position] as UserPostModel).mine)
                    8
                else
                    3
            }

            items[position] is SearchTrendModel -> {
                4
            }

            items[position] is FavMessageCategory -> {
                5
            }

            items[position] is NativeAdModel -> {
                6
            }

            items[position] is TitleModel -> {
                7
            }

            items[position] is LoadMoreModel -> {
                9
            }

            else -> {
                // Items of any class not listed above get 0, which onCreateViewHolder cannot
                // build.
                0
            }
        }
    }

    // must only update needed
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // RecyclerView passes an empty list for an ordinary bind, so that case falls back to a
        // full rebind.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position)
        else {
            // Returns before indexing items, since items[-1] would throw.
            if (position == -1)
                return
            // Only types 1, 2 and 3 refresh anything here: message actions, the whole category
            // row, or the like icon. Other types keep their current views.
            when (getItemViewType(position)) {
                1 -> {
                    val _holder = holder as MessageViewHolder
                    val item = items[position] as StatusMessageDetail
                    _holder.bindActions(item)
                }

                2 -> {
                    val _holder = holder as CategoryViewHolder2
                    val item = items[position] as StatusMessageCategory
                    _holder.bindCategory(item)
                }

                3 -> {
                    val _holder = holder as ExtendedPostViewHolder
                    val item = items[position] as UserPostModel
                    _holder.updateLikeIcon(item)
                }

                8 -> {
                    val _holder = holder as PostViewHolder
                    val it = items[position] as UserPostModel
                }
            }
        }
    }
}
