/*
 * Shows a mixed feed in one RecyclerView, holding rows of several model classes in a single
 * untyped list. getItemViewType maps each row's class to a code from 1 to 8. onCreateViewHolder
 * inflates the matching layout and holder, and the two onBindViewHolder overloads fill it, either
 * fully or, when payloads are given, only partly. Callers fill items and notify the adapter
 * themselves. onItemClickListener must be set before the first holder is created, since every
 * holder receives it.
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
import app.adapter.PostViewHolder
import app.adapter.SearchTrendViewHolder
import app.adapter.TrendViewHolder
import types.ListType
import com.garvolor.mersal.R
import listener.OnItemClickListener

class MessageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows of any class, but only StatusMessageDetail, StatusMessageCategory, UserPost,
     * SearchTrendModel, FavMessageCategory, NativeAdModel and TitleModel get a view type, so any
     * other object ends up with type 0 and makes onCreateViewHolder throw.
     */
    val items = ArrayList<Any>()
    lateinit var onItemClickListener: OnItemClickListener
    /**
     * Passed only to MessageViewHolder.bind for type 1 rows.
     */
    var listType: ListType = ListType.CAT
    var BookmarkedId: Int=0


    /**
     * Checks the row's class in a fixed order and returns the first match. A UserPost splits by
     * ownership, so a post with mine true gets 8 and one with mine false gets 3, while a row
     * matching no class leaves 0.
     */
    override fun getItemViewType(position: Int): Int {
        var type=0
        if (items[position] is StatusMessageDetail) type=1
        else if (items[position] is StatusMessageCategory) type=2
        else if (items[position] is UserPost){
             if ((items[position] as UserPost).mine)type=8
            else type=3
        }
        else if (items[position] is SearchTrendModel) type=4
        else if (items[position] is FavMessageCategory) type=5
        else if (items[position] is NativeAdModel) type=6
        else if (items[position] is TitleModel) type=7

        return type
    }

    /**
     * Each type code gets its own layout and holder, and the view is inflated with attachToRoot
     * false because RecyclerView attaches it itself. Type 0, or any code outside 1 to 8, leaves
     * viewHolder null and the !! throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, vType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (vType) {
            1 -> {
                val view1 = inflater.inflate(R.layout.message_item3, parent, false)
                viewHolder = MessageViewHolder(view1, onItemClickListener)
            }
            2 -> {
                val view1 = inflater.inflate(R.layout.cat_item, parent, false)
                viewHolder = CategoryViewHolder2(view1, onItemClickListener)
            }
            3 -> {
                val view33 = inflater.inflate(R.layout.post_item, parent, false)
                viewHolder = ExtendedPostViewHolder(view33,onItemClickListener)
            }
            4 -> {
                val view33 = inflater.inflate(R.layout.search_trend_item, parent, false)
                viewHolder = SearchTrendViewHolder(view33,onItemClickListener)
            }
            5 -> {
                val vhCat = inflater.inflate(R.layout.fav_cat_item, parent, false)
                viewHolder = CategoryViewHolder(vhCat, onItemClickListener)
            }
            6 -> {
                val view = inflater.inflate(R.layout.layer_ad_native, parent, false)
                viewHolder = NativeAdViewHolder(view,onItemClickListener)
            }
            7 -> {
                val vLayout =  inflater.inflate(R.layout.title_item, parent, false)
                viewHolder = TrendViewHolder(vLayout,onItemClickListener)
            }
            8 -> {
                val view33 = inflater.inflate(R.layout.my_post_item, parent, false)
                viewHolder = PostViewHolder(view33,onItemClickListener)
            }
        }
        return viewHolder!!
    }

    /**
     * Partial rebind used when a notify call carries a payload: message rows refresh only their
     * actions through bindActions, category rows rebind fully and posts with mine false update
     * only the like icon, while rows of types 4 to 7 are left as they are. With no payload it
     * falls back to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Skips a holder that no longer maps to an adapter position, since indexing items with
            // it would fail.
            if (position == RecyclerView.NO_POSITION) return
            when (getItemViewType(position)) {
                1 -> {
                    val viewHolder = holder as MessageViewHolder
                    val item = items[position] as StatusMessageDetail
                    viewHolder.bindActions(item)
                }
                2 -> {
                    val vCatHolder: CategoryViewHolder2 = holder as CategoryViewHolder2
                    val category = items[position] as StatusMessageCategory
                    vCatHolder.bindCategory(category)
                }
                3 -> {
                    val expostHolder = holder as ExtendedPostViewHolder
                    val post = items[position] as UserPost
                    expostHolder.updateLikeIcon(post)
                }
                8 -> {
                    val expostHolder = holder as PostViewHolder
                    val post = items[position] as UserPost
                }
            }
        }
    }

    /**
     * Full bind that casts holder and row to the pair chosen by getItemViewType and hands the row
     * to the holder. Title rows set trendTitle's text directly, and native ad rows call bindAd
     * without passing the NativeAdModel.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (getItemViewType(pos)) {
            1 -> {
                val viewHolder = holder as MessageViewHolder
                val item = items[pos] as StatusMessageDetail
                viewHolder.bind(item,listType)
            }
            2 -> {
                val vCatHolder: CategoryViewHolder2 = holder as CategoryViewHolder2
                val category = items[pos] as StatusMessageCategory
                vCatHolder.bindCategory(category)
            }
            3 -> {
                val expostHolder = holder as ExtendedPostViewHolder
                val post = items[pos] as UserPost
                expostHolder.bind(post)
            }
            4 -> {
                val TrendHolder = holder as SearchTrendViewHolder
                val item = items[pos] as SearchTrendModel
                TrendHolder.bind(item)
            }
            5 -> {
                val vCatHolder: CategoryViewHolder = holder as CategoryViewHolder
                val category = items[pos] as FavMessageCategory
                vCatHolder.bind(category)
            }
            6 -> {
                val adHolder = holder as NativeAdViewHolder
                val ad = items[pos] as NativeAdModel
                adHolder.bindAd()
            }
            7 -> {
                val viewHolder = holder as TrendViewHolder
                val item = items[pos] as TitleModel
                viewHolder.trendTitle.text=item.Title
            }
            8 -> {
                val expostHolder = holder as PostViewHolder
                val post = items[pos] as UserPost
                expostHolder.bind(post)
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }


}
