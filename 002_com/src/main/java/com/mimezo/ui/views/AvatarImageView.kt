package com.mimezo.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.ImageView
import android.graphics.drawable.Drawable
import com.mimezo.messenger.ImageLocation
import com.mimezo.messenger.ImageReceiver
import com.mimezo.net.TlType
import com.mimezo.ui.Components.AvatarDrawable

/**
 * Shows a user's or chat's avatar clipped to a rounded rect: its profile photo where this device
 * holds the file (through [imageReceiver]), else the avatar drawable (initials on a colour).
 */
open class AvatarImageView(context: Context) : ImageView(context) {
    private var roundRadius = 0
    private val clipPath = Path()
    private val clipRect = RectF()
    val imageReceiver = ImageReceiver(this)

    fun setRoundRadius(radius: Int) {
        roundRadius = radius
        invalidate()
    }

    fun setForUserOrChat(userOrChat: TlType, avatarDrawable: AvatarDrawable) {
        setImage(ImageLocation.getForUserOrChat(userOrChat, ImageLocation.TYPE_SMALL), "50_50", avatarDrawable, null)
    }

    /** The image at [location] (the [thumb] drawable until this device holds it); [parentLocation] names whose image it is. */
    fun setImage(location: ImageLocation?, filter: String?, thumb: Drawable?, parentLocation: Any?) {
        setImageDrawable(thumb)
        imageReceiver.setImage(location, filter, thumb, null, parentLocation, 0)
    }

    /** Where the view sits in its parent, from the parent's top left corner, in pixels. */
    fun setPosition(x: Int, y: Int) {
        translationX = x.toFloat()
        translationY = y.toFloat()
    }

    /** Fit: the whole photo inside the view; else it is cropped to fill the view. */
    fun setAspectFit(value: Boolean) {
        imageReceiver.fitToBounds = value
    }

    /** The view's size in pixels. */
    fun setSize(width: Int, height: Int) {
        layoutParams?.let {
            it.width = width
            it.height = height
            requestLayout()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (imageReceiver.bitmapSafe != null) {
            imageReceiver.setImageCoords(0f, 0f, width.toFloat(), height.toFloat())
            imageReceiver.roundRadius = roundRadius
            imageReceiver.draw(canvas)
            return
        }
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
