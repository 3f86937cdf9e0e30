/*
 * Shows the messages of one category in a RecyclerView fed by PacksListAdapter, under a toolbar
 * titled from the navigation arguments. onViewCreated sets up the list, observes the view model's
 * category LiveData and starts LoadCatMessagesCoroutine in the view lifecycle scope, and
 * onDestroyView releases the binding and those observers. Row actions arrive in onItemAction:
 * content actions pass through an ad first, edits navigate, and favourites and bookmark jumps run
 * coroutines. Bookmark positions are stored in RemoteConfig under "bm_" plus the message id,
 * written on a bookmark jump and read back by highlightBookmark. The help item opens guide
 * overlays in a fixed order (edit button, bookmark button, toolbar bookmark item), and each step
 * falls through to the next when building its overlay throws.
 */
package com.garvolor.mersal.frg

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import b1.ObserverFactory
import bc.ActionType
import bc.ListType
import app.core.BookmarkViewModel
import app.core.MessagesViewModel2
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvolor.mersal.R
import com.garvolor.mersal.data.PacksListAdapter
import com.garvolor.mersal.data.StatusMessageDetail
import g3.RemoteConfig
import he.GuideView
import kotlinx.coroutines.launch
import app.ads.AdClosedHandler
import tb.AdHelper
import ub.CatMessagesBinding
import app.async.AppConstants
import app.async.CatMessagesActionListener
import app.async.CatMessagesFragmentArgs
import app.async.CatMessagesViewModelFactory
import app.async.LoadCatMessagesCoroutine
import app.async.LoadCategoryMessagesTask
import app.async.ToggleFavoriteTask
import app.adapter.SpacingItemDecoration
import app.adapter.StatusMessageHolder

/**
 * Holds at most one guide overlay reference at a time, so onPause and dispatchCatMessage always
 * see the most recently shown one.
 */
class CatMessagesFragment : BaseFragment() {
    /**
     * Read only in onViewCreated, for the toolbar title and the analytics screen name.
     */
    private val argsLazy: NavArgsLazy<CatMessagesFragmentArgs> = navArgs()

    /**
     * Both view models come from the same factory class and differ only in its integer argument, 0
     * here and 1 for bookmarkViewModel.
     */
    private val messagesViewModel: Lazy<MessagesViewModel2> =
        viewModels(factoryProducer = CatMessagesViewModelFactory(this, 0))


    private val bookmarkViewModel: Lazy<BookmarkViewModel> =
        viewModels(factoryProducer = CatMessagesViewModelFactory(this, 1))


    /**
     * Created with the fragment, so it outlives each view, and onViewCreated attaches it to every
     * new RecyclerView.
     */
    val adapter: PacksListAdapter = PacksListAdapter()
    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses elsewhere depend on
     * being called inside that window.
     */
    var binding: CatMessagesBinding? = null

