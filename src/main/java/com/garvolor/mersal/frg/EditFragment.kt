/*
 * Runs a message editor screen. It inflates the edit layout and hands this fragment to listener,
 * lambda and coroutine objects wired to its buttons, toolbar and back dispatcher. The message from
 * the navigation arguments is stored in statusMessage once the fragment is created, then written
 * into the editor when the view exists. Text returned through this destination's saved state
 * replaces the editor text on resume. finishEditing compares the editor with the stored message
 * and either asks before discarding or removes the back callback and navigates up.
 */
package com.garvolor.mersal.frg

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.async.EditClickListener
import app.async.EditDialogClickListener
import app.async.EditFragmentArgs
import app.async.EditFragmentLambda
import app.async.EditFragmentListener
import app.async.EditFragmentObserverCoroutine
import app.async.LoggingTextWatcher
import app.async.NavBackStackObserver
import app.async.ShareCoroutine
import app.async.ShareImageCoroutine
import app.async.ShareToFacebookCoroutine
import app.async.ShareToWhatsAppCoroutine
import com.garvolor.mersal.R
import com.garvolor.mersal.data.AppFont
import com.garvolor.mersal.data.DrawStyle
import com.garvolor.mersal.data.StatusMessageDetail
import app.core.EditorViewModel
import com.garvolor.mersal.databinding.EditBinding
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import android.widget.AdapterView
import app.tasks.DialogDismissListener
import app.tasks.EditEventTask
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Stack

class EditFragment : BaseFragment() {
	companion object {
		// Read by the app/async listeners and app/tasks/DialogDismissListener (R8's class-init markers).
		const val EDIT_INDEX = 0
		const val CLASS_INIT = 0
		const val DEFAULT_POSITION = 0
	}

	init {
		// launchWhenCreated waits until the fragment reaches CREATED, when its arguments can be
		// read, and this runs during onCreate. So statusMessage is set before onViewCreated's
		// coroutine reads it.
		lifecycleScope.launchWhenCreated {
			statusMessage = args.detail
		}
	}

	private val args: EditFragmentArgs by navArgs()
	private var statusMessage: StatusMessageDetail? = null
	/**
	 * Never mutated in place. The spinner replaces it with a copy on each selection, so any object
	 * already given to the view model keeps its values.
	 */
	@JvmField var drawStyle = DrawStyle()
	lateinit var callback: OnBackPressedCallback
	@JvmField var binding: EditBinding? = null
	val viewModel: EditorViewModel by viewModels()

	// Stacks for undo and redo operations
	private val undoStack = Stack<Any?>()
	private val redoStack = Stack<Any?>()

