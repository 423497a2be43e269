/*
 * A rounded tile that previews the local user before joining a group call. It shows an avatar, a
 * mute icon, a name label and, on request, a control row whose clicks go to onButtonClicked. That
 * method flips the view's own muted and hasVideo flags, updates the icons and control states to
 * match, and passes each change on to the optional JoinGroupCallConfiguration. The video surface
 * starts hidden, is shown only while the camera is on, and is released when the view is detached.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.mimezo.messenger.R
import com.mimezo.messenger.voip.group.JoinGroupCallConfiguration
import com.mimezo.messenger.voip.instance.NativeVideoCapturerSource
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.drawable.AvatarDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.theme.createRoundRectDrawable
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.horizontalMargin
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.views.AvatarImageView
import com.mimezo.ui.views.VoipTextureView

import kotlin.math.min

/**
 * When configuration is null, every toggle still updates this view's icons and controls, but no
 * microphone or video source is changed anywhere.
 */
open class ParticipantPreviewView(
    context: Context,
    showControls: Boolean,
    private val configuration: JoinGroupCallConfiguration? = null,
    final override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {
    private val avatarImageView = AvatarImageView(context).apply {
        setRoundRadius(35.dp)
    }
    private val avatarDrawable = AvatarDrawable(resourcesProvider)
    private val videoView = VoipTextureView(context, resourcesProvider).apply {
        setRoundRadius(16.dpf, 2.dp)
    }
    private val buttonsView = GroupCallControlsView(context, resourcesProvider)

    /**
     * Starts true to match the cancel icon and participantMuted id set in init, so the first
     * Microphone click unmutes.
     */
    private var muted: Boolean = true
    private val microphoneImageView = AppCompatImageView(context).apply {
        colorFilter = createIconColorFilter("app_onBackground")
    }

    private val userNameView = AppTextView(context, resourcesProvider).apply {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        typeface = typefaceMedium()
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        forceSetLineHeight(14.dp)
        setTextColor(this.getThemedColor("app_onBackground"))
    }

    /**
     * Starts false to match videoView being GONE, so the first Camera click turns the front camera
     * on.
     */
    private var hasVideo = false

    init {
        background = createRoundRectDrawable(16.dp, colorWithOpacityFloat(Color.WHITE, 0.1f))

        addView(avatarImageView, createFrame(70.dp, 70.dp, Gravity.CENTER))
        // Hidden until the camera is turned on, as in onButtonClicked.
        videoView.visibility = View.GONE
        addView(videoView, createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER))

        // Without controls, buttonsView is never attached and onButtonClicked runs only when
        // called directly.
        if (showControls) {
            buttonsView.id = R.id.previewControlsView
            buttonsView.onItemClickListener = ::onButtonClicked
            buttonsView.setConfiguration(GroupCallControlsView.PreviewConfiguration)
            addView(
                buttonsView,
                createFrame(
                    WRAP_CONTENT,
                    WRAP_CONTENT,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                    0,
                    0,
                    0,
                    8.dp
                ).horizontalMargin(6.dp)
            )
        }

        microphoneImageView.setImageResource(R.drawable.ic_microphone_cancel_24)
        microphoneImageView.id = R.id.participantMuted
        addView(microphoneImageView, createFrame(16.dp, 16.dp, Gravity.START or Gravity.TOP, 10.dp, 10.dp))
        addView(userNameView, createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.START or Gravity.TOP, 34.dp, 10.dp, 10.dp))
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // The width is kept and the height is 1.5 times the width, capped by the offered height.
        // For example, a width of 200 px with 400 px offered gives 300 px, while 250 px offered
        // gives 250 px. An offered size of 0 gives a height of 0.
        val sizeh = min((size * 1.5).toInt(), MeasureSpec.getSize(heightMeasureSpec))
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(sizeh, MeasureSpec.EXACTLY)
        )
    }

    override fun onDetachedFromWindow() {
        // The texture renderer is released before the base class detaches it, so a re-attached
        // tile would need a new renderer.
        videoView.release()
        super.onDetachedFromWindow()
    }

    fun set(user: UserItem) {
        // The drawable is filled first because setForUserOrChat uses it for this user.
        avatarDrawable.setInfo(user)
        avatarImageView.setForUserOrChat(
            user,
            avatarDrawable
        )
        avatarImageView.id = R.id.participantAvatarView
    }

    open fun onButtonClicked(actionType: GroupCallControlsView.ActionType) {
        when (actionType) {
            GroupCallControlsView.ActionType.Microphone -> {
                // One flip drives four things kept in step: the icon, the view id, the highlighted
                // control item and the configuration's microphone flag, which is the inverse of
                // muted.
                muted = !muted
                microphoneImageView.setImageResource(
                    muted.then(R.drawable.ic_microphone_cancel_24) ?: R.drawable.ic_microphone_default_24
                )
                microphoneImageView.id = (muted.then(R.id.participantMuted) ?: R.id.participantUnmuted)
                buttonsView.setItemEnabled(GroupCallControlsView.ActionType.Microphone, !muted)
                configuration?.isMicrophoneEnabled = !muted
            }

            GroupCallControlsView.ActionType.Camera -> {
                // Turning on always picks the front camera, whatever was used before. Turning off
                // passes a null source to the same renderer.
                hasVideo = !hasVideo
                if (hasVideo) {
                    configuration?.changeVideoSource(
                        videoView.renderer,
                        NativeVideoCapturerSource.FrontCamera
                    )
                } else {
                    configuration?.changeVideoSource(videoView.renderer, null)
                }
                // Rotating is only possible while video is on.
                buttonsView.getViewOfType(GroupCallControlsView.ActionType.RotateCamera)?.isEnabled = hasVideo
                videoView.visibility = if (hasVideo) View.VISIBLE else View.GONE
                videoView.id = R.id.groupPreviewCallVideoView
                buttonsView.setItemEnabled(GroupCallControlsView.ActionType.Camera, hasVideo)
            }

            GroupCallControlsView.ActionType.RotateCamera -> {
                // A null pinned source, which also happens when there is no configuration, counts
                // as not front, so the camera goes to the front. Only FrontCamera switches to
                // BackCamera.
                val source = configuration?.pinnedVideoSource
                val newSource = (source == NativeVideoCapturerSource.FrontCamera)
                    .then(NativeVideoCapturerSource.BackCamera) ?: NativeVideoCapturerSource.FrontCamera
                configuration?.changeVideoSource(
                    videoView.renderer,
                    newSource
                )
                (buttonsView.getViewOfType(GroupCallControlsView.ActionType.RotateCamera)?.getDrawableIcon() as? Animatable)
                    ?.start()
            }

            else -> {}
        }
    }
}
