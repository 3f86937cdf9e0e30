/*
 * Screen for writing a post. It shows a toolbar tied to navigation, a text editor, an optional
 * picked photo and a row of action buttons. Each button hands its work to EditClickListener with
 * its own integer code. Shared state runs through `binding`, which is live only between
 * onCreateView and onDestroyView, `photoUri`, set by the photo picker, and `callback`, registered
 * in onCreate. Back presses and the toolbar's navigation icon leave at once when the editor is
 * empty; otherwise a discard dialog opens. Text returned by the decorate dialog arrives through
 * this destination's back-stack savedStateHandle when the entry resumes.
 */
package com.garvolor.mersal.frg

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garvolor.mersal.R
import com.bumptech.glide.Glide
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.tasks.DialogDismissListener as DialogClickListener
import com.garvolor.mersal.databinding.NewEditBinding
import app.async.ShowKeyboardLambda
import app.tasks.EditEventTask
import app.async.NewEditClickListener as EditClickListener
import app.async.NewEditDialogClickListener as EditDialogListener
import app.async.LoggingTextWatcher as EditTextWatcher
import app.async.NavBackStackObserver
import app.async.FacebookHelpLaunch
import app.async.NewEditFragmentShareCoroutine
import app.async.ShareNewPostImageCoroutine
import app.async.WhatsAppHelpLaunch
import kotlinx.coroutines.coroutineScope

class NewEditFragment : BaseFragment() {
    
    companion object {
        const val DEFAULT_FLAGS = 0
        
        @JvmStatic
        @Throws(IOException::class)
        fun copyFile(context: NewEditFragment, src: File, dest: File) {
            // Copies src into dest in 1024-byte chunks, and `use` closes both streams even when a
            // read or write throws. For example, a 2500-byte file is read as 1024, 1024 and 452
            // bytes, then read returns -1 and the loop stops.
            FileInputStream(src).use { `in` ->
                FileOutputStream(dest).use { out ->
                    val buffer = ByteArray(1024)
                    var read: Int
                    while (`in`.read(buffer).also { read = it } > 0) {
                        out.write(buffer, 0, read)
                    }
                }
            }
        }
    }
    
    /**
     * Null before onCreateView and after onDestroyView, so every `binding!!` below assumes the
     * view exists.
     */
    @JvmField var binding: NewEditBinding? = null
    /**
     * Last content URI returned by the picker; stays null until the user picks a photo.
     */
    @JvmField var photoUri: Uri? = null
    /**
     * Registered in a field initializer because the Activity Result API must be registered before
     * the fragment reaches CREATED.
     */
    @JvmField val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        // A picked photo is kept for sharing and shown above the buttons; no pick changes nothing.
        if (uri != null) {
            photoUri = uri
            Glide.with(this).load(uri).into(binding!!.image)
            binding!!.photoContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Assigned in onCreate only when an activity is attached. handleBackPress reads it inside its
     * try block.
     */
    lateinit var callback: OnBackPressedCallback
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        requireContext()

        setHasOptionsMenu(true)

        // Register the back-press callback so the hardware/back-gesture is handled
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            callback = dispatcher.addCallback(this) { handleBackPress() }
        }

