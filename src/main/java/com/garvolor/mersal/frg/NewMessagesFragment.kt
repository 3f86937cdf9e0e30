/*
 * Lists new messages in a RecyclerView backed by the inherited dataHolder. The holder's listType
 * is set to NEW, and this fragment becomes its item-click listener. Clicks return to onItemClick,
 * which picks a branch by the ordinal of the ActionType. Those branches remove an item and show an
 * ad, navigate to message, text or category screens, or toggle a favourite. A toolbar help item
 * shows a GuideView tip, which is kept in mGuideView so onPause can take it off the window.
 */
package com.garvolor.mersal.frg

import android.app.Activity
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
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import bc.ActionType
import types.ListType
import viewmodel.ViewModelFactory as MessagesViewModel
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import com.garvolor.mersal.databinding.FragmentNewMessagesBinding as NewMessagesBinding
import config.RemoteConfig
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.AdClosedHandler
import ads.AdHelper
import app.async.HelpTipRunnable
import app.async.NewMessageRemoveTask
import app.async.FavToggleNotifyTask
import app.async.NewMessagesFragmentDirections
import app.async.NewMessagesProgress
import app.adapter.SpacingItemDecoration

class NewMessagesFragment : BaseFragment() {
    /**
     * Scoped to this fragment and created lazily on first access, using the application-wide
     * AndroidViewModelFactory.
     */
    val viewModel: MessagesViewModel by viewModels(factoryProducer = { ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application) })

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: NewMessagesBinding? = null
    /**
     * Assigned only after a help tip is shown, which is why onPause checks isInitialized.
     */
    lateinit var mGuideView: GuideView

    init {
        // lifecycleScope is usable from construction. The block waits until the fragment is
        // STARTED and is suspended whenever it drops below STARTED.
        lifecycleScope.launchWhenStarted { NewMessagesProgress(this@NewMessagesFragment) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        scope.launch { }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Items from this menu are handled in onOptionsItemSelected.
        inflater.inflate(R.menu.default_messages_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_new_messages, container, false)
        binding = NewMessagesBinding.bind(inflate)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.msgToolbar)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.messages_cat_help -> {
                // Any exception while building or showing the tip is caught, and no tip appears.
                try {
                    val context = requireContext()
                    val title = getString(R.string.help_title_font_size)
                    val msg = getString(R.string.help_text_font_size)

                    val target = binding!!.root.findViewById<View>(R.id.messages_font_size)
                    val listener = HelpTipRunnable(this, 0)

                    val gd = GuideView(context, target).apply {
                        gravityType = 1
                        dismissType = 2
                        pointerType = 1

                        val js = context.resources.displayMetrics.density

                        setTitle(title)
                        if (msg != null) {
                            setContentText(msg)
                        }
                        // HelpTipRunnable(this, 0) receives the guide's callbacks.
                        guideListener = listener
                    }

                    // Kept so onPause can detach the tip from the decor view.
                    mGuideView = gd
                    gd.show()
                } catch (e: Exception) {

                }
            }

        }
        // Returns false whichever item was chosen, after letting the superclass see it.
        super.onOptionsItemSelected(item)
        return false
    }

    override fun onPause() {
        super.onPause()
        // Removing the tip from the window's decor view keeps it from lingering after the fragment
        // pauses. removeView ignores a view that is no longer a child.
        if (::mGuideView.isInitialized) {
            val activity = context as Activity?
            val decorView = activity!!.window.decorView as ViewGroup
            decorView.removeView(mGuideView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The same holder is set as the adapter below, so its item clicks reach onItemClick here.
        dataHolder.onItemClickListener = this
        dataHolder.listType = ListType.NEW

        // Without a context, the inherited layoutManager value is kept as it is.
        if (context != null) layoutManager = LinearLayoutManager(context)

        binding!!.recyclerview.setLayoutManager(layoutManager)
        // Spacing dimensions are passed in top, right, left order.
        binding!!.recyclerview.addItemDecoration(
                SpacingItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.message_item_spacing_top),
                        resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
                        resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)
                )
        )
        val appBarConfiguration = AppBarConfiguration(findNavController().graph)
        val toolbar = binding!!.msgToolbar
        binding!!.recyclerview.setAdapter(dataHolder)

    }

    override fun onItemClick(position: Int, action: ActionType) {
        // NO_POSITION (-1) is ignored, for example on a click that lands on an item that has
        // already left the adapter.
        if(position == RecyclerView.NO_POSITION) return

        context?.let {
            // Remote config is initialized on every click, before the action is dispatched.
            RemoteConfig.initialize(it)
        }
        // Dispatch uses ordinals, so reordering ActionType constants changes which branch runs.
        when (action.ordinal) {
            1, 2, 3, 4, 13 -> {
                // The removal task starts on the IO dispatcher, and the ad is requested straight
                // away without waiting for it. The handler receives the action and position.
                lifecycleScope.launch(Dispatchers.IO, block = { NewMessageRemoveTask(position) })
                AdHelper.show(requireActivity(), AdClosedHandler(this, action, position, 3))
            }

            5 -> {
                val item = dataHolder.getItem(position)
                val action = NewMessagesFragmentDirections.actionToMessage(item as StatusMessageDetail)
                try {
                    // Navigation failures are caught and ignored.
                    findNavController().navigate(action)
                } catch (e: Exception) {

                }
            }

            6 -> {
                try {
                    val item = dataHolder.getItem(position)
                    val text = (item as StatusMessageDetail).Text
                    // Passes the message's Text field to the global text destination.
                    val action = NewMessagesFragmentDirections.actionGlobalText(text)
                    findNavController().navigate(action)
                } catch (e: Exception) {

                }
            }

            7 -> {
                // Runs on the view's lifecycle scope and is cancelled if the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch { FavToggleNotifyTask(position) }
            }

            9 -> {
                val detail = dataHolder.getItem(position) as StatusMessageDetail
                // Navigates with the message's Id, CategoryCode and Name, and ignores navigation
                // failures.
                viewLifecycleOwner.lifecycleScope.launch { try { findNavController().navigate(NewMessagesFragmentDirections.actionToCategory(detail.Id, 0, 0, detail.CategoryCode, detail.Name)) } catch (e: Exception) {} }
            }

            else -> {}
        }
    }
}
