/*
 * Builds an intro screen for broadcasts: a tappable animation, a title, a subtitle and a button
 * that opens the broadcast creation screen, all in one column centred vertically. createViews
 * returns a Views holder that keeps the image view, so onBecomeFullyVisible can replay the
 * animation each time the screen becomes fully visible. The action bar gets a back button and a
 * title.
 */
package com.mimezo.ui.channels

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.mimezo.messenger.R
import com.mimezo.ui.framework.drawable.LottieDrawable
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityBroadcastCreate
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.LottieImageView
import com.mimezo.ui.framework.views.button.AppButtonView

/**
 * Broadcast Intro Activity
 *
 * Shows user what a broadcast could be.
 */
class BroadcastIntroActivity : KotlinFragment() {
    override fun createViews(context: Context): Views {
        val layout = FrameLayout(context)
        val contentView = LinearLayout(context)
        val imageView = LottieImageView(context)

        // The drawable is built at 256dp square, the same size the image gets in the column below.
        imageView.setAnimation(LottieDrawable(R.raw.drowned_in_messages, "drowned_in_messages", 256.getDp(), 256.getDp(), true, null))
        imageView.setClickable(true)
        // Tapping the image replays the animation on demand, in addition to the replay on becoming
        // visible.
        imageView.setOnClickListener { imageView.playAnimation() }

        val titleView = AppTextView(context).also { textView ->
            textView.setGravity(Gravity.CENTER_HORIZONTAL)
            textView.setText(getString(R.string.CreateBroadcastTitle))
            textView.setTypeface(typefaceMedium())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            textView.setTextColor(textView.getThemedColor("app_onBackground"))
        }

        val subtitleView = AppTextView(context).also { textView ->
            textView.setGravity(Gravity.CENTER_HORIZONTAL)
            textView.setText(getString(R.string.CreateBroadcastSubtitle))
            textView.setTextColor(textView.getThemedColor("app_outline"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        contentView.orientation = LinearLayout.VERTICAL

        val chatButton = AppButtonView(context, getResourceProvider()).also { button ->
            button.setNewStyle(AppMaterialComponents.Style.Tonal)
            button.setText(getString(R.string.CreateBroadcast))
            button.setClickable(true)
            button.setFocusable(true)
            button.setOnClickListener { presentFragment(activityBroadcastCreate(), true) }
        }

        // Every child has 36dp side margins; the text rows below span the full width (-1) so their
        // centred gravity centres the text within those margins.
        contentView.addView(imageView, createLinear(256.getDp(), 256.getDp(), gravity = Gravity.CENTER_HORIZONTAL, leftMargin = 36.getDp(), rightMargin = 36.getDp()))
        contentView.addView(titleView, createLinear(-1, -2, gravity = Gravity.CENTER_HORIZONTAL, leftMargin = 36.getDp(), topMargin = 8.getDp(), rightMargin = 36.getDp()))
        contentView.addView(subtitleView, createLinear(-1, -2, gravity = Gravity.CENTER_HORIZONTAL, leftMargin = 36.getDp(), topMargin = 8.getDp(), rightMargin = 36.getDp()))
        // The button wraps its content (-2) and sits 16dp under the subtitle, a larger gap than
        // the 8dp between the text rows.
        contentView.addView(chatButton, createLinear(-2, -2, gravity = Gravity.CENTER_HORIZONTAL, leftMargin = 36.getDp(), topMargin = 16.getDp(), rightMargin = 36.getDp()))

        // The column wraps its height, so the centre-vertical gravity places the whole block in
        // the middle of the frame.
        layout.addView(contentView, createFrame((-1), (-2), Gravity.CENTER_VERTICAL))

        // The image view is kept alongside the root view so later callbacks can reach it without
        // searching the hierarchy.
        return Views(layout, imageView)
    }

    /**
     * The views are read through a nullable cast, so nothing plays when the views do not exist.
     */
    override fun onBecomeFullyVisible() {
        super.onBecomeFullyVisible()

        (views as Views?)?.imageView?.playAnimation()
    }

    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setupBackButton()
            setTitle(getString(R.string.NewBroadcast))
            setActionBarMenuOnItemClick(object : com.mimezo.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
                override fun onItemClick(id: Int) {
                    // Id -1 finishes this fragment; every other id does nothing.
                    when (id) {
                        -1 -> finishFragment()
                    }
                }
            })
        }
    }

    companion object

    /**
     * Holds the root view required by IFragmentViews, plus the animation view that the visibility
     * callback replays.
     */
    data class Views(
        override val fragmentView: View,
        val imageView: LottieImageView
    ) : IFragmentViews
}
