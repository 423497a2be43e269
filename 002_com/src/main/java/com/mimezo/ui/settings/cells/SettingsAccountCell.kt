/*
 * Builds a 60dp settings row that shows a user's avatar and full name, with an optional check
 * badge for the selected account. The set method fills the row and creates or drops the badge.
 * onLayout then places the badge against the avatar, and draw paints it above the child views.
 */
package com.mimezo.ui.settings.cells

import android.content.Context
import android.graphics.Canvas
import android.view.Gravity

import androidx.core.content.res.ResourcesCompat

import com.mimezo.messenger.R
import com.mimezo.net.getFullName
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.AvatarDrawable
import com.mimezo.ui.framework.cells.BaseLineCell
import com.mimezo.ui.framework.drawable.ImageBackgroundOutlineDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.views.AvatarImageView

class SettingsAccountCell(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) :
    BaseLineCell(context), Themable {
    /**
     * Matches the text's 72dp start margin, so the divider begins under the name rather than under
     * the avatar.
     */
    override val dividerStartOffset get() = getDpf(72)
    val textView = AppTextView(context, resourcesProvider).apply {
        setStyle(AppTextView.Style.Subtitle1)
        forceSetLineHeight(getDp(24))
    }
    val avatarImageView = AvatarImageView(context).apply {
        setRoundRadius(getDp(20))
    }

    var selectedDrawable: ImageBackgroundOutlineDrawable? = null

    init {
        layoutParams = createFrame(LayoutParams.MATCH_PARENT, getDp(60))
        addView(
            /* child = */ textView,
            /* layoutParams = */ createFrame(
                /* width = */ LayoutParams.WRAP_CONTENT,
                /* height = */ getDp(24),
                /* horizontalAlignment = */ Gravity.START or Gravity.CENTER_VERTICAL,
                /* leftMarginDp = */ getDp(72),
                rightMargin = getDp(16),
            )
        )
        addView(
            /* child = */ avatarImageView,
            /* layoutParams = */ createFrame(
                /* width = */ getDp(40),
                /* height = */ getDp(40),
                /* horizontalAlignment = */ Gravity.START or Gravity.CENTER_VERTICAL,
                /* leftMarginDp = */ getDp(16),
            )
        )
    }

    val avatarDrawable = AvatarDrawable(resourcesProvider)
    fun set(user: UserItem, selected: Boolean) {
        textView.setText(user.getFullName())
        avatarDrawable.setInfo(user)
        avatarImageView.setForUserOrChat(user, avatarDrawable)
        // Needed so the draw override runs and paints the badge, which is not a child view.
        setWillNotDraw(false)
        // The badge is built when the cell is set as selected and dropped when it is set as not selected.
        if (!selected) {
            selectedDrawable = null
        } else if (selectedDrawable == null) {
            val drawable = ImageBackgroundOutlineDrawable()
            drawable.setBackgroundColor(getThemedColor("app_primary"))
            drawable.setOutlineColor(getThemedColor("app_background"))
            drawable.setRadius(getDpf(12))
            drawable.setImage(ResourcesCompat.getDrawable(resources, R.drawable.ic_check_default_14, null))
            // These bounds are only a size. onLayout moves the badge to its real place beside the
            // avatar.
            drawable.setBounds(0, 0, getDp(22), getDp(22))
            selectedDrawable = drawable
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val size = getDp(22)
        // The badge overlaps the avatar's bottom-end corner. In the 60dp row the avatar spans x 16
        // to 56dp and y 10 to 50dp, so the badge lands at x 40 to 62dp and y 32 to 54dp.
        val left = avatarImageView.right + getDp(6) - size
        val top = avatarImageView.getBottom() + getDp(4) - size
        selectedDrawable?.setBounds(left, top, left + size, top + size)
    }

    override fun draw(canvas: Canvas) {
        // The badge is drawn after super.draw, so it sits on top of the avatar image.
        super.draw(canvas)
        selectedDrawable?.draw(canvas)
    }
}
