/*
 * Lists liked user posts stored in the local StatusAppDatabase in a RecyclerView under a toolbar
 * tied to the navigation controller. The adapter belongs to the fragment rather than its view, so
 * posts loaded once survive view re-creation, and LoadLikedPostsTask runs only while the adapter
 * is empty. onItemClick branches on the ActionType ordinal to copy text and show a short dialog,
 * show an ad before passing the post to LikedPostAdListener, unlike and delete through
 * DeleteLikedPostTask, navigate, or share to Messenger after an ad. Background work runs in the
 * view lifecycle scope, so it is cancelled when the view is destroyed. copyFile is a separate
 * byte-for-byte file copy.
 */
package com.garvolor.mersal.frg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import bc.ActionType
import types.ListType
import com.garvolor.mersal.R
import com.garvolor.mersal.data.MixedContentAdapter as PostsAdapter
import com.garvolor.mersal.data.UserPost as UserPostModel
import com.garvolor.mersal.db.StatusAppDatabase
import androidx.navigation.ui.NavigationUI
import helpers.LifecycleHelper
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashSet
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.share.ShareUtils
import ads.AdHelper
import com.garvolor.mersal.databinding.FragmentFavMessagesBinding as CoroutineLauncher
import androidx.navigation.ui.AppBarConfiguration
import app.statusmessage.StatusMessageRepository
import listener.OnItemClickListener
import androidx.viewbinding.ViewBindings as ViewBinder
import com.google.android.material.dialog.MaterialAlertDialogBuilder as ToastDialogBuilder
import app.async.DismissCountDownTimer
import app.async.DraftSnapshot
import app.async.LikedPostAdListener
import app.async.LoadLikedPostsTask
import app.async.MessageDefaults
import app.async.DeleteLikedPostTask
import app.adapter.SpacingItemDecoration
import b1.FragmentValueProducer