        scope.launch(block = EditEventTask(2, null) as suspend CoroutineScope.() -> Unit)
    }
    
    /**
     * Adds no items, so the toolbar menu stays empty even though options-menu handling was
     * enabled.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val inflate = inflater.inflate(R.layout.fragment_new_edit, container, false)
        binding = NewEditBinding.bind(inflate)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.editToolbar)
        return binding!!.root
    }
    
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    
    override fun onResume() {
        super.onResume()
        // The keyboard is hidden on every resume; hideKeyboard swallows any failure.
        hideKeyboard()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = findNavController()
        
        // Built from the whole graph, so only the graph's start destination counts as top level.
        val toolbarConfig = AppBarConfiguration(navController.graph)
        
        binding!!.editToolbar.let { toolbar ->
            toolbar.setupWithNavController(navController, toolbarConfig)
            
            // Set after setupWithNavController, so it replaces that call's navigate-up listener
            // and the navigation icon goes through code 0 instead.
            toolbar.setNavigationOnClickListener(EditClickListener(this, 0))
        }
        
        viewLifecycleOwner.lifecycleScope.launch(block = ShowKeyboardLambda(this, null) as suspend CoroutineScope.() -> Unit)
        
        // The integer selects the click action. The codes are not in button order: Facebook gets 6
        // and WhatsApp 5.
        binding!!.clearPostImage.setOnClickListener(EditClickListener(this, 1))
        
        binding!!.addPhotoButton.setOnClickListener(EditClickListener(this, 2))
        
        binding!!.copyButton.setOnClickListener(EditClickListener(this, 3))
        
        binding!!.shareButton.setOnClickListener(EditClickListener(this, 4))
        
        binding!!.shareFbButton.setOnClickListener(EditClickListener(this, 6))
        
        binding!!.shareWaButton.setOnClickListener(EditClickListener(this, 5))
        
        binding!!.textFormatButton.setOnClickListener(EditClickListener(this, 7))

        // Looked up by this fragment's own destination id, which is on the back stack while this
        // view exists.
        val backStackEntry = navController.getBackStackEntry(R.id.newEditFragment)
        // The decorate dialog leaves its result under "format" in this entry's savedStateHandle.
        val destinationChangedListener = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The entry's lifecycle can outlast this view, so `binding?.` skips the update
                // when the view is already gone.
                backStackEntry.savedStateHandle.get<String>("format")?.let { binding?.msgEditor?.setText(it) }
            }
        }
        // The observer is added to the entry's lifecycle, not the view's. NavBackStackObserver
        // receives both the entry and this observer and is attached to the view lifecycle.
        backStackEntry.lifecycle.addObserver(destinationChangedListener)
        viewLifecycleOwner.lifecycle.addObserver(
            NavBackStackObserver(backStackEntry, destinationChangedListener, 2)
        )

        val editTextWatcher = EditTextWatcher(3)
        binding!!.msgEditor.addTextChangedListener(editTextWatcher)

    }
    
    fun handleBackPress() {
        hideKeyboard()
        val text = binding!!.msgEditor.text
        try {
            // Null or zero-length text exits directly. Text holding only spaces counts as content
            // and opens the dialog.
            if (text.isNullOrEmpty()) {
                // Disable the callback so the dispatcher will handle default back behavior.
                callback.isEnabled = false
                callback.remove()
                activity?.onBackPressed()
            } else {
                showDiscardDialog()
            }
        } catch (e: Exception) {
        }
    }
    
    /** Runs a photo share (NewEditAdClosedListener) on the view's scope. */
    fun launchShare(task: NewEditFragmentShareCoroutine) = viewLifecycleOwner.lifecycleScope.launch { task() }

    /**
     * Like the overload above, these share launches run on the view's lifecycle scope and are
     * cancelled when the view is destroyed. The Facebook and WhatsApp tasks are started through
     * run().
     */
    fun launchShare(task: FacebookHelpLaunch) = viewLifecycleOwner.lifecycleScope.launch { task.run() }

    fun launchShare(task: WhatsAppHelpLaunch) = viewLifecycleOwner.lifecycleScope.launch { task.run() }

    /** Shares the photo with the typed text, to packageName when it is set and installed. */
    suspend fun shareText(packageName: String) = coroutineScope {
        (ShareNewPostImageCoroutine(this@NewEditFragment, packageName, null) as suspend CoroutineScope.() -> Any?)(this)
    }

    /** The photo share aimed at one app (Messenger, WhatsApp). */
    suspend fun launchApp(packageName: String) = shareText(packageName)

    /**
     * Uses the editor's window token. HIDE_NOT_ALWAYS leaves a keyboard shown by an explicit user
     * request visible. Exceptions, such as a detached fragment or a null binding, are swallowed so
     * this can be called at any lifecycle point.
     */
    fun hideKeyboard() {
        try {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                binding!!.msgEditor.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (pe: Exception) {
            // Ignore
        }
    }
    
    fun showDiscardDialog() {
        // An override theme of 0 makes the builder use the context's default alert-dialog theme.
        val builder = MaterialAlertDialogBuilder(requireContext(), DEFAULT_FLAGS)
        builder.setMessage(R.string.edit_confirm)
        builder.setTitle(R.string.edit_confirm_title)
        // The positive button uses DialogClickListener(10). The neutral and negative buttons use
        // EditDialogListener bound to this fragment with codes 0 and 1.
        builder.setPositiveButton(R.string.dialog_edit_return, DialogClickListener(10))
        builder.setNeutralButton(R.string.dialog_edit_copy_return, EditDialogListener(this, 0))
        builder.setNegativeButton(R.string.dialog_exit, EditDialogListener(this, 1))
        builder.create().show()
    }
    
}
