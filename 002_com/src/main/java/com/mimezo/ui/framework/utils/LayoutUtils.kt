/*
 * Builds FrameLayout and LinearLayout params for views made in code. Gravity is resolved to
 * absolute left or right, and left and right margins are swapped when the locale reads right to
 * left. The infix margin helpers change the params in place and return them, so calls can be
 * chained.
 */
@file:JvmName("LayoutUtils")

package com.mimezo.ui.framework.utils

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

// receiver: FrameLayout.LayoutParams

infix inline fun FrameLayout.LayoutParams.horizontalMargin(value: Int) = apply {
    leftMargin = value
    rightMargin = value
}

infix inline fun FrameLayout.LayoutParams.verticalMargin(value: Int) = apply {
    topMargin = value
    bottomMargin = value
}

/**
 * Horizontal then vertical act on the same object, so all four margins end up equal to value.
 */
infix inline fun FrameLayout.LayoutParams.margin(value: Int) = this horizontalMargin value verticalMargin value

fun getAbsoluteGravity(gravity: Int): Int {
    // Turns START/END into LEFT/RIGHT for the current direction, so START becomes RIGHT under RTL;
    // isRtl is read on each call.
    return Gravity.getAbsoluteGravity(gravity, if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR)
}

fun createFrame(width: Int, height: Int) = FrameLayout.LayoutParams(width, height)

fun createFrame(width: Int, height: Int, gravity: Int) =
    FrameLayout.LayoutParams(width, height, getAbsoluteGravity(gravity))

fun createFrame(width: Int, height: Int, gravity: Int, margin: Int) =
    createFrame(width, height, getAbsoluteGravity(gravity), margin, margin, margin, margin)

fun createFrame(
    width: Int,
    height: Int,
    gravity: Int,
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0,
) = FrameLayout.LayoutParams(width, height, getAbsoluteGravity(gravity)).apply {
    // Margins are given in LTR terms. Under RTL, left 8 and right 0 give leftMargin 0 and
    // rightMargin 8.
    this.leftMargin = if (isRtl) rightMargin else leftMargin
    this.topMargin = topMargin
    this.rightMargin = if (isRtl) leftMargin else rightMargin
    this.bottomMargin = bottomMargin
}

fun createLinear(
    width: Int,
    height: Int,
    gravity: Int,
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0
) = LinearLayout.LayoutParams(width, height).apply {
    // This is the child's gravity inside the parent, set after construction because this
    // constructor takes none.
    this.gravity = getAbsoluteGravity(gravity)
    this.leftMargin = if (isRtl) rightMargin else leftMargin
    this.topMargin = topMargin
    this.rightMargin = if (isRtl) leftMargin else rightMargin
    this.bottomMargin = bottomMargin
}

/**
 * The same mirrored margins as above, but gravity keeps the LayoutParams default.
 */
fun createLinear(
    width: Int,
    height: Int,
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0
) = LinearLayout.LayoutParams(width, height).apply {
    this.leftMargin = if (isRtl) rightMargin else leftMargin
    this.topMargin = topMargin
    this.rightMargin = if (isRtl) leftMargin else rightMargin
    this.bottomMargin = bottomMargin
}

/**
 * Weight shares the parent's leftover space; no margins are set, so nothing is mirrored.
 */
fun createLinear(
    width: Int,
    height: Int,
    weight: Float
) = LinearLayout.LayoutParams(width, height, weight)

/**
 * An equal share of a row's width (no width of its own, weight 1), with the margin at its left and
 * right mirrored as above.
 */
fun createRowItem(leftMargin: Int, rightMargin: Int) =
    createLinear(0, LinearLayout.LayoutParams.WRAP_CONTENT, leftMargin, 0, rightMargin, 0).apply { weight = 1f }
