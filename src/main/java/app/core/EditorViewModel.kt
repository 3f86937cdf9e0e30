/*
 * Holds the style being edited and keeps its history as stacks of DrawStyle copies. Each setter
 * goes through progress, which pushes a copy of the current style and then stores a changed copy
 * in current. applyEdit pushes the current style too, then stores a copy of the given item. undo
 * pops the last saved style back into current and pushes the one it replaces onto redoStack.
 */
package app.core

import android.graphics.Typeface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.garvolor.mersal.data.DrawStyle
import java.util.Stack

class EditorViewModel : ViewModel() {

    val current = MutableLiveData<DrawStyle>()

    /** current as a Flow (DrawFragment keeps its working style from it). */
    val uiState get() = current.asFlow()

    val undoStack = Stack<DrawStyle?>()
    val redoStack = Stack<DrawStyle?>()

    /**
     * Pushes a copy of the current style, or null when there is none, before running lens, so undo
     * can restore the state from before this edit; exceptions are caught and not rethrown.
     */
    private fun progress(lens: () -> Unit) {
        try {
            undoStack.push(current.value?.copy())
            lens.invoke()
        } catch (e: Exception) {

        }
    }

    fun applyEdit(item: DrawStyle) {
        try {
            // throws when there is no current item, so nothing is pushed
            current.value!!.backgroundColor
            val copy = current.value?.copy()
            undoStack.push(copy?.copy())
        } catch (e: Exception) {

        }
        try {
            // Stores a copy, so later changes the caller makes to item do not reach current.
            current.value = item.copy()

            current.value!!.backgroundColor
            undoStack.peek()!!.backgroundColor

        } catch (e: Exception) {

        }
    }

    fun setTypeface(typeface: Typeface) {
        progress {
            // Changes a fresh copy and assigns it to current, so current takes a new value and
            // observers see it.
            current.value?.copy()?.apply {
                textFont = typeface
            }.apply {
                current.value = this!!
            }
        }
    }

    fun setTextSize(size: Float) {
        progress {
            current.value?.copy()?.apply {
                textSize = size
            }.apply { current.value = this!! }
        }
    }

    fun setAlignment(alignment: Int) {
        progress {
            current.value?.copy()?.apply {
                this.alignment = alignment
            }.apply { current.value = this!! }
        }
    }

    fun setText(text: String) {
        progress {
            current.value?.copy()?.apply {
                this.text = text
            }.apply { current.value = this!! }
        }
    }

    /** The editor's text as typed (DrawFragment), an undoable edit like setText. */
    fun loadText(text: String) = setText(text)

    fun undo() {
        try {
            // pop throws on an empty stack; the outer catch turns undo with no history into a
            // no-op.
            val last: DrawStyle? = undoStack.pop()
            try {
                redoStack.push(current.value?.copy())
            } catch (e: Exception) {

            }
            current.value = last
        } catch (e: Exception) {

        }
    }

}
