/*
 * Shows a feed of user posts in a RecyclerView and turns taps on its rows into analytics events,
 * ads, navigation, likes, shares, reports and blocks. Pages are loaded by LoadPostsTask on an IO
 * coroutine, and load states come back through handleState, which adds each PostsPage through
 * LoadPostsLambda and toggles the progress bar. postsAdapter.items is the shared list: loading,
 * removePostsByUser and the item handlers all read or change it. The binding exists only between
 * onCreateView and onDestroyView, and onViewCreated must attach the adapter before the first page
 * is requested. Most post actions log a "POST_USE" event first, then show an ad whose close
 * listener carries out the action.
 */
package com.garvolor.mersal.frg

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdHelper
import com.garvolor.mersal.analytics.EventLogger as AnalyticsHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvolor.mersal.R
import com.garvolor.mersal.data.LoadMoreModel
import com.garvolor.mersal.data.MixedContentAdapter as PostsAdapter
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.data.UserPost as UserPostModel
import com.garvolor.mersal.databinding.FragmentPostsBinding
import com.garvolor.mersal.db.StatusAppDatabase
import app.adapter.GridSpacingDecoration
import app.tasks.AcceptButtonToggleListener
import app.tasks.ClickActionListener
import helpers.LifecycleHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.OnItemClickListener
import app.async.ObservePostsCoroutine
import app.async.LoadPostsLambda
import app.async.LoadPostsTask
import app.async.AppDatabaseProvider
import com.garvolor.mersal.db.PostsAppDatabase
import app.async.ToggleLikeTask
import app.core.LoadState
import app.core.PostsPage
import app.async.BlockUserClickListener
import app.async.PostsAdClosedListener
import app.async.PostsFragmentCancelListener
import app.async.SharedFactoryE
import config.RemoteConfig
import app.statusmessage.StatusMessageRepository
import app.share.ShareUtils
import bc.ActionType
import types.ListType
import app.core.HomeViewModel
import app.core.PostQueryViewModel
import com.google.firebase.database.FirebaseDatabase

class PostsFragment : Fragment(), OnItemClickListener {


    /**
     * Set in onCreateView and cleared in onDestroyView. The `!!` reads throw outside that window,
     * while handleState uses safe calls, so a state that arrives after the view is gone is
     * dropped.
     */
    @JvmField var binding : FragmentPostsBinding? = null

    init {
        // launchWhenCreated runs the block only while the fragment is at least CREATED, and
        // suspends it below that. The job belongs to the fragment lifecycle, not the view
        // lifecycle, so it outlives view recreation.
        lifecycleScope.launchWhenCreated {
            ObservePostsCoroutine(this@PostsFragment)()
        }
    }

    /**
     * activityViewModels scopes this instance to the host activity, so every fragment in that
     * activity shares it.
     */
    val postsViewModel: HomeViewModel by activityViewModels()
    /**
     * The adapter is created with the fragment, not the view, so its rows survive view recreation;
     * onViewCreated relies on that to skip reloading a non-empty list.
     */
    @JvmField val postsAdapter = PostsAdapter()
    /** The copy confirmation is shown while this is false. */
    @JvmField var toastShown = false
    /**
     * The instance is scoped to the parent fragment. The first access throws IllegalStateException
     * if this fragment has no parent fragment.
     */
    val filterViewModel: PostQueryViewModel by viewModels({requireParentFragment()})
    /**
     * This scope has no lifecycle, so its coroutines keep running after the fragment is destroyed
     * unless they are cancelled.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * The database is opened on first access, which needs an attached activity; requireActivity
     * throws otherwise.
     */
    private val database : StatusAppDatabase by lazy {
        StatusAppDatabase.getDatabase(requireActivity())
    }
    /** posts-db: the posts hidden and the authors blocked on this device. */
    val dbHolder: Lazy<PostsAppDatabase> = lazy(AppDatabaseProvider(this, 1) as () -> PostsAppDatabase)
    val postDb: PostsAppDatabase by dbHolder

