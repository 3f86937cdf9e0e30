/*
 * Shows a list of random status messages from a view model, with a help overlay and actions on
 * each message. BaseFragment supplies dataHolder, the list adapter, and layoutManager.
 * onViewCreated sets up the list and toolbar, starts observing the random list once, and logs a
 * screen view. onItemClick registers each tap, then toggles a favorite, loads a message while an
 * ad is shown, or navigates elsewhere. The help menu item builds a guide overlay kept in
 * mGuideView, and onPause detaches it from the window.
 */
package com.garvolor.mersal.frg

import app.ads.AdClosedHandler
import ads.AdHelper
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.LoadRandomMessageCoroutine
import app.async.NewMessagesFragmentDirections as RandomMessagesDirections
import app.async.ToggleFavoriteCoroutine
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import config.RemoteConfig
import app.adapter.SpacingItemDecoration
import smartdevelop.ir.eram.showcaseviewlib.GuideView as GuideOverlay
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener as GuideDismissListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.garvolor.mersal.databinding.FragmentRandomMessagesBinding as RandomMessagesBinding
import bc.ActionType
import types.ListType
import viewmodel.ViewModelFactory

class RandomMessagesFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding      : RandomMessagesBinding? = null
    /**
     * Scoped to this fragment and built by the application-backed AndroidViewModelFactory, so it
     * survives configuration changes but not removal of the fragment.
     */
    val viewModel    : ViewModelFactory by viewModels(factoryProducer = {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    })

    /**
     * Assigned only in createGuideView; onPause checks isInitialized before touching it.
     */
    lateinit var mGuideView: GuideOverlay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The help item from this menu is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.default_messages_menu, menu)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val root = inflater.inflate(R.layout.fragment_random_messages,container,false)
        binding = RandomMessagesBinding.bind(root)

        val activity = activity as AppCompatActivity?
        activity!!.setSupportActionBar(binding!!.ranMsgToolbar)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            R.id.messages_cat_help-> {
                // If the target view is missing, findViewById's null fails the non-null View type;
                // binding!! fails without a view. Either error is swallowed, so no guide is shown.
                try {
                    val context     = requireContext()
                    val title       = getString(R.string.help_title_font_size)
                    val description = getString(R.string.help_text_font_size)
                    val targetView: View = binding!!.root.findViewById(R.id.messages_font_size)

                    createGuideView(
                        context, title, description, targetView, GuideDismissListener { })
                }catch (e:Exception){}
            }

        }
        super.onOptionsItemSelected(item)
        return false
    }

    override fun onPause() {
        super.onPause()

            // The overlay is added to the activity's decor view rather than this fragment's
            // layout, so without this removal it would stay on screen after the fragment pauses.
            if (::mGuideView.isInitialized) {
                (context as Activity?)!!.run {
                    (window.decorView as ViewGroup).removeView(mGuideView)
                }
            }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the adapter is attached below, so the first bound rows already see the
        // listener and list type.
        dataHolder.onItemClickListener = this
        dataHolder.listType = ListType.NEW


        // A new manager is made for each view, since a manager cannot be shared between
        // RecyclerViews.
        context?.let { layoutManager = LinearLayoutManager(it) }
        binding!!.recyclerview.layoutManager = layoutManager


        requireContext().run {


            binding!!.recyclerview.addItemDecoration(
                SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.message_item_spacing_top),
                    resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
                    resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)
                )
            )



            val navController = this@RandomMessagesFragment.findNavController()


            val appBarConfiguration = AppBarConfiguration(navController.graph)

            binding!!.ranMsgToolbar.setupWithNavController(navController, appBarConfiguration)
        }


        binding!!.recyclerview.adapter = dataHolder


        // التحميل والمراقبة مرة واحدة فقط
        if (!viewModel.getMessages(ListType.RAN).hasObservers()) {
            // The spinner is shown only when a new observer is registered and hidden when the
            // first list arrives.
            binding!!.progressBarNewMessages.visibility = View.VISIBLE

            // The observer is bound to the view lifecycle and removed when the view is destroyed.
            // A recreated view therefore finds no observers and registers again, while a
            // still-active observer is never doubled.
            viewModel.getMessages(ListType.RAN).observe(
                viewLifecycleOwner) { dataHolder.submitList(it); binding?.progressBarNewMessages?.visibility = View.GONE }
        }


        // Analytics failures are swallowed so they cannot break view setup.
        try {

            // screen_name and screen_class are the parameters Firebase reads for its screen_view
            // event.
            val bundle = Bundle().apply {
                putString("screen_name", "Ran Messages")
                putString("screen_class", "Ran Messages")
            }

            // تسجيل فتح الشاشة
            FirebaseAnalytics.getInstance(requireContext()).logEvent("screen_view", bundle)

        }catch (e:java.lang.Exception){}

    }

    override fun onItemClick(position: Int, act: ActionType) {
        if (position == -1)  return
        // Counted before dispatch, so even actions that fall to the empty else branch register a
        // click.
        context?.let { RemoteConfig.registerClick(it) }
        when (act) {
            // Launched in the view's scope, so the toggle is cancelled with the view.
            ActionType.FAV          -> viewLifecycleOwner.lifecycleScope.launch { ToggleFavoriteCoroutine(this@RandomMessagesFragment,position)() }
            ActionType.COPY,
            ActionType.SHARE,
            ActionType.SHARE_WA,
            ActionType.SHARE_FB,
            ActionType.LINK              -> {lifecycleScope.launch(Dispatchers.IO) { LoadRandomMessageCoroutine(this@RandomMessagesFragment,position)() }
                                                    AdHelper.showAd(requireActivity(), AdClosedHandler(this,act, position,4))
            }
            // The item must be a StatusMessageDetail or the cast throws; navigation errors, such
            // as an action not reachable from the current destination, are swallowed.
            ActionType.EDIT              -> {val directions = RandomMessagesDirections.actionToMessage((dataHolder.getItem(position) as StatusMessageDetail))
                try { findNavController().navigate(directions) } catch (e:Exception){}
            }
            ActionType.DRAW -> try {
                // Only the message's Text is passed to the destination.
                findNavController().navigate(RandomMessagesDirections.actionGlobalText((dataHolder.getItem(position) as StatusMessageDetail).Text))
            } catch (e:Exception){}
            ActionType.SHOW_CAT-> {val item = (dataHolder.getItem(position) as StatusMessageDetail)
                // Passes the item's Id, CategoryCode and Name with two zero arguments.
                val directions = RandomMessagesDirections.actionToCategory(item.Id, 0, 0, item.CategoryCode, item.Name)
                try { findNavController().navigate(directions) } catch (e:Exception){}
            }
            else -> { }
        }
    }

    private fun createGuideView(
        context: Context,
        title: String,
        description: String?,
        targetView: View,
        listener: GuideDismissListener
    ) {
        // Each call replaces mGuideView, so onPause can only remove the most recently created
        // overlay.
        mGuideView        = GuideOverlay(context, targetView).apply {
            gravityType    = 1
            dismissType    = 2
            pointerType    = 1

            val scale = context.resources.displayMetrics.density

            setTitle(title)
            description?.let { setContentText(it) }

            guideListener = listener
        }

        // Attaches the overlay; onPause removes it again.
        mGuideView.show()
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
