/*
 * Runs the message search screen, from the typed query to the opened result. onCreateView inflates
 * the layout, checks that every required child view exists, stores them in `binding` and ties the
 * toolbar to navigation. onViewCreated sets up two adapters, spacing and the search field's
 * listeners, then picks which adapter the list shows. Taps reach onItemClick, which branches on
 * the action type's ordinal: some branches show an ad through AdHelper first, and favorite toggles
 * update the row before a coroutine stores the change. `binding` is non-null only between
 * onCreateView and onDestroyView, and every `binding!!` read depends on that.
 */
package com.garvolor.mersal.frg

import android.content.Context
import android.os.Bundle
import com.garvolor.mersal.databinding.FragmentSearchMessagesBinding as b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.async.SearchMessagesStartCoroutine
import icons.StartIconClickListener as l_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageAdapter
import com.garvolor.mersal.data.StatusMessageDetail
import ads.AdHelper
import callbacks.AdCallback
import app.actions.ClickAction
import config.RemoteConfig
import app.adapter.SpacingItemDecoration as GenreItem
import kotlinx.coroutines.Dispatchers
import icons.EndIconClickListener
import bc.ActionType
import types.ListType
import positionactions.PositionAction
import app.async.FavoriteToggleTask
import app.async.FavoriteCategoryTask
import app.async.MessageSearchIdTask
import app.async.SearchEditorActionListener
import app.tasks.ItemClickHandler
import app.async.SearchMessagesTask
import app.async.SearchTextWatcher
import app.async.SharedFactoryC

class SearchMessagesFragment : BaseFragment() {

    @JvmField
    var showSearchResults: Boolean = true
    /**
     * Set in onCreateView and cleared in onDestroyView, so any `binding!!` access outside that
     * window throws a NullPointerException.
     */
    var binding: b_2? = null

    val searchAdapter = StatusMessageAdapter()
    val adapter get() = searchAdapter
    @JvmField var searchActive = false
    var hasResults = false
    /**
     * Casts the inherited view model's value on every read, so a value of any other type throws
     * ClassCastException.
     */
    val homeViewModel get() = viewModel.value as app.core.HomeViewModel

    /**
     * Does more than log: logSearchTerm records the term and then starts the search.
     */
    fun searchMessages(query: String) = logSearchTerm(query)

