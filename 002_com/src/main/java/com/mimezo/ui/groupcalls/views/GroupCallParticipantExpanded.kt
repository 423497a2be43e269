/*
 * Shows one group call participant in a large tile: avatar and name from the user record, a
 * microphone icon for muted state, a video surface when there is camera or presentation video, and
 * a background that reacts to sound amplitude. set() binds a participant and keeps at most one
 * amplitude listener registered with the GroupCallManager. It removes the previous listener before
 * adding the next, so callers need to pass the same manager each time. onFullScreenProgress()
 * drives corner radius and overlay alpha. It also stores the progress that onMeasure uses for the
 * name's left margin.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.R
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.net.getFullName
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.PeerUser
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.drawable.AvatarDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.lerp
import com.mimezo.ui.framework.utils.percentOf
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.groupcalls.cells.ParticipantCellBackgroundDrawable
import com.mimezo.ui.views.AvatarImageView
import com.mimezo.ui.views.VoipTextureView

class GroupCallParticipantExpanded(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {

    /**
     * Read only in onMeasure, so a change takes effect on the next measure pass.
     */
    private var fullscreenProgress = 0f

    /**
     * The participant and callback are kept together so the next set() call can remove exactly
     * this listener.
     */
    private var currentParticipant: GroupCallParticipant? = null
    private var amplitudeCallback: ((Float) -> Unit)? = null

    private val avatarDrawable = AvatarDrawable(resourcesProvider)
    private val avatarImageView = AvatarImageView(context).apply {
        setRoundRadius(70.getDp() / 2)
    }
    private val microphoneImageView = AppCompatImageView(context)
    private val userNameView = AppTextView(context, resourcesProvider).apply {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        typeface = typefaceMedium()
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        forceSetLineHeight(14.getDp())
        setTextColor(getThemedColor("app_onBackground"))
    }

    /**
     * Public so callers can attach a video renderer.
     */
    val videoView = VoipTextureView(context, resourcesProvider)

    private val backgroundDrawable: ParticipantCellBackgroundDrawable

    init {
        val avatarSize = 70.getDp()

        microphoneImageView.setColorFilter(createIconColorFilter("app_onBackground"))

        backgroundDrawable = ParticipantCellBackgroundDrawable(resourcesProvider)
        background = backgroundDrawable

        // Add order sets stacking: the avatar sits under the video, and the mic icon and name sit
        // above both.
        addView(avatarImageView, createFrame(avatarSize, avatarSize, Gravity.CENTER))
        addView(videoView, createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))

        addView(microphoneImageView, createFrame(14.getDp(), 14.getDp(), Gravity.TOP or Gravity.START, 10.getDp(), 10.getDp()))
        addView(userNameView, createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START, 30.getDp(), 8.getDp(), 10.getDp()))
    }

    /**
     * State is cleared before the null check. A null participant therefore only detaches the
     * listener, and the shown views keep their current content.
     */
    fun set(participant: GroupCallParticipant?, manager: GroupCallManager) {
        val currentAmplitudeCallback = amplitudeCallback
        val currentParticipant = currentParticipant
        if (currentParticipant != null && currentAmplitudeCallback != null) {
            manager.removeAmplitudeListener(currentParticipant.source, currentAmplitudeCallback)
        }

        this.currentParticipant = null
        amplitudeCallback = null

        if (participant != null) {
            this.currentParticipant = participant
            // Non-user peers map to 0L, and that value goes on to the user lookup below.
            val userId = participant.peer.let { if (it is PeerUser) it.userId else 0L }
            microphoneImageView.setImageResource(
                if (participant.muted) R.drawable.ic_microphone_cancel_24 else R.drawable.ic_microphone_default_24
            )
            // Waves show only while the participant is unmuted.
            backgroundDrawable.showWaves(!participant.muted, true)
            // Presentation video also counts, so screen sharing shows the video view too.
            val hasVideo = participant.video != null || participant.presentation != null

            videoView.visibility = if (hasVideo) VISIBLE else GONE

            // The lambda is stored in amplitudeCallback so the same instance can be handed back to
            // removeAmplitudeListener later.
            val callback: (Float) -> Unit = {
                backgroundDrawable.setSoundAmplitude(it)
            }
            manager.addAmplitudeListener(participant.source, callback)
            amplitudeCallback = callback

            // Avatar and name follow the user when found; otherwise the avatar is hidden and the
            // name cleared, so a recycled tile shows nothing of the previous participant.
            val user = MessagesController.getInstance(UserConfig.selectedAccount).getUser(userId)
            avatarImageView.visibility = if (user != null) VISIBLE else INVISIBLE
            if (user != null) {
                avatarDrawable.setInfo(user)
                avatarImageView.setForUserOrChat(user, avatarDrawable)
                // The self participant shows a fixed string instead of their full name.
                val name = if (participant.self) R.string.ChatYourSelfName.getString()
                else user.getFullName()

                userNameView.setText(name)
            } else {
                userNameView.setText("")
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // All children are measured first. The name is then measured again once its margin depends
        // on progress.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        (userNameView.layoutParams as LayoutParams).apply {
            // The left margin goes from 34dp at progress 0 to 45dp at progress 1. This replaces
            // any leftMargin set when the view was added.
            leftMargin = lerp(34.getDp(), 45.getDp(), fullscreenProgress)
        }

        measureChildWithMargins(
            userNameView,
            widthMeasureSpec,
            0,
            heightMeasureSpec,
            0
        )

        // The view always takes the full spec size, whatever the mode.
        setMeasuredDimension(width, height)
    }

    /**
     * Radius and alpha update right away. The name margin waits for the next measure, because no
     * layout is requested here.
     */
    fun onFullScreenProgress(progress: Float) {
        fullscreenProgress = progress

        // Alpha is derived from the square of (1 - progress). For example, progress 0.5 gives an
        // input of 0.25.
        percentOf(
            1f, 0f,
            (1f - progress).let { it * it }
        ).let {
            userNameView.alpha = it
            microphoneImageView.alpha = it
        }

        // The radius shrinks linearly from 16dp at progress 0 to 0 at progress 1. For example,
        // progress 0.25 gives 12dp.
        val radius = lerp(1f, 0f, progress) * 16.getDpf()
        backgroundDrawable.setBackgroundRadius(radius)

        videoView.setRoundRadius(radius, 2.getDp())
    }
}
