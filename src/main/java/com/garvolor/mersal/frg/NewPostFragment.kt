/*
 * Lets the user write a post, preview an optional picked image and submit the text to Firebase
 * Realtime Database under "temp_posts". onCreate starts an anonymous sign-in when no user exists,
 * onCreateView binds the layout by hand, and onViewCreated wires the toolbar, the button listeners
 * and a back stack observer that takes text back from the decorate dialog. The binding is shared
 * by every method and is only valid between onCreateView and onDestroyView, while sendDialog is
 * only ever dismissed, behind an isInitialized check. The three outcome methods report a
 * duplicate-text check, and only onUniqueText reaches sendPost, which writes the post, dismisses
 * the dialog, shows a message and navigates up.
 */
package com.garvolor.mersal.frg

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.ui.AppBarConfiguration as TopBarConfig
import com.garvolor.mersal.databinding.FragmentNewPostBinding as SettingsBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.garvolor.mersal.db.StatusAppDatabase
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.garvolor.mersal.R
import com.garvolor.mersal.data.UserPost
import androidx.appcompat.app.AppCompatActivity as AppCompatHost
import androidx.appcompat.app.AlertDialog as DialogWindow
import config.RemoteConfig
import com.google.firebase.database.FirebaseDatabase as Database
import androidx.fragment.app.Fragment as BaseFragment2
import app.async.LoggingTextWatcher
import app.async.NavBackStackObserver
import app.async.NewPostClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics as Logger
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.ui.NavigationUI as ToolbarNavigator
import androidx.viewbinding.ViewBindings as ViewBinder

class NewPostFragment : BaseFragment2() {
    /**
     * Non-null only between onCreateView and onDestroyView; each `!!` use assumes it runs inside
     * that window.
     */
    @JvmField
    var binding: SettingsBinding? = null
    /**
     * Lateinit, so dismissSendDialog checks isInitialized before calling dismiss.
     */
    lateinit var sendDialog: DialogWindow

