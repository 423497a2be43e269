/*
 * A themed text view that opens with locale-aware start gravity and offers preset text styles. It
 * can also render emoji text while emoji images are still loading, and turn on an endless marquee.
 * setEmojiText converts text through Emoji.replaceEmoji2. If that returns drawables still loading,
 * an EmojiInvalidator listens for NotificationCenter.emojiLoaded while the view is attached. It
 * redraws the view as emoji finish and detaches itself once none remain. The view keeps at most
 * one invalidator in emojiInvalidator.
 */
package com.mimezo.ui.framework.views

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.mimezo.messenger.Emoji
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.getAbsoluteGravity
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.typefaceMedium

open class AppTextView @JvmOverloads constructor(
	context: Context,
	override val resourcesProvider: Theme.ResourcesProvider? = null
) : AppCompatTextView(
	context
), Themable
{
	init
	{
		// START is turned into an absolute gravity here. With locale text direction and
		// gravity-based alignment, the text then follows the layout direction.
		gravity = getAbsoluteGravity(Gravity.START)
		textDirection = TEXT_DIRECTION_LOCALE
		textAlignment = TEXT_ALIGNMENT_GRAVITY
	}

	enum class Style
	{
		Subtitle1,
		Subtitle2,
		Subtitle3,
		Error
	}

	fun setStyle(style: Style)
	{
		// Every style turns on marquee ellipsizing. Only Subtitle2 sets a typeface; the other
		// styles keep whatever typeface the view already has.
		ellipsize = TextUtils.TruncateAt.MARQUEE

		when (style)
		{
			Style.Subtitle1 ->
			{
				setTextColor(getThemedColor("app_onBackground"))
				setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
			}

			Style.Subtitle2 ->
			{
				typeface = typefaceMedium()
				setTextColor(getThemedColor("app_onBackground"))
				setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
			}

			Style.Subtitle3 ->
			{
				setTextColor(getThemedColor("app_outline"))
				setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
			}

			Style.Error ->
			{
				setTextColor(getThemedColor("app_error"))
				setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
			}
		}
	}

	private inner class EmojiInvalidator(private val loadingInfo: ArrayList<Emoji.DrawableInfo>) :
		NotificationCenter.NotificationCenterDelegate, OnAttachStateChangeListener
	{
		override fun didReceivedNotification(id: Int, account: Int, vararg args: Any?)
		{
			if (id == NotificationCenter.emojiLoaded)
			{
				// Drops the entries whose emoji have loaded. Example: three loading, two load, so
				// the view redraws and one remains. When the last one loads, the list is empty, so
				// the listener detaches and the view redraws.
				val hasRemoved = loadingInfo.removeAll(Emoji::isLoaded)

				if (hasRemoved && loadingInfo.isEmpty())
				{
					detachEmojiLoadedListener()
					invalidate()
				}
				else if (hasRemoved)
				{
					invalidate()
				}
			}
		}

		override fun onViewAttachedToWindow(v: View)
		{
			// Emoji may have loaded while the view was detached. If all are done, the invalidator
			// is detached without listening again; otherwise it resumes listening.
			val hasRemoved = loadingInfo.removeAll(Emoji::isLoaded)
			if (hasRemoved && loadingInfo.isEmpty()) detachEmojiLoadedListener()
			else
				NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.emojiLoaded)
		}

		override fun onViewDetachedFromWindow(v: View)
		{
			// Only the notification observer is removed. The attach listener stays, so reattaching
			// resumes listening.
			NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.emojiLoaded)
		}
	}

	private var emojiInvalidator: EmojiInvalidator? = null

	fun setEmojiText(emojiText: CharSequence)
	{
		// Fails if replaceEmoji2 returns null. second is the list of drawables still loading; it
		// is null when none are pending.
		val results = Emoji.replaceEmoji2(emojiText, getPaint().getFontMetricsInt())!!

		if (results.second != null) attachEmojiLoadedListener(results.second!!)
		text = results.first
	}

	// Like the other overload, but forceLoadNow and create are passed on to replaceEmoji2.
	fun setEmojiText(emojiText: CharSequence, forceLoadNow: Int, create: Boolean)
	{
		val results = Emoji.replaceEmoji2(emojiText, getPaint().getFontMetricsInt(), forceLoadNow, create)!!

		if (results.second != null) attachEmojiLoadedListener(results.second!!)
		text = results.first
	}

	private fun attachEmojiLoadedListener(loadingInfo: ArrayList<Emoji.DrawableInfo>)
	{
		// If an invalidator already exists, it is removed before a new one is created.
		if (emojiInvalidator != null) detachEmojiLoadedListener()

		val emojiInvalidator = EmojiInvalidator(loadingInfo)
		addOnAttachStateChangeListener(emojiInvalidator)

		// If the view is detached, registration waits until onViewAttachedToWindow.
		if (isAttachedToWindow) NotificationCenter.getGlobalInstance().addObserver(emojiInvalidator, NotificationCenter.emojiLoaded)

		this.emojiInvalidator = emojiInvalidator
	}

	fun addMarquee(horizontalFadingEdgeEnabled: Boolean = true)
	{
		// Deferred to the next global layout, then the listener removes itself, so the setup runs
		// once.
		val viewTreeObserver = getViewTreeObserver()
		viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener
		{
			override fun onGlobalLayout()
			{
				if (horizontalFadingEdgeEnabled)
				{
					setHorizontalFadingEdgeEnabled(true)
					setFadingEdgeLength(getDp(16))
				}

				// A TextView marquee scrolls only while the view is selected. -1 repeats it
				// without limit.
				isSelected = true
				ellipsize = TextUtils.TruncateAt.MARQUEE
				marqueeRepeatLimit = -1

				// The captured observer may have died since registration. In that case, removal
				// goes through the view's current observer.
				if (viewTreeObserver.isAlive)
					viewTreeObserver.removeOnGlobalLayoutListener(this)
				else
					this@AppTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
			}
		})
	}

	private fun detachEmojiLoadedListener()
	{
		if (emojiInvalidator != null)
		{
			// Removes both hooks, so a replaced or finished invalidator gets no more callbacks.
			removeOnAttachStateChangeListener(emojiInvalidator)
			NotificationCenter.getGlobalInstance().removeObserver(emojiInvalidator, NotificationCenter.emojiLoaded)
		}

		emojiInvalidator = null
	}

	fun forceSetLineHeight(newLineHeight: Int)
	{
		TextViewCompat.setLineHeight(this, newLineHeight)
	}
}
