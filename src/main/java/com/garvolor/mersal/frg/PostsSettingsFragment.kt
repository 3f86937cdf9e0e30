/*
 * Shows the user's own posts in a list under a toolbar, with a name field above it, and handles
 * actions on each post. onCreateView inflates the layout and makes its toolbar the activity's
 * action bar. onViewCreated then wires the adapter, spacing, navigation and the name listeners,
 * and loads posts only if the adapter is still empty. Taps arrive in onItemClick as a position
 * plus an ActionType. Deletion is two-step: the confirm dialog's listener does the work and
 * reports back through onPostDeleted. The binding is only usable between onCreateView and
 * onDestroyView.
 */
package com.garvolor.mersal.frg

import ads.AdHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.SettingsClickListener2 as ClickListenerFactory
import app.async.PostsSettingsDialogListener as DeleteDialogListener
import app.async.RemovePostCoroutine2
import app.async.LoadUserPostsTask as LoadPostsJob
import app.async.ToggleLikeCoroutine
import com.garvolor.mersal.R
import com.garvolor.mersal.data.MessageListAdapter
import com.garvolor.mersal.data.UserPost as UserPostModel
import com.garvolor.mersal.db.StatusAppDatabase
import config.RemoteConfig
import app.adapter.SpacingItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.tasks.DialogDismissListener as DialogCancelListener
import androidx.core.widget.addTextChangedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import listener.OnItemClickListener
import helpers.LifecycleHelper
import app.statusmessage.StatusMessageRepository
import com.garvolor.mersal.databinding.PostsSettingsBinding
import app.share.ShareUtils
import bc.ActionType
import types.ListType
import kotlinx.coroutines.Dispatchers

class PostsSettingsFragment : Fragment(), OnItemClickListener {
    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    @JvmField var binding      : PostsSettingsBinding? = null
    /**
     * Created once per fragment instance, so it outlives a destroyed view; onViewCreated checks
     * its items to avoid loading twice.
     */
    @JvmField val adapter      = MessageListAdapter()
    val scope        = CoroutineScope(SupervisorJob())
    @JvmField val items        = ArrayList<UserPostModel>()

