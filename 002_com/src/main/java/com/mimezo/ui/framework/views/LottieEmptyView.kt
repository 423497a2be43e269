/*
 * An empty-state view inside the inherited viewsContainer. It stacks a 200dp Lottie sticker above
 * a centered, medium, 20dp title placed 208dp from the top. The sticker animation starts whenever
 * the view is made visible, and again on each tap. setStyle picks a preset sticker for a known
 * case.
 */
package com.mimezo.ui.framework.views

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.BackupImageView
import com.mimezo.ui.Components.RLottieDrawable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.typefaceMedium

class LottieEmptyView(
	context: Context,
	private var resourcesProvider: Theme.ResourcesProvider?
) : BaseEmptyView(context)
{
	private val stickerView: BackupImageView
	private val titleView: TextView

	enum class Style
	{
		DefaultSearch
	}

	init
	{
		stickerView = BackupImageView(context)
		// Tapping the sticker replays its animation.
		stickerView.setOnClickListener(OnClickListener { stickerView.getImageReceiver().startAnimation() })

		val titleView = AppTextView(context, resourcesProvider)
		titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE)
		titleView.setTypeface(typefaceMedium())
		titleView.setTextColor(titleView.getThemedColor("app_onBackground"))
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
		titleView.setGravity(Gravity.CENTER)

		this.titleView = titleView

		viewsContainer.addView(stickerView, createFrame(getDp(200), getDp(200), Gravity.CENTER_HORIZONTAL))
		// A top margin of 208dp clears the 200dp sticker, leaving an 8dp gap.
		viewsContainer.addView(titleView, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, getDp(208), 0, 0))

		// Clickable, so touches on the empty state are consumed by this view.
		isClickable = true
	}

	override fun setVisibility(visibility: Int)
	{
		super.setVisibility(visibility)

		// Only becoming visible starts the animation; hiding does not stop it.
		if (visibility == VISIBLE) playAnimation()
	}

	fun setTitle(title: String?)
	{
		titleView.text = title
	}

	fun setSticker(resId: Int)
	{
		// Renders at 200x200dp, matching the sticker's layout size. The resource id as text is the
		// drawable's name argument.
		stickerView.setImageDrawable(RLottieDrawable(resId, "" + resId, getDp(200), getDp(200), false, null))
		stickerView.getImageReceiver().setAutoRepeat(2)
	}

	fun playAnimation()
	{
		stickerView.getImageReceiver().startAnimation()
	}

	fun setStyle(style: Style)
	{
		when (style)
		{
			Style.DefaultSearch ->
			{
				// DefaultSearch is the only style and shows the search sticker. Its title still
				// comes from setTitle.
				setSticker(R.raw.lottie_search)
			}
		}
	}
}
