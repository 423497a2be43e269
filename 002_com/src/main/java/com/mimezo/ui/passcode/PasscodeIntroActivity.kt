/*
 * Shows the introduction screen for the passcode lock. It has an action bar with a back button and
 * a vertically centered, non-selectable list of three fixed cells: an animation, a description and
 * a button. The adapter creates each cell from its CellType in onCreateViewHolder and binds
 * nothing, because the content never changes. The animation only starts once its view has been
 * laid out, and tapping it replays the animation from the first frame. The button opens the
 * passcode screen in PIN-code mode, set to create a new passcode.
 */
package com.mimezo.ui.passcode

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.drawable.LottieDrawable
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityPasscode
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.LottieImageView
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.AppButtonView

class PasscodeIntroActivity : KotlinFragment() {
	enum class CellType {
		Unknown, Animation, Description, Action
	}

	companion object {
		/**
		 * A getter, so each access builds a new list. The order of the list sets the order of the
		 * rows: Animation, then Description, then Action. Unknown is never listed.
		 */
		private val availableCells: List<CellType>
			get() = listOfNotNull(CellType.Animation, CellType.Description, CellType.Action)
	}

	override fun createActionBar(context: Context): ActionBar = super.createActionBar(context).apply {
		setupBackButton()
		setTitle(getString(R.string.PasscodeLock))
		setActionBarMenuOnItemClick(object : com.mimezo.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
			override fun onItemClick(id: Int) {
				// Only the id -1 closes the fragment; any other menu id is ignored.
				if (id == -1) {
					finishFragment()
				}
			}
		})
	}

	override fun createViews(context: Context): Views {
		// List items are not selectable
		val listView = object : RecyclerListView(context) {
			override fun allowSelectChildAtPosition(child: View): Boolean = false
		}.apply {
			layoutManager = LinearLayoutManager(context)
			adapter = Adapter()
			overScrollMode = View.OVER_SCROLL_NEVER
			setSelectorType(-1)
		}

		return Views(
			FrameLayout(context).apply {
				// The list wraps its content and is centered vertically, so the three short rows
				// sit in the middle of the screen instead of at the top.
				addView(listView, createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL))
			},
			listView = listView
		)
	}

	/**
	 * The map turns each ordinal back into its CellType (0 → Unknown, 1 → Animation, 2 →
	 * Description, 3 → Action), so an integer view type can be resolved to a cell kind.
	 */
	inner class Adapter : SimpleAdapter<CellType>(availableCells, CellType.entries.associateBy { it.ordinal }) {
		override fun isEnabled(holder: ViewHolder) = true

		override fun onCreateViewHolder(parent: ViewGroup, type: CellType?): ViewHolder {
			val view = when (type) {
				CellType.Animation -> createAnimationCell(parent.context)
				CellType.Description -> createDescriptionCell(parent.context, resourceProvider)
				CellType.Action -> createActionCell(parent.context, resourceProvider)
				else -> EmptyCell(parent.context)
			}
			// A null type falls back to Unknown, which is paired with an empty cell.
			return ViewHolder(view, type ?: CellType.Unknown)
		}

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			// Cells are static, nothing to bind
		}

		private fun createAnimationCell(context: Context): View {
			return LottieImageView(context).apply {
				layoutParams = createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER)
				setAutoRepeat(false)
				scaleType = ImageView.ScaleType.CENTER
				setAnimation(
					LottieDrawable(
						R.raw.passcode_intro_lottie,
						"passcode_intro",
						256.dp,
						256.dp,
						true,
						null
					)
				)

				// Start the animation once laid out; tapping restarts it from the first frame
				if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
					// The view is laid out and no layout is pending, so playback starts right
					// away; otherwise it waits for the first layout callback.
					playAnimation()
					setOnClickListener {
						animatedDrawable?.let {
							// Playback is stopped before the frame is reset, so a tap during a
							// running animation restarts it cleanly instead of jumping mid-play.
							if (isPlaying())
								stopAnimation()

							it.setCurrentFrame(0)
							playAnimation()
						}
					}
				} else {
					addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
						override fun onLayoutChange(
							v: View,
							left: Int,
							top: Int,
							right: Int,
							bottom: Int,
							oldLeft: Int,
							oldTop: Int,
							oldRight: Int,
							oldBottom: Int
						) {
							// Removed first so that later layout passes do not restart the
							// animation or attach the click handler again.
							v.removeOnLayoutChangeListener(this)
							playAnimation()
							setOnClickListener {
								animatedDrawable?.let {
									if (isPlaying())
										stopAnimation()

									it.setCurrentFrame(0)
									playAnimation()
								}
							}
						}
					})
				}
			}
		}

		private fun createDescriptionCell(context: Context, resourcesProvider: Theme.ResourcesProvider?): View {
			return AppTextView(context, resourcesProvider).apply {
				layoutParams = createFrame(
					MATCH_PARENT,
					WRAP_CONTENT,
					Gravity.CENTER,
					16.dp * 2,
					16.dp,
					16.dp * 2
				)
				// Fills the description with the short app name.
				text = formatString(R.string.ChangePasscodeInfoShort, appNameShort())
				setStyle(AppTextView.Style.Subtitle3)
				gravity = Gravity.CENTER_HORIZONTAL
			}
		}

		private fun createActionCell(context: Context, resourcesProvider: Theme.ResourcesProvider?): View {
			return FrameLayout(context).apply {
				// Gives 32dp of space above the button and 48dp below it.
				layoutParams = createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER, topMargin = 16.dp * 2, bottomMargin = 16.dp * 3)

				addView(AppButtonView(context, resourcesProvider).apply {
					// The button wraps its text and is centered inside the full-width frame.
					layoutParams = createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
					setNewStyle(AppMaterialComponents.Style.Tonal)
					setText(getString(R.string.CreatePasscode))
					setOnClickListener {
						presentFragment(
							activityPasscode(
								PasscodeActivity.Mode.PinCode,
								PasscodeActivity.Variant.Create
							),
							true
						)
					}
				})
			}
		}
	}

	/**
	 * Exposes the root frame as the fragment view and keeps a reference to the list.
	 */
	data class Views(
		override val fragmentView: View,
		private val listView: RecyclerListView
	) : IFragmentViews
}
