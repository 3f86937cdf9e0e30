package app.core

import com.garvolor.mersal.data.UserPost

/** What PostQueryViewModel.loadStateFlow tells the posts screen; Java callers name it PostsResponse. */
sealed class PostsResponse

/**
 * Idle and Loading are also PostsResponse values, so a when over PostsResponse covers them and
 * PostsPage.
 */
sealed class LoadState : PostsResponse() {
    object Idle : LoadState()
    object Loading : LoadState()
}

/** A loaded page of posts, newest first. */
class PostsPage(@JvmField val items: List<UserPost>) : LoadState()
