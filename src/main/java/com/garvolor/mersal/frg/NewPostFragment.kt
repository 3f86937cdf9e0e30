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
import appbar.TopBarConfig
import bindings.SettingsBinding
import callbacks.ResultCallback
import com.bumptech.glide.c_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.garvolor.mersal.R
import com.garvolor.mersal.data.UserPost
import compat.AppCompatHost
import compat.DialogWindow
import config.RemoteConfig
import contracts.StartActivityContract
import database.Database
import fragments.BaseFragment2
import lazyinit.LazyDatabase
import app.async.LoggingTextWatcher
import app.async.NavBackStackObserver
import listeners.NavigateUpFallback
import app.async.NewPostClickListener
import logging.Logger
import navgraph.NavGraphs
import navui.ToolbarNavigator
import providers.LazyValueFactory
import support.Checks
import support.FlowUtils
import viewfinder.ViewBinder
import wrappers.FallbackWrapper

class NewPostFragment : BaseFragment2() {
    @JvmField
    var binding: SettingsBinding? = null
    lateinit var sendDialog: DialogWindow

    @JvmField
    val launcher = registerForActivityResult(ResultCallback(this, 24), StartActivityContract(0))

    init {
        FlowUtils.register(Checks.instance())
    }

    @JvmField
    val WorkerFactoryStore = LazyDatabase(LazyValueFactory(this, 17))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()

        val user = FirebaseAuth.getInstance().currentUser

