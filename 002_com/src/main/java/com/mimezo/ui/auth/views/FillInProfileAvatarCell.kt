package com.mimezo.ui.auth.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView

import com.mimezo.messenger.ImageLocation
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp

/**
 * The round avatar at the top of the profile form: a camera placeholder until a photo is picked,
 * then the picked photo. A tap asks the listener to open the photo menu.
 */
@SuppressLint("ViewConstructor")
class FillInProfileAvatarCell(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) :
    FrameLayout(context), Themable {

    private val avatarView = ImageView(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getThemedColor("app_surface2"))
        }
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    }

    /** The camera button on the avatar's bottom-right edge; the new group and channel screens hide it once a photo is picked. */
    @JvmField
    val overlayControls = FrameLayout(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(getThemedColor("app_secondaryContainer"))
        }
        addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_camera_add_24)
            setColorFilter(getThemedColor("app_secondary"))
        }, createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER, 8.dp, 8.dp, 8.dp, 8.dp))
    }

    init {
        layoutParams = createFrame(MATCH_PARENT, WRAP_CONTENT)
        addView(avatarView, createFrame(96.dp, 96.dp, Gravity.CENTER_HORIZONTAL or Gravity.TOP, 0, 24.dp, 0, 8.dp))
        addView(overlayControls, createFrame(36.dp, 36.dp, Gravity.CENTER_HORIZONTAL or Gravity.TOP, 30.dp, 84.dp, 0, 0))
        deleteAvatar()
    }

    fun setOnAvatarClickedListener(listener: () -> Unit) {
        avatarView.setOnClickListener { listener() }
    }

    /** Shows the picture saved on this device at [avatar]; the placeholder stays if it can't be read. */
    fun setAvatar(avatar: ImageLocation) {
        val bitmap = BitmapFactory.decodeFile(avatar.localFile.path) ?: return
        avatarView.scaleType = ImageView.ScaleType.CENTER_CROP
        avatarView.clearColorFilter()
        avatarView.setImageBitmap(bitmap)
    }

    /** Back to the camera placeholder. */
    fun deleteAvatar() {
        avatarView.scaleType = ImageView.ScaleType.CENTER
        avatarView.setImageResource(R.drawable.ic_camera_add_24)
        avatarView.setColorFilter(getThemedColor("app_primary"))
    }
}
