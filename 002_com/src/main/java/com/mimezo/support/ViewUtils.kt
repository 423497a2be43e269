/*
 * View helpers for showing and hiding the soft keyboard through InputMethodManager, a haptic tap,
 * replacing one padding edge while keeping the others, a fixed surface style for ActionBar, and
 * building a CombinerConfig whose title and text can be masked out. The keyboard and haptic
 * helpers swallow exceptions, logging them only in debug builds.
 */
@file:JvmName("ViewUtils")

package com.mimezo.support

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.mimezo.callbacks2.Combiner
import com.mimezo.logging.AndroidLogger
import com.mimezo.ui.ActionBar.ActionBar
import com.mimezo.tasks.CombinerConfig
import com.mimezo.messenger.BuildVars

/**
 * Returns false for a null view or when the call throws; otherwise the result of showSoftInput.
 */
fun showKeyboard(view: View?): Boolean {
    if (view == null) {
        return false
    }
    try {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Exception) {
        if (BuildVars.DEBUG_VERSION) {
            AndroidLogger.defaultLogger.exception(e)
        }
    }
    return false
}

fun hideKeyboard(view: View?) {
    if (view == null) {
        return
    }
    try {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    } catch (e: Exception) {
        if (BuildVars.DEBUG_VERSION) {
            AndroidLogger.defaultLogger.exception(e)
        }
    }
}

fun View.performHapticTap() {
    try {
        performHapticFeedback(3, 2)
    } catch (_: Exception) {
    }
}

/**
 * Relative padding keeps start and end as set, so right-to-left layouts keep their side padding.
 */
fun setTopPadding(viewGroup: ViewGroup, pixels: Int) {
    viewGroup.setPaddingRelative(
        viewGroup.getPaddingStart(),
        pixels,
        viewGroup.getPaddingEnd(),
        viewGroup.getPaddingBottom()
    )
}

fun setBottomPadding(viewGroup: ViewGroup, pixels: Int) {
    viewGroup.setPaddingRelative(
        viewGroup.getPaddingStart(),
        viewGroup.getPaddingTop(),
        viewGroup.getPaddingEnd(),
        pixels
    )
}

fun ActionBar.applySurfaceStyle() {
    setStatusBarStyle(0)
    refreshLayout()
    setFullscreen(true, false)
    setBackgroundColor(themeColor("app_surface2"))
    animationDuration = 150L
    surfaceStyled = true
    translucent = false
}

/**
 * With mask 5 both bits are set, so title and text both become null; mask 0 keeps both.
 */
fun createWithDefaults(
    title: Combiner?,
    text: Combiner?,
    mask: Int,
): CombinerConfig {
    // Bits 1 and 4 of the mask replace title and text with null
    val resolvedTitle = if ((mask and 1) != 0) null else title
    val resolvedText = if ((mask and 4) != 0) null else text
    return CombinerConfig(resolvedTitle, 7, resolvedText)
}
