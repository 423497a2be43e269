package com.mimezo.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.ImageView
import com.mimezo.net.schema.UserItem
import com.mimezo.ui.Components.AvatarDrawable

/**
 * Shows a user's avatar clipped to a rounded rect. The user's photo is not loaded here: the
 * avatar drawable (initials on a colour) stands as the image.
 */
open class AvatarImageView(context: Context) : ImageView(context) {
    private var roundRadius = 0
    private val clipPath = Path()
    private val clipRect = RectF()

    fun setRoundRadius(radius: Int) {
        roundRadius = radius
        invalidate()
    }

    fun setForUserOrChat(user: UserItem, avatarDrawable: AvatarDrawable) {
        setImageDrawable(null)
        setImageDrawable(avatarDrawable)
    }

    override fun onDraw(canvas: Canvas) {
        if (roundRadius > 0) {
            clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(clipRect, roundRadius.toFloat(), roundRadius.toFloat(), Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clipPath)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
