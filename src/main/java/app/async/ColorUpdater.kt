package app.async

import callbacks.Callback
import colorpicker.ColorEvent
import com.garvolor.mersal.frg.DrawFragment

/**
 * Applies a picked color to the current drawing style: the background
 * color for mode 0, the text color for any other mode. A copy of the
 * current style is pushed onto the undo stack first.
 */
class ColorUpdater(
    val fragment: DrawFragment,
    val mode: Int
) : Callback {

    /**
     * Mode 0 sets the background color; every other mode value sets the text color.
     */
    override fun onResult(value: ColorEvent?) {
        when (mode) {
            0 -> {
                if (value != null) {
                    val selectedValue = value.color
                    val viewModel = fragment.viewModel
                    val value1 = viewModel.current
                    try {
                        val style = value1.value
                        // The live style is never edited in place; a copy is changed and then
                        // reassigned so observers of current see a new value.
                        val copy=style?.copy()
                        // The undo stack receives its own copy, separate from the one edited
                        // below, so the stored entry keeps the colors from before this change.
                        viewModel.undoStack.push(copy?.copy())
                        copy?.backgroundColor = selectedValue
                        // When current holds no style, copy is null and this throws; the empty
                        // catch then drops the pick, though a null has already been pushed onto
                        // the undo stack.
                        value1.value=copy!!
                    } catch (e: Exception) {
                    }
                }
            }

            else -> {
                if (value != null) {
                    val selectedValue = value.color
                    val viewModel = fragment.viewModel
                    val value1 = viewModel.current
                    try {
                        val style = value1.value
                        val copy=style?.copy()
                        viewModel.undoStack.push(copy?.copy())
                        copy?.textColor = selectedValue
                        value1.value=copy!!
                    } catch (e: Exception) {
                    }
                }
            }


        }


    }
}
