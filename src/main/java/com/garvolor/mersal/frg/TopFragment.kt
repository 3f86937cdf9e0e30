/*
 * Shows the top messages list. onCreateView binds the progress bar, list and toolbar and checks
 * that each one exists. onViewCreated connects the adapter, spacing and toolbar navigation, starts
 * TopFeedLoadCoroutine only when the adapter is empty, and logs a screen view. The adapter is a
 * field that outlives the view, so returning to this screen keeps the loaded items without a
 * reload. Taps branch on the action type's ordinal: ordinals 1 to 4 go through an ad with
 * AdClosedHandler, while 5 and 6 navigate directly.
 */
package com.garvolor.mersal.frg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvolor.mersal.R
import com.garvolor.mersal.data.MessageListAdapter
import com.garvolor.mersal.data.StatusMessageDetail
import app.ads.AdClosedHandler
import ads.AdHelper
import com.garvolor.mersal.databinding.FragmentTopBinding as PostsSettingsBinding
import app.async.NewMessagesFragmentDirections
import listener.OnItemClickListener
import bc.ActionType
import types.ListType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.async.TopFeedLoadCoroutine

/**
 * A fragment representing a list of Items.
 */
class TopFragment : Fragment(), OnItemClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, and every `binding!!` use relies on
     * that.
     */
    var binding: PostsSettingsBinding? = null

    /**
     * Held by the fragment instance rather than the view, so its items persist across
     * onDestroyView and onCreateView.
     */
    val messageAdapter = MessageListAdapter()

    init {
    }

    /**
     * Not tied to any lifecycle, so coroutines launched here are not cancelled when the fragment
     * or its view goes away.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)


    companion object {
        const val DEFAULT_TOP_MODE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        requireContext()
        // Lets this fragment take part in the options menu; the clicks are handled in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val inflate = inflater.inflate(R.layout.fragment_top, container, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> bind(id: Int): T = ViewBindings.findChildViewById<T>(inflate, id)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))

        val progressBar: ProgressBar = bind(R.id.progressBar)
        val recyclerview: RecyclerView = bind(R.id.recyclerview)
        val toolbar: androidx.appcompat.widget.Toolbar = bind(R.id.top_toolbar)
        // The children are passed in the order the binding's constructor expects.
        binding = PostsSettingsBinding(
            inflate as ConstraintLayout,
            progressBar,
            recyclerview,
            toolbar,
        )
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = findNavController()
        // Navigates when the item's id matches a destination in the graph and returns false
        // otherwise.
        return NavigationUI.onNavDestinationSelected(item, navController)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        messageAdapter.onItemClickListener = this
        messageAdapter.listType = ListType.TOP

        binding!!.recyclerview.layoutManager =
            LinearLayoutManager(requireContext())

        binding!!.recyclerview.addItemDecoration(
            app.adapter.SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.message_item_spacing_top),
                resources.getDimensionPixelSize(R.dimen.message_item_spacing_right),
                resources.getDimensionPixelSize(R.dimen.message_item_spacing_left)
            )
        )

        findNavController().let {
            val appBarConfiguration = AppBarConfiguration(it.graph)
            // Ties the toolbar's title and Up button to the current destination, with the graph's
            // start destination counted as top level.
            binding!!.topToolbar.setupWithNavController(it, appBarConfiguration)
        }

        binding!!.recyclerview.adapter = messageAdapter


        // Loads only when the adapter is empty. A recreated view whose adapter already has items
        // shows them again without fetching.
        if (messageAdapter.items.isEmpty()) {
            // Runs in the view's scope, so the load is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch(block = TopFeedLoadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }

        try {
            val bundle = Bundle()
            // Screen name and class are both "Top" in the standard screen_view event.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Top")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Top")
            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        } catch (ex: Exception) {

        }
    }

    override fun onItemClick(position: Int, type: ActionType) {
        if (position == -1) return
        val list = messageAdapter.items
        // Ordinal 5 opens the message and 6 opens its text. Any other ordinal returns without
        // navigating.
        val directions: NavDirections = when (type.ordinal) {
            1, 2, 3, 4 -> {
                // Shows an ad whose handler receives the type, the position and 5. The return
                // skips the navigation below.
                AdHelper.show(requireActivity(), AdClosedHandler(this@TopFragment, type, position, 5))
                return
            }

            5 -> NewMessagesFragmentDirections.actionToMessage(list[position] as StatusMessageDetail)

            6 -> try {
                NewMessagesFragmentDirections.actionGlobalText((list[position] as StatusMessageDetail).Text)
            } catch (ex: Exception) {
                // A failed cast or a bad index aborts without navigating.
                return
            }

            else -> return
        }
        try {
            // Navigation errors, such as an action not reachable from the current destination, are
            // swallowed.
            findNavController().navigate(directions)
        } catch (ex: Exception) {

        }
    }
}
