/*
 * Wraps the status-message DAO for one category, whose id is passed to the category-scoped queries
 * and the paging counts. The observable properties are each created by a single DAO call when the
 * repository is constructed. The suspend methods forward writes to the DAO and adjust some results
 * before returning them. markAsRead moves the category's bookmark, and getPagedMessages uses that
 * bookmark to size the first page it loads.
 */
package app.statusmessage

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.query.StatusDao
import com.garvolor.mersal.data.BookmarkModel
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.data.UserPost
import kotlinx.coroutines.flow.Flow
import app.query.StatusMessageDao

class StatusMessageRepository(val statusMessageDao: StatusDao, val id: String) {


    /**
     * selectedCategory and currentCategory below come from the same call with the same id.
     */
    val categoryData = statusMessageDao.observeDetailsByCategory(id)
    val selectedCategory = statusMessageDao.observeCategoryById(id)
    val messages = statusMessageDao.observeAllMessages()

    val randomMessages = statusMessageDao.observeRandomMessagesByCategory()
    val newMessages = statusMessageDao.observeNewMessagesByCategory()
    val bookmarks = statusMessageDao.observeBookmarkByCategory(id)
    val currentCategory = statusMessageDao.observeCategoryById(id)
    val categories = statusMessageDao.observeNonEmptyCategories()
    val favoriteCount = statusMessageDao.getFavoriteCount()
    val favoriteMessages = statusMessageDao.getFavoriteMessagesByCategory(id)
    val favoriteCategories = statusMessageDao.getCategoriesWithFavoriteMessages()
    val userPosts = statusMessageDao.getUserPosts()
    val userPostCount = statusMessageDao.getUserPostCount()

        suspend fun insertMessage(message: UserPost){
            statusMessageDao.insertMessage(message)
        }

        suspend fun searchMessages(keyword: String): MutableList<StatusMessageDetail> {
            // Quotes are stripped before the full-text MATCH query
            val ss = statusMessageDao.searchMessages(keyword.replace("\"",""))
            // Each result's Tag gets the keyword with its quotes kept, so a search for a"b queries
            // ab but tags a"b.
            ss.forEach { item->
                item.Tag = keyword
            }
            return ss
        }

        /**
         * Clears the read flag on the previously bookmarked message, then inserts the new bookmark
         * and marks the new message read. Because the clear runs first, re-marking the same
         * message still leaves it read.
         */
        suspend fun markAsRead(messageId: Int, categoryId: String) {
        val ss = statusMessageDao.getBookmarksByCategory(categoryId)
        if(ss != null){
            statusMessageDao.updateReadStatus(false, ss.messageId)
        }
            statusMessageDao.insertBookmark(BookmarkModel(Cat = categoryId, messageId = messageId))
            statusMessageDao.updateReadStatus(true, messageId)
        }

        suspend fun getPagedMessages(pageSize: Int, keyword: String): Flow<PagingData<UserPost>> {
            // A positive pageSize goes to countMessagesFromId where the other branch passes a
            // bookmark message id. The resulting count becomes initialLoadSize, while the page
            // size stays 50.
            if(pageSize > 0) {
                val start = statusMessageDao.countMessagesFromId(pageSize, id)
                return Pager(
                    PagingConfig(pageSize = 50, prefetchDistance = 5, initialLoadSize = start)
                    ,
                    pagingSourceFactory = {
                        PicesRandomSDataSource(
                            repository = this, keyword = keyword
                        )
                    }
                ).flow
            }
            else {
                // With no bookmark in this category, the pager uses PagingConfig's default initial
                // load size.
                val bookmark = statusMessageDao.getBookmarksByCategory(id)
                if (bookmark == null) {
                    return Pager(
                        PagingConfig(pageSize = 50, prefetchDistance = 5)
                        ,
                        pagingSourceFactory = {
                            PicesRandomSDataSource(
                                repository = this, keyword = keyword
                            )
                        }
                    ).flow
                } else {

                    // The number of messages counted from the bookmarked one sets how many items
                    // the first load covers.
                    val before = statusMessageDao.countMessagesFromId(bookmark.messageId, id)

                    return Pager(
                        PagingConfig(pageSize = 50, prefetchDistance = 5, initialLoadSize = before)
                        ,
                        pagingSourceFactory = {
                            PicesRandomSDataSource(
                                repository = this, keyword = keyword
                            )
                        }
                    ).flow
                }
            }


        }




        suspend fun updateMessage(userPost: UserPost) {
        statusMessageDao.updateMessage(userPost)
    }

        suspend fun loadUserPosts(): MutableList<UserPost> {


        return statusMessageDao.loadUserPosts()
    }

        suspend fun getLikedPosts(): MutableList<UserPost> {
        val ml =  statusMessageDao.getLikedPosts()
        // Every returned post gets IsLiked set to true before the list is returned.
        ml.forEach { item2->
            item2.IsLiked = true
        }
        return ml
    }

        suspend fun updateBookmarkFavorite(isFavorite: Boolean, messageId: Int) {
        statusMessageDao.updateFavoriteStatus(isFavorite, messageId)
    }

        /**
         * Stores the negation of its argument, so passing the current state toggles it:
         * setFavorite(true, 7) stores false for message 7. updateBookmarkFavorite stores its value
         * unchanged.
         */
        suspend fun setFavorite(isFavorite: Boolean, messageId: Int) {
        statusMessageDao.updateFavoriteStatus(!isFavorite, messageId)
    }
}
