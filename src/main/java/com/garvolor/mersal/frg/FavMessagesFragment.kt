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
import bc.ListType
import app.core.MessagesViewModel2
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageDetail
import dd.AppDispatchers
import dd.ToolbarNavigator
import e1.OwnerProducer
import e6.LifecycleUtils
import i.AppCompatHost
import j7.NavGraphs
import java.util.HashSet
import l1.ViewModelProducer
import s1.PostsSettingsBinding
import app.tasks.CreationExtrasProducer
import app.tasks.TypedHolder
import app.tasks.ViewModelStoreProvider
import app.ads.AdClosedHandler
import tb.AdHelper
import u1.ObserverWrapper
import ub.CoroutineLauncher
import v1.ImageCacheKey
import y2.ViewBinder
import y7.LazyFactory
import app.async.DeleteLikedPostTask
import app.async.DraftSnapshot
import app.async.FavMessagesFragmentArgs
import app.async.FavToggleTask
import app.async.SharedFactoryD
import app.adapter.SpacingItemDecoration

/**
 * Shows the favourite messages list through the shared StatusMessageAdapter2 and routes each row
 * action by its ActionType ordinal.
 */
class FavMessagesFragment : BaseFragment() {

    private val viewModel3: FavMessagesFragmentArgs by PostsSettingsBinding(
        FavMessagesFragmentArgs::class,
        ViewModelProducer(
            20,
            this
        )
    )

    /**
     * Assigned in the init block, which runs after the property initialisers above it.
     */
    private val viewModelLazy: ViewModelLazy<MessagesViewModel2>

    private var binding: CoroutineLauncher? = null


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requireContext()
        enableOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.fav_messages_menu, menu)
    }


    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        val root = layoutInflater.inflate(R.layout.fragment_fav_messages, container, false)
        // Holds the ID being looked up, so the exception below names the first view that was
        // missing.
        var id = R.id.fav_msg_toolbar


        val toolbar = ViewBinder.findChildViewById(root, R.id.fav_msg_toolbar) as Toolbar?
        if (toolbar != null) {
            id = R.id.recyclerview
            val recyclerView = ViewBinder.findChildViewById(root, R.id.recyclerview) as RecyclerView?
            if (recyclerView != null) {
                // The binding exists only when both the toolbar and the list are found, so every
                // later binding!! relies on onCreateView having returned normally.
                binding = CoroutineLauncher(root as ConstraintLayout, toolbar, recyclerView, 0)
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
        // Removing the observers here lets the hasObservers guard in onViewCreated register again
        // for the next view.
        viewModelLazy.value.messages.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        StatusMessageAdapter2.setOnItemClickListener(this)
        StatusMessageAdapter2.setListType(ListType.FAV)

        // Without a context the field keeps whatever layoutManager it held before.
        if (context != null) {
            layoutManager = LinearLayoutManager(context)
        }


        binding!!.recyclerView.setLayoutManager(layoutManager)
        binding!!.recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.message_item_spacing_top), resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
            resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)))
        val navHostFragment1 = com.bumptech.glide.c_2.z(this@FavMessagesFragment)
        val graph = navHostFragment1.graph
        val topLelevel = DraftSnapshot.favMessagesNavigateUp
        val topLevelDestinationIds = HashSet<Int>()
        // Only the graph's start destination counts as top level, so every other screen shows an
        // up arrow.
        topLevelDestinationIds.add(NavGraphs.findStartDestination(graph).id)
        val appBarConfiguration : ImageCacheKey = ImageCacheKey(topLevelDestinationIds, TypedHolder(topLelevel, 7))
        binding!!.toolbar.setTitle(viewModel3.title)
        ToolbarNavigator.setupWithNavController(
            binding!!.toolbar, navHostFragment1, appBarConfiguration
        )

        StatusMessageAdapter2.setListType(ListType.FAV)
        binding!!.recyclerView.setAdapter(StatusMessageAdapter2)

        // Observe the messages only once per view
        if (!viewModelLazy.value.messages.hasObservers()) {
            // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed.
            viewModelLazy.value.messages.observe(viewLifecycleOwner,
                ObserverWrapper(7, ObserverFactory(this, 11)))
        }

        // Analytics failures are swallowed so the screen still works; a title "Love" logs the
        // screen name "FavLove".
        try {
            val bundle = Bundle()
            bundle.putString("screen_name", "Fav" + viewModel3.title)
            bundle.putString("screen_class", "Fav Messages")
            FirebaseAnalytics.getInstance(requireContext()).a(bundle, "screen_view")
        } catch (e: Exception) {
        }
    }

    override fun onItemAction(i: Int, actionType: ActionType?) {

        // -1 means the row has no position, for example when it is already gone from the adapter.
        if (i == -1) {
            return
        }


        // Actions are chosen by ordinal, so reordering ActionType changes which branch runs, and a
        // null action throws here.
        when (actionType!!.ordinal) {
            5 -> {

                val sirFactory1 = SharedFactoryD.factory;
                val statusMessage = StatusMessageAdapter2.getItem(i) as StatusMessageDetail
                val action1 = sirFactory1.lookupDetail( statusMessage)
                // A navigation failure is ignored and the user stays on this list.
                try {
                    com.bumptech.glide.c_2.z(this@FavMessagesFragment).navigate(action1)
                } catch (e : Exception) {

                }

            }
            6 -> {
                try {
                    val sirFactory1 = SharedFactoryD.factory;
                    val statusMessage = StatusMessageAdapter2.getItem(i) as StatusMessageDetail
                    val action1 = sirFactory1.lookup( statusMessage.text)
                    com.bumptech.glide.c_2.z(this@FavMessagesFragment).navigate(action1)
                }catch (e : Exception){

                }
            }

            7 -> {

                com.bumptech.glide.d_2.H(scope, null, 0, FavToggleTask(this@FavMessagesFragment, i, null), 3) }

            // Actions 1 to 4 take the same path as action 13
            1, 2, 3, 4, 13 -> {

                // The delete runs on the background dispatcher, and the ad is requested right away
                // without waiting for the delete to finish.
                com.bumptech.glide.d_2.H(LifecycleUtils.lifecycleScope(this@FavMessagesFragment), AppDispatchers.background, 0,
                    DeleteLikedPostTask(this@FavMessagesFragment, i, null), 2)

                AdHelper.show(
                    requireActivity(),
                    AdClosedHandler(this@FavMessagesFragment, actionType,  i,2)
                )



            }

        }

    }

    init {


        // The view model is created only on the first viewModelLazy.value access, not when the
        // fragment is constructed.
        val intent = FragmentValueProducer(this@FavMessagesFragment, 14)
        var infoaccess = LazyFactory.create(OwnerProducer(ViewModelProducer(21,this), 13))
        viewModelLazy = ViewBinder.createViewModelLazy(this@FavMessagesFragment, MessagesViewModel2::class, ViewModelStoreProvider( infoaccess , 12) ,
            CreationExtrasProducer(infoaccess, 12), intent)
    }

}
