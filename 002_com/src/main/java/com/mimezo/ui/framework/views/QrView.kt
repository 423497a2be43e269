/*
 * Shows a QR code for a string, centred inside a faint rounded outline, with a spinning loader
 * that gives way to an animated logo once the first code appears. setData and size changes both go
 * through updateQr, which encodes a square bitmap sized to the smaller side and puts the view into
 * an Animating state. draw then cross-fades the old and new bitmaps frame by frame until the view
 * settles in Set. All drawing reads the single currentState, and updateState is the only place
 * that changes it, always followed by invalidate. Child views are drawn after the bitmaps, so the
 * loader and logo sit on top of the code.
 */
package com.mimezo.ui.framework.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import com.google.zxing.EncodeHintType
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.qrcode.QrEncoder
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.RLottieImageView
import com.mimezo.ui.framework.drawable.CircularLoadingDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.animationFractionAddition
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.lerp
import com.mimezo.ui.framework.utils.onEnd

import kotlin.math.min

@SuppressLint("ViewConstructor")
class QrView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {

    /**
     * Last string given to setData, kept so onSizeChanged can re-encode it at the new size. It
     * stays null until setData is first called, which keeps the view in Unset.
     */
    private var pendingData: String? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Stroke for the rounded frame; an alpha of 51 out of 255 is about 20 percent opacity.
     */
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getThemedColor("app_outline")
        style = Paint.Style.STROKE
        strokeWidth = getDpf(1f)
        alpha = 51
    }

    val loadingView = View(context)
    /**
     * Starts fully transparent, scaled to zero and GONE; hideLoader reveals it and grows it to
     * full size when the first code is shown.
     */
    val logoImageView = RLottieImageView(context).apply {
        setAutoRepeat(true)
        setAnimation(R.raw.qr_code_logo, 36, 36)

        alpha = 0f; scaleX = 0f; scaleY = 0f

        visibility = GONE
    }

    /**
     * Backing field for the state machine; only updateState writes it.
     */
    private var _currentState: State = State.Unset
    private val currentState: State
        get() = _currentState

    init {
        loadingView.background = CircularLoadingDrawable(context, R.drawable.ic_loading_24, getDp(36)).apply {
            start()
        }

        addView(loadingView, createFrame(getDp(50), getDp(50), Gravity.CENTER))
        addView(logoImageView, createFrame(getDp(36), getDp(36), Gravity.CENTER))

        // Without this, FrameLayout may skip its own draw pass and only draw children, so the
        // outline and bitmaps would not appear.
        setWillNotDraw(false)

        // pendingData is still null here, so this call only sets the Unset state.
        updateQr(pendingData, width, height)
    }

    /**
     * Encodes immediately at the current size. Before layout, width and height may still be 0;
     * onSizeChanged encodes again once real dimensions arrive.
     */
    fun setData(data: String) {
        pendingData = data
        updateQr(data, width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        updateQr(pendingData, w, h)
    }

    /**
     * Null data resets the view to Unset. If encoding fails at every version, the method returns
     * and the current state is kept. A shown Set bitmap becomes the fading-out side of the new
     * animation. From Unset, or in the middle of an animation, there is no old bitmap, so the new
     * code just fades in.
     */
    fun updateQr(data: String?, width: Int, height: Int) {
        if (data == null) {
            updateState(State.Unset)
        } else {
            val bitmap = getQrBitmap(data, width, height) ?: return

            when (val state = currentState) {
                is State.Set -> {
                    updateState(State.Animating(state.bitmap, bitmap, 0f))
                }
                else -> {
                    updateState(State.Animating(null, bitmap, 0f))
                }
            }
        }

    }

    /**
     * Each frame draws the outline first, then the bitmap or bitmaps for the current state, then
     * super.draw, which puts the child views over the code.
     */
    override fun draw(canvas: Canvas) {
        // The outline is inset 5dp on every side and uses 40dp corner radii.
        canvas.drawRoundRect(
            getDpf(5f),
            getDpf(5f),
            width.toFloat() - getDpf(5f),
            height.toFloat() - getDpf(5f),
            getDpf(40),
            getDpf(40),
            outlinePaint
        )
        when (val state = currentState) {
            is State.Set -> {
                // Centres the bitmap. On a 300 by 400 px view, a 300 px square code gets drawLeft
                // 0 and drawTop 50.
                val drawLeft = (width - state.bitmap.width) / 2f
                val drawTop = (height - state.bitmap.height) / 2f

                paint.alpha = 255
                canvas.drawBitmap(
                    state.bitmap, drawLeft, drawTop, paint
                )

                super.draw(canvas)
            }
            is State.Animating -> {
                // Progress is 0 only on the first frame of an animation, so the loader hides and
                // the logo appears as soon as a code is first drawn. Each later transition calls
                // this again.
                if (state.progress == 0f) hideLoader()

                // Cross-fade from the previous bitmap to the new one
                if (state.oldBitmap != null) {
                    val drawLeft = (width - state.oldBitmap.width) / 2f
                    val drawTop = (height - state.oldBitmap.height) / 2f

                    // The old bitmap's alpha moves from 255 toward 0 as progress rises, while the
                    // new bitmap's moves the other way, using the one shared paint.
                    paint.alpha = lerp(255f, 0f, state.progress).toInt()
                    canvas.drawBitmap(
                        state.oldBitmap, drawLeft, drawTop, paint
                    )
                }

                val drawLeft = (width - state.newBitmap.width) / 2f
                val drawTop = (height - state.newBitmap.height) / 2f

                paint.alpha = lerp(0f, 255f, state.progress).toInt()
                canvas.drawBitmap(
                    state.newBitmap, drawLeft, drawTop, paint
                )

                super.draw(canvas)

                // Progress is changed in place on the state object each frame, and invalidate
                // keeps frames coming until it reaches 1. The last frame switches to Set with the
                // new bitmap, which then becomes the old side of any later transition.
                if (state.progress >= 1f) {
                    updateState(State.Set(state.newBitmap, false))
                } else {
                    state.progress += animationFractionAddition(durationMs = 350)
                    invalidate()
                }
            }
            State.Unset -> {
                super.draw(canvas)
            }
        }

    }


    /**
     * Returns a square bitmap whose side is the smaller view dimension. Each call makes a fresh
     * encoder and hint map. Exceptions are caught per version and logged only in debug builds. The
     * first non-null result wins, and null is returned if all seventeen versions fail.
     */
    fun getQrBitmap(data: String, w: Int, h: Int): Bitmap? {
        val qrCodeWriter = QrEncoder()
        val encodeHints = LinkedHashMap<EncodeHintType, Any?>()

        val minDimens = min(w, h)

        var bitmap: Bitmap? = null
        // Try increasing QR versions until the data can be encoded
        for (size in 3..19) {
            encodeHints[EncodeHintType.QR_VERSION] = size
            try {
                bitmap = qrCodeWriter.encode(
                    data,
                    minDimens,
                    minDimens,
                    encodeHints,
                    null,
                    0.75f,
                    Color.WHITE,
                    Color.BLACK,
                    false)
            } catch (e: Exception) {
                if (BuildVars.DEBUG_VERSION) {
                    Logger.debug.e("Unable to encode bitmap", e)
                }
            }

            if (bitmap != null) break

        }
        return bitmap
    }

    /**
     * Fades the spinner and shrinks it to 0.1 scale, then sets it GONE when the animation ends. At
     * the same time the logo becomes visible, pops to full size with an overshoot, and starts its
     * animation, which loops because auto-repeat was set when it was created.
     */
    fun hideLoader() {
        loadingView.animate()
            .alpha(0f)
            .scaleY(0.1f)
            .scaleX(0.1f)
            .setDuration(350)
            .onEnd { loadingView.visibility = GONE }
            .start()

        logoImageView.visibility = VISIBLE

        logoImageView.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(350)
            .start()

        logoImageView.playAnimation()


    }

    /**
     * The invalidate makes draw pick up the new state on the next frame.
     */
    fun updateState(state: State) {
        _currentState = state
        invalidate()
    }

    /**
     * Unset draws only the outline and children, Set holds a steady bitmap, and Animating carries
     * both bitmaps plus a mutable progress that draw advances.
     */
    sealed interface State {
        data object Unset : State

        data class Set(
            val bitmap: Bitmap,
            val loading: Boolean
        ) : State

        data class Animating(
            val oldBitmap: Bitmap?,
            val newBitmap: Bitmap,
            var progress: Float
        ) : State
    }
}