        if (user == null) {
            FirebaseAuth.getInstance().c()
        }
        enableOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.new_post_menu, menu)
    }


    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_new_post, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.add_post_image_btn
        val addPostImageBtn = ViewBinder.findChildView(view, R.id.add_post_image_btn) as MaterialButton?
        if (addPostImageBtn != null) {
            missingId = R.id.clearPostImage
            val clearPostImage = ViewBinder.findChildView(view, R.id.clearPostImage) as ImageView?
            if (clearPostImage != null) {
                missingId = R.id.format_text_btn
                val formatTextBtn = ViewBinder.findChildView(view, R.id.format_text_btn) as MaterialButton?
                if (formatTextBtn != null) {
                    missingId = R.id.guideline_450
                    val guideline450 = ViewBinder.findChildView(view, R.id.guideline_450) as Guideline?
                    if (guideline450 != null) {
                        missingId = R.id.guideline_600
                        val guideline600 = ViewBinder.findChildView(view, R.id.guideline_600) as Guideline?
                        if (guideline600 != null) {
                            missingId = R.id.msg_editor
                            val msgEditor = ViewBinder.findChildView(view, R.id.msg_editor) as TextInputEditText?
                            if (msgEditor != null) {
                                missingId = R.id.new_post_bottom_bar
                                val newPostBottomBar =
                                    ViewBinder.findChildView(view, R.id.new_post_bottom_bar) as ConstraintLayout?
                                if (newPostBottomBar != null) {
                                    missingId = R.id.new_post_toolbar
                                    val newPostToolbar =
                                        ViewBinder.findChildView(view, R.id.new_post_toolbar) as Toolbar?
                                    if (newPostToolbar != null) {
                                        missingId = R.id.outlinedTextField
                                        val outlinedTextField =
                                            ViewBinder.findChildView(view, R.id.outlinedTextField) as TextInputLayout?
                                        if (outlinedTextField != null) {
                                            missingId = R.id.postImage
                                            val postImage =
                                                ViewBinder.findChildView(view, R.id.postImage) as ImageView?
                                            if (postImage != null) {
                                                missingId = R.id.send_post_btn
                                                val sendPostBtn =
                                                    ViewBinder.findChildView(view, R.id.send_post_btn) as MaterialButton?
                                                if (sendPostBtn != null) {
                                                    // The binding is built only when all eleven children
                                                    // exist; the root is cast to ConstraintLayout, so
                                                    // the layout's root must be one.
                                                    binding = SettingsBinding(
                                                        view as ConstraintLayout, addPostImageBtn, clearPostImage,
                                                        formatTextBtn, guideline450, guideline600, msgEditor,
                                                        newPostBottomBar, newPostToolbar, outlinedTextField,
                                                        postImage, sendPostBtn
                                                    )

                                                    (activity as AppCompatHost).setSupportActionBar(newPostToolbar)

                                                    try {
                                                        // Only on API levels 26 and 27 (O inclusive, P
                                                        // exclusive) is the editor switched to a software
                                                        // layer; any failure here is ignored so the view is
                                                        // still returned.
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
        // Each id is assigned just before its lookup, so missingId holds the first child that was
        // not found, reported by its full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so every binding!! below is valid only between onCreateView and
        // onDestroyView.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The menu action reuses the format button's click handler, so both paths behave the
            // same.
            R.id.action_format -> binding!!.formatTextBtn.performClick()
        }
        // Every item is reported as handled, including ids not matched above, so none is passed
        // on.
        return true
    }

    override fun onResume() {
        super.onResume()
        try {
            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open; if the view is gone,
            // binding!! throws and the catch swallows it.
            imm.hideSoftInputFromWindow(binding!!.msgEditor.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = c_2.z(this)
        val graph = navController.getGraph()
        val fallback = NavigateUpFallback.INSTANCE
        val topLevelDestinationIds = HashSet<Int>()
        // Only the graph's start destination counts as top level, so the toolbar shows Up here
        // unless this fragment is that start.
        topLevelDestinationIds.add(NavGraphs.findStartDestination(graph).id)
        val appBarConfig = TopBarConfig(topLevelDestinationIds, FallbackWrapper(fallback, 11))
        ToolbarNavigator.setupWithNavController(binding!!.newPostToolbar, navController, appBarConfig)
        binding!!.clearPostImage.setOnClickListener(NewPostClickListener(this, 0))
        binding!!.formatTextBtn.setOnClickListener(NewPostClickListener(this, 1))
        binding!!.sendPostBtn.setOnClickListener(NewPostClickListener(this, 2))
        binding!!.addPostImageBtn.setOnClickListener(NewPostClickListener(this, 3))

        // Throws IllegalArgumentException if newPostFragment is not on the current back stack.
        val catalogViewHolder = navController.getBackStackEntry(R.id.newPostFragment)
        val observer = androidx.lifecycle.e0_2(5, catalogViewHolder, this)
        catalogViewHolder.lifecycleRegistry.addObserver(observer)
        // Detach the back stack observer together with the view's lifecycle
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.initialize()
        lifecycleOwner.lifecycleRegistry.addObserver(NavBackStackObserver(catalogViewHolder, observer, 3))

        // editText may be null, in which case no watchers are added; watchers run in the order
        // they are added.
        binding!!.outlinedTextField.editText?.addTextChangedListener(LoggingTextWatcher(6))
        binding!!.outlinedTextField.editText?.addTextChangedListener(LoggingTextWatcher(4))
        binding!!.outlinedTextField.editText?.addTextChangedListener(LoggingTextWatcher(5))

        // Focus comes first because the keyboard is shown for the focused editor.
        binding!!.msgEditor.requestFocus()
        try {
            // context is null once detached; both it and the editor must be present, and any
            // failure is ignored.
            context?.let { binding?.msgEditor?.let { it1 -> FlowUtils.showKeyboard(it, it1) } }
        } catch (e: Exception) {
        }
    }

    fun dismissSendDialog() {
        try {
            // sendDialog is lateinit; the check avoids UninitializedPropertyAccessException when
            // no dialog was ever assigned.
            if (this::sendDialog.isInitialized) {
                sendDialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        const val NONE = 0

        /**
         * Stores the written post under "temp_posts", where it waits for approval.
         */
        @JvmStatic
        fun sendPost(fragment: NewPostFragment) {
            // Reads binding, so this must run while the view exists; with no context nothing is
            // sent.
            val context = fragment.context
            if (context != null) {
                val post = UserPost()
                post.img = "0"
                val displayName = RemoteConfig.getDisplayName(context, "\u0627\u0644\u0643\u0627\u062a\u0628")
                post.display_name = displayName
                post.msg = fragment.binding!!.msgEditor.text.toString()
                // push() creates a unique, time-ordered key locally without a network round trip;
                // the same key becomes post.id and the child path below.
                val key = Database.getInstance().getReference().child("temp_posts").push().getKey()
                if (key != null) {
                    post.id = key
                    try {
                        val user = FirebaseAuth.getInstance().currentUser
                        // With no signed-in user nothing is written, but the dialog is still
                        // dismissed below.
                        if (user != null) {
                            try {
                                try {
                                    Logger.getInstance().log("Post Key: $key")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The email field holds the user's uid, not an address.
                                post.email = user.uid
                                post.tags[fragment.getString(R.string.app_name)] = true
                                // setValue only queues the write; the message and navigation below
                                // run without waiting for the server to confirm it.
                                Database.getInstance().getReference().child("temp_posts").child(post.id).setValue(post)
                                fragment.dismissSendDialog()
                                RemoteConfig.showMessage(context, R.string.wating_approval)
                                c_2.z(fragment).navigateUp()
                            } catch (e: Exception) {
                                RemoteConfig.showError(context, R.string.create_post_error)
                                e.printStackTrace()
                            }
                        }
                        fragment.dismissSendDialog()
                    } catch (e: Exception) {
                        fragment.dismissSendDialog()
                        try {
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
