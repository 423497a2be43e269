/*
 * Shows a label at the start and a switch at the end of a 56-high row. Callers drive the switch
 * through setChecked and receive changes through the listener they pass on. The 56 height minus 12
 * padding on each side leaves 32, which is the switch's own height.
 */
package com.mimezo.ui.framework.cells

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.SwitchView

class SwitchTextCell(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) : BaseLineCell(context), Themable {

    val switchView = SwitchView(context, resourcesProvider).apply {
        // Touch on the switch itself is turned off while it stays focusable, so its state is set
        // through this cell's methods.
        setIsTouchable(false)
        isFocusable = true
    }

    val textView = AppTextView(context).apply {
        setStyle(AppTextView.Style.Subtitle1)
        forceSetLineHeight(getDp(24))
    }

    init {
        layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, getDp(56))
        setPaddingRelative(getDp(16), getDp(12), getDp(16), getDp(12))
        addView(textView, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(24), Gravity.START or Gravity.CENTER_VERTICAL))
        addView(switchView, createFrame(getDp(52), getDp(32), Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun set(text: String) {
        textView.text = text
    }

    fun set(text: String, checked: Boolean) {
        textView.text = text
        // Binding passes false so that a row which only receives its stored state does not
        // animate.
        setChecked(checked, false)
    }

    fun setChecked(checked: Boolean, animate: Boolean = true) {
        switchView.setChecked(checked, animate)
    }

    fun setOnCheckedChangeListener(listener: SwitchView.OnCheckedChangeListener?) {
        switchView.setOnCheckedChangeListener(listener)
    }

    companion object
}
