/*
 * Turns the link's last path segment into an id and loads the message off the main thread.
 * onCreate runs InstantItemUpdater on the IO dispatcher. The companion loaders fetch through
 * ApiFactory's status API and pass the answer to a coroutine object that show launches on the main
 * dispatcher. A null body or a missing item picks InstantActivityBackCoroutine, and so does any
 * exception thrown by the updater. returnHome starts HomeActivity and finishes this screen.
 */
package com.garvolor.mersal.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.network.ApiFactory
import app.tasks.InstantActivityBackCoroutine
import app.tasks.InstantItemUpdater
import app.tasks.InstantToolbarBindCoroutine
import app.tasks.InstantToolbarUpdater
import com.garvolor.mersal.data.CategorizedText
import com.garvolor.mersal.data.GetArticleDataModel
import com.garvolor.mersal.data.StatusMessageAdapter
import com.garvolor.mersal.databinding.ActivityInstantBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.OnItemClickListener

/**
 * Shows the message of a shared link https://<host>/Msg/<id> under its category's title, fetched
 * from the instant API; an unknown message (id 0) or a failed fetch returns to the home screen.
 */
class InstantActivity : AppCompatActivity() {
    lateinit var binding: ActivityInstantBinding
    val adapter = StatusMessageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // the row's own actions (copy, share, ...) have no handler on this screen
        adapter.onItemClickListener = OnItemClickListener { _, _ -> }
        // With no data URI, or no path segment, id becomes the string "null", because toString is
        // called on a nullable value.
        val id = intent.data?.lastPathSegment.toString()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                InstantItemUpdater(this@InstantActivity, id).run()
            } catch (e: Exception) {
                show(this@InstantActivity, InstantActivityBackCoroutine(this@InstantActivity, null))
            }
        }
    }

    fun returnHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The block must be a suspend CoroutineScope lambda; it is launched on Main, so it runs on
         * the main thread whichever thread the loader was on.
         */
        private fun show(activity: InstantActivity, block: Any) {
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(Dispatchers.Main, block = block as suspend CoroutineScope.() -> Unit)
        }

        /** The message itemId with the other messages of category catId; the first one is shown. */
        @JvmStatic
        suspend fun loadItems(activity: InstantActivity, itemId: Int, catId: Int) {
            // Only the first item is used, so a missing body, null items and an empty list all
            // count as not found; the item is cut down to its id, text, category code and title.
            val item = ApiFactory.createStatusApi().postInstantArticle(GetArticleDataModel(itemId, catId)).body()?.items?.firstOrNull()
            show(activity, if (item == null) InstantActivityBackCoroutine(activity, null)
                else InstantToolbarUpdater(CategorizedText(item.Id, item.Text, item.CategoryCode, item.CategoryTitle), activity, null))
        }

        /**
         * Java callers see this as fetchPage, and loadDetailByText as fetchDetails.
         */
        @JvmStatic
        @JvmName("fetchPage")
        suspend fun loadDetailById(activity: InstantActivity, itemId: Int) {
            val item = ApiFactory.createStatusApi().getMenuItem(itemId).body()
            show(activity, if (item == null) InstantActivityBackCoroutine(activity, null) else InstantToolbarUpdater(item, activity, null))
        }

        @JvmStatic
        @JvmName("fetchDetails")
        suspend fun loadDetailByText(activity: InstantActivity, itemId: String) {
            val item = ApiFactory.createStatusApi().getProductItem(itemId).body()
            show(activity, if (item == null) InstantActivityBackCoroutine(activity, null) else InstantToolbarBindCoroutine(item, activity, null))
        }
    }
}
