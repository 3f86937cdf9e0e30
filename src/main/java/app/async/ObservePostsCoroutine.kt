/*
 * Collects the filter view model's load-state flow for as long as the calling coroutine lives,
 * handing each state to handleState.
 */
package app.async

import com.garvolor.mersal.frg.PostsFragment

class ObservePostsCoroutine(
    private val fragment: PostsFragment
) {
    suspend operator fun invoke() {
        with(fragment) {
            filterViewModel
                .loadStateFlow
                .collect {
                    handleState(it)
                }
        }
    }


}
