/*
 * Root frame, laid out edge to edge, that spreads window insets over its children and paints a
 * colored strip over the navigation bar area. The callback set up in init stores the latest d1 and
 * requests layout. onMeasure turns those insets into per-child margins or hands them to children
 * that fit system windows, and onLayout places children at those margins. dispatchDraw and onDraw
 * paint the bars. setNavBarColor also flips the window's light navigation bar flag to match the
 * brightness of the chosen color.
 */
package com.mimezo.components

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import android.app.Activity
import com.mimezo.clicks.ActionBarLayout
import com.mimezo.k0.a0
import com.mimezo.k0.d1
import com.mimezo.k0.j0
import com.mimezo.logging.AndroidLogger
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.BuildVars

class SystemInsetsLayout(context: Activity) : FrameLayout(context) {

    override fun hasOverlappingRendering(): Boolean = false

    private var drawTopInset = false
    private var drawBottomInset = false
    private var lightNavBar = false
    private var drawSideInsets = false
    /**
     * True only inside onLayout, where it turns requestLayout calls from children into no-ops.
     */
    private var inLayout = false
    private var lastHeight = 0


    @ColorInt
    private var navBarColor = 0
    var host: ActionBarLayout? = null

    var windowInsets: d1? = null

    private val insetPaint = Paint()
    private val navBarPaint = Paint()
    private var drawChildren = true

    var insetsEnabled = true

    fun setNavBarColor(color: Int) {
        // Recomputed on every call, even when the color is unchanged; navigation mode 2 turns the
        // bottom strip off.
        drawBottomInset = AndroidUtilities.getNavigationMode(context) != 2

        if (color == navBarPaint.color) return

        navBarPaint.color = color
        // Without a bottom strip, the color is stored but nothing is redrawn and the light flag is
        // left alone.
        if (!drawBottomInset || AndroidUtilities.navigationBarHeight <= 0) return

        // Only the bottom navigationBarHeight pixels are invalidated, the same strip that
        // dispatchDraw fills.
        invalidate(0, measuredHeight - AndroidUtilities.navigationBarHeight, measuredWidth, measuredHeight)

        val localized = navBarPaint.color
        // A fully transparent color falls back to navBarColor for the brightness test, and a
        // luminance of 0.721 or more counts as light. The window is changed only when that answer
        // changes and host has a parent activity.
        val effective = if (Color.alpha(localized) == 0) navBarColor else localized
        val isLight = AndroidUtilities.getLuminance(effective) >= 0.721f

        if (lightNavBar == isLight) return

        lightNavBar = isLight
        val window = host?.parentActivity?.window ?: return
        AndroidUtilities.setLightNavigationBar(window, isLight)
    }

    init {
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        isFocusableInTouchMode = true

        val root: View = AndroidUtilities.findActivity(context)?.let { activity ->
            activity.window.apply {
                // The window's own navigation bar color is cleared so that only this view's strip
                // shows; without an activity, the callback is attached to this view instead.
                navigationBarColor = Color.TRANSPARENT
            }.decorView
        } ?: this
        a0.k(root) { _, insets ->
            if (insetsEnabled) {
                windowInsets = insets
                requestLayout()
            }
            insets
        }

        // Lets content extend under the status bar while keeping the insets stable.
        systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Drawn after the children, so the strip covers any child content in the bottom
        // navigationBarHeight pixels.
        if (!drawBottomInset || AndroidUtilities.navigationBarHeight <= 0) return
        canvas.drawRect(
            0f,
            (measuredHeight - AndroidUtilities.navigationBarHeight).toFloat(),
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            navBarPaint
        )
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        if (!drawChildren) return false

        // The canvas is restored to this save count after the child draws, leaving it as it was
        // before this child.
        val save = canvas.save()
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (c !== child) {
                c.visibility
            }
        }


        val result = super.drawChild(canvas, child, drawingTime)
        canvas.restoreToCount(save)
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val usableWidth = MeasureSpec.getSize(widthMeasureSpec)
        val fullHeight  = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(usableWidth, fullHeight)

