package com.garvolor.mersal.frg

import adcallbacks.AdsManagerHolder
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
import callbacks.ClickListenerFactory
import callbacks.DeleteDialogListener
import callbacks.InitJob
import callbacks.LoadPostsJob
import app.async.ToggleLikeCoroutine
import com.garvolor.mersal.R
import com.garvolor.mersal.data.MessageListAdapter
import com.garvolor.mersal.data.UserPostModel
import com.garvolor.mersal.db.StatusAppDatabase
import config.RemoteConfig
import app.adapter.SpacingItemDecoration
import dialogs.DialogBuilder
import handlers.DialogCancelListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import listeners.OnItemClickListener
import posts.PostHelper
import app.statusmessage.StatusMessageRepository
import settingsbinding.PostsSettingsBinding
import app.share.ShareUtils
import types.ActionType
import types.ListType
import watchers.DisplayNameWatcher

class PostsSettingsFragment : Fragment(), OnItemClickListener {
    /**
     * Held only between onCreateView and onDestroyView; it is set to null when the view is
     * destroyed, so the binding!! calls are valid only while a view exists.
     */
    var binding      : PostsSettingsBinding? = null
    val adapter      = MessageListAdapter()
    /**
     * This scope is not tied to the fragment lifecycle. With SupervisorJob, one failed child job
     * does not cancel the others, and nothing shown here cancels the scope itself.
     */
    val scope        = CoroutineScope(SupervisorJob())
    val items        = ArrayList<Any>()

    /**
     * Lazy because requireContext() throws until the fragment is attached; the first access must
     * come after onAttach.
     */
    val database     by lazy { StatusAppDatabase.getDatabase(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()

        setHasOptionsMenu(true)

        scope.launch(block = InitJob())

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val root = inflater.inflate(R.layout.fragment_settings_posts,container,false)
        binding = PostsSettingsBinding.bind(root)

        val activity = activity as AppCompatActivity?
        activity!!.setSupportActionBar(binding!!.postsSettingToolbar)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        adapter.setOnItemClickListener(this)

        adapter.listType = ListType.NEW

        binding!!.recyclerview.layoutManager = LinearLayoutManager(context)


        context.run {

            binding!!.recyclerview.addItemDecoration(
                SpacingItemDecoration(
                    top = resources.getDimensionPixelSize(R.dimen.message_item_spacing_top),
                    right = resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
                    left = resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)
                )
            )



            val navController = this@PostsSettingsFragment.findNavController()

            // Built from the whole graph, so every destination in the graph counts as top level
            // and gets no Up arrow.
            val appBarConfiguration = AppBarConfiguration(navController.graph)

            binding!!.postsSettingToolbar.setupWithNavController(navController, appBarConfiguration)
        }



        binding!!.myNameText.setOnClickListener(ClickListenerFactory(this, 0))
        binding!!.displayNameInputLayout.editText?.addTextChangedListener(DisplayNameWatcher(this, 2))



        binding!!.displayNameInputLayout.setEndIconOnClickListener(ClickListenerFactory(this, 1))
        // context is already non-null here because requireContext() succeeded above. The let only
        // limits the RemoteConfig lookup to an attached fragment.
        context?.let { binding!!.nameEditor.setText(RemoteConfig.getString(it, "\u0627\u0644\u0643\u0627\u062a\u0628")) }

        binding!!.recyclerview.adapter = adapter
        // The adapter is a property, so it outlives the view. When the view is recreated after
        // back navigation, its items are kept and the load is skipped, which avoids loading the
        // posts twice.
        if (adapter.items.isEmpty()) {
            val repo = StatusMessageRepository(database.statusDao()!!, "0")
            // Runs in the view lifecycle scope, so the load is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = LoadPostsJob(repo, this))
        }

    }

    override fun onItemAction(position: Int, act: ActionType) {
        // A position of -1 means there is no valid row, for example when a holder has already been
        // detached. Returning early keeps items[position] from throwing.
        if (position == -1) return
        when (act) {

            // النسخ
            ActionType.COPY_ACTION -> {
                // The cast assumes every row reached through an action is a UserPostModel. Any
                // other item type would throw ClassCastException.
                val item = adapter.items[position] as UserPostModel
                val name = item.email

                val text = item.msg
                for (tag in item.tags.keys){
                }
                ShareUtils.copyText(requireContext(), text)
                context?.let { RemoteConfig.showToast(it,R.string.msg_copied, Toast.LENGTH_SHORT) }

            }

            // المشاركة العامة
            ActionType.SHARE_ACTION -> {
                ShareUtils.shareText(requireContext(), (adapter.items[position] as UserPostModel).msg)
            }

            // واتساب
            ActionType.WEB_WHATSAPP_SHARE_ACTION-> {

                ShareUtils.shareTextToApp(
                    requireContext(),
                    (adapter.items[position] as UserPostModel).msg,
                    "com.whatsapp"
                )
            }

            // المفضلة
            ActionType.FAVORITE_ACTION -> {

                PostHelper.handleFavorite((adapter.items[position] as UserPostModel),requireContext())

                // The favorite helper runs first, and then the like toggle runs asynchronously
                // against the same repository key "0" that was used for loading.
                viewLifecycleOwner.lifecycleScope.launch(block = ToggleLikeCoroutine(this,position,StatusMessageRepository(database.statusDao()!!,"0")))
            }



            ActionType.DELETE_ACTION -> {


                val post = adapter.items[position] as UserPostModel

                activity?.let {
                    val builder = DialogBuilder(it, 0)
                    builder.setMessage(R.string.delete_post_confirm)
                    builder.setPositiveButton(R.string.action_delete, DeleteDialogListener(this,post,position,builder))
                    builder.setNegativeButton(
                        R.string.cancel, DialogCancelListener(12))

                    // create() runs inside let, so show() is skipped through ?. when the fragment
                    // has no activity.
                    builder.create()
                }?.show()

            }

            // AD

            ActionType.AD_ACTION       -> {
                AdHelper.showAd(requireActivity(), AdsManagerHolder(position, 2, this))
            }
            else -> {}
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
