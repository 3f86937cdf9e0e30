package app.statusmessage

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garvolor.mersal.data.UserPost

/**
 * Pages the posts stored in status-db (StatusMessageRepository.loadUserPosts) whose text holds the
 * keyword (all of them for an empty keyword); the key is the offset of the page.
 */
class PicesRandomSDataSource(
    private val repository: StatusMessageRepository,
    private val keyword: String
) : PagingSource<Int, UserPost>() {

    /**
     * No refresh key, so every refresh starts again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, UserPost>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserPost> {
        // The whole list is loaded and filtered again for every page. Matching is case-sensitive.
        val posts = repository.loadUserPosts().filter { keyword.isEmpty() || it.msg.contains(keyword) }
        val start = params.key ?: 0
        val page = posts.drop(start).take(params.loadSize)
        val next = start + page.size
        // Worked example: 25 matches, loadSize 10 and key 20 give a page of 5, a previous key of
        // 10 and no next key.
        return LoadResult.Page(
            page,
            if (start == 0) null else maxOf(0, start - params.loadSize),
            if (next >= posts.size) null else next
        )
    }
}
