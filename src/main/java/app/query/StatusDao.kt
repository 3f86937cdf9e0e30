/*
 * Declares the reads and writes on status messages, categories, subcategories, bookmarks and user
 * posts. Members returning Flow hand back a stream to collect, suspend members have to be called
 * from a coroutine, and the remaining members are plain calls.
 */
package app.query

import com.garvolor.mersal.data.BookmarkModel
import com.garvolor.mersal.data.FavMessageCategory
import com.garvolor.mersal.data.StatusMessage
import com.garvolor.mersal.data.StatusMessageCategory
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.data.StatusMessageSubCategory
import com.garvolor.mersal.data.UserPost
import kotlinx.coroutines.flow.Flow

/**
 * Data access of status-db; StatusMessageDao is its Room implementation.
 */
interface StatusDao {
    /**
     * The list type allows null categories, unlike the list of subcategories.
     */
    fun upsertCategories(categories: List<StatusMessageCategory?>)
    fun upsertSubCategories(subCategories: List<StatusMessageSubCategory>)
    fun deleteMessagesByIds(ids: List<Int>)
    /**
     * The nullable result lets the caller tell that a category has no bookmark.
     */
    suspend fun getBookmarksByCategory(cat: String): BookmarkModel?
    suspend fun getCategoryById(id: String): StatusMessageCategory?
    fun observeCategoryById(id: String): Flow<StatusMessageCategory?>
    /**
     * Read as a property, so each access is a separate read with no arguments.
     */
    val maxMessageId: Int
    /**
     * Takes both a starting id and a category, so the count is narrowed by both.
     */
    suspend fun countMessagesFromId(fromId: Int, cat: String): Int
    fun observeDetailsByCategory(cat: String): Flow<List<StatusMessageDetail>>
    fun observeDetailsByCategoryDesc(cat: String): Flow<List<StatusMessageDetail>>
    fun observeDetailsByCategoryRandom(cat: String): Flow<List<StatusMessageDetail>>
    fun insertMessages(messages: List<StatusMessage>)
    fun clearNewFlags()
    fun recountNewCounts()
    fun resetNewCount(id: String)
    fun observeAllMessages(): Flow<List<StatusMessage>>
    fun observeNonEmptyCategories(): Flow<List<StatusMessageCategory>>
    fun observeRandomMessagesByCategory(): Flow<List<StatusMessageDetail>>
    fun observeNewMessagesByCategory(): Flow<List<StatusMessageDetail>>
    fun observeBookmarkByCategory(cat: String): Flow<BookmarkModel?>
    fun getFavoriteCount(): Flow<Int>
    fun getFavoriteMessagesByCategory(cat: String): Flow<List<StatusMessageDetail>>
    fun getCategoriesWithFavoriteMessages(): Flow<List<FavMessageCategory>>
    fun getUserPosts(): Flow<List<UserPost>>
    fun getUserPostCount(): Flow<Int>
    /**
     * Being vararg, one call can take several posts, or none.
     */
    suspend fun insertMessage(vararg posts: UserPost)
    suspend fun updateMessage(vararg posts: UserPost)
    suspend fun searchMessages(keyword: String): MutableList<StatusMessageDetail>
    suspend fun updateReadStatus(isRead: Boolean, messageId: Int)
    suspend fun insertBookmark(bookmark: BookmarkModel)
    suspend fun loadUserPosts(): MutableList<UserPost>
    suspend fun getLikedPosts(): MutableList<UserPost>
    suspend fun updateFavoriteStatus(isFavorite: Boolean, messageId: Int)
    suspend fun getCountText(text: String): Int
    fun observeSubCategories(cat: String): Flow<List<StatusMessageSubCategory>>
    suspend fun deleteBookmark(cat: String)
}
