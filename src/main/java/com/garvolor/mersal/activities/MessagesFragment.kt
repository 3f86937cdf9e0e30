/*
 * Shows a paged list of messages for one category, with a horizontal strip of subcategories above
 * it and an options menu for jumping to the bookmark, a chained help tour, sorting and font size.
 * Collectors started in the init block keep sortIndex, the adapter's bookmarkedId and the
 * subcategory list in step with the view models and HomeActivity's shared flows. onViewCreated
 * wires both RecyclerViews and feeds paging data into messagesAdapter. Row taps come back through
 * onItemClick, which dispatches on the ActionType ordinal. scrollToMessage finds a message by Id
 * among the loaded items and scrolls to it, so it needs a live binding.
 */
package com.garvolor.mersal.activities

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.garvolor.mersal.R
import com.garvolor.mersal.data.PacksFragmentAdapter
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.data.SubCategoryAdapter
import com.garvolor.mersal.databinding.FragmentMessages2Binding
import com.garvolor.mersal.frg.BaseFragment
import app.adapter.MessageViewHolder as StatusMessageHolder

import ads.AdHelper as ActionRunner

import app.adapter.SpacingItemDecoration as MessageSpacingDecoration
import app.adapter.GridSpacingDecoration as SubCatSpacingDecoration

import bc.ActionType
import types.ListType

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener
import smartdevelop.ir.eram.showcaseviewlib.GuideView

import app.tasks.MessagesFragmentArgs
import app.tasks.ToggleFavoriteCoroutine

import config.RemoteConfig as AppUtils

