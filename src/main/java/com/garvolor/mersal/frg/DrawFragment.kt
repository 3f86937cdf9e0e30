/*
 * Lets the user type a message, style it and export a picture of it as a JPEG that is saved to the
 * gallery or shared. Text edits in msgEditor are sent to EditorViewModel.loadText. Toolbar,
 * spinner and dialog handlers change formatState in place and push it with applyEdit. The view
 * model's current LiveData redraws textView, and while the fragment is started every uiState
 * emission replaces formatState. Saving and sharing both draw textView to a bitmap and write it to
 * a cache file first, and the back button goes through handleBackPress, which asks before
 * discarding edited text.
 */
package com.garvolor.mersal.frg

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doBeforeTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.garvolor.mersal.R
import com.garvolor.mersal.data.AppFont
import com.garvolor.mersal.data.DrawStyle
import com.garvolor.mersal.databinding.DrawBinding
import app.async.DrawFragmentArgs
import app.async.ActionDrawToDecorateDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.tasks.DrawEventTask
import app.core.EditorViewModel

class DrawFragment : BaseFragment() {
    companion object {
        // Read by app/tasks/DialogDismissListener and app/async/NavBackStackObserver (R8's
        // class-init markers).
        const val DEFAULT_VALUE = 0
        const val CLASS_INIT = 0
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. The result is ignored, so after granting the permission the user
     * has to tap save again.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> }

    /**
     * The collector uses editorViewModel and formatState, which are declared further down. It only
     * runs once the fragment is started, and by then those initializers have run.
     * launchWhenStarted suspends collection whenever the lifecycle drops below STARTED.
     */
    init {
        lifecycleScope.launchWhenStarted {
            editorViewModel.uiState.collect { style -> formatState = style }
        }
    }

    /**
     * Set by any edit to the editor text. It is cleared only by the exit button of the back-press
     * dialog.
     */
    private val hasChanges = AtomicBoolean(false)
    private val editorViewModel by viewModels<EditorViewModel>()
    private val navArgs by navArgs<DrawFragmentArgs>()

    /**
     * Replaced by each uiState emission and otherwise changed in place by the handlers. The same
     * object is then passed to applyEdit.
     */
    private var formatState = DrawStyle()
    /**
     * Assigned only when the fragment has an activity in onCreate. handleBackPress touches it
     * inside a try block.
     */
    private lateinit var callback: OnBackPressedCallback

    private var _binding: DrawBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and this getter throws.
     */
    private val binding get() = _binding!!

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext()
        setHasOptionsMenu(true)

        activity?.let {
            // Bound to this fragment's lifecycle, so while it is enabled the system back button
            // runs handleBackPress instead of the default pop.
            callback = it.onBackPressedDispatcher.addCallback(this) { handleBackPress() }
        }