        // The shared display height is updated only for values from 1 to 4095 after removing the
        // status bar; for example, 2400 minus 80 gives 2320.
        val contentHeight = fullHeight - AndroidUtilities.statusBarHeight
        if (contentHeight in 1 until 4096) {
            AndroidUtilities.displaySize.y = contentHeight
        }

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue

            val lp = child.layoutParams as LayoutParams
            var insets = windowInsets

            // Without stored insets, children keep their current margins.
            insets?.let {
                // Children that fit system windows get the insets passed to j0.d. For LEFT or
                // RIGHT gravity, one horizontal side is zeroed and navigationBarHeight is taken
                // off a(); other gravities pass them as they are.
                if (child.fitsSystemWindows) {
                    insets = when (lp.gravity) {
                        Gravity.LEFT -> it.f(
                            it.b(), it.d(), 0, it.a() - AndroidUtilities.navigationBarHeight
                        )
                        Gravity.RIGHT -> it.f(
                            0, it.d(), it.c(), it.a() - AndroidUtilities.navigationBarHeight
                        )
                        else -> it
                    }
                    j0.d(child, insets!!)
                } else if (child.tag == null) {
                    insets = when (lp.gravity) {
                        Gravity.LEFT -> it.f(
                            it.b(), it.d(), 0, it.a()
                        )
                        Gravity.RIGHT -> it.f(
                            0, it.d(), it.c(), it.a()
                        )
                        else -> it
                    }
                    lp.apply {
                        leftMargin = insets!!.b()
                        topMargin = 0
                        rightMargin = insets!!.c()
                        bottomMargin = insets!!.a() - AndroidUtilities.navigationBarHeight
                    }
                }
            }

            val availableWidth = usableWidth - lp.leftMargin - lp.rightMargin
            val widthSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY)
            // Children get exact specs. Width is the full width less the side margins. Height is
            // lp.height when positive, otherwise the full height less the vertical margins, so
            // MATCH_PARENT and WRAP_CONTENT both fill; for example, 2000 with a 100 bottom margin
            // gives 1900.
            val heightSpec =
                if (lp.height > 0) MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                else MeasureSpec.makeMeasureSpec(fullHeight - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY)

            child.measure(widthSpec, heightSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        inLayout = true
        val c = childCount
        for (i in 0 until c) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as LayoutParams

            try {
                // Gravity is ignored here: every child sits at its margins, shifted down by
                // paddingTop.
                child.layout(
                    lp.leftMargin,
                    /* top    = */ lp.topMargin + paddingTop,
                    /* right  = */ lp.leftMargin + child.measuredWidth,
                    /* bottom = */ lp.topMargin  + child.measuredHeight + paddingTop
                )
            } catch (error: Exception) {
                // A failing child layout is swallowed so the remaining children are still placed;
                // it is logged only when LOGS_ENABLED.
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.instance.e(error)
                }
            }
        }
        inLayout = false
    }

    /**
     * Intercepts every touch while host reports touch blocked, and since onTouchEvent returns
     * false, the layout never consumes events itself.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = host?.isTouchBlocked ?: false
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    override fun requestLayout() {
        if (!inLayout) super.requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        val ins = windowInsets ?: return

        // Fills the part of a() that exceeds navigationBarHeight along the bottom edge in
        // navBarColor.
        val bottom = ins.a() - AndroidUtilities.navigationBarHeight
        if (bottom > 0) {
            insetPaint.color = navBarColor
            canvas.drawRect(
                0f, measuredHeight - bottom.toFloat(),
                measuredWidth.toFloat(), measuredHeight.toFloat(),
                insetPaint
            )
        }

        // Black side strips are drawn only while drawSideInsets is set, and a zero b() or c()
        // skips that side.
        if (drawSideInsets) {
            insetPaint.color = Color.BLACK
            val left = ins.b()
            if (left != 0) canvas.drawRect(0f, 0f, left.toFloat(), measuredHeight.toFloat(), insetPaint)

            val right = ins.c()
            if (right != 0) canvas.drawRect(right.toFloat(), 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), insetPaint)
        }
    }
}
