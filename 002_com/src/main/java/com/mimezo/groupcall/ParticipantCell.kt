/*
 * Shows one group-call participant as a tile: a round avatar and a video preview over a pulsing
 * background, with a mic icon and a one-line name near the top corner. bind switches the tile to a
 * participant and moves its SwitchCallback registration on GroupCallManager from the old
 * participant's source to the new one. setProgress, which AnimationUpdater calls on every frame
 * while it resizes the tile, fades the icon and name and changes the corner radius. It also stores
 * progress, which onMeasure reads to shift the name, so a layout pass must follow each call.
 */
package com.mimezo.groupcall

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mimezo.animation3.Wrapper
import com.mimezo.calls.ui.PulseDrawable
import com.mimezo.calls.ui.SwitchCallback
import com.mimezo.clicks.Theme
import com.mimezo.components.VideoPreviewLayout
import com.mimezo.components.VideoScaleType
import com.mimezo.content.ChipView
import com.mimezo.groupcall4.GroupCallManager
import com.mimezo.homecountry.TextViewUtils
import com.mimezo.homecountry.UserNameFormatter
import com.mimezo.login2.AvatarImageView
import com.mimezo.messenger.R
import com.mimezo.schema.GroupCallParticipant
import com.mimezo.schema.PeerUser
import com.mimezo.schema.ThemeColors
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.support.MathUtils
import com.mimezo.support.Strings2
import com.mimezo.support.TypefaceHelper
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.UserConfig
import com.mimezo.theme.ResourceHost
import com.mimezo.widgets.ImageViewCompat

class ParticipantCell(context: Context, val account: Theme) : FrameLayout(context), ResourceHost {

    /**
     * Avatar placeholder drawable; bind gives it the user and hands it to avatarImage.bindUser.
     */
    val avatarDrawable = Wrapper(account)
    val avatarImage = AvatarImageView(context, false)
    val nameView = ChipView(context, account)
    val micIcon = ImageViewCompat(context)
    val videoView = VideoPreviewLayout(context, account, true, false)
    /**
     * Used as the view background; bind sets its active state from the mute flag, and setProgress
     * sets its corner radius.
     */
    val backgroundDrawable = PulseDrawable(account)

    // Last value passed to setProgress; also drives the name's left margin
    @JvmField
    var progress = 0f

    /**
     * Listener registered for the current participant's source, kept so that the next bind can
     * remove it.
     */
    var observer: SwitchCallback? = null
    var participant: GroupCallParticipant? = null

    init {
        // Half of the 70dp avatar size, which makes the avatar a circle.
        avatarImage.setRadius(DensityUtils.dpToPxInt(70) / 2)

        nameView.setEllipsize(TextUtils.TruncateAt.END)
        nameView.setMaxLines(1)
        nameView.setTypeface(TypefaceHelper.getTypeface())
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        TextViewUtils.setLineHeight(nameView, DensityUtils.dpToPxInt(14))
        nameView.setTextColor(ThemeColors.getColor(nameView, "app_onBackground"))

        micIcon.setColorFilter(ThemeColors.getIconColor(this))

        if (videoView.scaleType != VideoScaleType.FIT) {
            videoView.scaleType = VideoScaleType.FIT
            videoView.requestLayout()
        }

        // The preview starts disabled, not playing and unmirrored before attachVideoView is
        // called.
        val provider = videoView.videoState.getProvider()
        if (provider.enabled) {
            provider.enabled = false
        }
        videoView.videoState.getProvider().setPlaying(false)
        videoView.videoState.getProvider().setMirrored(false)

        videoView.attachVideoView()

        setBackground(backgroundDrawable)
        addView(avatarImage, createFrame(DensityUtils.dpToPxInt(70), DensityUtils.dpToPxInt(70), Gravity.CENTER))
        addView(videoView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(micIcon, createFrame(DensityUtils.dpToPxInt(14), DensityUtils.dpToPxInt(14), Gravity.START or Gravity.TOP, DensityUtils.dpToPxInt(10), DensityUtils.dpToPxInt(10), 0, 0))
        // The 30dp left margin set here is replaced in onMeasure by one derived from progress.
        addView(nameView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.TOP, DensityUtils.dpToPxInt(30), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(10), 0))
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        
        // The last argument squares the remaining progress: at progress 0.5 it is 0.25, and at 1
        // it is 0.
        val alpha = MathUtils.interpolate(1f, 0f, (1f - progress) * (1f - progress))

        nameView.setAlpha(alpha)
        micIcon.setAlpha(alpha)

        val cornersProgress = MathUtils.lerp(1f, 0f, progress)

        // The same radius goes to the background and the video preview so their corners match; at
        // full radius it is 16dp in pixels.
        val radius = cornersProgress * DensityUtils.dpToPxInt(16)
        backgroundDrawable.cornerRadius = radius
        backgroundDrawable.invalidateSelf()
        videoView.setCornerRadius(DensityUtils.dpToPxInt(2), radius)

    }

