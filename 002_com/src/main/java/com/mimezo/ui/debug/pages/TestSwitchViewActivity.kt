/*
 * Shows a debug screen with a vertical list of four fixed switch samples. createActionBar adds a
 * back button, and a click with id -1 closes the fragment. createViews builds a full-size frame
 * holding a RecyclerListView backed by ViewsAdapter. The adapter reads its rows from
 * SwitchItem.createList, creates a SwitchViewItem for each holder and, on bind, copies each item's
 * name, icon, checked state and enabled flag into that row.
 */
package com.mimezo.ui.debug.pages

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.SwitchView

class TestSwitchViewActivity : KotlinFragment() {

	/**
	 * The defaults give an unchecked, enabled row with icon 0, so each sample in createList sets
	 * only the field it demonstrates.
	 */
	data class SwitchItem(
		val name: String,
		val isChecked: Boolean = false,
		val isEnabled: Boolean = true,
		@DrawableRes val icon: Int = 0
	) {
		companion object {
			fun createList(): List<SwitchItem> = listOf(
				SwitchItem(
					name = "Unchecked"
				),
				SwitchItem(
					name = "Checked",
					isChecked = true
				),
				SwitchItem(
					name = "Non Touchable",
					isEnabled = false
				),
				SwitchItem(
					name = "With icon",
					icon = R.drawable.permission_locked
				),
			)
		}
	}

	inner class SwitchViewItem(
		context: Context,
		resourcesProvider: Theme.ResourcesProvider?
	) : FrameLayout(context) {

		val view = SwitchView(context, resourcesProvider)
		val textView = AppTextView(context)

		init {

			// The text's 68dp margin leaves room for the 52dp-wide switch placed at the end edge,
			// so the label does not run under it.
			addView(
				textView,
				createFrame(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT,
					Gravity.START or Gravity.CENTER_VERTICAL,
					0, 0,
					getDp(68), 0
				)
			)

			addView(
				view,
				createFrame(
					getDp(52), getDp(32),
					Gravity.END
				)
			)
		}
	}

	override fun createActionBar(context: Context): ActionBar {
		return super.createActionBar(context).apply {

			setupBackButton()

			title = "Switch View"

			// Every item id other than -1 is ignored.
			actionBarMenuOnItemClick = ActionBar.ActionBarMenuOnItemClick {
				// -1 is the back button
				if (it == -1) {
					finishFragment()
				}
			}
		}
	}

	override fun createViews(context: Context): Views {

		val root = FrameLayout(context)

		val listView = RecyclerListView(context).apply {

			isVerticalScrollBarEnabled = false
			layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

			adapter = ViewsAdapter()

			// Under right-to-left layout the scrollbar position is set to left, and otherwise the
			// elvis fallback gives right.
			verticalScrollbarPosition = isRtl().then(View.SCROLLBAR_POSITION_LEFT)
				?: View.SCROLLBAR_POSITION_RIGHT
		}

		root.addView(
			listView,
			createFrame(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT,
			)
		)

		return Views(root)
	}

	data class Views(
		override val fragmentView: View
	) : IFragmentViews

	inner class ViewsAdapter : RecyclerView.Adapter<RecyclerListView.Holder>() {

		/**
		 * The list is built once per adapter, and its order fixes the row positions 0 to 3, so
		 * getItemCount returns 4.
		 */
		val items = SwitchItem.createList()

		override fun getItemCount(): Int {
			return items.size
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerListView.Holder {
			return RecyclerListView.Holder(
				SwitchViewItem(
					context = context,
					resourcesProvider = resourceProvider
				).apply {
					// Each row is 32dp tall, the same height as the switch, with 16dp side margins
					// and an 8dp bottom gap between rows.
					layoutParams = createFrame(
						LayoutParams.MATCH_PARENT,
						getDp(32),
						Gravity.LEFT,
						getDp(16), 0, getDp(16), getDp(8)
					)
				}
			)
		}

		override fun onBindViewHolder(holder: RecyclerListView.Holder, position: Int) {
			val item = items[position]

			// onCreateViewHolder only creates SwitchViewItem rows, so this early return is not
			// reached for holders it made.
			val view = holder.itemView as? SwitchViewItem ?: return

			view.textView.text = item.name

			view.view.apply {
				setIcon(item.icon)
				setChecked(item.isChecked, true)
				setIsTouchable(item.isEnabled)

				// These layout params are reapplied on every bind and match the ones set in the
				// row's init block.
				layoutParams = createFrame(
					getDp(52), getDp(32),
					Gravity.END
				)
			}
		}
	}
}