    /**
     * Resolved on first use, which needs the fragment attached because requireContext throws
     * otherwise.
     */
    val database     by lazy { StatusAppDatabase.getDatabase(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()

        setHasOptionsMenu(true)

        scope.launch { }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val root = inflater.inflate(R.layout.fragment_settings_posts,container,false)
        // Binds to the root inflated just above, so root and binding.root are the same view.
        binding = PostsSettingsBinding.bind(root)

        // Throws ClassCastException if the host is not an AppCompatActivity; the !! on the next
        // line fails if the fragment is detached.
        val activity = activity as AppCompatActivity?
        activity!!.setSupportActionBar(binding!!.postsSettingToolbar)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the dead view tree; later binding?. calls then do nothing instead
        // of touching stale views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        // Adapter taps are routed to onItemClick below.
        adapter.onItemClickListener = this

        adapter.listType = ListType.NEW

        binding!!.recyclerview.layoutManager = LinearLayoutManager(context)


        context.run {

            // Each recreated view has a fresh RecyclerView, so decorations do not pile up across
            // onViewCreated calls.
            binding!!.recyclerview.addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.message_item_spacing_top),
                    resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
                    resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)
                )
            )



            val navController = this@PostsSettingsFragment.findNavController()

            // Building the configuration from the whole graph makes only the graph's start
            // destination top-level, so the toolbar shows Up everywhere else.
            val appBarConfiguration = AppBarConfiguration(navController.graph)

            binding!!.postsSettingToolbar.setupWithNavController(navController, appBarConfiguration)
        }



        // The same listener type is built twice with this fragment and an index: 0 for the name
        // text, 1 for the input's end icon.
        binding!!.myNameText.setOnClickListener(ClickListenerFactory(this, 0))
        // Any edit reveals the end icon, which leads to the listener with index 1.
        binding!!.displayNameInputLayout.editText?.addTextChangedListener(afterTextChanged = { binding?.displayNameInputLayout?.isEndIconVisible = true })



        binding!!.displayNameInputLayout.setEndIconOnClickListener(ClickListenerFactory(this, 1))
        // Prefills the editor from RemoteConfig under the given key.
        context?.let { binding!!.nameEditor.setText(RemoteConfig.getString(it, "\u0627\u0644\u0643\u0627\u062a\u0628")) }

        binding!!.recyclerview.adapter = adapter
        // After returning from the back stack the retained adapter still holds its posts, so
        // nothing is reloaded.
        if (adapter.items.isEmpty()) {
            // The !! throws if the database returns no DAO.
            val repo = StatusMessageRepository(database.statusDao()!!, "0")
            // Runs in the view's lifecycle scope, so the load is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { LoadPostsJob(repo, this@PostsSettingsFragment).run() }
        }

    }

    override fun onItemClick(position: Int, act: ActionType) {
        // A position of -1 is ignored, so adapter.items is never indexed with it.
        if (position == -1) return
        when (act) {

            // النسخ
            ActionType.COPY_ACTION -> {
                // Every branch casts the item to UserPostModel, so any other item type throws
                // ClassCastException.
                val item = adapter.items[position] as UserPostModel
                val name = item.email

                val text = item.msg
                for (tag in item.tags.keys){
                }
                ShareUtils.copyToClipboard(requireContext(), text)
                context?.let { RemoteConfig.showToast(it,R.string.msg_copied, Toast.LENGTH_SHORT) }

            }

            // المشاركة العامة
            ActionType.SHARE_ACTION -> {
                ShareUtils.openShareChooser(requireContext(), (adapter.items[position] as UserPostModel).msg)
            }

            // واتساب
            ActionType.WEB_WHATSAPP_SHARE_ACTION-> {

                ShareUtils.shareToPackage(
                    requireContext(),
                    (adapter.items[position] as UserPostModel).msg,
                    "com.whatsapp"
                )
            }

            // المفضلة
            ActionType.FAVORITE_ACTION -> {

                // Marks the post liked first, then toggles it through a coroutine that gets the
                // position and its own repository.
                LifecycleHelper.markLiked((adapter.items[position] as UserPostModel),requireContext())

                viewLifecycleOwner.lifecycleScope.launch { ToggleLikeCoroutine(this@PostsSettingsFragment,position,StatusMessageRepository(database.statusDao()!!,"0"))() }
            }



            ActionType.DELETE_ACTION -> {


                val post = adapter.items[position] as UserPostModel

                // When the fragment is detached, let yields null and ?.show() is skipped, so no
                // dialog appears.
                activity?.let {
                    val builder = DialogBuilder(it, 0)
                    builder.setMessage(R.string.delete_post_confirm)
                    // The listener gets the post, position and builder so that onPostDeleted can
                    // later remove the right row.
                    builder.setPositiveButton(R.string.action_delete, DeleteDialogListener(this,post,position,builder))
                    builder.setNegativeButton(
                        R.string.cancel, DialogCancelListener(12))

                    builder.create()
                }?.show()

            }

            // AD

            ActionType.AD_ACTION       -> {
                // After the ad the post goes to Messenger (or Messenger Lite when Messenger is missing).
                AdHelper.showAd(requireActivity()) {
                    val messenger = if (ShareUtils.isPackageInstalled(requireContext().packageManager, "com.facebook.orca")) "com.facebook.orca" else "com.facebook.mlite"
                    ShareUtils.shareToPackage(requireContext(), (adapter.items[position] as UserPostModel).msg, messenger)
                }
            }
            else -> {}
        }
    }

    /** DeleteUserPostCoroutine's answer: the row goes when the post was removed, else a toast. */
    fun onPostDeleted(deleted: Boolean, position: Int, builder: DialogBuilder) {
        // Runs on the main thread in the fragment's lifecycleScope, which lasts until the fragment
        // is destroyed rather than only its view; the cast throws if the object is not a suspend
        // CoroutineScope lambda.
        lifecycleScope.launch(Dispatchers.Main, block = RemovePostCoroutine2(deleted, this, position, builder, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
