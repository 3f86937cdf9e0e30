package app.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView

/**
 * The word of a row button (the view its android:labelFor names, in the same parent): the holders
 * hide some buttons per list, and the word is shown only while its button is.
 */
class ButtonLabel(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs), ViewTreeObserver.OnPreDrawListener {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, so a detached label keeps no observer.
        viewTreeObserver.addOnPreDrawListener(this)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(this)
        super.onDetachedFromWindow()
    }

    override fun onPreDraw(): Boolean {
        // Without a parent View, or without a view with that id, the label is left as it is.
        val shown = (parent as? View)?.findViewById<View>(labelFor)?.visibility ?: return true
        if (shown == visibility) return true
        visibility = shown
        // False cancels this draw so the next pass draws with the new visibility. Once they match,
        // true lets drawing go on, so it does not loop.
        return false
    }
}
