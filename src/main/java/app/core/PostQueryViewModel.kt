package app.core

import androidx.lifecycle.ViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.garvolor.mersal.data.PostUser
import com.garvolor.mersal.data.UserPost
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PostQueryViewModel : ViewModel() {

    private val _loadState = MutableStateFlow<LoadState>(LoadState.Idle)
    val loadStateFlow: StateFlow<LoadState> = _loadState

    suspend fun fetchPosts(
        cachedPosts: List<UserPost>,
        cachedLikeListeners: List<*>,
        cachedStateListeners: List<*>,
        lastPost: UserPost?
    ) {
        // Loading is shown only for the first page; later pages leave the state as it is.
        if (lastPost == null) {
            _loadState.value = LoadState.Loading
            delay(500)
        }

        val ids = cachedPosts.map { it.id } + cachedStateListeners.map { (it as UserPost).id } + listOfNotNull(lastPost?.id)
        val blocked = cachedLikeListeners.map { (it as PostUser).email }

        val database = FirebaseDatabase.getInstance().reference

        var fetchQuery: Query = database.child("posts").orderByChild("create_date").limitToLast(30)

        // Pages by key while the first load orders by create_date, so pages follow key order, not
        // date order.
        if (lastPost != null) {
            // next page: the 20 posts up to and including the last loaded one
            fetchQuery = database.child("posts").orderByKey()
                .endAt(lastPost.id).limitToLast(20)
        }

        val newPosts = ArrayList<UserPost>()

        // Read once (a lasting listener would append the page again on every change), and the
        // function returns before any data arrives: the page reaches the screen through loadStateFlow,
        // and only while a screen collects it (a screen opened later must not get it).
        fetchQuery.addListenerForSingleValueEvent(

            object : ValueEventListener {

                override fun onDataChange(snapshot: DataSnapshot) {
                    for (child in snapshot.children) {
                        val post = child.getValue(UserPost::class.java) ?: continue
                        // Skips posts already cached, hidden or by blocked authors; overlap is expected
                        // because endAt includes lastPost itself.
                        if (!ids.contains(post.id) && !blocked.contains(post.email)) {
                            newPosts.add(post)
                        }
                    }
                    if (_loadState.subscriptionCount.value > 0) _loadState.value = PostsPage(newPosts.reversed())
                }

                override fun onCancelled(error: DatabaseError) {
                    if (lastPost == null) _loadState.compareAndSet(LoadState.Loading, LoadState.Idle)
                }

            }
        )


    }

    /** The screen took its page: a screen opened later starts from Idle, not from this page. */
    fun pageTaken(page: PostsPage) = _loadState.compareAndSet(page, LoadState.Idle)
}
