/*
 * Lays out three action cards as a row of two columns of equal width. The left column stacks the
 * new-contact card above the new-group card, and the right column holds only the new-channel card.
 * A click on a card calls the matching Delegate method. The row spans the parent's width with 16dp
 * side margins, and each column gives up half of an 8dp gap on its inner side.
 */
package com.mimezo.ui.contacts.cells

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.contacts.views.CardButtonView
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.getDp

@SuppressLint("ViewConstructor")
class CardButtonsCell(context: Context, delegate: Delegate,
    override val resourcesProvider: Theme.ResourcesProvider?) : LinearLayout(context),
	Themable {
	companion object

	private val leftColumn = LinearLayout(context).apply {
		orientation = VERTICAL
	}
	private val rightColumn = LinearLayout(context).apply {
		orientation = VERTICAL
	}

	init {
		layoutParams = createFrame(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT,
			Gravity.TOP,
			getDp(16),
			0,
			getDp(16),
			0
		)
		orientation = HORIZONTAL
		// A width of 0 with weight 1 on both columns makes them share the row's width equally,
		// whatever size the cards are.
		val leftColumnLayoutParams = createLinear(0,
			LayoutParams.WRAP_CONTENT,
			Gravity.TOP)
		leftColumnLayoutParams.weight = 1f
		// Half of 8dp here plus half on the right column's left margin gives the full 8dp gap
		// between the columns.
		leftColumnLayoutParams.rightMargin = getDp(8) / 2

		val rightColumnLayoutParams = createLinear(0,
			LayoutParams.WRAP_CONTENT,
			Gravity.TOP)
		rightColumnLayoutParams.weight = 1f
		rightColumnLayoutParams.leftMargin = getDp(8) / 2

		val newContactCard = CardButtonView(context, resourcesProvider).apply {
			set(R.drawable.ic_user_add_24,
				getString(R.string.NewContact),
				getString(R.string.ContactsAddNewContactDescription))
			setOnClickListener { delegate.createContact() }
		}
		val newGroupCard = CardButtonView(context, resourcesProvider).apply {
			set(R.drawable.ic_user_group_default_24,
				getString(R.string.NewGroup))
			setOnClickListener { delegate.createGroup() }
		}
		val newChannelCard = CardButtonView(context, resourcesProvider).apply {
			set(R.drawable.ic_megaphone_unlock_24,
				getString(R.string.NewChannel))
			setOnClickListener { delegate.createChannel() }
		}

		leftColumn.addView(newContactCard,
			createLinear(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT,
				Gravity.TOP))
		// The 8dp top margin separates the two stacked cards by the same 8dp as the gap between
		// the columns.
		leftColumn.addView(newGroupCard,
			createLinear(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT,
				Gravity.TOP,
				topMargin = getDp(8)))

		addView(leftColumn, leftColumnLayoutParams)
		rightColumn.addView(newChannelCard,
			createLinear(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT,
				Gravity.TOP))
		addView(rightColumn, rightColumnLayoutParams)
	}
}
