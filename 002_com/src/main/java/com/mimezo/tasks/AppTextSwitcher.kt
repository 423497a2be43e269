/*
 * Holds two text views and either updates the visible one in place or writes the new text into the
 * hidden one and flips to it, so the ViewSwitcher's in and out animations play. Mode 0 treats the
 * children as TextView and mode 1 as ChipView, which must be a TextView subtype because the mode 1
 * getters are returned where TextView is expected. Children are checked by type as they are added,
 * and the getters cast to that mode's type.
 */
package com.mimezo.tasks

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import com.mimezo.content.ChipView

/**
 * Switches between two text views, optionally animating text changes.
 * In mode 0 children must be [TextView]s, in mode 1 [ChipView]s.
 */
open class AppTextSwitcher(context: Context, val mode: Int) : ViewSwitcher(context) {
    /**
     * The single-argument add rejects anything but a ChipView in mode 1; in mode 0 the type check
     * happens in the three-argument overload, which ViewGroup's other addView overloads lead into.
     */
    override fun addView(child: View?) {
        when (mode) {
            1 -> {
                if (child !is ChipView) {
                    throw IllegalArgumentException()
                }
                super.addView(child)
            }
            else -> {
                super.addView(child)
            }
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        when (mode) {
            0 -> {
                if (child !is TextView) {
                    throw IllegalArgumentException()
                }
                super.addView(child, index, params)
            }
            else -> {
                super.addView(child, index, params)
            }
        }
    }

    /**
     * Final, so in mode 1 a subclass changes the result only by overriding currentAppTextView.
     */
    final override fun getCurrentView(): TextView {
        return when (mode) {
            0 -> super.getCurrentView() as TextView
            else -> currentAppTextView
        }
    }

    open val currentAppTextView: ChipView
        get() = super.getCurrentView() as ChipView

    final override fun getNextView(): TextView {
        return when (mode) {
            0 -> super.getNextView() as TextView
            else -> nextAppTextView
        }
    }

    open val nextAppTextView: ChipView
        get() = super.getNextView() as ChipView

    /**
     * Casts both children to TextView whatever the mode, which holds in mode 1 as well because
     * ChipView is a TextView.
     */
    open fun invalidateTexts() {
        (super.getCurrentView() as TextView).invalidate()
        (super.getNextView() as TextView).invalidate()
    }

    fun setTextWithAnimation(text: CharSequence?, useAnimation: Boolean) {
        when (mode) {
            0 -> {
                // TextUtils.equals accepts nulls, so setting the same text (or null over null)
                // does nothing and starts no animation.
                if (!TextUtils.equals(text, currentView.text)) {
                    if (useAnimation) {
                        // The text goes into the hidden view first, and showNext then makes it
                        // current, so the next call writes into the other child.
                        nextView.text = text
                        showNext()
                    } else {
                        currentView.text = text
                    }
                }
            }
            else -> {
                if (!TextUtils.equals(text, currentAppTextView.text)) {
                    if (useAnimation) {
                        nextAppTextView.text = text
                        showNext()
                    } else {
                        currentAppTextView.text = text
                    }
                }
            }
        }
    }
}
