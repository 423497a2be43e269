package com.mimezo.ui.Components

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.mimezo.messenger.R
import com.mimezo.tasks2.AppContext
import com.mimezo.clicks.Theme
import com.mimezo.net.TlType
import com.mimezo.net.extensions.title
import com.mimezo.net.schema.Channel
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.ChatItem
import com.mimezo.net.schema.UserItem

/**
 * An avatar placeholder: a filled circle in a colour picked from the user's id, with the initials of
 * the user's first and last name in the middle.
 */
open class AvatarDrawable(val resourcesProvider: Theme.ResourcesProvider?) : Drawable() {
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    var initials = ""
        private set

    /** 0 the initials of a user or chat; 1 the account's own chat (its saved messages): the bookmark. */
    var mode = 0
        private set

    /** A small avatar (a chip's): its initials drawn at the size set by [setTextSize]. */
    @JvmField
    var small = false
    private var textSize = 0

    constructor(user: UserItem) : this(null as Theme.ResourcesProvider?) {
        setInfo(user)
    }

    constructor(chat: Chat) : this(null as Theme.ResourcesProvider?) {
        setInfo(chat)
    }

    fun setInfo(user: UserItem) = setInfo(user.id, user.firstName, user.lastName)

    /** The colour from [id], the initials from the two names (either may be null or empty). */
    fun setInfo(id: Long, firstName: String?, lastName: String?) {
        mode = 0
        backgroundPaint.color = COLORS[Math.floorMod(id, COLORS.size.toLong()).toInt()]
        initials = listOfNotNull(firstName, lastName)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { it.substring(0, Character.charCount(it.codePointAt(0))).uppercase() }
            .joinToString("")
        invalidateSelf()
    }

    /** A chat's: its colour by id, the first letter of its title's first two words. */
    fun setInfo(chat: Chat) {
        mode = 0
        backgroundPaint.color = COLORS[Math.floorMod(chat.id, COLORS.size.toLong()).toInt()]
        val title = (chat as? ChatItem)?.title ?: (chat as? Channel)?.title ?: ""
        initials = title.trim().split(' ').filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.substring(0, Character.charCount(it.codePointAt(0))).uppercase() }
        invalidateSelf()
    }

    /** A user's or a chat's. */
    fun setInfo(userOrChat: TlType) {
        if (userOrChat is UserItem) setInfo(userOrChat) else if (userOrChat is Chat) setInfo(userOrChat)
    }

    /** The initials' size in pixels, for a [small] avatar. */
    fun setTextSize(size: Int) {
        textSize = size
        invalidateSelf()
    }

    /** The circle's colour until [setInfo] picks one from the id. */
    fun setColor(color: Int) {
        backgroundPaint.color = color
        invalidateSelf()
    }

    /** Mode 1 shows the account's own chat: the bookmark on the saved messages' colour. */
    fun setMode(mode: Int) {
        this.mode = mode
        if (mode == 1) {
            backgroundPaint.color = COLORS[5]
            initials = ""
        }
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, backgroundPaint)
        if (mode == 1) {
            val icon = AppContext.applicationContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_save_2_rounded_24) } ?: return
            val half = (radius * 0.6f).toInt()
            icon.setBounds(bounds.centerX() - half, bounds.centerY() - half, bounds.centerX() + half, bounds.centerY() + half)
            icon.setTint(Color.WHITE)
            icon.draw(canvas)
        } else if (initials.isNotEmpty()) {
            textPaint.textSize = if (small && textSize > 0) textSize.toFloat() else radius * 0.8f
            val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(initials, bounds.exactCenterX(), baseline, textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        // Dark enough for white initials to stay readable.
        val COLORS = intArrayOf(
            0xFFD45246.toInt(), 0xFFF68136.toInt(), 0xFF6C61DF.toInt(), 0xFF46BA43.toInt(),
            0xFF2C9BC4.toInt(), 0xFF3C8FD9.toInt(), 0xFFD95988.toInt(),
        )
    }
}