    fun bind(participant: GroupCallParticipant?, groupCall: GroupCallManager) {
        // Unregistering needs both the old participant, whose source keys listenersBySource, and
        // the old observer, so it runs before participant is cleared.
        if (this.participant != null && observer != null) {
            val listeners = groupCall.participantListeners

            val arrayList = listeners.listenersBySource[this.participant!!.source]

            if (arrayList != null) arrayList.remove<SwitchCallback?>(observer)
            observer = null
        }
        // A null argument stops here: the cell is detached, but its views keep what they last
        // showed.
        this.participant = null

        if (participant != null) {
            val muted = participant.muted
            this.participant = participant

            var micImage = if (muted) R.drawable.ic_microphone_cancel_24 else null
            if (micImage == null) micImage = R.drawable.ic_microphone_default_24
            micIcon.setImageResource(micImage)
            backgroundDrawable.setActive(!muted)

            // GONE when the participant has neither video nor a presentation.
            videoView.setVisibility(if (participant.video != null || participant.presentation != null) View.VISIBLE else View.GONE)

            // Registered under the new participant's source and remembered in observer for removal
            // on the next bind.
            val cb = SwitchCallback(2, this)
            groupCall.addParticipantListener(participant.source, cb)
            observer = cb

            val userId: Long
            val peer = participant.peer

            // Non-user peers map to id 0. When no user is found, the avatar is hidden and the name
            // is cleared.
            if (peer is PeerUser) {
                userId = peer.userId
            } else {
                userId = 0L
            }

            val user = MessagesController.getInstance(UserConfig.currentAccount).getUser(userId)

            if (user != null) {
                avatarImage.setVisibility(View.VISIBLE)
                avatarDrawable.setUser(user)

                avatarImage.bindUser(user, avatarDrawable)

                // When the participant's self flag is set, the localized self label replaces the
                // user's name.
                nameView.setText(if (participant.self) Strings2.getString(R.string.ChatYourSelfName) else UserNameFormatter.formatName(user))
            } else {
                // INVISIBLE rather than GONE keeps the avatar's space in the frame.
                avatarImage.setVisibility(View.INVISIBLE)
                nameView.setText("")
            }
        }
    }

    override fun getHost(): Theme {
        return account
    }

    override fun getResource(key: String): Int {
        return ThemeColors.getColor(this, key)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cell takes exactly the sizes in the specs, whatever their mode.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        run {
            val child = nameView
            val layoutParams = child.getLayoutParams() as LayoutParams

            // The margin comes from lerpInt with progress and the 34dp and 45dp endpoints. The
            // name is then measured again so its width takes the new margin into account.
            layoutParams.leftMargin = MathUtils.lerpInt(progress, DensityUtils.dpToPxInt(34), DensityUtils.dpToPxInt(45))
            measureChildWithMargins(
                child,
                widthMeasureSpec,
                0,
                heightMeasureSpec,
                0
            )
        }

        setMeasuredDimension(width, height)
    }
}
