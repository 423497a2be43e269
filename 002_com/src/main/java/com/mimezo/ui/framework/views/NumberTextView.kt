package com.mimezo.ui.framework.views

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

/** A number shown as text (e.g. how many characters are still free). */
class NumberTextView(context: Context) : TextView(context) {
    var number: Int = 0
        private set

    init {
        maxLines = 1
    }

    /** Shows [number]; the change is not animated here, [animated] or not. */
    fun setNumber(number: Int, animated: Boolean) {
        this.number = number
        text = number.toString()
    }

    fun setCenterAlign(center: Boolean) {
        gravity = if (center) Gravity.CENTER else Gravity.START or Gravity.CENTER_VERTICAL
    }

    /** The text size in dp. */
    fun setTextSize(size: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
    }
}
