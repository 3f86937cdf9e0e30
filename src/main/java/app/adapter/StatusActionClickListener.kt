/*
 * Handles taps on a message's bookmark or favorite button. Modes 0 and 2 give bookmark, and every
 * other mode gives favorite. When the item is not yet marked, a scale animation plays on the
 * matching button of the holder. The tap is then passed to the holder's listener with the current
 * binding position and the action type.
 */
package app.adapter

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View

import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail

import bc.ActionType

class StatusActionClickListener(
    private val detail: StatusMessageDetail?,
    private val holder: MessageViewHolder,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The animation runs only when IsBookmarked is false, so removing a bookmark
                // reports the tap without the effect. detail must not be null here, because !!
                // throws on null.
                if (detail!!.IsBookmarked == false) {
                    val set = AnimatorInflater
                        .loadAnimator(
                            holder.itemView.context,
                            R.animator.scale_add3
                        ) as AnimatorSet
                    set.setTarget(holder.bookmarkButton)
                    set.start()
                }
                // The event is sent whether or not the animation ran, using the position read at
                // the moment of the tap.
                holder.listener
                    .onItemClick(holder.bindingAdapterPosition, ActionType.BOOKMARK)
            }
            1 -> {
                // Follows the same rule as the bookmark branch, but checks IsFavorite and animates
                // favoriteButton.
                if (detail!!.IsFavorite == false) {
                    val set = AnimatorInflater
                        .loadAnimator(
                            holder.itemView.context,
                            R.animator.scale_add3
                        ) as AnimatorSet
                    set.setTarget(holder.favoriteButton)
                    set.start()
                }
                holder.listener
                    .onItemClick(holder.bindingAdapterPosition, ActionType.FAV)
            }
            2 -> {
                // Mode 2 does exactly what mode 0 does.
                if (detail!!.IsBookmarked == false) {
                    val set = AnimatorInflater
                        .loadAnimator(
                            holder.itemView.context,
                            R.animator.scale_add3
                        ) as AnimatorSet
                    set.setTarget(holder.bookmarkButton)
                    set.start()
                }
                holder.listener
                    .onItemClick(holder.bindingAdapterPosition, ActionType.BOOKMARK)
            }
            else -> {
                // Any mode other than 0, 1 or 2 lands here and behaves like mode 1.
                if (detail!!.IsFavorite == false) {
                    val set = AnimatorInflater
                        .loadAnimator(
                            holder.itemView.context,
                            R.animator.scale_add3
                        ) as AnimatorSet
                    set.setTarget(holder.favoriteButton)
                    set.start()
                }
                holder.listener
                    .onItemClick(holder.bindingAdapterPosition, ActionType.FAV)
            }
        }
    }
}
