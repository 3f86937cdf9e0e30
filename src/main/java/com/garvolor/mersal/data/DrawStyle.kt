/*
 * Holds mutable settings for drawing text: alignment, the text itself, text and background
 * colours, typeface and size.
 */
package com.garvolor.mersal.data

import android.graphics.Color
import android.graphics.Typeface

data class DrawStyle(
    var alignment: Int = 4,
    var text: String = "",
    var textColor: Int = Color.WHITE,
    var backgroundColor: Int = Color.WHITE,
    var textFont: Typeface = Typeface.DEFAULT,
    var textSize: Float = 22F
)
