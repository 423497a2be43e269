/*
 * Shows a scrollable debug screen listing nine fixed check-box states, from plain unchecked
 * through disabled, error and long-text cases. createViews puts a vertical RecyclerListView inside
 * a FrameLayout root and gives it a CheckBoxAdapter, which builds its rows from
 * CheckBoxItem.createList once per adapter. Each row is a CheckBoxViewItem wrapping one
 * CheckBoxView, and binding copies the item's text, checked, error and enabled values onto that
 * view. The action bar closes the fragment when its click callback receives -1.
 */
package com.mimezo.ui.debug.pages

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.views.CheckBoxView
import com.mimezo.ui.framework.views.RecyclerListView

class TestCheckBoxActivity : KotlinFragment() {

    /**
     * Starts from the base action bar and adds a back button and title; the click callback ignores
     * every id except -1, which calls finishFragment.
     */
    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setupBackButton()
            setTitle("Checkbox")
            setActionBarMenuOnItemClick(
                ActionBar.ActionBarMenuOnItemClick(
                    onItemClick = { if(it == -1) finishFragment() }
                )
            )
        }
    }

    override fun createViews(context: Context): Views {
        val root = FrameLayout(context)
        val recyclerListView = RecyclerListView(context).apply {
            // The scrollbar is switched off, yet its side is still chosen below: left in
            // right-to-left layouts, right otherwise.
            setVerticalScrollBarEnabled(false)
            setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            setAdapter(CheckBoxAdapter())
            verticalScrollbarPosition = if (isRtl()) View.SCROLLBAR_POSITION_LEFT else View.SCROLLBAR_POSITION_RIGHT
        }
        // The list fills the root in both directions.
        root.addView(recyclerListView, createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        return Views(
            fragmentView = root
        )
    }

    /**
     * Wraps the root so the fragment framework receives it through IFragmentViews.
     */
    data class Views(override val fragmentView: View) : IFragmentViews

    /**
     * Declared inner so it can read the fragment's context and resourceProvider when creating
     * rows. The item list is built once per adapter and never changes, so getItemCount always
     * returns nine.
     */
    inner class CheckBoxAdapter : RecyclerView.Adapter<RecyclerListView.Holder>() {
        val items = CheckBoxItem.createList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerListView.Holder {
            // Each row is given match-parent width, wrap-content height, centered gravity and the
            // dp values 16, 0, 16 and 8 that follow them in the createFrame call.
            val view = CheckBoxViewItem(context = context, provider = resourceProvider).apply {
                layoutParams = createFrame(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER,
                    16.dp, 0, 16.dp, 8.dp
                )
            }
            return RecyclerListView.Holder(view)
        }

        /**
         * The as? cast yields null for any other view class, and then nothing is bound; because
         * getItemViewType returns 0 for every position, onCreateViewHolder only ever supplies
         * CheckBoxViewItem.
         */
        override fun onBindViewHolder(holder: RecyclerListView.Holder, position: Int) {
            (holder.itemView as? CheckBoxViewItem)?.checkBoxView?.apply {
                val item = items[position]
                setText(item.name)
                // Every field is rewritten on each bind, so a recycled row never keeps the text,
                // state or error of the item it showed before.
                setChecked(item.isChecked, true)
                setError(item.isError)
                setErrorText(item.errorText)
                isEnabled = item.isEnabled
                // Replaces the layout params set in CheckBoxViewItem's init with the same width
                // and height plus centered gravity.
                layoutParams = createFrame(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * A single view type is shared by all rows.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }
    }

    /**
     * Holds one CheckBoxView, added in init at full width and content height; the adapter reaches
     * it through checkBoxView.
     */
    inner class CheckBoxViewItem(context: Context, provider: Theme.ResourcesProvider) : FrameLayout(context) {

        val checkBoxView = CheckBoxView(
            context,
            provider
        )

        init {
            addView(checkBoxView, createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ))
        }
    }

    /**
     * Describes one demo row. The defaults give an enabled, unchecked box with no error and empty
     * error text, so each entry lists only what differs.
     */
    data class CheckBoxItem(
        val name: String,
        val isChecked: Boolean = false,
        val isEnabled: Boolean = true,
        val isError: Boolean = false,
        val errorText: String = "",
    ) {
        companion object {
            /**
             * Returns nine fixed rows: unchecked, checked, long label, two disabled variants, two
             * disabled error variants, an enabled error row, and an error row with long label and
             * long error text.
             */
            fun createList() : List<CheckBoxItem> {
                return listOf(
                    CheckBoxItem(
                        name = "Unchecked",
                    ),
                    CheckBoxItem(
                        name = "Checked",
                        isChecked = true,
                    ),
                    CheckBoxItem(
                        name = "Very long text very long text very long text very long text very long text",
                    ),
                    CheckBoxItem(
                        name = "Disabled",
                        isEnabled = false,
                    ),
                    CheckBoxItem(
                        name = "Disabled checked",
                        isChecked = true,
                        isEnabled = false,
                    ),
                    CheckBoxItem(
                        name = "With error disabled",
                        isEnabled = false,
                        isError = true,
                        errorText = "Error text"
                    ),
                    CheckBoxItem(
                        name = "With error checked disabled",
                        isChecked = true,
                        isEnabled = false,
                        isError = true,
                        errorText = "Error text"
                    ),
                    CheckBoxItem(
                        name = "With error",
                        isError = true,
                        errorText = "Error text"
                    ),
                    CheckBoxItem(
                        name = "With error and very long text very long text very long text very long text",
                        isError = true,
                        errorText = "Very long error text very long error text very long error text very long error text"
                    )
                )
            }
        }
    }
}
