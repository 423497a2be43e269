/*
 * Filters touches so a pull-to-refresh only starts on a clearly vertical drag, while horizontal or
 * diagonal drags reach the children. Both the intercept and touch handlers record the first
 * pointer's down position and id and compare each later move of that pointer against it. They set
 * startedTracking once the pointer has moved at least the touch slop vertically and more than
 * three times as far vertically as horizontally. Before that, intercept forwards only down and end
 * events to SwipeRefreshLayout, and onTouchEvent forwards only the down; after that every event is
 * forwarded. An up, cancel or pointer-up of the tracked pointer resets the state.
 */
package com.mimezo.ui.discover.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.mimezo.ui.framework.swiperefreshlayout.SwipeRefreshLayout
import kotlin.math.abs

class DiscoverSwipeRefreshLayout(context: Context) : SwipeRefreshLayout(context) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * -1 means no pointer is tracked; it is set again each time a gesture ends.
     */
    private var startedTrackingPointerId = 0
    private var startedTracking = false
    private var startedTrackingX = 0f
    private var startedTrackingY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A single-finger move while no pointer is tracked sets a new baseline, just as a down
        // does.
        if (ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_MOVE && !startedTracking && ev.pointerCount == 1 && startedTrackingPointerId == -1) {
            startedTrackingX = ev.x.toInt().toFloat()
            startedTrackingY = ev.y.toInt().toFloat()
            startedTrackingPointerId = ev.getPointerId(0)
            return super.onInterceptTouchEvent(ev)
        } else if (ev.action == MotionEvent.ACTION_MOVE && ev.getPointerId(0) == startedTrackingPointerId) {
            if (!startedTracking) {
                // Example with touchSlop 16: moving 4px sideways and 20px down gives 20 / 3 = 6.7
                // > 4 and 20 >= 16, so tracking starts; moving 8px sideways fails the ratio.
                val diffX = abs(ev.x - startedTrackingX).toInt()
                val diffY = abs(ev.y - startedTrackingY).toInt()
                // Only hand the gesture to the refresh layout once it is a clearly vertical drag
                if ((diffY / 3f > diffX) && diffY >= touchSlop) {
                    startedTracking = true
                }
            }
        } else if (ev.getPointerId(0) == startedTrackingPointerId && (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_POINTER_UP)) {
            // Tracking is cleared before the end event is forwarded, so the next gesture starts
            // fresh.
            startedTracking = false
            startedTrackingPointerId = -1
            return super.onInterceptTouchEvent(ev)
        }

        return if (startedTracking) {
            super.onInterceptTouchEvent(ev)
        } else {
            // Moves made before a vertical drag is recognised are not intercepted, so the children
            // keep them.
            false
        }
    }

    /**
     * Uses the same classification as the intercept for touches that reach this layout directly.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            startedTrackingX = ev.x.toInt().toFloat()
            startedTrackingY = ev.y.toInt().toFloat()
            startedTrackingPointerId = ev.getPointerId(0)
            return super.onTouchEvent(ev)
        } else if (ev.action == MotionEvent.ACTION_MOVE && ev.getPointerId(0) == startedTrackingPointerId) {
            if (!startedTracking) {
                val diffX = abs(ev.x - startedTrackingX).toInt()
                val diffY = abs(ev.y - startedTrackingY).toInt()
                if ((diffY / 3f > diffX) && diffY >= touchSlop) {
                    startedTracking = true
                }
            }
        } else if (ev.getPointerId(0) == startedTrackingPointerId && (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_POINTER_UP)) {
            // The end event is forwarded only when a refresh drag was in progress.
            startedTrackingPointerId = -1
            if (startedTracking) {
                startedTracking = false
                return super.onTouchEvent(ev)
            }
        }
        return if (startedTracking) {
            super.onTouchEvent(ev)
        } else {
            // Returning true keeps the later events of the gesture coming here while it is still
            // being classified.
            true
        }
    }

}