        scope.launch(block = DrawEventTask(2, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DrawBinding.inflate(inflater, container, false)

        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.editToolbar)

        try {
            // The software layer is applied only on API 26 and 27, because `until` excludes P.
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O until Build.VERSION_CODES.P) {
                binding.msgEditor.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
        } catch (e: Exception) {
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.saveButton.setOnClickListener {
            // On Android Q and later the permission check is skipped, since an app can insert its
            // own images into MediaStore there. Below Q without the permission, the save is not
            // attempted and the permission is requested instead.
            if (hasStoragePermission() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The temporary file's name, for example TEMP_123.jpg, becomes the gallery display
                // name.
                saveBitmapToCache(binding.textView.drawToBitmap())?.let {
                    saveToGallery(requireContext(), it, it.name)
                }
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        binding.shareButton.setOnClickListener {
            val file = saveBitmapToCache(binding.textView.drawToBitmap()) ?: return@setOnClickListener
            // getUriForFile throws unless a FileProvider with this authority declares a path
            // covering the cache images folder.
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, null))
        }

        // These overrides happen before the first applyEdit, so the first drawn style has the
        // default background and the navigation text. A later uiState emission replaces
        // formatState with the emitted object.
        formatState.backgroundColor = ResourcesCompat.getColor(resources, R.color.def_draw, null)
        formatState.text = navArgs.textItem ?: ""

        editorViewModel.applyEdit(formatState)

        val navController = findNavController()
        val appBarConfig = AppBarConfiguration(navController.graph)
        binding.editToolbar.setupWithNavController(navController, appBarConfig)
        binding.editToolbar.setNavigationOnClickListener { handleBackPress() }

        val text = navArgs.textItem
        if (text != null) {
            try {
                // This setText runs before the text listeners below are attached, so the initial
                // text neither marks hasChanges nor calls loadText.
                binding.msgEditor.setText(text)
            } catch (e: Exception) {
            }
        }

        binding.undoToolbar.setOnMenuItemClickListener {
            handleMenuItemClick(it)
            true
        }
        binding.formatToolbar.setOnMenuItemClickListener {
            handleMenuItemClick(it)
            true
        }

        binding.msgEditorPanel.editText?.doOnTextChanged { _, _, _, _ -> hasChanges.set(true) }
        // Each change sends the whole current text, not just the edited part.
        binding.msgEditorPanel.editText?.doAfterTextChanged { editable ->
            editorViewModel.loadText(editable.toString())
        }
        binding.msgEditorPanel.editText?.doBeforeTextChanged { _, _, _, _ -> }

        // A null navigation argument is sent as the empty string.
        editorViewModel.loadText(navArgs.textItem ?: "")

        // Populate font family selector
        val fontSpinner = binding.root.findViewById<Spinner>(R.id.btn_text_font)!!
        // Spinner positions follow AppFont.values() order, and onItemSelected indexes the same
        // array, so both must use the same order.
        val fontNames = AppFont.values().map { it.fontText }
        val fontAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, fontNames)
        fontSpinner.adapter = fontAdapter
        fontSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // A Spinner also reports its initial selection, so the first font in AppFont is
            // applied after the view is laid out.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                formatState.textFont = AppFont.values()[position].getFont(requireContext())
                editorViewModel.applyEdit(formatState)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // getBackStackEntry throws IllegalArgumentException if drawFragment is not on the back
        // stack.
        val backStackEntry = navController.getBackStackEntry(R.id.drawFragment)
        // Another destination can leave a "format" result in this entry's savedStateHandle; it is
        // applied each time the entry resumes.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Because the text listeners are attached by now, setting this text marks
                // hasChanges and sends it to loadText.
                backStackEntry.savedStateHandle.get<String>("format")?.let { binding.msgEditor.setText(it) }
            }
        }
        backStackEntry.lifecycle.addObserver(observer)
        // The back stack entry outlives the view, and its observer uses binding. Removing it on
        // view destruction stops it from running against a null binding.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                backStackEntry.lifecycle.removeObserver(observer)
            }
        })

        binding.msgEditor.requestFocus()

        // The picture is the text view drawn in the current style.
        editorViewModel.current.observe(viewLifecycleOwner) { style ->
            // before the text: the TextView lays the text out in setText
            binding.textView.textAlignment = style.alignment
            binding.textView.text = style.text
            binding.textView.typeface = style.textFont
            binding.textView.setTextColor(style.textColor)
            binding.textView.setBackgroundColor(style.backgroundColor)
            // TextView.textSize is read and written in sp.
            binding.textView.textSize = style.textSize
        }
    }

    /**
     * Checks the WRITE_EXTERNAL_STORAGE permission; below API 23 it counts as granted.
     */
    fun hasStoragePermission(): Boolean {
        // Any exception here, such as requireActivity on a detached fragment, is reported as no
        // permission.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            } else {
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Writes the bitmap as a JPEG into the cache "images" folder; returns null on failure.
     */
    private fun saveBitmapToCache(bitmap: Bitmap): File? {
        var file: File? = null
        try {
            val directory = File(activity?.cacheDir, "images")
            directory.mkdirs()
            // createTempFile adds a unique number to the prefix, so each save or share writes a
            // new file.
            val tempFile = File.createTempFile("TEMP_", ".jpg", directory)
            // JPEG at quality 100. `use` closes the stream even if compress throws.
            FileOutputStream(tempFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // Assigned only after compress returns, so a throw leaves the result null.
            file = tempFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Copies the image file into the MediaStore gallery; the new record is deleted if copying fails.
     */
    private fun saveToGallery(context: Context, file: File, displayName: String) {
        val values = ContentValues()
        // These keys are the MediaStore display name and MIME type column names.
        values.put("_display_name", displayName)
        values.put("mime_type", "image/jpeg")
        var uri: Uri? = null
        runCatching {
            val resolver = context.contentResolver
            val inserted = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // The URI is kept before the null check so that onFailure can delete a record inserted
            // but not filled.
            uri = inserted
            if (inserted == null) {
                throw IOException("Failed to create new MediaStore record.")
            }
            resolver.openOutputStream(inserted)?.use { output ->
                FileInputStream(file).use { input ->
                    val buffer = ByteArray(1024)
                    // Copies in 1 KB chunks. read returns -1 at end of stream, which the `<= 0`
                    // test also catches.
                    while (true) {
                        val read = input.read(buffer)
                        if (read <= 0) break
                        output.write(buffer, 0, read)
                    }
                }
            } ?: throw IOException("Failed to open output stream.")
            inserted
        }.onFailure { e ->
            uri?.let { context.contentResolver.delete(it, null, null) }
            e.printStackTrace()
        }
    }

    /**
     * Asks for confirmation when there is unsaved text, otherwise navigates back.
     */
    fun handleBackPress() {
        hideKeyboard()
        // A null editor text makes the comparison false, so the fragment exits without asking.
        // Blank or unedited text also exits directly.
        if (hasChanges.get() && binding.msgEditor.text?.isBlank() == false) {
            try {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setMessage(R.string.edit_confirm)
                    setTitle(R.string.edit_confirm_title)
                    setPositiveButton(R.string.dialog_edit_return) { dialog, _ -> dialog.dismiss() }
                    // Clearing hasChanges before the recursive call sends the second call straight
                    // to the exit path.
                    setNegativeButton(R.string.dialog_exit) { _, _ ->
                        hasChanges.set(false)
                        handleBackPress()
                    }
                }.create().show()
            } catch (e: Exception) {
            }
            return
        }

        try {
            // The callback is disabled and removed first. Otherwise onBackPressed would be routed
            // back into this method and the fragment would never leave.
            callback.isEnabled = false
            callback.remove()
            activity?.onBackPressed()
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the soft keyboard.
     */
    fun hideKeyboard() {
        try {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any failure, such as a null binding after onDestroyView, is swallowed and the
            // keyboard is left as it is.
            imm.hideSoftInputFromWindow(binding.msgEditor.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }

    /**
     * Handles the toolbar menu actions.
     */
    fun handleMenuItemClick(menuItem: MenuItem) {
        val id = menuItem.itemId
        // The keyboard is hidden before any action runs, including dialogs opened below.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.msgEditor.windowToken, 0)

        when (id) {
            R.id.action_format -> {
                // Navigation happens only when the editor has text. A failed navigate call is
                // printed and otherwise ignored.
                if (binding.msgEditor.text?.isNotEmpty() == true) {
                    val request = ActionDrawToDecorateDialog(binding.msgEditor.text.toString())
                    try {
                        findNavController().navigate(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.action_font_size -> {
                val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
                val fontAlertView = LayoutInflater.from(context).inflate(R.layout.font_size_seekbar, null)
                val slider = fontAlertView.findViewById<Slider>(R.id.slider_font_size)!!
                // Material Slider throws if this value lies outside the range set in
                // font_size_seekbar, so textSize must stay within it.
                slider.value = formatState.textSize
                dialogBuilder.apply {
                    setIcon(R.drawable.format_size)
                    setView(fontAlertView)
                    setTitle(R.string.font_size)
                    setNeutralButton(R.string.dialog_default_font) { _, _ ->
                        formatState.textSize = DrawStyle().textSize
                        editorViewModel.applyEdit(formatState)
                    }
                    setPositiveButton(R.string.dialog_done) { dialog, _ -> dialog.dismiss() }
                }.create().show()

                // Added after the dialog is shown, and each slider movement is applied live, so
                // every step is pushed to the view model.
                slider.addOnChangeListener { _, value, _ ->
                    formatState.textSize = value
                    editorViewModel.applyEdit(formatState)
                }
            }

            R.id.action_font_align_center -> editorViewModel.setAlignment(4)

            R.id.action_undo -> editorViewModel.undo()

            R.id.action_redo -> {
                val viewModel = editorViewModel
                try {
                    // Redo pops the style itself and reapplies it with applyEdit, while undo is
                    // left to the view model. A null pop ends the handler, and any exception is
                    // swallowed.
                    val style = viewModel.redoStack.pop() ?: return
                    viewModel.applyEdit(style)
                } catch (e: Exception) {
                }
            }

            R.id.action_font_align_left -> editorViewModel.setAlignment(3)

            R.id.action_font_align_right -> editorViewModel.setAlignment(2)

            R.id.action_fontcolor -> {
                ColorPickerDialog.Builder(requireContext()).apply {
                    setTitle(getString(R.string.font_color))
                    setPositiveButton(getString(R.string.confirm), ColorEnvelopeListener { envelope, _ ->
                        formatState.textColor = envelope.color
                        editorViewModel.applyEdit(formatState)
                    })
                    setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                    attachAlphaSlideBar(true)
                    attachBrightnessSlideBar(true)
                    setBottomSpace(12)
                }.create().show()
            }

            R.id.action_bgcolor -> {
                ColorPickerDialog.Builder(requireContext()).apply {
                    setTitle(getString(R.string.bg_color))
                    setPositiveButton(getString(R.string.confirm), ColorEnvelopeListener { envelope, _ ->
                        formatState.backgroundColor = envelope.color
                        editorViewModel.applyEdit(formatState)
                    })
                    setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                    attachAlphaSlideBar(true)
                    attachBrightnessSlideBar(true)
                    setBottomSpace(12)
                }.create().show()
            }
        }
    }
}