	@JvmField var imageUri: Uri? = null
	/**
	 * The launcher is registered in a field initializer because registerForActivityResult must be
	 * called before the fragment is created. The picked content goes to EditFragmentListener.
	 */
	@JvmField val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), EditFragmentListener(this))

	fun copyFile(source: File, target: File) {
		target.absolutePath
		// Both streams are closed by use even when a read or write throws. The target is opened
		// without append, so its old contents are replaced.
		FileInputStream(source).use { input ->
			FileOutputStream(target).use { output ->
				val buffer = ByteArray(1024)
				while (true) {
					val read = input.read(buffer)
					// read returns -1 at end of stream. A 2500-byte file is copied as 1024, 1024
					// and 452 bytes, then the loop stops.
					if (read <= 0) {
						break
					}
					output.write(buffer, 0, read)
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		requireContext()

		setHasOptionsMenu(true)

		// Handle back press
		activity?.let {
			// Registered with the fragment as lifecycle owner, so the callback only intercepts
			// back presses while the fragment is started, and it is dropped when the fragment is
			// destroyed. The lateinit is only assigned when an activity is attached.
			callback = it.onBackPressedDispatcher.addCallback(
				this,
				onBackPressed = EditFragmentLambda(this, 1) as OnBackPressedCallback.() -> Unit
			)
		}

		scope.launch(block = EditEventTask(2, null) as suspend CoroutineScope.() -> Unit)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment

		val view = inflater.inflate(R.layout.fragment_edit2, container, false)
		// The binding is cleared in onDestroyView, so the binding!! calls elsewhere only succeed
		// between here and then.
		binding = EditBinding.bind(view)
		(activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.editToolbar)
		try {
			// Software layer for the editor on API 26 and 27
			if (Build.VERSION.SDK_INT in 26..27) {
				// Any failure here is ignored, so the view is still returned.
				binding!!.msgEditor.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
			}
		} catch (ignored: Exception) {
		}
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onPause() {
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		// Hides the keyboard on every return to the screen, including after the image picker or a
		// dialog destination.
		hideKeyboard()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding!!.apply {
			undoButton.setOnClickListener(EditClickListener(this@EditFragment, 0))
			redoButton.setOnClickListener(
				EditClickListener(
					this@EditFragment,
					3
				)
			)
			formatToolbar.setOnMenuItemClickListener(EditFragmentListener(this@EditFragment))
			textView2.setOnClickListener(
				EditClickListener(
					this@EditFragment,
					4
				)
			)

			msgEditorPanel.editText?.addTextChangedListener(LoggingTextWatcher(1))
			msgEditorPanel.editText?.addTextChangedListener(LoggingTextWatcher(2))
			val navController: NavController = findNavController()
			val appBarConfiguration = AppBarConfiguration(navController.graph)

			// Set up ActionBar
			editToolbar.apply {
				setupWithNavController(navController, appBarConfiguration)
				// This must come after setupWithNavController, which installs its own navigation
				// listener. Setting it afterwards replaces that listener, so the toolbar's up
				// arrow goes to EditClickListener instead of straight to the NavController.
				setNavigationOnClickListener (EditClickListener(this@EditFragment, 5))
			}

			clearPostImage.setOnClickListener(EditClickListener(this@EditFragment, 6))
			addPhotoButton.setOnClickListener(
				EditClickListener(
					this@EditFragment,
					7
				)
			)
			copyButton.setOnClickListener(
				EditClickListener(
					this@EditFragment,
					8
				)
			)
			shareButton.setOnClickListener(
				EditClickListener(
					this@EditFragment,
					9
				)
			)
			shareWaButton.setOnClickListener(
				EditClickListener(
					this@EditFragment,
					10
				)
			)
			shareFbButton.setOnClickListener(EditClickListener(this@EditFragment, 1))
			textFormatButton.setOnClickListener(
				EditClickListener(
					this@EditFragment,
					2
				)
			)


			val spinner = root.findViewById<Spinner>(R.id.btn_text_font)!!
			// Font names are listed in AppFont.values() order, so a spinner position indexes the
			// same constant in onItemSelected. Position 2 maps to AppFont.values()[2].
			spinner.adapter = ArrayAdapter(
				requireContext(),
				android.R.layout.simple_spinner_item,
				AppFont.values().map { it.fontText })
			spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
					// A new style carrying the editor's text (EditFragmentLambda puts it back on undo and
					// redo); drawStyle may be the view model's current value, which must stay as it was.
					drawStyle = drawStyle.copy(textFont = AppFont.values()[position].getFont(requireContext()), text = msgEditor.text.toString())
					viewModel.applyEdit(drawStyle)
				}

				override fun onNothingSelected(parent: AdapterView<*>?) {
				}
			}


			// The entry for this destination outlives the view, so the observer is attached to the
			// entry's lifecycle. The entry and observer are then given to NavBackStackObserver on
			// the view's lifecycle.
			var navBackStackEntry: NavBackStackEntry = navController.getBackStackEntry(R.id.editFragment)
			// The decorate dialog leaves its result under "format" in this entry's savedStateHandle.
			var observer = LifecycleEventObserver { _, event ->
				if (event == Lifecycle.Event.ON_RESUME) {
					// The "format" key is not removed here, so the same text is set again on every
					// later resume while it stays in the handle.
					navBackStackEntry.savedStateHandle.get<String>("format")?.let { binding?.msgEditor?.setText(it) }
				}
			}
			navBackStackEntry.lifecycle.addObserver(observer)
			viewLifecycleOwner.lifecycle.addObserver(NavBackStackObserver(navBackStackEntry, observer, 1))

			viewLifecycleOwner.lifecycleScope.launch(block = EditFragmentObserverCoroutine(this@EditFragment, null) as suspend CoroutineScope.() -> Unit)
			viewLifecycleOwner.lifecycleScope.launch {
				// If no message was passed, statusMessage is null and the editor keeps its current
				// text.
				statusMessage?.let { binding?.msgEditor?.setText(it.Text) }
			}

		}


	}

	fun finishEditing() {
		hideKeyboard()
		// With no statusMessage, the editor text is never compared, and leaving always skips the
		// dialog.
		if (statusMessage != null && statusMessage!!.Text != binding!!.msgEditor.text.toString()) {
			// The message text has been modified, ask user to confirm discard operation
			try {
				showDiscardDialog()
			} catch (ignored: Exception) {
			}
		} else {
			try {
				// The callback is disabled and removed before navigateUp so it cannot intercept
				// that navigation and bring the user back here. Failures such as an unassigned
				// callback are ignored.
				callback.isEnabled = false
				callback.remove()
				findNavController().navigateUp()
			} catch (ignored: Exception) {
			}
		}
	}

	/** Runs a photo share (AdClosedAction) on the view's scope. */
	fun launchShare(task: ShareCoroutine) = viewLifecycleOwner.lifecycleScope.launch { task() }

	/**
	 * Runs on the view's lifecycle scope like the other overloads, so the share is cancelled when
	 * the view is destroyed.
	 */
	fun launchShare(task: ShareToWhatsAppCoroutine) = viewLifecycleOwner.lifecycleScope.launch { task() }

	fun launchShare(task: ShareToFacebookCoroutine) = viewLifecycleOwner.lifecycleScope.launch { task() }

	/** Shares the photo with the editor's text, to packageName when it is set and installed. */
	suspend fun shareText(packageName: String) = coroutineScope {
		(ShareImageCoroutine(this@EditFragment, packageName, null) as suspend CoroutineScope.() -> Any?)(this)
	}

	/**
	 * Hides virtual keyboard on the screen.
	 */
	fun hideKeyboard() {
		// Called from onResume and finishEditing. A detached fragment (requireContext) or a
		// destroyed view (binding!!) throws here, and the catch ignores it.
		try {
			val ctx = requireContext()
			val inputMethodManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE)
				as InputMethodManager
			// With HIDE_NOT_ALWAYS, a keyboard the user opened explicitly is left showing.
			inputMethodManager.hideSoftInputFromWindow(
				binding!!.msgEditor.windowToken,
				InputMethodManager.HIDE_NOT_ALWAYS
			)
		} catch (ignored: Exception) {
		}
	}

	/**
	 * Asks the user to confirm the discard the modified message.
	 */
	fun showDiscardDialog() {
		// A theme id of 0 leaves the dialog on the theme taken from the context.
		val builder = MaterialAlertDialogBuilder(requireContext(), 0).apply {
			setMessage(R.string.edit_confirm)
			setTitle(R.string.edit_confirm_title)
			// Each of the three buttons gets its own listener object. The neutral and negative
			// buttons hand this fragment to EditDialogClickListener with different ints.
			setPositiveButton(R.string.dialog_edit_return, DialogDismissListener(9))
			setNeutralButton(R.string.dialog_edit_copy_return, EditDialogClickListener(this@EditFragment, 0))
			setNegativeButton(R.string.dialog_exit, EditDialogClickListener(this@EditFragment, 1))
		}
		builder.create().show()
	}
}