    /** Opens the message's category at it, or at the category's bookmark when there is one. */
    fun updateFavoriteCategory(bookmark: com.garvolor.mersal.data.BookmarkModel?, detail: StatusMessageDetail) {
        try {
            // The last two arguments change together. With a bookmark they are its messageId and
            // 16, and with none they are 0 and 24. A failed navigation is swallowed and the screen
            // stays where it is.
            findNavController().navigate(app.share.ShareUtils.createPolicyItem(detail.CategoryCode, detail.Name, detail.Id, bookmark?.messageId ?: 0, if (bookmark != null) 16 else 24))
        } catch (e: Exception) {
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Queued from the constructor, so the coroutine is registered before any lifecycle
        // callback and starts once the fragment reaches CREATED.
        lifecycleScope.launchWhenCreated(SearchMessagesStartCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment add items to the activity's options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_search_messages, container, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> bind(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val recyclerview: RecyclerView = bind(R.id.recyclerview)
        val searchBarHeader: ConstraintLayout = bind(R.id.search_bar_header)
        val searchBarLayout: TextInputLayout = bind(R.id.search_bar_layout)
        val toolbar: androidx.appcompat.widget.Toolbar = bind(R.id.search_msg_toolbar)
        val searchProgressBar: ProgressBar = bind(R.id.searchProgressBar)
        val searchText: TextInputEditText = bind(R.id.search_text)
        val trend: TextView = bind(R.id.trend_title)
        // The constructor takes the root view followed by the seven looked-up children, and the
        // later `binding!!` reads depend on that argument order.
        binding = b_2(
            view as ConstraintLayout,
            recyclerview, searchBarHeader, searchBarLayout, toolbar,
            searchProgressBar, searchText, trend
        )
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val navController = findNavController()
        // Built from the whole graph, so only the graph's start destination counts as top level
        // and every other destination gets an Up button.
        val appBarConfiguration = AppBarConfiguration(navController.graph)

        toolbar.setupWithNavController(navController, appBarConfiguration)
        return binding!!.a as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view hierarchy, because the fragment instance can outlive its view,
        // for example while it sits on the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard on each resume. Any exception, such as requireContext failing when
        // detached or a null binding, is ignored.
        try {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                (binding!!.g as TextInputEditText).windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (ex: Exception) {
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taps on searchAdapter rows come back to this fragment's onItemClick.
        searchAdapter.also { adapter ->
            adapter.onItemClickListener = this
            adapter.listType = ListType.SEARCH
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        }

        // sessionStore sends taps to ItemClickHandler instead. With PREVENT_WHEN_EMPTY, the saved
        // scroll position is restored only once the adapter has items.
        sessionStore.also { adapter ->
            adapter.onItemClickListener = ItemClickHandler(this, 1)
            adapter.listType = ListType.SEARCH
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        }

        // With no context, the inherited layoutManager keeps whatever value it already had.
        context?.let {
            layoutManager = LinearLayoutManager(it)
        }
        (binding!!.b as RecyclerView).layoutManager = layoutManager


        (binding!!.b as RecyclerView).addItemDecoration(
            GenreItem(
                resources.getDimensionPixelSize(R.dimen.message_item_spacing_top),
                resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
                resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)
            )
        )

        val searchText = binding!!.g as TextInputEditText
        val searchBarLayout = binding!!.d as TextInputLayout

        // The keyboard action, the text watcher and the end icon handler each receive the field
        // and this fragment.
        searchText.setOnEditorActionListener(
            SearchEditorActionListener(searchText, this)
        )


        searchBarLayout.editText?.addTextChangedListener(
            SearchTextWatcher(
                searchText,
                this
            )
        )

        searchBarLayout.setEndIconOnClickListener(EndIconClickListener(2, searchText, this))


        searchBarLayout.setStartIconOnClickListener(l_2(this, 7))

        // Focuses the search bar. The list then shows sessionStore while showSearchResults is
        // true, which is its starting value, and searchAdapter otherwise.
        searchBarLayout.requestFocus()

        (binding!!.b as RecyclerView).adapter = if (showSearchResults) sessionStore else searchAdapter

    }


    override fun onItemClick(position: Int, type: ActionType) {
        // -1 is RecyclerView's "no position" value, and it is dropped before getItem could be
        // called with it.
        if (position == -1)
            return

        context?.let {
            // The click is recorded before the branch, even for action types that then do nothing.
            RemoteConfig.registerClick(it)
        }
        val messageDetail = searchAdapter.getItem(position) as StatusMessageDetail
        val id = messageDetail.Id
        // Branches on the ordinal rather than the enum constant, so reordering ActionType's
        // entries changes which branch runs.
        when (type.ordinal) {
            9 -> {
                viewLifecycleOwner.lifecycleScope.launch { FavoriteCategoryTask(this@SearchMessagesFragment, messageDetail).run() }
                return
            }

            // Only these ordinals fall through to the shared tail below. Every ordinal not listed
            // returns in the else branch.
            1, 2, 3, 4, 13 -> {
            }

            5 -> {

                // The directions are built before the ad and handed, with this fragment, to
                // ClickAction. Any exception while showing is ignored.
                val directions = SharedFactoryC.factory.lookupDetail(messageDetail)

                try {
                    activity?.let {
                        AdHelper.show(
                            it,
                            ClickAction(
                                14,
                                this@SearchMessagesFragment,
                                directions
                            )
                        )
                    }
                } catch (ex: Exception) {
                }

                return
            }

            6 -> {
                try {
                    activity?.let {
                        AdHelper.show(
                            it,
                            PositionAction(position, 3, this@SearchMessagesFragment)
                        )
                    }
                } catch (ex: Exception) {
                }
                return
            }

            7 -> {
                // The flip happens first and the row is notified with a payload so it redraws at
                // once. FavoriteToggleTask then runs in the view's scope and is cancelled if the
                // view is destroyed.
                messageDetail.IsFavorite = !messageDetail.IsFavorite
                searchAdapter.notifyItemChanged(position, arrayOf(messageDetail))
                viewLifecycleOwner.lifecycleScope.launch { FavoriteToggleTask(this@SearchMessagesFragment, messageDetail).run() }
                return
            }

            else -> return

        }

        // Uses the fragment's scope on IO, so this task outlives the view and stops only when the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { MessageSearchIdTask(this@SearchMessagesFragment, messageDetail).run() }


        // After the background task starts, an ad is shown with AdCallback carrying the action
        // type and the item.
        val callback = AdCallback(this, type, messageDetail, 9)

        AdHelper.show(requireActivity(), callback)


    }

    fun logSearchTerm(query: String) {
        // An analytics failure is ignored, so the search below still starts.
        try {
            val bundle = Bundle()
            bundle.putString("search_term", query)

            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent("search", bundle)


        } catch (ex: Exception) {

        }

        // Reading viewLifecycleOwner throws IllegalStateException when there is no view, so this
        // method must be called only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch { SearchMessagesTask(this@SearchMessagesFragment, query) }


    }

}