    /**
     * Built on first use; statusDao() must not return null, or the `!!` throws at that point.
     */
    val statusMessageRepository: StatusMessageRepository by lazy {
        StatusMessageRepository(database.statusDao()!!,"0")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            // The flag defaults to false, so the acceptance dialog appears on every creation until
            // the flag is stored as true.
            val isSignedIn = RemoteConfig.getBoolean(it, "ugc", false)
            if (!isSignedIn) {
                // Ask for acceptance until the "ugc" flag is set
                if (isAdded) {
                    val builder = MaterialAlertDialogBuilder(requireContext(), 0)
                    // Dismissing with back or a tap outside goes to this listener instead of the
                    // accept button.
                    builder.setOnCancelListener(PostsFragmentCancelListener(this))
                    val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_accept, null)
                    val checkBox=dialogView.findViewById<CheckBox>(R.id.checkBox)
                    // Accept starts disabled; the checked-change listener on the checkbox switches
                    // it as the box is ticked or cleared.
                    dialogView.findViewById<MaterialButton>(R.id.accept_btn).isEnabled = false
                    dialogView.findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(
                        AcceptButtonToggleListener(dialogView, 1)
                    )
                    // LinkMovementMethod makes the link spans in this text respond to taps.
                    dialogView.findViewById<TextView>(R.id.checkBox2).movementMethod = LinkMovementMethod.getInstance()
                    builder.setView(dialogView)
                    val alertDialog = builder.create()
                    alertDialog.show()
                    // The dialog and checkbox are passed in so the click handler can read the box
                    // and dismiss this dialog.
                    dialogView.findViewById<MaterialButton>(R.id.accept_btn).setOnClickListener (
                        ClickActionListener(this, checkBox, alertDialog, 1)
                    )
                }
            }
        }

        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
        scope.launch {
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.posts_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPostsBinding.inflate(inflater, container, false)
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val toolbar = binding!!.postsToolbar as Toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, since the fragment instance can outlive its
        // view.
        binding  = null
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates to the destination whose id matches the menu item id; it returns false when no
        // such destination exists.
        return item.onNavDestinationSelected(findNavController())
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(postsAdapter) {
            // The listener must be set before rows are bound, or their clicks have no receiver.
            onItemClickListener = this@PostsFragment
            listType = ListType.NEW
        }
        //add layout manager to recyclerview in postsview page
        binding!!.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        // The same dimension is used for all three spacing arguments.
        binding!!.recyclerview.addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.images_quick_access_card_radius),resources.getDimensionPixelSize(R.dimen.images_quick_access_card_radius),resources.getDimensionPixelSize(R.dimen.images_quick_access_card_radius), 2))

        binding!!.recyclerview.adapter = postsAdapter
        val navController = findNavController()
        // Marking the graph's start destination as top level keeps the toolbar from showing an up
        // arrow there.
        val appBarConfiguration = AppBarConfiguration(setOf(
            navController.graph.findStartDestination().id
        ))
        binding!!.postsToolbar.setupWithNavController(navController, appBarConfiguration)

        binding!!.recyclerview.adapter = postsAdapter

        context?.let {
            // When offline, a toast is shown and this screen is popped from the back stack.
            if (!RemoteConfig.isOnline(it)) {
                RemoteConfig.showToast(it, R.string.no_connection)
                findNavController().popBackStack()
            }
        }

        try {
                // The first page loads only when the list is empty, so a recreated view keeps the
                // rows it already had.
                if (postsAdapter.items.isEmpty()) {
                    loadPosts(null)
                }
        }catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * Post rows are dispatched by action. A LoadMoreModel row loads the page after the row above
     * it. Any exception inside, including a bad index or cast, is caught at the end and the click
     * is ignored.
     */
    override fun onItemClick(position: Int, action: ActionType) {
        val adapter = postsAdapter
        try {
            // NO_POSITION is reported for a row that has been removed but not yet laid out again.
            if (position != RecyclerView.NO_POSITION) {
                context?.let {
                    RemoteConfig.isSignedIn(it)
                }
                if (adapter.items[position] is UserPostModel) {
                    val post = adapter.items[position] as UserPostModel
                    when (action) {

                        ActionType.POST_CORRECT -> {
                            val contentValues = bundleOf("itemId" to post.id)
                            try {
                                // Logging has its own empty catch, so an analytics failure never
                                // stops the ad and action that follow.
                                AnalyticsHelper.getInstance().logEvent(
                                    contentValues, "POST_USE"
                                )
                            }catch (e: Exception){
                            }

                                // The post and fragment go into the close listener, which
                                // continues the action once the ad is closed.
                                AdHelper.showAd(
                                    requireActivity(),
                                    PostsAdClosedListener(post, this)
                                )

                        }
                        ActionType.LIKE -> {
                            // A like is marked locally first; the toggle then runs on the view
                            // lifecycle scope, so leaving the view cancels it.
                            LifecycleHelper.markLiked(post, requireContext())
                            val statusRepository = StatusMessageRepository(database.statusDao()!!,"0")
                            viewLifecycleOwner.lifecycleScope.launch {
                                ToggleLikeTask(
                                    post, statusRepository,
                                    this@PostsFragment, position
                                ).run()
                            }
                        }
                        ActionType.LINK -> {
                            // The shared link is built from the post id alone.
                            val url = "https://share.example/post/${post.id}"
                            ShareUtils.openShareChooser(requireContext(), url)

                        }
                        ActionType.POST_DETAIL -> {
                            val contentValues = bundleOf("itemId" to post.id)
                            try {
                                AnalyticsHelper.getInstance().logEvent(
                                    contentValues, "POST_USE"
                                )
                            }catch (e: Exception){
                            }

                            // activity?.let skips the ad and action when detached, while the other
                            // branches call requireActivity, which throws, and the outer catch
                            // ignores that throw.
                            activity?.let {
                                AdHelper.showAd(
                                    it,
                                    PostsAdClosedListener(this, 1, post)
                                )
                            }


                        }

                        ActionType.POST_REPORT -> {}

                        ActionType.POST_DELETE -> {}

                        ActionType.POST_DRAFT -> {
                            val contentValues = bundleOf("itemId" to post.id)
                            try {
                                AnalyticsHelper.getInstance().logEvent(
                                    contentValues, "POST_USE"
                                )
                            }catch (e: Exception){
                            }
                           // The detail is built from the post's message, with display_name used
                           // for two fields.
                           val statusMessageDetail = StatusMessageDetail(
                               0,
                               post.msg,
                               post.display_name,
                               post.display_name,
                               "0",
                               false,
                               false,
                               false,
                               "",
                               ""
                           )

                            // The result of lookupDetail is the navigation target used once the ad
                            // finishes.
                            val searchListItem = SharedFactoryE.factory.lookupDetail(
                                statusMessageDetail
                            )

                            activity?.let {
                                // Navigation runs in the ad callback, so it happens only after the
                                // ad step completes.
                                AdHelper.showAd(it) { findNavController().navigate(searchListItem) }
                            }


                        }

                        ActionType.PROFILE -> {
                            val contentValues = bundleOf("itemId" to post.id)
                            try {
                                AnalyticsHelper.getInstance().logEvent(
                                    contentValues, "POST_USE"
                                )
                            }catch (e: Exception){
                            }

                                AdHelper.showAd(
                                    requireActivity(),
                                    PostsAdClosedListener(this, 4, post)
                                )


                        }

                        ActionType.PROFILE_SENT -> {
                            val contentValues = bundleOf("itemId" to post.id)
                            try {
                                AnalyticsHelper.getInstance().logEvent(
                                    contentValues, "POST_USE"
                                )
                            }catch (e: Exception){
                            }

                                AdHelper.showAd(
                                    requireActivity(),
                                    PostsAdClosedListener(this, 3, post)
                                )
                        }

                        ActionType.PROFILE_RECEIVED -> {
                            val contentValues = bundleOf("itemId" to post.id)
                            try {
                                AnalyticsHelper.getInstance().logEvent(
                                    contentValues, "POST_USE"
                                )
                            }catch (e: Exception){
                            }

                                AdHelper.showAd(
                                    requireActivity(),
                                    PostsAdClosedListener(this, 0, post)
                                )



                        }

                        ActionType.FILTER -> {}
                        ActionType.BTN_CHIP_ALL -> {}
                        ActionType.BTN_CHIP_ALL_US -> {}
                        ActionType.BTN_CHIP_ZAHRANI -> {}
                        ActionType.BTN_CHIP_ALMAHRI -> {}
                        ActionType.BTN_CHIP_SOKOTRY -> {}
                        ActionType.BTN_CHIP_HADHRAMI -> {}
                        ActionType.BTN_CHIP_ADNANI -> {}

                        ActionType.BTN_CHIP_ALL_ADV ->  {}
                        ActionType.BTN_CHIP_TABOOS ->    {}
                        ActionType.BTN_CHIP_GIRLS ->    {}
                        ActionType.BTN_CHIP_EXPRESSIONS -> {}
                        ActionType.BTN_CHIP_JOBS ->    {}
                        ActionType.BTN_CHIP_PICS ->    {}

                        ActionType.BTN_CHIP_ALL_REGS ->  {}
                        ActionType.BTN_CHIP_ALL_NATS ->  {}

                        ActionType.POST_MENU_MORE -> {
                            // Opens the report/block dialog for this post; position is passed so
                            // the listeners can update that row.
                            showPostOptions(post,position)
                        }

                        ActionType.MESSAGE -> {}
                        ActionType.LOAD_MORE -> {
                            try {
                                AnalyticsHelper.getInstance().logEvent(
                                    null, "POST_LOAD_MORE"
                                )
                            }catch (e: Exception){
                            }
                            // A load-more action on a post row requests the page after that post.
                            loadPosts(post)
                        }
                        else -> {}
                    }
                } else if (adapter.items[position] is LoadMoreModel) {
                    // The "load more" row follows the last loaded post
                    loadPosts(adapter.items[position - 1] as UserPostModel)
                }
            }

        } catch (e: Exception) {
        }

    }


    /**
     * A null lastVisible requests the first page; otherwise the page after that post is requested.
     */
    fun loadPosts(lastVisible: UserPostModel?) {
        // viewLifecycleOwner throws when there is no view, and the job is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            LoadPostsTask(this@PostsFragment, lastVisible).run()
        }
    }



    /** Takes a post of a blocked author off the liked posts. */
    fun deletePost(post: UserPostModel) {
        // This uses the fragment scope, not the view scope, so the update continues after the view
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { statusMessageRepository.updateMessage(post) }
    }

    /** Shows the progress bar while the first page loads and adds each loaded page to the list. */
    fun handleState(state: LoadState) {
        // Only PostsPage, Loading and Idle are handled; any other LoadState does nothing.
        when (state) {
            is PostsPage -> {
                // The view model is told about the page before LoadPostsLambda adds it on the main
                // dispatcher of lifecycleScope.
                filterViewModel.pageTaken(state)
                lifecycleScope.launch(block = LoadPostsLambda(this, state, null) as suspend CoroutineScope.() -> Unit)
            }
            // Safe calls make these no-ops once the view has been destroyed.
            LoadState.Loading -> binding?.progressBar?.visibility = View.VISIBLE
            LoadState.Idle -> binding?.progressBar?.visibility = View.GONE
        }
    }

    fun reportPost(post: UserPostModel) {
        // Send report to Firestore for review
        try {
            try {
                val db = FirebaseDatabase.getInstance().reference
                // push() creates a child with a generated key under "post_reports", so each report
                // is a separate entry.
                val dr = db.child("post_reports").push()
                // setValue serializes the post and writes it asynchronously; nothing waits for the
                // result.
                dr.setValue(post)
                dr.key
            }
            catch (ex: Exception){
                ex.printStackTrace()
            }
        }
        catch (ex: Exception){
        }

        // Show a success message to the user
        context?.let { RemoteConfig.showToast(it,R.string.report_sent) }
    }


    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun removePostsByUser(post: UserPostModel, fragment: PostsFragment) {
            val episodesAdapter = fragment.postsAdapter
            val list = episodesAdapter.items
            try {
                val length = list.size

                // Drop the posts of this user and keep every other row
                val filterdLisit=list.filter { it !is UserPostModel
                        || it.email!=post.email }
                // The list is cleared in place, so items must be a mutable list shared with the
                // adapter.
                list.clear()

                episodesAdapter.notifyItemRangeRemoved(0, length)

                // Both visibility changes happen on the same thread pass, so the bar is shown and
                // hidden before the next frame.
                fragment.binding!!.progressBar.visibility = View.VISIBLE
                list.addAll(filterdLisit)
                episodesAdapter.notifyItemRangeInserted(0, filterdLisit.size)
                fragment.binding!!.progressBar.visibility = View.GONE
            } catch (_: Exception) {

            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun PostsFragment.copyFile(from: File, to: File) {
            val toString = to.absolutePath
            FileInputStream(from).use { `is` ->
                FileOutputStream(to).use { os ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (`is`.read(buffer).also { length = it } > 0) {
                        os.write(buffer, 0, length)
                    }
                }
            }
        }

    }


    /**
     * Builds the per-post options dialog. Each listener gets the dialog so it can dismiss it:
     * option5 reports the post, and option2 and option1 go to the two BlockUserClickListener
     * constructors with the post and its position. Because the dialog is cancelable, back or a tap
     * outside closes it with no action.
     */
    fun showPostOptions(post: UserPostModel, position: Int) {

        val alertDialog = MaterialAlertDialogBuilder(requireContext(), 0).create()

        // Inflate the customized layout
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.post_options_dialog, null)

        val optionReport: LinearLayout = dialogLayout.findViewById(R.id.option5)
        optionReport.setOnClickListener(ClickActionListener(this, post, alertDialog, 2))

        val optionBan: LinearLayout = dialogLayout.findViewById(R.id.option2)
        optionBan.setOnClickListener(BlockUserClickListener(this, post, position, alertDialog))

        val optionDelete: ConstraintLayout = dialogLayout.findViewById(R.id.option1)
        optionDelete.setOnClickListener(BlockUserClickListener(alertDialog, this, post, position))

        alertDialog.setView(dialogLayout)
        alertDialog.setCancelable(true)
        // Show the dialog
        alertDialog.show()
    }
}
