package com.mimezo.ui.framework.views

import android.content.Context
import android.widget.FrameLayout
import com.mimezo.ui.framework.flicker.FlickerDrawer
import com.mimezo.ui.framework.flicker.FlickerTransition
import com.mimezo.ui.framework.flicker.Flickerable

/**
 * A base [FrameLayout] that attaches itself to a [FlickerDrawer] while it is in a window
 * and enables the flicker effect for itself through [setFlickering].
 * Subclasses implement [onTransitionUpdateProgress] to follow the transition that runs when flickering is turned off.
 */
abstract class BaseFlickerView(context: Context, open val flickerDrawer: FlickerDrawer) : FrameLayout(context), Flickerable {
    var flickerTransition: FlickerTransition? = null

    override var isFlickeringEnabled: Boolean = false

    open fun setFlickering(flickering: Boolean) {
        // Turning off while flickering leaves the drawer enabled until the transition ends. onEnd
        // then disables the view unless flickering was turned on again, and clears the transition.
        val wasFlickering = isFlickeringEnabled
        isFlickeringEnabled = flickering

        when {
            wasFlickering && !flickering && flickerTransition == null -> {
                onTransitionUpdateProgress(0f)
                flickerTransition = FlickerTransition().also { transition ->
                    transition.setListener(object : FlickerTransition.Listener {
                        override fun onEnd() {
                            if (!isFlickeringEnabled) flickerDrawer.setEnabledForView(this@BaseFlickerView, false)
                            flickerTransition = null
                        }

                        override fun onUpdate(progress: Float) {
                            onTransitionUpdateProgress(progress)
                        }
                    })
                }
                flickerTransition?.start()
            }
            // Turning on always enables the view right away. Turning off is applied directly only
            // when no transition is running; otherwise the running transition's end applies it.
            flickering || flickerTransition == null -> flickerDrawer.setEnabledForView(this, flickering)
        }
    }

    abstract fun onTransitionUpdateProgress(progress: Float)

    override fun onAttachedToWindow() {
        // The drawer holds this view only while it is in a window.
        super.onAttachedToWindow()
        flickerDrawer.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        flickerDrawer.detachView(this)
    }
}
