/*
 * Toggles the bookmark flag on one message. It first clears the flag on the loaded row holding the
 * category's stored bookmark, then calls the repository's markAsRead for the new message, flips
 * that message's flag and refreshes its row.
 */
package app.tasks

import com.garvolor.mersal.StatusApplication
import com.garvolor.mersal.activities.MessagesFragment
import com.garvolor.mersal.data.StatusMessageDetail

suspend fun bookmarkToggleCoroutine(fragment: MessagesFragment, messageDetail: StatusMessageDetail, adapterPosition: kotlin.Int)
{
    // The DAO may be null, so lastRead is null when there is no DAO or no stored row; a messageId
    // of 0 or below skips the clearing step.
    val lastRead = fragment.database.statusMessageDao()?.getBookmarksByCategory(fragment.statusViewModel.categoryCode)
    if(lastRead!=null && lastRead.messageId>0)
    {

        // Only items currently in the paging snapshot are searched; a stored bookmark outside it
        // gives -1 and that row is left as is.
        val originalListPosition = fragment.messagesAdapter.snapshot().items.indexOfFirst {
            it.id == lastRead.messageId
        }
        if(originalListPosition!=-1) {
            val originalItem = fragment.messagesAdapter.getDataItem(originalListPosition)
            originalItem?.apply {
                isBookmarked = false
                fragment.messagesAdapter.notifyItemChanged(originalListPosition, lastRead.messageId)
            }
        }

    }

    (fragment.requireActivity().application as StatusApplication).repository.markAsRead(messageDetail.id,messageDetail.categoryCode)
    // The flag is flipped in memory after the repository call; adapterPosition must still point at
    // messageDetail for the refresh to reach the right row.
    messageDetail.isBookmarked = !messageDetail.isBookmarked
    fragment.messagesAdapter.notifyItemChanged(adapterPosition,messageDetail)
}
