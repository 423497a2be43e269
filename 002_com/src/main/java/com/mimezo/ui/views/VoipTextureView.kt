package com.mimezo.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.mimezo.clicks.Theme
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

/**
 * A call's video: [renderer] takes the frames and draws each, scaled to fill, on a texture view in
 * rounded corners. The engine stand-in sends no frames, so it stays empty there.
 */
class VoipTextureView(context: Context, private val resourcesProvider: Theme.ResourcesProvider?) : FrameLayout(context) {

    private val textureView = TextureView(context)
    private var radius = 0f
    @Volatile
    private var released = false

    /** Draws each frame it gets (I420 converted to RGB). */
    val renderer: VideoSink = VideoSink { frame -> draw(frame) }

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }

    /** Rounds the corners by [radius]; [padding] is kept around the video inside them. */
    fun setRoundRadius(radius: Float, padding: Int = 0) {
        this.radius = radius
        clipToOutline = radius > 0
        setPadding(padding, padding, padding, padding)
        invalidateOutline()
    }

    fun setRoundRadius(radius: Int, padding: Int = 0) = setRoundRadius(radius.toFloat(), padding)

    /** Shows or hides the view with a short fade. */
    fun animateReveal(show: Boolean) {
        animate().cancel()
        if (show) visibility = View.VISIBLE
        animate().alpha(if (show) 1f else 0f).setDuration(200).withEndAction {
            if (!show) visibility = View.GONE
        }.start()
    }

    /** Stops drawing: frames that still come are dropped. */
    fun release() {
        released = true
    }

    private fun draw(frame: VideoFrame) {
        if (released) return
        val i420 = frame.buffer.toI420() ?: return
        try {
            val width = i420.width
            val height = i420.height
            val pixels = IntArray(width * height)
            val y = i420.dataY
            val u = i420.dataU
            val v = i420.dataV
            for (row in 0 until height) {
                for (col in 0 until width) {
                    val yy = (y.get(row * i420.strideY + col).toInt() and 0xff) - 16
                    val uu = (u.get((row / 2) * i420.strideU + col / 2).toInt() and 0xff) - 128
                    val vv = (v.get((row / 2) * i420.strideV + col / 2).toInt() and 0xff) - 128
                    val r = (1.164f * yy + 1.596f * vv).toInt().coerceIn(0, 255)
                    val g = (1.164f * yy - 0.392f * uu - 0.813f * vv).toInt().coerceIn(0, 255)
                    val b = (1.164f * yy + 2.017f * uu).toInt().coerceIn(0, 255)
                    pixels[row * width + col] = Color.rgb(r, g, b)
                }
            }
            val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
            val canvas = textureView.lockCanvas() ?: return
            try {
                canvas.drawBitmap(bitmap, null, Rect(0, 0, canvas.width, canvas.height), null)
            } finally {
                textureView.unlockCanvasAndPost(canvas)
            }
        } finally {
            i420.release()
        }
    }
}