import app.core.BookmarkViewModel
import app.core.MessagesViewModel
import viewmodel.SortViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessagesFragment() : BaseFragment() {
    /**
     * Public so the companion's scrollToMessage can reach it through a fragment reference.
     */
    val messagesAdapter = PacksFragmentAdapter(this)
    val subCatAdapter = SubCategoryAdapter()
    private lateinit var mGuideView: GuideView
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentMessages2Binding? = null
    private val binding get() = _binding!!
    /**
     * Subcategory index that is restored from saved state and reapplied to subCatAdapter after
     * every list submission.
     */
    private var selectedSubCat = DEFAULT_SUB_CAT_INDEX
    private var sortIndex = 0

    /**
     * These collectors run on the fragment's lifecycleScope, not the view's, so they survive view
     * recreation; each starts once the fragment reaches the named state.
     */
    init {
        lifecycleScope.launchWhenCreated {
            HomeActivity.MESSAGE_CODE.collectLatest {
                // Emissions of "1" or null are ignored; any other value scrolls to the bookmarkId
                // from the navigation arguments.
                if (it == "1" || it == null) return@collectLatest
                // scrollToMessage catches its own exceptions, including a missing binding when no
                // view exists.
                scrollToMessage(this@MessagesFragment, statusViewModel.bookmarkId)
            }
        }

        lifecycleScope.launchWhenCreated {
            // Cached so the sort dialog can preselect the current choice.
            viewModel2.sortIndex.collectLatest {
                sortIndex = it
            }
        }

        lifecycleScope.launchWhenStarted {
            bookmarkViewModel.bookmarkedId.collectLatest {
                messagesAdapter.bookmarkedId = it
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel2.getCats.collectLatest {
                // The selection is reapplied in the commit callback, after the new list is in
                // place, so the highlighted subcategory survives list replacement.
                subCatAdapter.submitList(it) { subCatAdapter.selectedIndex = selectedSubCat }
            }
        }

        lifecycleScope.launchWhenCreated {
            HomeActivity.theEvent.collectLatest {
                // Only a true emission opens the font size dialog.
                if (it) showFontSizeDialog()
            }
        }
    }

    private val title: String = ""
    private val viewModel2: MessagesViewModel by viewModels(factoryProducer = { MessagesViewModel.provideFactory(title) })
    private val bookmarkViewModel: BookmarkViewModel by viewModels(factoryProducer = { BookmarkViewModel.provideFactory(title) })
    private val sortViewModel: SortViewModel by viewModels(factoryProducer = { SortViewModel.provideFactory() })
    /**
     * Navigation arguments; bookmarkId, title and category are read from here.
     */
    val statusViewModel: MessagesFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null)
            // Reads the index that onSaveInstanceState stored under "subCat", defaulting to
            // DEFAULT_SUB_CAT_INDEX.
            selectedSubCat = savedInstanceState.getInt("subCat", DEFAULT_SUB_CAT_INDEX)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
        if (context != null) {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.messages_cat_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.go_to_bookmark -> {
                try {
                    // A bookmarkedId of 0 is treated as having no bookmark.
                    if (messagesAdapter.bookmarkedId == 0) {
                        showTimedMessage(R.string.no_bookmark, 2000)
                    } else {
                        // Copied into a local first, so the coroutine scrolls to the id that was
                        // current at tap time.
                        val bookmarkedId = messagesAdapter.bookmarkedId
                        try {
                            viewLifecycleOwner.lifecycleScope.launch {
                                scrollToMessage(this@MessagesFragment, bookmarkedId)
                            }
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.messages_cat_help -> {
                try {
                    context?.let {
                        AppUtils.putBoolean(it, "msgs_help", true)
                    }
                } catch (e: Exception) {
                }
                // Help guides are chained: edit -> draw -> add bookmark -> bookmark.
                try {
                    // The tour anchors on the first visible row; if that holder is null or not a
                    // StatusMessageHolder, the cast throws and the catch moves on to the next
                    // step.
                    val holder = binding.recyclerview.findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition()) as StatusMessageHolder
                    val guide = GuideView(requireActivity(), holder.editButton)
                    guide.gravityType = 1
                    guide.dismissType = 2
                    guide.pointerType = 1
                    guide.setTitle(getString(R.string.help_title_edit))
                    guide.setContentText(getString(R.string.help_text_edit))
                    // Dismissing this guide starts the next step, so the steps appear one after
                    // another.
                    guide.guideListener = GuideListener { showDrawHelp() }
                    mGuideView = guide
                    guide.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Every step falls through to the following one on failure, so one missing
                    // anchor does not end the tour; only the last step fails silently.
                    showDrawHelp()
                }
            }
            R.id.messages_cat_sort -> {
                try {
                    val builder = MaterialAlertDialogBuilder(requireContext())
                    builder.setTitle(getString(R.string.help_title_sort))
                    // which is the chosen index; setSortIndex flows back through
                    // viewModel2.sortIndex into sortIndex.
                    builder.setSingleChoiceItems(
                        R.array.sort_array, sortIndex,
                        DialogInterface.OnClickListener { dialog, which ->
                            viewModel2.setSortIndex(which)
                            dialog.dismiss()
                        })
                    builder.create().show()
                } catch (e: Exception) {
                }
            }
            R.id.messages_font_size2 -> {
                try {
                    showFontSizeDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        super.onOptionsItemSelected(item)
        return false
    }

    /**
     * Opens a slider dialog whose every change is written through AppUtils and rebinds all rows
     * with notifyDataSetChanged. The neutral button resets the size to 16f.
     */
    override fun showFontSizeDialog() {
        val context = context
        if (context != null) {
            MaterialAlertDialogBuilder(requireContext()).run {
                val dialogLayout = LayoutInflater.from(context).inflate(R.layout.font_size_seekbar, null)
                val slider = dialogLayout.findViewById<Slider>(R.id.slider_font_size)
                // The non-null assertion throws if no size is returned.
                val fontSize = AppUtils.getFontSize(context)!!
                // The slider starts at no less than 16f: a stored 12f shows as 16f, while a stored
                // 20f shows as 20f.
                slider.value = if (fontSize < 16f) 16f else fontSize
                setIcon(R.drawable.format_size)
                setView(dialogLayout)
                setTitle(R.string.font_size)
                setNeutralButton(R.string.dialog_default_font) { _, _ ->
                    AppUtils.setFontSize(requireContext(), 16f)
                    messagesAdapter.notifyDataSetChanged()
                }
                setPositiveButton(R.string.dialog_done) { dialog, _ -> dialog.dismiss() }
                create().show()
                // The listener is attached only after the initial value is set, so opening the
                // dialog does not write a font size.
                slider.addOnChangeListener { _, value, _ ->
                    AppUtils.setFontSize(requireContext(), value)
                    messagesAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Second tour step, anchored on the first visible row's bgButton.
     */
    fun showDrawHelp() {
        try {
            val holder = binding.recyclerview.findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition()) as StatusMessageHolder
            val guide = GuideView(requireActivity(), holder.bgButton)
            guide.gravityType = 1
            guide.dismissType = 2
            guide.pointerType = 1
            guide.setTitle(getString(R.string.help_title_draw))
            guide.setContentText(getString(R.string.help_text_draw))
            guide.guideListener = GuideListener { showAddBookmarkHelp() }
            mGuideView = guide
            guide.show()
        } catch (e: Exception) {
            e.printStackTrace()
            showAddBookmarkHelp()
        }
    }

    /**
     * Third tour step, anchored on the first visible row's bookmarkButton; nothing is shown if the
     * context is gone.
     */
    fun showAddBookmarkHelp() {
        try {
            val holder = binding.recyclerview.findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition()) as StatusMessageHolder
            if (context != null) {
                val guide = GuideView(requireContext(), holder.bookmarkButton)
                guide.gravityType = 1
                guide.dismissType = 2
                guide.pointerType = 1
                guide.setTitle(getString(R.string.help_title_add_bookmark))
                guide.setContentText(getString(R.string.help_text_add_bookmark))
                guide.guideListener = GuideListener { showBookmarkHelp() }
                mGuideView = guide
                guide.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showBookmarkHelp()
        }
    }

    /**
     * Last tour step: its empty listener ends the chain, and any failure is swallowed.
     */
    fun showBookmarkHelp() {
        try {
            if (isDetached) return
            val context = requireActivity()
            // The go_to_bookmark menu item's view is looked up under binding.root, where
            // msgToolbar acts as the support action bar.
            val guide = GuideView(context, binding.root.findViewById<View>(R.id.go_to_bookmark))
            guide.gravityType = 1
            guide.dismissType = 2
            guide.pointerType = 1
            guide.setTitle(getString(R.string.help_title_bookmark))
            guide.setContentText(getString(R.string.help_text_bookmark))
            guide.guideListener = GuideListener { }
            mGuideView = guide
            guide.show()
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The toolbar is installed as the support action bar so this fragment's menu items appear
        // in it; the forced cast throws if the host is not an AppCompatActivity.
        _binding = FragmentMessages2Binding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.msgToolbar)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Only runs once a guide has been created; the latest guide is taken off the activity's
        // decor view when pausing, and removing a view that is not a child there has no effect.
        if (::mGuideView.isInitialized) {
            ((context as Activity?)!!.window.decorView as ViewGroup).removeView(mGuideView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers this fragment as the row click target, which routes taps to onItemClick.
        dataHolder.run {
            onItemClickListener = this@MessagesFragment
            listType = ListType.CAT
        }

        messagesAdapter.run {
            listType = ListType.CAT
            // Seeds the bookmark from the navigation arguments until bookmarkViewModel emits.
            bookmarkedId = statusViewModel.bookmarkId
        }

        val msgId = statusViewModel.bookmarkId
        val itemSpacingItemDecoration = MessageSpacingDecoration(
            resources.getDimensionPixelSize(R.dimen.message_item_spacing_top),
            resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
            resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)
        )
        val itemSpacingForExample = SubCatSpacingDecoration(
            resources.getDimensionPixelSize(R.dimen.message_item_spacing_top),
            resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
            resources.getDimensionPixelSize(
                R.dimen.dp_5),
            3
        )

        // Must run before the subcategory strip can receive clicks.
        subscribeList()

        if (context != null)
            // The help steps and the message list both rely on this layoutManager, so it has to be
            // set before either is used.
            layoutManager = LinearLayoutManager(context)

        // The subcategory strip is enabled only while the app bar is fully expanded, that is at
        // offset 0.
        binding.mainAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.subCatsRecyclerview.isEnabled = verticalOffset == 0
        })
        binding.subCatsRecyclerview.addItemDecoration(itemSpacingForExample)
        binding.subCatsRecyclerview.itemDecorationCount
        binding.subCatsRecyclerview.adapter = subCatAdapter
        if (context != null)
            binding.subCatsRecyclerview.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.addItemDecoration(itemSpacingItemDecoration)

        val navController = findNavController()
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        val toolbar = binding.msgToolbar
        // A title of "1" means the toolbar shows the category's name, looked up on IO; any other
        // value is used as the title directly.
        if (statusViewModel.title == "1") {
            val id = statusViewModel.category
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val categoryTitle = viewModel2.getCategoryTitle(id)
                withContext(Dispatchers.Main) {
                    // Uses _binding because the view may already be destroyed when the lookup
                    // returns.
                    _binding?.msgToolbar?.title = categoryTitle
                }
            }
        } else toolbar.title = statusViewModel.title
        toolbar.setupWithNavController(navController, appBarConfiguration)

        binding.recyclerview.adapter = messagesAdapter
        // submitData suspends while a PagingData is active; collectLatest cancels it when a new
        // one arrives, for example after a subcategory or sort change.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel2.messages.collectLatest {
                messagesAdapter.submitData(it)
            }
        }
        // Same key and default as in onCreate.
        if (savedInstanceState != null)
            selectedSubCat = savedInstanceState.getInt("subCat", DEFAULT_SUB_CAT_INDEX)
    }

    private fun subscribeList() {
        // A subcategory tap remembers the position and hands it to viewModel2, which drives the
        // messages stream.
        subCatAdapter.onItemClickListener = listener.OnItemClickListener { position, _ ->
            selectedSubCat = position
            viewModel2.setSubCategory(position)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the adapter's current selection rather than selectedSubCat.
        outState.putInt("subCat", subCatAdapter.selectedIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onItemClick(position: Int, actionType: ActionType) {
        // Taps on rows that no longer have an adapter position are ignored.
        if (position != RecyclerView.NO_POSITION) {
            try {
                context?.let { AppUtils.itemActionFeedback(it) }
            } catch (e: Exception) {
            }
            // Action types are matched by their ordinal.
            when (actionType.ordinal) {
                // For these ordinals prepareAction is launched on IO and is not awaited before
                // ActionRunner.perform runs handleAction.
                1, 2, 3, 4, 13 -> {
                    val hostActivity = activity
                    if (hostActivity != null) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            viewModel2.prepareAction(hostActivity, position)
                        }
                        ActionRunner.perform(hostActivity) {
                            viewModel2.handleAction(hostActivity, actionType, position)
                        }
                    }
                }
                5 -> {
                    try {
                        activity?.let {
                            ActionRunner.perform(it) {
                                // The row's item is cast to StatusMessageDetail; any failure,
                                // including a wrong type, is swallowed.
                                AppUtils.shareMessage(
                                    requireActivity(),
                                    messagesAdapter.getDataItem(position) as StatusMessageDetail
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                6 -> {
                    try {
                        activity?.let {
                            ActionRunner.perform(it) {
                                AppUtils.copyMessage(
                                    requireActivity(),
                                    messagesAdapter.getDataItem(position) as StatusMessageDetail
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // Toggles the favourite in the database, then rebinds the row.
                7 -> {
                    // Runs in the view's scope, so it is cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        ToggleFavoriteCoroutine(position, this@MessagesFragment).run()
                    }
                }
                8 -> {
                    val item = messagesAdapter.getDataItem(position) as StatusMessageDetail
                    // IsBookmarked picks removal or addition; the row is rebound only after the
                    // suspend call returns.
                    if (item.IsBookmarked) viewLifecycleOwner.lifecycleScope.launch {
                        bookmarkViewModel.removeMessageFromBookmark(item)
                        messagesAdapter.notifyItemChanged(position)
                    } else {
                        // Set before the database write, so the adapter shows the new bookmark
                        // right away.
                        messagesAdapter.bookmarkedId = item.Id
                        viewLifecycleOwner.lifecycleScope.launch {
                            bookmarkViewModel.addMessageToBookmark(item)
                            messagesAdapter.notifyItemChanged(position)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Fallback index used when no saved subcategory exists.
         */
        const val DEFAULT_SUB_CAT_INDEX = 0

        /**
         * Searches only the items loaded so far, so a message on an unloaded page is not found and
         * nothing happens. If the matching Id is the third loaded item, index is 2. That item gets
         * ScaleMessage set, the app bar expands, the list scrolls to it and the row is rebound so
         * it redraws. Every exception is swallowed.
         */
        @JvmStatic
        fun scrollToMessage(f: MessagesFragment, msgId: Int) {
            val adapter = f.messagesAdapter
            try {
                var index = adapter.snapshot().items.indexOfFirst { (it as StatusMessageDetail).Id == msgId }
                if (index >= 0) {
                    val x = adapter.getDataItem(index) as StatusMessageDetail
                    x.ScaleMessage = true
                    f.binding.mainAppBar.setExpanded(true)
                    f.binding.recyclerview.scrollToPosition(index)
                    adapter.notifyItemChanged(index)
                }
            } catch (e: Exception) { }
        }
    }
}
