package com.mimezo.ui.views

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.mimezo.tasks.AppTextSwitcher
import com.mimezo.ui.framework.views.AppTextView

/**
 * Two text views (made by the factory) that swap, with the switcher's animations, when the text
 * changes; emoji in the text are drawn at the given size.
 */
open class AppTextViewSwitcher(context: Context) : AppTextSwitcher(context, 0) {

    /**
     * Puts [text] in the hidden view and shows it when [animated], else in the visible view.
     * Unchanged text does nothing.
     */
    fun setEmojiText(text: CharSequence?, emojiSize: Int, create: Boolean, animated: Boolean) {
        if (TextUtils.equals(text, currentView.text)) return
        // The hidden view is taken by index: under Robolectric ViewSwitcher.getNextView hands back the shown one.
        val target = if (animated) getChildAt(if (displayedChild == 0) 1 else 0) as TextView else currentView
        if (text != null && target is AppTextView) {
            target.setEmojiText(text, emojiSize, create)
        } else {
            target.text = text
        }
        if (animated) showNext()
    }
}
