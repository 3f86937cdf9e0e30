/*
 * Shows the category screen, which has a grid of categories fed by StatusMessageCategoryAdapter
 * and a row of clickable section panels, plus a toolbar menu for night mode, search, a guided help
 * tour and an update action. Setup is spread over the lifecycle: init queues work for the started
 * state, onCreate wires the click and back-press callbacks, onCreateView inflates the binding, and
 * onViewCreated attaches the list and listeners. The binding exists only between onCreateView and
 * onDestroyView, so each binding!! use is valid only in that window. Navigation actions first
 * check that the current destination is catsFragment, and otherwise navigate up.
 */
package com.garvolor.mersal.activities

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvolor.mersal.R
import com.garvolor.mersal.data.StatusMessageCategoryAdapter
import bc.ActionType
import ads.AdHelper
import app.tasks.AcceptButtonToggleListener
import app.tasks.CatsCallback
import app.tasks.CatsCategoryOpener
import app.tasks.CatsClickListener
import app.tasks.CatsDependencyProvider
import app.tasks.CatsHelpListener
import app.tasks.CatsLiveDataObserver
import app.tasks.catsLoader
import app.tasks.ClickActionListener
import app.tasks.HomeActivityCallbacks
import androidx.lifecycle.ViewModelProvider
import app.tasks.DialogChoiceListener as ThemeChoiceListener
import config.RemoteConfig as AppUtils
import com.garvolor.mersal.databinding.FragmentCatsBinding as CatsBinding
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as ResultContract
import app.adapter.GridSpacingDecoration
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.OnItemClickListener
import app.core.CatsViewModel as MessagesViewModel2
import viewmodels.UpdateViewModel

class CatsFragment : Fragment(), OnItemClickListener {
    companion object {
        // read by the helpers in app/tasks (values R8 left behind)
        @JvmField val DEFAULT_INDEX = 0
        @JvmField val DEFAULT_TAB = 0
    }

    // Binding
    @JvmField var binding: CatsBinding? = null

    // Adapters
    val adapter = StatusMessageCategoryAdapter()
    /**
     * The lazy initializer is the provider built with this fragment and 0, so it runs once, on the
     * first read of catsDependency, and not during construction.
     */
    val catsDependency by lazy(CatsDependencyProvider(this, 0))

    // View models
    val catsViewModel: MessagesViewModel2 by viewModels(factoryProducer = { CatsDependencyProvider(this, 1)() as ViewModelProvider.Factory })
    val updateViewModel: UpdateViewModel by viewModels()

    // Tutorial view
    @JvmField var guideView: GuideView? = null

