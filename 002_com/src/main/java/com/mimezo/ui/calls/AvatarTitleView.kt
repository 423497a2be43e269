package com.mimezo.ui.calls

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mimezo.clicks.Theme
import com.mimezo.messenger.R
import com.mimezo.net.schema.UserItem
import com.mimezo.ui.Components.AvatarDrawable
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.getString

/**
 * The call screen's head: the other party's avatar in its sound waves, the name, and a subtitle
 * (the call's state or duration) with a reconnecting notice under it. In video mode only the name
 * and subtitle stay.
 */
class AvatarTitleView(context: Context, private val resourcesProvider: Theme.ResourcesProvider?) : LinearLayout(context) {

    private val avatarDrawable = AvatarDrawable(resourcesProvider)
    private val avatarContainer = ExpressiveAvatarContainer(context)
    private val avatarView = ImageView(context).apply { setImageDrawable(avatarDrawable) }
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        setTextColor(Theme.getColor("app_onSurface", resourcesProvider))
        gravity = Gravity.CENTER
    }
    private val subtitleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        setTextColor(Theme.getColor("app_onSurfaceVariant", resourcesProvider))
        gravity = Gravity.CENTER
    }
    private val reconnectingView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        setTextColor(Theme.getColor("app_error", resourcesProvider))
        gravity = Gravity.CENTER
        text = getString(R.string.VoipReconnecting)
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        avatarContainer.addView(avatarView, LayoutParams(120.dp, 120.dp).apply { gravity = Gravity.CENTER })
        addView(avatarContainer, LayoutParams(200.dp, 200.dp))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 16.dp })
        addView(subtitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 4.dp })
        addView(reconnectingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 4.dp })
    }

    val title: CharSequence get() = titleView.text
    val subtitle: CharSequence get() = subtitleView.text

    fun setUser(user: UserItem?) {
        if (user != null) {
            avatarDrawable.setInfo(user)
            titleView.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ").trim()
        }
    }

    /** The other party's voice level (0..1) moves the waves. */
    fun setAmplitude(amplitude: Float) = avatarContainer.setSoundAmplitude(amplitude)

    /** With video the avatar gives way to it. */
    fun setVideoMode(video: Boolean) {
        avatarContainer.visibility = if (video) View.GONE else View.VISIBLE
    }

    /** Leaving the incoming state the head moves up to make room for the controls. */
    fun setPosition(fromIncoming: Boolean) {
        animate().translationY(if (fromIncoming) -40f.dpToPx() else 0f).setDuration(250).start()
    }

    /** The state or the duration under the name; [animated] fades the new text in. */
    fun setSubtitle(text: String, animated: Boolean) {
        subtitleView.text = text
        if (animated) {
            subtitleView.alpha = 0f
            subtitleView.animate().alpha(1f).setDuration(200).start()
        }
    }

    fun showReconnecting(show: Boolean) {
        reconnectingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun Float.dpToPx() = this * resources.displayMetrics.density
}