    /**
     * Set by each of the three guide methods and never reset to null in this class.
     */
    private var guideView: GuideView? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.X()
        this.c0()
    }

    /**
     * Supplies the go_to_bookmark and messages_cat_help items that onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.messages_cat_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?): View =
        CatMessagesBinding.inflate(inflater, viewGroup, false).apply {
            binding = this
            // Making the toolbar the support action bar puts the inflated options menu on it, and
            // the cast requires the host to be an AppCompatActivity.
            val appCompatActivity: AppCompatActivity? = this@CatMessagesFragment.activity as AppCompatActivity?
            appCompatActivity!!.setSupportActionBar(this.msgToolbar)
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        // Removing these observers lets the hasObservers check in onViewCreated register a fresh
        // one for the next view.
        getMessagesViewModel().messages.removeObservers(viewLifecycleOwner)
        getMessagesViewModel().category.removeObservers(viewLifecycleOwner)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.itemId
        if (itemId == R.id.go_to_bookmark) {
            try {
                // A bookmarkedId of 0 means the category has no bookmark, so a toast is shown. A
                // null category value throws at the !!, and that exception is printed and the tap
                // is ignored.
                val value = getMessagesViewModel().category.value!!
                if (value.bookmarkedId == 0) {
                    val context: Context? = this.context
                    if (context != null) {
                        RemoteConfig.showToast(context, R.string.no_bookmark, 0)
                    }
                } else {
                    val value2 = getMessagesViewModel().category.value!!
                    highlightBookmark(value2.bookmarkedId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (itemId == R.id.messages_cat_help) {
            try {
                // Records under "msgs_help" that help was opened, and a failure here does not stop
                // the guide.
                RemoteConfig.putBoolean(X(), "msgs_help", true)
            } catch (ignored: Exception) {
            }
            try {
                // The edit guide anchors to the edit button of the holder found at
                // findFirstVisibleItemPosition. If there is no holder there or the cast fails, the
                // catch moves straight on to the bookmark-button guide.
                val findFirstVisibleItemPosition =
                    layoutManager.J0()
                val holder = binding!!.recyclerview.F(
                    findFirstVisibleItemPosition
                ) as StatusMessageHolder
                val context = W()
                val title = getString(R.string.help_title_edit)
                val content: String? = getString(R.string.help_text_edit)
                val guide = GuideView(context, holder.editButton)
                guide.gravityType = 1
                guide.dismissType = 2
                guide.pointerType = 1
                val density = context.resources.displayMetrics.density
                guide.setTitle(title)
                if (content != null) {
                    guide.setContentText(content)
                }
                guide.guideListener = CatMessagesActionListener(this, 0)
                this.guideView = guide
                guide.show()
            } catch (e: Exception) {
                e.printStackTrace()
                this.showAddBookmarkGuide()
            }
        }
        // Both menu items are handled above, but the method still returns false after calling
        // super.
        super.onOptionsItemSelected(item)
        return false
    }

    override fun onPause() {
        super.onPause()
        // Detaching the overlay from the activity's decor view keeps it from staying on screen
        // while the fragment is paused. This requires the context to be an Activity.
        val guideView: GuideView? = this.guideView
        if (guideView != null) {
            val activity: Activity = context as Activity
            val decorView: View = activity.window.decorView
            val viewGroup: ViewGroup = decorView as ViewGroup
            viewGroup.removeView(guideView)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The fragment is the click listener both for dataHolder and for the adapter, and both
        // route to onItemAction.
        dataHolder.setOnItemClickListener(this)
        dataHolder.setListType(ListType.CAT)
        if (this.context != null) {
            layoutManager = LinearLayoutManager(1)
        }
        this.binding!!.recyclerview.layoutManager = layoutManager

        // Row spacing for top, right and left is read in pixels from dimension resources.
        this.binding!!.recyclerview.addItemDecoration(
            SpacingItemDecoration(
                resources
                .getDimensionPixelSize(R.dimen.message_item_spacing_top),
                resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
                resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)
            )
        )

        val navController = findNavController()
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        val binding = this.binding!!
        val toolbar: Toolbar = binding.msgToolbar
        toolbar.title = argsLazy.value.mtitle
        toolbar.setupWithNavController(navController, appBarConfiguration)
        binding.recyclerview.setAdapter(this.adapter)
        this.adapter.setOnItemClickListener(this)
        // 0 equals View.VISIBLE, so the progress bar is shown before loading starts.
        binding.progressBar4.visibility = 0
        // The guard stops a second observer from being attached when an earlier one is still
        // registered.
        if (!getMessagesViewModel().category.hasObservers()) {
            getMessagesViewModel().category.observe(
                viewLifecycleOwner,
                ObserverFactory(this, 10)
            )
        }
        // Because loading runs in the view lifecycle scope, it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = LoadCatMessagesCoroutine(this, null)
        )
        try {
            // Logs a screen view named after the category title, and any analytics failure is
            // swallowed.
            val bundle2 = Bundle()
            bundle2.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                argsLazy.value.mtitle
            )
            bundle2.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Messages")
            FirebaseAnalytics.getInstance(X()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle2)
        } catch (ignored: java.lang.Exception) {
        }
    }

    override fun onItemAction(position: Int, actionType: ActionType) {
        // A position of -1 is ignored for every action type.
        if (position != -1) {
            when (actionType) {
                ActionType.TXT, ActionType.IMAGE, ActionType.TEN_RINGTONE, ActionType.TEN_NOTIFICATION -> {
                    // These four content actions wait for the ad helper, and AdClosedHandler
                    // carries the action and position along with kind 1.
                    AdHelper.showAd(W(), AdClosedHandler(this, actionType, position, 1))
                }

                ActionType.EDIT -> {
                    // The message at the tapped position is passed as the edit target, and a
                    // navigation exception is ignored.
                    val directions = AppConstants.actionEditMessage(
                        this.adapter.peek(position)
                                as StatusMessageDetail
                    )
                    try {
                        findNavController().navigate(directions)
                    } catch (ignored: Exception) {
                    }
                }

                ActionType.FAV -> {
                    viewLifecycleOwner.lifecycleScope.launch(
                        block = ToggleFavoriteTask(this, position, null)
                    )
                }

                ActionType.GO_TO_BOOKMARK -> {

                    // Example: a bookmark jump on a message with id 42 at position 7 stores
                    // "bm_42" → 7, and highlightBookmark(42) later reads back 7.
                    val item = adapter.peek(position) as StatusMessageDetail

                    // remembers the adapter position of the bookmarked message
                    RemoteConfig.putInt(
                        this.X(),
                        "bm_" + item.id,
                        position
                    )
                    // Loading for the chosen message runs as a coroutine bound to the view
                    // lifecycle.
                    viewLifecycleOwner.lifecycleScope.launch(
                        block = LoadCategoryMessagesTask(this, item, null)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The view model is created by its first access and reused afterward.
     */
    fun getMessagesViewModel(): MessagesViewModel2 {
        return messagesViewModel.value
    }



    fun highlightBookmark(bookmarkId: Int) {
        val adapter = this.adapter
        adapter.itemCount
        try {
            // A default of -1 means a bookmark whose position was never stored through
            // GO_TO_BOOKMARK leaves the list unchanged. Any stored position of 0 or more marks
            // that row's item as scaled.
            val position = RemoteConfig.getInt(
                this.X(),
                "bm_$bookmarkId",
                -1
            )
            if (position >= 0) {
                (adapter.getDataItem(position) as StatusMessageDetail).setScaleMessage(true)
                binding!!.recyclerview.d0(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Second guide in the help sequence: it anchors to the bookmark button of the same holder,
     * uses listener kind 1, and falls back to showBookmarkGuide if anything throws.
     */
    fun showAddBookmarkGuide() {
        try {
            val findFirstVisibleItemPosition = layoutManager.J0()
            val holder = binding!!.recyclerview.F(
                findFirstVisibleItemPosition
            ) as StatusMessageHolder
            val context: Context = X()
            val title = getString(R.string.help_title_add_bookmark)
            val content: String? = getString(R.string.help_text_add_bookmark)
            val guide = GuideView(context, holder.bookmarkButton)
            guide.gravityType = 1
            guide.dismissType = 2
            guide.pointerType = 1
            val density = context.resources.displayMetrics.density
            guide.setTitle(title)
            if (content != null) {
                guide.setContentText(content)
            }
            guide.guideListener = CatMessagesActionListener(this, 1)
            this.guideView = guide
            guide.show()
        } catch (e: Exception) {
            e.printStackTrace()
            this.showBookmarkGuide()
        }
    }

    fun showBookmarkGuide() {
        try {
            if (P) {
                return
            }
            val context = W()
            val title = getString(R.string.help_title_bookmark)
            val content: String? = getString(R.string.help_text_bookmark)
            // The anchor is the go_to_bookmark menu item view looked up under the binding root,
            // and it is passed on even when the lookup returns null.
            val anchorView: View? = binding!!.root.findViewById(R.id.go_to_bookmark)
            val guide = GuideView(context, anchorView)
            guide.gravityType = 1
            guide.dismissType = 2
            guide.pointerType = 1
            val density = context.resources.displayMetrics.density
            guide.setTitle(title)
            if (content != null) {
                guide.setContentText(content)
            }
            // Listener kind 2 marks this as the last guide, and any failure while building it is
            // silently ignored.
            guide.guideListener = CatMessagesActionListener(this, 2)
            this.guideView = guide
            guide.show()
        } catch (ignored: Exception) {
        }
    }

    // app.ads.AdClosedHandler's kind-1 branch, moved here while this fragment is out of the build.
    private fun dispatchCatMessage(
        fragment: CatMessagesFragment,
        action: ActionType,
        position: Int,
    ) {
        val defaultMode = CatMessagesFragment.DEFAULT_MODE
        // The action runs only after some guide overlay has been shown, using the data item at the
        // given position and the fragment's required context.
        if (fragment.guideView != null) {
            val item = fragment.adapter.getDataItem(position)
            ShareUtils.performAction(action, item, fragment.requireContext())
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
