/*
 * Lays out a 60dp participant row with a round avatar at the start and a title, plus an optional
 * subtitle, beside it. set fills the avatar from the user item, or from the title when there is no
 * item, and then passes the text to updateMode. updateMode keeps the current layout in mode, a
 * sealed state that starts as Unspecified and afterwards is always SingleLine or TwoLine. It
 * creates, moves or removes text views only when that form changes, and it reapplies layout params
 * on every bind. Subclasses add their own end controls and reserve room for them by overriding
 * getEndOffset, which every text layout-params builder reads.
 */
package com.mimezo.ui.groupcalls.cells

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.AvatarDrawable
import com.mimezo.ui.framework.cells.BaseLineCell
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.views.AvatarImageView

abstract class BaseParticipantListCell(context: Context, final override val resourcesProvider: Theme.ResourcesProvider?) :
    BaseLineCell(context), Themable {
    /**
     * A radius of 20dp on a 40dp view makes the avatar a circle.
     */
    private val avatarImageView = AvatarImageView(context).apply {
        setRoundRadius(20.getDp())
    }
    private val avatarDrawable = AvatarDrawable(resourcesProvider)
    private var mode: Mode = Mode.Unspecified

    /**
     * 72dp matches the text start: 16dp avatar margin + 40dp avatar + 16dp gap, so the divider
     * lines up under the title.
     */
    override val dividerStartOffset: Float
        get() = 72.getDpf()

    init {
        layoutParams = createFrame(FrameLayout.LayoutParams.MATCH_PARENT, 60.getDp())
        addView(
            avatarImageView,
            createFrame(
                40.getDp(),
                40.getDp(),
                Gravity.START or Gravity.CENTER_VERTICAL,
                16.getDp(),
            ),
        )
    }

    /**
     * Centred vertically and only as wide as the title, this is used when no subtitle is shown.
     * The end margin comes from getEndOffset at call time, so any state that an override reads
     * must be set before this is called.
     */
    fun getSingleLineTitleLayoutParams(): FrameLayout.LayoutParams {
        return createFrame(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            24.getDp(),
            Gravity.START or Gravity.CENTER_VERTICAL,
            72.getDp(),
            0,
            getEndOffset(),
        )
    }

    fun getTwoLineTitleLayoutParams(): FrameLayout.LayoutParams {
        return createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            20.getDp(),
            Gravity.START or Gravity.TOP,
            72.getDp(),
            0,
            getEndOffset(),
        )
    }

    fun getTwoLineSubtitleLayoutParams(): FrameLayout.LayoutParams {
        return createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            20.getDp(),
            Gravity.START or Gravity.BOTTOM,
            72.getDp(),
            20.getDp(),
            getEndOffset(),
        )
    }

    open fun getEndOffset() = 16.getDp()

    open fun set(title: String, subtitle: String?, item: UserItem?) {
        if (item != null) {
            avatarDrawable.setInfo(item)
            avatarImageView.setForUserOrChat(item, avatarDrawable)
        } else {
            // Without a user item, the placeholder avatar is built from the title, with id 0.
            avatarDrawable.setInfo(0, title, "")
            avatarImageView.setImageDrawable(avatarDrawable)
        }
        updateMode(title, subtitle)
    }

    fun updateMode(title: String?, subtitle: String?) {
        val oldMode = mode
        // Example: a first bind with subtitle null gives SingleLine with a new title view. A later
        // bind with subtitle "muted" keeps that view and adds a new subtitle view as TwoLine.
        // Binding null again drops the subtitle view and returns to SingleLine, so the next switch
        // makes a fresh subtitle view.
        val newMode = when (oldMode) {
            is Mode.SingleLine -> if (subtitle.isNullOrEmpty()) {
                oldMode.textView.text = title
                oldMode
            } else {
                oldMode.textView.text = title
                Mode.TwoLine(
                    oldMode.textView,
                    createSubtitleView().apply {
                        text = subtitle
                    },
                )
            }

            is Mode.TwoLine -> if (subtitle.isNullOrEmpty()) {
                oldMode.textView.text = title
                Mode.SingleLine(oldMode.textView)
            } else {
                oldMode.textView.text = title
                oldMode.subtitleTextView.text = subtitle
                oldMode
            }

            is Mode.Unspecified -> if (subtitle.isNullOrEmpty()) {
                Mode.SingleLine(
                    createTitleView().apply {
                        text = title
                    },
                )
            } else {
                Mode.TwoLine(
                    createTitleView().apply {
                        text = title
                    },
                    createSubtitleView().apply {
                        text = subtitle
                    },
                )
            }
        }
        // Modes are data classes, so equality here means the same views were kept, and only a
        // change of form adds or removes views. The Unspecified branch only makes the when
        // exhaustive, because newMode is never Unspecified.
        if (newMode != oldMode) {
            when {
                newMode is Mode.SingleLine && oldMode is Mode.TwoLine -> {
                    oldMode.textView.layoutParams = getSingleLineTitleLayoutParams()
                    removeView(oldMode.subtitleTextView)
                }

                newMode is Mode.TwoLine && oldMode is Mode.SingleLine -> {
                    oldMode.textView.layoutParams = getTwoLineTitleLayoutParams()
                    addView(newMode.subtitleTextView, getTwoLineSubtitleLayoutParams())
                }

                oldMode is Mode.Unspecified -> when (newMode) {
                    is Mode.SingleLine -> addView(newMode.textView, getSingleLineTitleLayoutParams())
                    is Mode.TwoLine -> {
                        addView(newMode.textView, getTwoLineTitleLayoutParams())
                        addView(newMode.subtitleTextView, getTwoLineSubtitleLayoutParams())
                    }

                    Mode.Unspecified -> {}
                }
            }
        } else if (newMode is Mode.SingleLine) {
            // The same form is kept, but the end offset may have changed since the last bind.
            newMode.textView.layoutParams = getSingleLineTitleLayoutParams()
        } else if (newMode is Mode.TwoLine) {
            newMode.textView.layoutParams = getTwoLineTitleLayoutParams()
            newMode.subtitleTextView.layoutParams = getTwoLineSubtitleLayoutParams()
        }
        mode = newMode
    }

    /**
     * Each call builds a new view, and updateMode calls it only when the target form needs a view
     * that does not exist yet.
     */
    fun createTitleView() = AppTextView(context, resourcesProvider).apply {
        setStyle(AppTextView.Style.Subtitle1)
        forceSetLineHeight(24.getDp())
    }


    fun createSubtitleView() = AppTextView(context, resourcesProvider).apply {
        setStyle(AppTextView.Style.Subtitle3)
        forceSetLineHeight(20.getDp())
    }

    /**
     * Records which text views are attached; SingleLine and TwoLine hand the same title view back
     * and forth across switches.
     */
    sealed interface Mode {
        data object Unspecified : Mode
        data class SingleLine(val textView: AppTextView) : Mode
        data class TwoLine(val textView: AppTextView, val subtitleTextView: AppTextView) : Mode
    }

    companion object
}
