/*
 * Shows the favourite messages held by a fragment-scoped MessagesViewModel2 in a RecyclerView
 * under a toolbar tied to the navigation controller. onCreateView inflates and binds the layout,
 * and onViewCreated wires the inherited dataHolder adapter, the spacing, the up navigation, the
 * message observer and an analytics screen event. Item clicks come back through onItemClick, which
 * branches on the ActionType ordinal to navigate, to toggle the favourite, or to remove the item
 * and then show an ad. The binding is usable only between onCreateView and onDestroyView, and
 * onDestroyView removes the observers so the next view can subscribe again.
 */
package com.garvolor.mersal.frg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b1.FragmentValueProducer
import b1.ObserverFactory
import bc.ActionType
import types.ListType
import app.core.MessagesViewModel2
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import kotlinx.coroutines.Dispatchers
import androidx.navigation.ui.NavigationUI as ToolbarNavigator
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity as AppCompatHost
import androidx.navigation.NavGraph.Companion.findStartDestination
import java.util.HashSet
import kotlinx.coroutines.launch
import androidx.navigation.NavArgsLazy as PostsSettingsBinding
import app.ads.AdClosedHandler
import ads.AdHelper
import u1.ObserverWrapper
import com.garvolor.mersal.databinding.FragmentFavMessagesBinding as CoroutineLauncher
import androidx.navigation.ui.AppBarConfiguration
import androidx.viewbinding.ViewBindings as ViewBinder
import app.async.FavMessageRemoveTask
import app.async.DraftSnapshot
import app.async.FavMessagesFragmentArgs
import app.async.FavToggleTask
import app.async.SharedFactoryD
import app.adapter.SpacingItemDecoration

class FavMessagesFragment : BaseFragment() {

    /**
     * Arguments are read lazily through requireArguments(), so the first access throws if the
     * fragment was created without an arguments bundle.
     */
    private val viewModel3: FavMessagesFragmentArgs by PostsSettingsBinding(
        FavMessagesFragmentArgs::class,
        {
            requireArguments()
        }
    )

    /**
     * Assigned in the init block and resolved on the first .value access against this fragment's
     * own viewModelStore.
     */
    private val viewModelLazy: ViewModelLazy<MessagesViewModel2>

    /**
     * Non-null only from onCreateView until onDestroyView, and the !! uses in onViewCreated depend
     * on that window.
     */
    var binding: CoroutineLauncher? = null


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requireContext()
        // Without this flag onCreateOptionsMenu is never called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.fav_messages_menu, menu)
    }


    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.fragment_fav_messages, container, false)
        // Holds the id of the lookup in progress, so the exception names the first missing view:
        // if the toolbar is found but the list is not, it names recyclerview.
        var id = R.id.fav_msg_toolbar


        val toolbar = ViewBinder.findChildViewById<Toolbar>(root, R.id.fav_msg_toolbar)
        if (toolbar != null) {
            id = R.id.recyclerview
            val recyclerView = ViewBinder.findChildViewById<RecyclerView>(root, R.id.recyclerview)
            if (recyclerView != null) {
                binding = CoroutineLauncher(root as ConstraintLayout, toolbar, recyclerView, 0)
                // The host must be an AppCompatActivity; any other activity gives null here, and
                // the !! throws.
                val activity = this.activity as AppCompatHost? // Cast to the correct activity type
                activity!!.setSupportActionBar(toolbar)
                return binding!!.root
            }
        }
        val viewNameById = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $viewNameById")
    }

    override fun onDestroyView() {

        super.onDestroyView()
        binding = null
        // Clearing the observers lets the hasObservers check in the next onViewCreated subscribe
        // the new view.
        viewModelLazy.value.messages.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        dataHolder.onItemClickListener = this
        dataHolder.listType = ListType.FAV

        if (context != null) {
            // When no context is attached, the inherited layoutManager keeps its earlier value.
            layoutManager = LinearLayoutManager(context)
        }


        binding!!.recyclerView.setLayoutManager(layoutManager)
        binding!!.recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.message_item_spacing_top), resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
            resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)))
        val navHostFragment1 = findNavController()
        val graph = navHostFragment1.graph
        val topLelevel = DraftSnapshot.favMessagesNavigateUp
        val topLevelDestinationIds = HashSet<Int>()
        topLevelDestinationIds.add(graph.findStartDestination().id)
        // The start destination is the only top-level id, so it gets no up arrow, and topLelevel
        // is called when navigateUp cannot go back.
        val appBarConfiguration = AppBarConfiguration(topLevelDestinationIds, null, topLelevel)
        binding!!.toolbar.setTitle(viewModel3.title)
        ToolbarNavigator.setupWithNavController(
            binding!!.toolbar, navHostFragment1, appBarConfiguration
        )

        dataHolder.listType = ListType.FAV
        binding!!.recyclerView.setAdapter(dataHolder)

        // Observe the messages only once per view
        if (!viewModelLazy.value.messages.hasObservers()) {
            viewModelLazy.value.messages.observe(viewLifecycleOwner,
                ObserverWrapper(7, ObserverFactory(this, 11)))
        }

        try {
            val bundle = Bundle()
            // For a title of "News" the logged screen name is "FavNews".
            bundle.putString("screen_name", "Fav" + viewModel3.title)
            bundle.putString("screen_class", "Fav Messages")
            // Any failure while logging is caught, so analytics cannot stop the screen from
            // showing.
            FirebaseAnalytics.getInstance(requireContext()).logEvent("screen_view", bundle)
        } catch (e: Exception) {
        }
    }

    override fun onItemClick(i: Int, actionType: ActionType?) {

        // -1 is the RecyclerView no-position value, sent when the clicked row is no longer bound.
        if (i == -1) {
            return
        }


        // Branches on the enum's position, not its name, so reordering ActionType changes which
        // branch runs, and a null action throws.
        when (actionType!!.ordinal) {
            5 -> {

                val sirFactory1 = SharedFactoryD.factory;
                val statusMessage = dataHolder.getItem(i) as StatusMessageDetail
                val action1 = sirFactory1.lookupDetail( statusMessage)
                try {
                    // Navigation errors are swallowed, for example when the destination cannot be
                    // reached from the current one.
                    findNavController().navigate(action1)
                } catch (e : Exception) {

                }

            }
            6 -> {
                try {
                    val sirFactory1 = SharedFactoryD.factory;
                    val statusMessage = dataHolder.getItem(i) as StatusMessageDetail
                    val action1 = sirFactory1.lookup( statusMessage.Text)
                    findNavController().navigate(action1)
                }catch (e : Exception){

                }
            }

            7 -> {

                // Runs in the scope inherited from BaseFragment, not the view lifecycle scope.
                scope.launch { FavToggleTask(i) } }

            // Actions 1 to 4 take the same path as action 13
            1, 2, 3, 4, 13 -> {

                // The removal runs on the IO dispatcher while the ad is requested at once, without
                // waiting for the removal to finish.
                lifecycleScope.launch(Dispatchers.IO) {
                    FavMessageRemoveTask(i) }

                AdHelper.show(
                    requireActivity(),
                    AdClosedHandler(this@FavMessagesFragment, actionType,  i,2)
                )



            }

        }

    }

    init {


        // The factory is built here because the property initialiser cannot refer to the
        // fragment's view-model store and creation extras.
        val intent = FragmentValueProducer(this@FavMessagesFragment, 14)
        viewModelLazy = ViewModelLazy(MessagesViewModel2::class, { viewModelStore },
            intent, { defaultViewModelCreationExtras })
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
