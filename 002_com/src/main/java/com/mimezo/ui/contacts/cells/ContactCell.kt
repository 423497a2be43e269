/*
 * Shows one contact as a 64dp row with a round avatar, a name line, a status line and a thin
 * divider along the bottom. set() fills every part from a UserItem and keeps that user. update()
 * later refreshes only the parts whose CHANGE_* bits are set in its mask. update() works only
 * after set() has been called, because it reads the stored user.
 */
package com.mimezo.ui.contacts.cells

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import com.mimezo.PhoneFormat.PhoneFormat
import com.mimezo.net.getFullName
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.AvatarDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.formatUserStatus
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.views.AvatarImageView
import android.widget.FrameLayout

internal class ContactCell(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
    val currentAccount: Int,
) : FrameLayout(context), Themable {
    
    /**
     * A radius of half the 40dp avatar size (20dp) clips the image to a full circle.
     */
    private val avatarImageView = AvatarImageView(context).apply {
        setRoundRadius(40.dp / 2)
    }
    
    private val avatarDrawable = AvatarDrawable(resourcesProvider)
    
    private val nameTextView = AppTextView(context, resourcesProvider).apply {
        setStyle(AppTextView.Style.Subtitle1)
    }
    
    private val statusTextView = AppTextView(context, resourcesProvider).apply {
        setStyle(AppTextView.Style.Subtitle3)
    }
    
    /**
     * The outline theme color at 20% opacity gives a faint divider. The color is read once, when
     * the cell is created.
     */
    private val dividerPaint = Paint().apply {
        color = getThemedColor("app_outline").colorWithOpacityFloat(0.2f)
    }
    
    /**
     * Written only by set(). update() returns early while this is still null.
     */
    private var currentUser: UserItem? = null
    
    init {
        // Width -1 and a fixed height of 64dp. The 12dp top margin, 20dp name, 18dp status and
        // 12dp bottom margin add up to 62dp, which fits inside this height.
        layoutParams = createFrame(-1, 64.dp)
        
        addView(
            avatarImageView, createFrame(
                40.dp, 40.dp,
                Gravity.START or Gravity.CENTER_VERTICAL, 16.dp
            )
        )
        
        // The start margin of 72dp is the 40dp avatar plus 16dp on each side, so the text lines up
        // just after the avatar.
        addView(
            nameTextView, createFrame(
                -1, 20.dp,
                Gravity.START or Gravity.TOP,
                40.dp + 16.dp * 2, 12.dp
            )
        )
        
        addView(
            statusTextView, createFrame(
                -1, 18.dp,
                Gravity.START or Gravity.BOTTOM,
                40.dp + 16.dp * 2, bottomMargin = 12.dp
            )
        )
    }
    
    fun set(user: UserItem) {
        currentUser = user
        
        // Set name, falling back to the formatted phone number
        val name = user.getFullName()
        // The phone number is used only when the full name is empty. If the phone is also null,
        // the name field is set to the empty name.
        if (name.isEmpty() && user.phone != null) {
            nameTextView.text = PhoneFormat.getInstance().format("+${user.phone}")
        } else {
            nameTextView.text = user.getFullName()
        }
        
        statusTextView.text = formatUserStatus(currentAccount, user)
        
        avatarDrawable.setInfo(user)
        avatarImageView.setForUserOrChat(user, avatarDrawable)
    }
    
    /**
     * diff is a bit mask built from the CHANGE_* flags. For example, CHANGE_NAME or CHANGE_STATUS
     * = 5 refreshes the name and the status but leaves the avatar alone. A zero or negative mask
     * does nothing.
     */
    fun update(diff: Int) {
        if (diff <= 0) return
        
        val user = currentUser ?: return
        
        if ((diff and CHANGE_AVATAR) != 0) {
            avatarDrawable.setInfo(user)
            avatarImageView.setForUserOrChat(user, avatarDrawable)
        }
        
        if ((diff and CHANGE_NAME) != 0) {
            val fullName = user.getFullName()
            val name = if (fullName.isEmpty() && user.phone != null) {
                PhoneFormat.getInstance().format("+${user.phone}")
            } else {
                fullName
            }
            // The text is assigned only when it differs from what is shown, so an unchanged name
            // leaves the view untouched.
            if (nameTextView.text != name) {
                nameTextView.text = name
            }
        }
        
        if ((diff and CHANGE_STATUS) != 0) {
            statusTextView.text = formatUserStatus(currentAccount, user)
        }
    }
    
    override fun dispatchDraw(canvas: Canvas) {
        // The divider is drawn after the children, so it sits on top of them. It is a strip 1dp
        // tall along the bottom edge and reaches to the full measured width.
        super.dispatchDraw(canvas)
        // Divider starts after the avatar and its side margins
        canvas.drawRect(
            40.dpf + 16.dpf * 2f,
            measuredHeight - 1.dpf,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            dividerPaint
        )
    }
    
    companion object {
        /**
         * Each flag is a separate bit (1, 2, 4), so flags can be combined with or and tested with
         * and in update().
         */
        const val CHANGE_NAME = 1
        const val CHANGE_AVATAR = 1 shl 1
        const val CHANGE_STATUS = 1 shl 2
    }
}