    @JvmField
    val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // The picked image is only previewed: posts are sent with img "0".
        if (uri != null) {
            Glide.with(this).load(uri).into(binding!!.postImage)
            binding!!.clearPostImage.visibility = View.VISIBLE
        }
    }

    @JvmField
    val database = lazy { StatusAppDatabase.getDatabase(requireContext()) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()

        val user = FirebaseAuth.getInstance().currentUser

        // signInAnonymously completes asynchronously, so currentUser can still be null when
        // sendPost runs, and in that case sendPost writes nothing.
        if (user == null) {
            FirebaseAuth.getInstance().signInAnonymously()
        }
        // Without this call Android never invokes onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.new_post_menu, menu)
    }


    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container here, because the fragment manager adds the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_new_post, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.add_post_image_btn
        val addPostImageBtn = ViewBinder.findChildViewById(view, R.id.add_post_image_btn) as MaterialButton?
        if (addPostImageBtn != null) {
            missingId = R.id.clearPostImage
            val clearPostImage = ViewBinder.findChildViewById(view, R.id.clearPostImage) as ImageView?
            if (clearPostImage != null) {
                missingId = R.id.format_text_btn
                val formatTextBtn = ViewBinder.findChildViewById(view, R.id.format_text_btn) as MaterialButton?
                if (formatTextBtn != null) {
                    missingId = R.id.guideline_450
                    val guideline450 = ViewBinder.findChildViewById(view, R.id.guideline_450) as Guideline?
                    if (guideline450 != null) {
                        missingId = R.id.guideline_600
                        val guideline600 = ViewBinder.findChildViewById(view, R.id.guideline_600) as Guideline?
                        if (guideline600 != null) {
                            missingId = R.id.msg_editor
                            val msgEditor = ViewBinder.findChildViewById(view, R.id.msg_editor) as TextInputEditText?
                            if (msgEditor != null) {
                                missingId = R.id.new_post_bottom_bar
                                val newPostBottomBar =
                                    ViewBinder.findChildViewById(view, R.id.new_post_bottom_bar) as ConstraintLayout?
                                if (newPostBottomBar != null) {
                                    missingId = R.id.new_post_toolbar
                                    val newPostToolbar =
                                        ViewBinder.findChildViewById(view, R.id.new_post_toolbar) as Toolbar?
                                    if (newPostToolbar != null) {
                                        missingId = R.id.outlinedTextField
                                        val outlinedTextField =
                                            ViewBinder.findChildViewById(view, R.id.outlinedTextField) as TextInputLayout?
                                        if (outlinedTextField != null) {
                                            missingId = R.id.postImage
                                            val postImage =
                                                ViewBinder.findChildViewById(view, R.id.postImage) as ImageView?
                                            if (postImage != null) {
                                                missingId = R.id.send_post_btn
                                                val sendPostBtn =
                                                    ViewBinder.findChildViewById(view, R.id.send_post_btn) as MaterialButton?
                                                if (sendPostBtn != null) {
                                                    // Reached only when all eleven children were found;
                                                    // the inflated root itself is the binding root.
                                                    binding = SettingsBinding(
                                                        view as ConstraintLayout, addPostImageBtn, clearPostImage,
                                                        formatTextBtn, guideline450, guideline600, msgEditor,
                                                        newPostBottomBar, newPostToolbar, outlinedTextField,
                                                        postImage, sendPostBtn
                                                    )

                                                    (activity as AppCompatHost).setSupportActionBar(newPostToolbar)

                                                    try {
                                                        // The software layer applies only on API 26 and 27,
                                                        // meaning O and above but below P; any failure is
                                                        // ignored so view creation still returns.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                                                            binding?.msgEditor?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                                    } catch (e: Exception) {
                                                    }

                                                    return binding!!.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if msg_editor is absent, missingId was last set to msg_editor, so the
        // message names that id's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, `binding!!` throws and `binding?.` calls do nothing, which the listener and
        // observer code must respect.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The menu's format item reuses the button's click listener, so both paths run the
            // same handler; true is returned for every item, so none is passed on.
            R.id.action_format -> binding!!.formatTextBtn.performClick()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        try {
            // onResume runs after onViewCreated, so this hide follows the showSoftInput request
            // made there; a null binding ends up in the catch.
            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding!!.msgEditor.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = NavHostFragment.findNavController(this)
        val graph = navController.graph
        // Returning false tells navigateUp there is no further handler when the controller cannot
        // go up.
        val fallback = { false }
        val topLevelDestinationIds = HashSet<Int>()
        // Only the graph's start destination counts as top level, so this screen shows an up arrow
        // unless it is the start destination itself.
        topLevelDestinationIds.add(graph.findStartDestination().id)
        val appBarConfig = TopBarConfig(topLevelDestinationIds, null, fallback)
        ToolbarNavigator.setupWithNavController(binding!!.newPostToolbar, navController, appBarConfig)
        // Each button gets its own NewPostClickListener, built from this fragment and a distinct
        // integer.
        binding!!.clearPostImage.setOnClickListener(NewPostClickListener(this, 0))
        binding!!.formatTextBtn.setOnClickListener(NewPostClickListener(this, 1))
        binding!!.sendPostBtn.setOnClickListener(NewPostClickListener(this, 2))
        binding!!.addPostImageBtn.setOnClickListener(NewPostClickListener(this, 3))

        // This fragment's own back stack entry; getBackStackEntry throws IllegalArgumentException
        // if the id is not on the back stack.
        val catalogViewHolder = navController.getBackStackEntry(R.id.newPostFragment)
        // The decorate dialog leaves the chosen text under "format" in this entry's savedStateHandle.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // SavedStateHandle.get does not remove the value, so every later resume of the
                // entry sets the same text again until "format" changes.
                catalogViewHolder.savedStateHandle.get<String>("format")?.let { binding?.msgEditor?.setText(it) }
            }
        }
        catalogViewHolder.lifecycle.addObserver(observer)
        // Detach the back stack observer together with the view's lifecycle
        val lifecycleOwner = viewLifecycleOwner
        // The observer is added to the entry's lifecycle, not the view's, so it outlives this view
        // unless NavBackStackObserver detaches it.
        lifecycleOwner.lifecycle.addObserver(NavBackStackObserver(catalogViewHolder, observer, 3))

        // editText?. skips the watchers when the layout holds no edit text; three watchers with
        // different integers are attached.
        binding!!.outlinedTextField.editText?.addTextChangedListener(LoggingTextWatcher(6))
        binding!!.outlinedTextField.editText?.addTextChangedListener(LoggingTextWatcher(4))
        binding!!.outlinedTextField.editText?.addTextChangedListener(LoggingTextWatcher(5))

        // Focus is requested first, because showSoftInput needs the target view to be focused.
        binding!!.msgEditor.requestFocus()
        try {
            context?.let { binding?.msgEditor?.let { it1 -> (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(it1, InputMethodManager.SHOW_IMPLICIT) } }
        } catch (e: Exception) {
        }
    }

    /**
     * Can be called any number of times and before any dialog is assigned; exceptions from dismiss
     * are ignored.
     */
    fun dismissSendDialog() {
        try {
            if (this::sendDialog.isInitialized) {
                sendDialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /** CheckDuplicateTextTask: the same text is already stored here, so it is not sent again. */
    fun onDuplicateText(context: Context) {
        // The dialog is closed before the error is shown, so the error is not hidden behind it.
        dismissSendDialog()
        RemoteConfig.showError(context, R.string.post_exists)
    }

    /**
     * Delegates to the static sendPost with this fragment as the source of context and text.
     */
    fun onUniqueText() = sendPost(this)

    fun onNoResult() = dismissSendDialog()

    companion object {
        const val NONE = 0

        /**
         * Stores the written post under "temp_posts", where it waits for approval.
         */
        @JvmStatic
        fun sendPost(fragment: NewPostFragment) {
            // A detached fragment has no context, so nothing is sent and the dialog stays open.
            val context = fragment.context
            if (context != null) {
                val post = UserPost()
                post.img = "0"
                // The display name comes from RemoteConfig, with the given string as the fallback.
                val displayName = RemoteConfig.getDisplayName(context, "\u0627\u0644\u0643\u0627\u062a\u0628")
                post.display_name = displayName
                post.msg = fragment.binding!!.msgEditor.text.toString()
                // push() only creates a new unique child key on the client without writing
                // anything; the same key then serves as both post.id and the storage path.
                val key = Database.getInstance().getReference().child("temp_posts").push().getKey()
                if (key != null) {
                    post.id = key
                    try {
                        // With no signed-in user, the write is skipped but the dialog is still
                        // dismissed further down.
                        val user = FirebaseAuth.getInstance().currentUser
                        if (user != null) {
                            try {
                                try {
                                    Logger.getInstance().log("Post Key: $key")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The email field holds the user's uid, not an address.
                                post.email = user.uid
                                // Tags the post with a single entry, the app name mapped to true.
                                post.tags = mapOf(fragment.getString(R.string.app_name) to true)
                                // setValue is asynchronous; the approval message and navigation
                                // below do not wait for the write to finish.
                                Database.getInstance().getReference().child("temp_posts").child(post.id).setValue(post)
                                fragment.dismissSendDialog()
                                RemoteConfig.showMessage(context, R.string.wating_approval)
                                // Leaves this screen for the previous destination once the post is
                                // queued.
                                NavHostFragment.findNavController(fragment).navigateUp()
                            } catch (e: Exception) {
                                RemoteConfig.showError(context, R.string.create_post_error)
                                e.printStackTrace()
                            }
                        }
                        // Reached in both the null-user path and the signed-in path.
                        fragment.dismissSendDialog()
                    } catch (e: Exception) {
                        fragment.dismissSendDialog()
                        try {
                            // Crashlytics records the exception; a failure while recording only
                            // prints its stack trace.
                            Logger.getInstance().recordException(e)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                        RemoteConfig.showError(context, R.string.create_post_error)
                        e.printStackTrace()
                    }
                }
            }
        }
    }


}