class LikedPostsFragment : Fragment(), OnItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    @JvmField var binding: CoroutineLauncher? = null
    /**
     * Opens the database on first access; requireContext makes that access throw before the
     * fragment is attached.
     */
    private val databaseLazy : Lazy<StatusAppDatabase> = lazy { StatusAppDatabase.getDatabase(requireContext()) }
    /**
     * Created with the fragment, not the view, so its items outlive onDestroyView.
     */
    val adapter = PostsAdapter()


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requireContext()
        setHasOptionsMenu(true)
    }


    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.fragment_liked_posts, container, false)
        var id = R.id.liked_posts_toolbar
        val toolbar = ViewBinder.findChildViewById<Toolbar>(root, R.id.liked_posts_toolbar)
        if (toolbar != null) {
            id = R.id.recyclerview
            val recyclerView = ViewBinder.findChildViewById<RecyclerView>(root, R.id.recyclerview)
            if (recyclerView != null) {
                binding = CoroutineLauncher(root as ConstraintLayout, toolbar, recyclerView,1)
                return  binding!!.root
            }
        }
        val viewNameById = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $viewNameById")
    }

    override fun onDestroyView() {

        super.onDestroyView()
        binding = null
    }



    override fun onViewCreated(view: View, bundle: Bundle?) {
        adapter.onItemClickListener = this

        // Replaced by POSTS_FAV before the adapter is attached, so that is the value the list runs
        // with.
        adapter.listType = ListType.FAV
        val recyclerView: RecyclerView = binding!!.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        recyclerView.addItemDecoration(SpacingItemDecoration(
            resources.getDimensionPixelSize(R.dimen.message_item_spacing_top),
            resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
            resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)))

        val navHostFragment1 = findNavController()
        val graph = navHostFragment1.graph
        val topLelevel =  DraftSnapshot.likedPostsNavigateUp
        val topLevelDestinationIds = HashSet<Int>()
        topLevelDestinationIds.add(graph.findStartDestination().id)
        // Only the start destination is top-level, and topLelevel is the fallback used when
        // navigateUp cannot go back.
        val appBarConfiguration = AppBarConfiguration(topLevelDestinationIds, null, topLelevel)



        NavigationUI.setupWithNavController(
            binding!!.toolbar, navHostFragment1, appBarConfiguration
        )



        adapter.listType = ListType.POSTS_FAV
        binding!!.recyclerView.setAdapter(adapter)
        // Returning from another screen re-creates the view, but the kept adapter still holds its
        // posts, so no second load starts.
        if (adapter.items.isEmpty()) {
            // statusDao() returning null makes the !! throw before any task is launched.
            val statusMessageRepository = StatusMessageRepository(databaseLazy.value.statusDao()!! , "0")


            viewLifecycleOwner.lifecycleScope.launch {
                LoadLikedPostsTask(this@LikedPostsFragment, statusMessageRepository).run() }

        }
    }




    override fun onItemClick(i: Int, actionType: ActionType?) {

        if (i == -1) {
            return
        }

        // Any position other than -1 is read before the branch, so an out-of-range index or an
        // item that is not a UserPost throws here.
        val statusMessage = adapter.items.get(i) as UserPostModel


        when (actionType!!.ordinal) {

            1 -> {




                val id = statusMessage.id
                for (tag in statusMessage.tags.keys) {
                }

                val msg: String = statusMessage.msg
                ShareUtils.copyToClipboard(requireContext(), msg)

                try {
                    // Skipped once the fragment is detached, because requireContext would throw.
                    if (!isDetached) {
                        val builder =  ToastDialogBuilder(requireContext(), 0)
                        val create =  builder.create()
                        create.getWindow()?.setBackgroundDrawableResource(R.drawable.toast_shape5)
                        // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
                        create.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        val customLayout =
                            layoutInflater.inflate(R.layout.toast_dialog, null as ViewGroup?)
                        customLayout.findViewById<TextView>(R.id.t2).setText(R.string.msg_copied)
                        create.setView(customLayout)
                        create.setCancelable(true)
                        create.show()
                        // The timer is given 2000 ms and the dialog it works on.
                        DismissCountDownTimer(2000L, create, 1).start()
                    }
                } catch (e2: Exception) {
                }
            }
            2 -> {

                val activity = requireActivity()

                AdHelper.show(
                    activity,
                    LikedPostAdListener(statusMessage, this, i, 0) )

            }
            7 -> {

                // The post is marked first, and the database delete then runs in the view scope
                // with the clicked position.
                LifecycleHelper.markLiked(statusMessage, requireContext())
                val statusMessageRepository = StatusMessageRepository(databaseLazy.value.statusDao()!!, "0")
                viewLifecycleOwner.lifecycleScope.launch {
                    DeleteLikedPostTask(statusMessageRepository, this@LikedPostsFragment, i).run() }

            }
            6 -> {
                try {
                    val sirFactory1 = MessageDefaults.config;
                    // Builds the destination from the post text; any failure to build or navigate
                    // is swallowed.
                    val action1 = sirFactory1.forName( statusMessage.msg)
                    findNavController().navigate(action1)
                }catch (e : Exception){

                }
            }

            3 -> {


                val activity = requireActivity()

                AdHelper.show(
                    activity,
                    LikedPostAdListener(statusMessage, this, i, 1) )

            }

            4 -> {


                val activity = requireActivity()

                // After the ad the post goes to Messenger (or Messenger Lite when Messenger is missing).
                AdHelper.show(
                    activity) {
                    val messenger = if (ShareUtils.isPackageInstalled(activity.packageManager, "com.facebook.orca")) "com.facebook.orca" else "com.facebook.mlite"
                    // The post is read again at position i when the ad callback runs, rather than
                    // reusing statusMessage.
                    ShareUtils.shareToPackage(activity, (adapter.items[i] as UserPostModel).msg, messenger)
                }




            }




        }

    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a 2500-byte file is written as 1024, 1024
     * and 452 bytes. Both streams are closed even when a read or write throws, the IOException
     * reaches the caller, and an existing target file is overwritten.
     */
    @Throws(IOException::class)
    fun copyFile(internalImageFile: File, galleryImageFile: File) {

        galleryImageFile.absolutePath
        FileInputStream(internalImageFile).use { inputStream ->
            FileOutputStream(galleryImageFile).use { outputStream ->
                val buffer = ByteArray(1024)
                var length: Int
                while (inputStream.read(buffer).also { length = it } > 0) {
                    outputStream.write(buffer, 0, length)
                }
            }
        }
    }
}
