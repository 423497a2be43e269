/*
 * Shows and edits one participant's volume, starting from the manager's value. Each touch maps x
 * to 0..MAX_VOLUME and applies it locally. ACTION_UP also stores the volume on the participant and
 * calls setParticipantVolume.
 */
package com.mimezo.ui.groupcalls.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mimezo.clicks.Theme
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.dp

/**
 * One participant's volume as a bar to drag: the fill runs from 0 to 200 % (the stored 0 to
 * 20000). A drag plays the new volume at once; lifting the finger keeps it on the server.
 */
@SuppressLint("ViewConstructor")
class VolumeSliderView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
    private val manager: GroupCallManager,
    private val participant: GroupCallParticipant,
) : FrameLayout(context), Themable {

    private var volume = manager.getParticipantVolume(participant)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = getThemedColor("app_primary") }
    private val rect = RectF()

    init {
        setWillNotDraw(false)
        minimumHeight = 48.dp
        minimumWidth = 200.dp
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill width is the volume's share of MAX_VOLUME: a volume of 10000 on a 400 px view
        // gives 200 px.
        rect.set(0f, 0f, width * volume / MAX_VOLUME.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, 6.dp.toFloat(), 6.dp.toFloat(), fillPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A view that is not laid out yet has no width to divide by, so the touch is not consumed.
        if (width == 0) return false
        // Every touch action, down and move included, sets the volume from the finger's x. The
        // value is clamped, so a finger past the right edge gives 20000 and one past the left edge
        // gives 0.
        volume = (event.x / width * MAX_VOLUME).toInt().coerceIn(0, MAX_VOLUME)
        manager.setParticipantVolumeLocal(participant, volume)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            participant.volume = volume
            manager.setParticipantVolume(participant)
        }
        invalidate()
        return true
    }

    private companion object {
        const val MAX_VOLUME = 20_000
    }
}
