package app.async

import com.garvolor.mersal.frg.PostsFragment

class ObservePostsCoroutine(
    private val fragment: PostsFragment
) {
    suspend operator fun invoke() {
        with(fragment) {
            queryViewModel.value
                .loadStateFlow
                .collect {
                    handleState(it)
                }
        }
    }


}
