/*
 * Renders one row of a sessions list: a device icon beside three stacked text lines built from an
 * Authorization, or flickering placeholders shaped like them while no Authorization is bound. set
 * either fills the icon and texts or switches the cell to flickering. draw then paints the real
 * children, the placeholders, or both during a flicker transition, and finishes with the divider.
 * onTransitionUpdateProgress fades the children and divider in step with that transition.
 */
package com.mimezo.ui.sessions.cells

import android.content.Context
import android.graphics.Canvas
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.mimezo.net.schema.Authorization
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.cells.Dividerable
import com.mimezo.ui.framework.flicker.FlickerDrawer
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.BaseFlickerView
import com.mimezo.ui.sessions.helpers.DeviceType
import com.mimezo.ui.sessions.helpers.getSessionAppAndVersion
import com.mimezo.ui.sessions.helpers.getSessionLastOnline
import com.mimezo.ui.sessions.helpers.getSessionTitle

class SessionCell(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
    override val flickerDrawer: FlickerDrawer
) : BaseFlickerView(context, flickerDrawer), Themable, Dividerable {

    private val iconView = ImageView(context)
    /**
     * The first line uses the Subtitle1 style and the two lower lines use Subtitle3.
     */
    private val subtitle1TextView = AppTextView(context, resourcesProvider).also {
        it.setStyle(AppTextView.Style.Subtitle1)
    }
    private val subtitle2TextView = AppTextView(context, resourcesProvider).also {
        it.setStyle(AppTextView.Style.Subtitle3)
    }
    private val subtitle3TextView = AppTextView(context, resourcesProvider).also {
        it.setStyle(AppTextView.Style.Subtitle3)
    }
    /**
     * set overwrites this for each bound row.
     */
    override var drawDivider: Boolean = true
    /**
     * Starts fully opaque and follows the transition progress in onTransitionUpdateProgress.
     */
    override var dividerOpacity: Float = 1f

    init {
        // Fixed 78dp row height; the text frames below are pinned to its top and bottom edges, so
        // their positions depend on this value.
        layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, 78.dp)
        addView(iconView, createFrame(40.dp, 40.dp, Gravity.CENTER_VERTICAL or Gravity.START, 16.dp))
        // The 40.dp + 16.dp * 2 start offset (72dp) clears the 40dp icon with a 16dp gap on each
        // side of it.
        addView(
            subtitle1TextView,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                20.dp,
                Gravity.TOP or Gravity.START,
                40.dp + 16.dp * 2,
                16.dp / 2,
                16.dp
            )
        )
        // Bottom-aligned like subtitle3, but raised by 16.dp / 2 + 18.dp (subtitle3's 8dp inset
        // plus its 18dp height), so it sits directly above that line.
        addView(
            subtitle2TextView,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                18.dp,
                Gravity.BOTTOM or Gravity.START,
                40.dp + 16.dp * 2,
                0,
                16.dp,
                16.dp / 2 + 18.dp
            )
        )
        addView(
            subtitle3TextView,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                18.dp,
                Gravity.BOTTOM or Gravity.START,
                40.dp + 16.dp * 2,
                0,
                16.dp,
                16.dp / 2
            )
        )
        // Clears the ViewGroup's will-not-draw flag so the overridden draw, which paints the
        // placeholders and the divider, runs for this container.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        // Real children are drawn when flickering is off, and also during a transition so that
        // content shows under the fading placeholders.
        if (!isFlickeringEnabled || flickerTransition != null) {
            super.draw(canvas)
        }

        if (isFlickeringEnabled || flickerTransition != null) {
            // With no transition, progress is 1. A transition at 0.25 gives 0.75, so the value
            // passed to the placeholders falls as the transition advances.
            val progress = 1f - (flickerTransition?.progress ?: 0f)
            val w = measuredWidth

            // Icon placeholder: a 40dp square 16dp from the start and vertically centred, with a
            // radius of half its side, so it matches the round icon area.
            flickerDrawer.drawFlickering(
                canvas,
                16.dpf.toFloat(),
                (measuredHeight - 40.dpf)/2f,
                40.dpf + 16.dpf.toFloat(),
                (measuredHeight - 40.dpf)/2f + 40.dpf,
                40.dpf/2f,
                progress,
                w
            )

            // Title bar: starts at the 72dp text offset, 8dp down, 20dp tall, and half the cell
            // width long.
            flickerDrawer.drawFlickering(
                canvas,
                40.dpf.toFloat() + 16.dpf.toFloat()*2f,
                16.dpf/2f,
                40.dpf.toFloat() + 16.dpf.toFloat()*2f + w/2f,
                16.dpf/2f + 20.dpf,
                20.dpf/4f,
                progress,
                w
            )

            // Second bar: 4dp below the title bar, spanning 32dp to 50dp, a quarter of the width
            // long.
            flickerDrawer.drawFlickering(
                canvas,
                40.dpf.toFloat() + 16.dpf.toFloat()*2f,
                16.dpf/2f + 20.dpf + 4.dpf,
                40.dpf.toFloat() + 16.dpf.toFloat()*2f + w/4f,
                16.dpf/2f + 20.dpf + 4.dpf + 18.dpf,
                18.dpf/4f,
                progress,
                w
            )

            // Third bar: 18dp tall, ending 8dp above the bottom edge and a sixth of the width
            // long; on the 78dp row it spans 52dp to 70dp.
            flickerDrawer.drawFlickering(
                canvas,
                40.dpf.toFloat() + 16.dpf.toFloat()*2f,
                measuredHeight.toFloat() - 16.dpf/2f - 18.dpf,
                40.dpf.toFloat() + 16.dpf.toFloat()*2f + w/6f,
                measuredHeight.toFloat() - 16.dpf/2f,
                18.dpf/4f,
                progress,
                w
            )
        }

        // The divider is drawn in every state, after content and placeholders, so it stays on top.
        onDrawDivider(canvas)
    }

    fun set(authorization: Authorization?, divider: Boolean) {
        setFlickering(authorization == null)
        drawDivider = divider
        // Returns before touching the icon or texts, which keep their previous values; draw does
        // not paint them while flickering without a transition.
        if (authorization == null) {
            invalidate()
            return
        }

        iconView.setImageDrawable(DeviceType.getDrawableIcon(context, authorization))
        subtitle1TextView.text = getSessionTitle(authorization)
        subtitle2TextView.text = getSessionAppAndVersion(authorization)
        // A non-empty country is prefixed with a trailing space; an empty country yields only the
        // last-online text.
        subtitle3TextView.text = buildString {
            if (authorization.country.isNotEmpty()) {
                append(authorization.country)
                append(" ")
            }
            append(getSessionLastOnline(authorization))
        }
        invalidate()
    }

    /**
     * Children and divider take the transition progress as alpha, while draw passes 1 minus the
     * same progress to the placeholders; invalidate reruns draw for each step.
     */
    override fun onTransitionUpdateProgress(progress: Float) {
        iconView.alpha = progress
        subtitle1TextView.alpha = progress
        subtitle2TextView.alpha = progress
        subtitle3TextView.alpha = progress

        dividerOpacity = progress
        invalidate()
    }

    companion object {
    }
}