    /**
     * Runs in the constructor, before any lifecycle callback; registerForActivityResult has to be
     * called before the fragment is created, which is why it sits here and not in onCreate.
     */
    init {
        // launchWhenStarted holds each block until the lifecycle reaches STARTED and suspends it
        // again while the fragment is below that state.
        lifecycleScope.launchWhenStarted(CatsLiveDataObserver(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launchWhenStarted { catsLoader() }
        registerForActivityResult(ResultContract(), CatsHelpListener(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setHasOptionsMenu is needed, otherwise onCreateOptionsMenu and onOptionsItemSelected are
        // never called for this fragment.
        super.onCreate(savedInstanceState)

        // Show the options menu
        setHasOptionsMenu(true)

        // Click listener
        adapter.onItemClickListener = this

        // Add back button callback
        activity?.let { it.onBackPressedDispatcher.addCallback(this, onBackPressed = CatsCallback(this, 1)) }

    }

    /**
     * The items inflated here are the ids that onOptionsItemSelected switches on.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cats_menu, menu)
    }

    /**
     * Setting the binding's toolbar as the support action bar is what puts the options menu on it;
     * the cast requires the host to be an AppCompatActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding
        binding = CatsBinding.inflate(inflater, container, false)

        // Setup the toolbar
        binding!!.catsToolbar.title = getString(R.string.app_name)
        (activity as AppCompatActivity).setSupportActionBar(binding!!.catsToolbar)

        // Return the view
        return binding!!.root
    }

    /**
     * Clearing the binding lets the old view hierarchy be collected while the fragment itself
     * stays alive, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Cleanup
        binding = null
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {

            // The stored night mode is turned into the index of the option to pre-check in
            // themes_array; a missing key reads as MODE_NIGHT_NO.
            R.id.display_night_mode -> {
                // Night mode preference
                val sharedPreference = PreferenceManager.getDefaultSharedPreferences(requireContext())
                // Current value
                val nightMode = sharedPreference.getInt("NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_NO)

                // Convert from "night mode" to "value"
                val defaultValue =
                    when (nightMode) {
                        // Example: a stored MODE_NIGHT_YES pre-checks index 0, and
                        // MODE_NIGHT_FOLLOW_SYSTEM pre-checks index 2; any unrecognised value
                        // pre-checks index 1, the same as MODE_NIGHT_NO.
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> 2
                        AppCompatDelegate.MODE_NIGHT_NO -> 1
                        AppCompatDelegate.MODE_NIGHT_YES -> 0
                        else -> 1
                    }

                // Show the dialog to select the night mode
                MaterialAlertDialogBuilder(requireContext()).also {
                    it.setTitle(getString(R.string.night_mode))
                    // The dialog has no buttons; the choice is handled entirely by
                    // ThemeChoiceListener, which receives the same preferences that were read
                    // above.
                    it.setSingleChoiceItems(
                        R.array.themes_array,
                        defaultValue,
                        ThemeChoiceListener(sharedPreference, 0)
                    )
                }.create().show()
            }


            // Single-top launching stops a second search destination from being stacked when
            // search is already on top.
            R.id.searchMessages -> {
                // Makes sure we are in the CatsFragment before doing the navigation
                val currentDestination =
                    findNavController().currentDestination
                if ((
                            currentDestination != null &&
                                    // If we are in the cats fragment
                                    (
                                            (currentDestination.id == R.id.catsFragment)
                                            )
                            )
                ) {
                    // Single top navigation
                    val options = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .build()

                    // Show the search section
                    findNavController().navigate(
                        R.id.action_catsFragment_to_searchFragment,
                        null,
                        options
                    )
                } else {
                    // Navigate up
                    findNavController().navigateUp()
                }
            }

            // Message help tutorial
            R.id.cat_help -> {

                // Scroll messages list back to top
                binding!!.catsRecyclerView.scrollToPosition(0)

                // Expand panels
                (binding!!.mainAppBar).setExpanded(true)
                (binding!!.sectionsPanel).fullScroll(View.FOCUS_LEFT)

                // Help tutorial
                try {
                    // The flag is written before the tour starts, and a failure to write it is
                    // swallowed so that the tour still runs.
                    AppUtils.putBoolean(requireContext(), "cats_help", true)
                } catch (ignored: Exception) {
                }

                // Update step
                val targetView: View = binding!!.root.findViewById<View>(R.id.update_messages)!!

                val title: String = getString(R.string.help_title_update)
                val description: String = getString(R.string.help_text_update)
                // The tour points at the update_messages toolbar item; gravity, dismissType and
                // pointerType are set from raw ints as they stand. Any exception while building or
                // showing it is swallowed, so the tour just does not appear.
                try {
                    val context = requireContext()
                    val listener = CatsHelpListener(this, 1)
                    val guide = GuideView(context, targetView)
                    guide.gravity = 1
                    guide.dismissType = 2
                    guide.pointerType = 1
                    val density = context.resources.displayMetrics.density
                    guide.setTitle(title)
                    guide.setContentText(description)
                    guide.guideListener = listener
                    // Kept in a field so that onPause can detach the overlay from the window.
                    guideView = guide
                    // Start the tutorial
                    guide.show()
                } catch (ignored: Exception) {
                }

            }

            // The update action is only allowed from catsFragment, using the same destination
            // guard as search.
            R.id.update_messages -> {
                // Ensure we are the current view, to avoid any errors
                if(findNavController().currentDestination?.id != R.id.catsFragment) {
                    findNavController().navigateUp()
                    return false
                }

                activity?.let {
                    // The cast requires the host activity to be HomeActivity, otherwise it throws
                    // ClassCastException.
                    val homeActivity = it as HomeActivity
                    AdHelper.show(homeActivity, HomeActivityCallbacks(homeActivity))
                }
            }

            else -> return false
        }

        return false
    }

    /**
     * Removes the tour overlay from the activity's decor view so it does not stay on screen after
     * leaving. guideView is never cleared, so this runs on every pause, and removeView on a view
     * that is not a child does nothing. It requires context to be an Activity.
     */
    override fun onPause() {
        guideView?.let {
            (context as Activity).window.decorView.let { decor ->
                (decor as ViewGroup).removeView(it)
            }
        }

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Announcement panel
        binding!!.announcementPanel.setOnClickListener(CatsClickListener(this, 0))

        // Messages list adapter
        binding!!.catsRecyclerView.adapter = adapter
        // The column count comes from the cats_span resource, so it can differ between
        // configurations.
        binding!!.catsRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), resources.getInteger(R.integer.cats_span))

        // Text to image section
        binding!!.textToImageSection.setOnClickListener(CatsClickListener(this, 1))

        // Add spacing if necessary
        if (resources.getInteger(R.integer.cats_span) > 1) {
            // Spacing is only added when there is more than one column; the same pixel value is
            // passed three times and 0 once.
            val spacing: Int = resources.getDimensionPixelSize(R.dimen.message_item_spacing_top)
            binding!!.catsRecyclerView.addItemDecoration(
                GridSpacingDecoration(spacing, spacing, spacing, 0)
            )
        }


        // Each section panel gets its own CatsClickListener, told apart by selectors 2 to 6.
        binding!!.decorationSection.setOnClickListener(CatsClickListener(this, 2))
        binding!!.startsSection.setOnClickListener(CatsClickListener(this, 3))
        binding!!.wordsNewSection.setOnClickListener(CatsClickListener(this, 4))
        binding!!.wordsRandomSection.setOnClickListener(CatsClickListener(this, 5))
        binding!!.wordsMostLikedSection.setOnClickListener(CatsClickListener(this, 6))
    }

    /**
     * The type argument is not used; only the index decides which category opens.
     */
    override fun onItemClick(index: Int, type: ActionType) {
        // Ignore items without a position
        if (index == RecyclerView.NO_POSITION)
            // NO_POSITION (-1) arrives when the tapped holder is no longer bound to an adapter
            // position.
            return

        // Ensure we are the current view, to avoid any errors
        try  {
            // Exceptions from the destination check, such as findNavController failing when no
            // NavController is found, are swallowed and the click continues.
            if(findNavController().currentDestination?.id != R.id.catsFragment) {
                findNavController().navigateUp()
                return
            }
        }catch (_: Exception){}

        try {
            context?.let {
                AppUtils.hideKeyboard(it)
            }
        } catch (ignored: Exception){
        }

        // Launched in the view's lifecycle scope on the main thread, so the opener is cancelled if
        // the view is destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.Main
        ) { CatsCategoryOpener(this@CatsFragment, index).run() }
    }

    /**
     * Public entry point. It does nothing when the fragment is detached or when catsFragment is
     * not the current destination.
     */
    fun showAcceptDialog() {
        // Make sure we are visible
        if(!isAdded)
            // Without this check, the requireContext and findNavController calls below would throw
            // once the fragment is detached.
            return

        // Ensure we are the current view, to avoid any errors
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.catsFragment) {
            val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
            // Inflated with a null parent, so the root's layout params are ignored and the dialog
            // sizes the view itself.
            val dialogView: View = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_accept, null)
            val checkBox = dialogView.findViewById<CheckBox>(R.id.checkBox)
            // The accept button stays disabled until the check box is checked
            dialogView.findViewById<MaterialButton>(R.id.accept_btn)!!.isEnabled = false
            dialogView.findViewById<CheckBox>(R.id.checkBox)!!
                .setOnCheckedChangeListener(AcceptButtonToggleListener(dialogView, 0))
            // LinkMovementMethod makes the links in the checkBox2 text clickable.
            dialogView.findViewById<TextView>(R.id.checkBox2)!!.movementMethod = LinkMovementMethod.getInstance()
            dialogBuilder.setView(dialogView)
            val dialog = dialogBuilder.create()
            dialog.show()
            // The click listener is attached after show() and receives the check box and the
            // created dialog along with this fragment.
            dialogView.findViewById<MaterialButton>(R.id.accept_btn)!!.setOnClickListener(
                ClickActionListener(this, checkBox, dialog, 0)
            )
        }
    }
}
