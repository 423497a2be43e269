/*
 * Builds a debug screen that lists AppButtonView samples in a vertical list: six styles, each
 * enabled and disabled, with and without an icon. ButtonItem.createList supplies the fixed rows.
 * ButtonsAdapter makes one ButtonViewItem per row and binds its style, enabled state, width and a
 * click listener that switches the button between its label and a loading spinner. createViews
 * places a RecyclerListView with this adapter in a FrameLayout, and createActionBar adds a back
 * button that closes the fragment.
 */
package com.mimezo.ui.debug.pages

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.drawable.CircularLoadingDrawable
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.AppMaterialComponents.Style
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.AppButtonView
import com.mimezo.ui.framework.views.button.DrawableIcon
import com.mimezo.ui.framework.views.button.IconResId

class TestButtonsActivity : KotlinFragment() {
    /**
     * Configuration for one sample row. The defaults give an enabled, wrap-content button with no
     * icon.
     */
    data class ButtonItem(
        val name: String,
        val style: Style,
        val isEnabled: Boolean = true,
        val iconId: Int? = null,
        val matchParent: Boolean = false,
    ) {
        companion object {
            /**
             * Returns 24 rows: six styles, each with four combinations of enabled or disabled and
             * with or without an icon. Only the Tonal rows set matchParent, so they are the only
             * buttons stretched to full width.
             */
            fun createList() = listOf(
                ButtonItem("Filled", Style.Filled),
                ButtonItem("Filled", Style.Filled, isEnabled = false),
                ButtonItem("Filled", Style.Filled, iconId = R.drawable.burn),
                ButtonItem("Filled", Style.Filled, isEnabled = false, iconId = R.drawable.burn),
                ButtonItem("Tonal", Style.Tonal, matchParent = true),
                ButtonItem("Tonal", Style.Tonal, isEnabled = false, matchParent = true),
                ButtonItem("Tonal", Style.Tonal, iconId = R.drawable.burn, matchParent = true),
                ButtonItem("Tonal", Style.Tonal, isEnabled = false, iconId = R.drawable.burn, matchParent = true),
                ButtonItem("Elevated", Style.Elevated),
                ButtonItem("Elevated", Style.Elevated, isEnabled = false),
                ButtonItem("Elevated", Style.Elevated, iconId = R.drawable.burn),
                ButtonItem("Elevated", Style.Elevated, isEnabled = false, iconId = R.drawable.burn),
                ButtonItem("Outlined", Style.Outlined),
                ButtonItem("Outlined", Style.Outlined, isEnabled = false),
                ButtonItem("Outlined", Style.Outlined, iconId = R.drawable.burn),
                ButtonItem("Outlined", Style.Outlined, isEnabled = false, iconId = R.drawable.burn),
                ButtonItem("Outlined Error", Style.OutlinedError),
                ButtonItem("Outlined Error", Style.OutlinedError, isEnabled = false),
                ButtonItem("Outlined Error", Style.OutlinedError, iconId = R.drawable.burn),
                ButtonItem("Outlined Error", Style.OutlinedError, isEnabled = false, iconId = R.drawable.burn),
                ButtonItem("Text", Style.Text),
                ButtonItem("Text", Style.Text, isEnabled = false),
                ButtonItem("Text", Style.Text, iconId = R.drawable.burn),
                ButtonItem("Text", Style.Text, isEnabled = false, iconId = R.drawable.burn),
            )
        }
    }
    data class Views(override val fragmentView: View) :
        IFragmentViews

    /**
     * A FrameLayout wrapper around the button, so the button can get its own width and centering
     * inside a row whose size the adapter sets.
     */
    inner class ButtonViewItem(
        context: Context,
        resourcesProvider: Theme.ResourcesProvider?
    ) : FrameLayout(context) {
        val button = AppButtonView(context, resourcesProvider)

        init {
            addView(button)
        }
    }

    inner class ButtonsAdapter() :
        RecyclerView.Adapter<RecyclerListView.Holder>() {

        /**
         * Built once per adapter. The adapter position indexes straight into this list.
         */
        private val items = ButtonItem.createList()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            // Every row uses the same ButtonViewItem, so all per-item differences are applied in
            // onBindViewHolder.
            return 0
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerListView.Holder {
            // Uses the outer fragment's context and resourceProvider, which is why this adapter is
            // an inner class. The row fills the list width (-1 is MATCH_PARENT), wraps its height
            // (-2 is WRAP_CONTENT), and is given the dp offsets 16, 0, 16 and 8.
            val itemView = ButtonViewItem(context, resourceProvider)
            itemView.layoutParams =
                createFrame(-1, -2, Gravity.CENTER, 16.dp, 0, 16.dp, 8.dp)
            return RecyclerListView.Holder(itemView)
        }

        override fun onBindViewHolder(
            holder: RecyclerListView.Holder,
            position: Int
        ) {
            // A holder whose view is not a ButtonViewItem is left unbound.
            val view = holder.itemView as? ButtonViewItem ?: return
            val button = view.button ?: return
            val buttonItem = items[position]
            // Holders are recycled, so text, style, enabled state and layout params are set again
            // on every bind.
            button.setText(buttonItem.name)
            button.setNewStyle(buttonItem.style)
            button.isEnabled = buttonItem.isEnabled
            // Width follows matchParent. For example, a Tonal row spans the row width, while a
            // Filled row hugs its text and stays centered.
            button.layoutParams = createFrame(
                if (buttonItem.matchParent) {
                    FrameLayout.LayoutParams.MATCH_PARENT
                } else {
                    FrameLayout.LayoutParams.WRAP_CONTENT
                },
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )

            // Only enabled Elevated buttons get 3dp of padding on the left, top and right, 5dp at
            // the bottom, and clipping to their outline.
            if (buttonItem.style == Style.Elevated && buttonItem.isEnabled) {
                button.setPadding(3.dp, 3.dp, 3.dp,5.dp)
                button.clipToOutline = true
            }

            // Rows with an icon swap both the text and the icon. Rows without an icon show a
            // spinner only.
            if (buttonItem.iconId != null) {
                button.setIconRes(buttonItem.iconId, true)
                button.setOnClickListener(object : View.OnClickListener {
                    // Toggle state held by this listener. False means the button shows its
                    // original label. A new listener with false is made on each bind.
                    var changed = false

                    override fun onClick(v: View) {
                        // Trace: the first click sees false, sets it to true and shows
                        // "Loading..." with a spinner. The second click sees true and restores the
                        // name and the original icon.
                        if (changed) {
                            changed = false
                            button.setAnimated(
                                buttonItem.name,
                                IconResId(buttonItem.iconId!!)
                            )
                        } else {
                            // Loading state: a new CircularLoadingDrawable is created on each
                            // click, using ic_loading_24 at 20dp.
                            changed = true
                            button.setAnimated(
                                text = "Loading...",
                                icon = DrawableIcon(
                                    CircularLoadingDrawable(
                                        button.context,
                                        resId = R.drawable.ic_loading_24,
                                        size = 20.dp
                                    )

                                ))
                        }

                    }

                })
            } else {
                // Same toggle as above, but for rows without an icon.
                button.setOnClickListener(object : View.OnClickListener {
                    var changed = false

                    override fun onClick(v: View) {
                        if (changed) {
                            changed = false
                            // Restores only the label, since this row never had an icon.
                            button.setAnimated(
                                buttonItem.name,
                            )
                        } else {
                            changed = true
                            // Here the loading state has no text, only the spinner icon, unlike
                            // the icon rows, which also show "Loading...".
                            button.setAnimated(
                                text = null,
                                icon = DrawableIcon(
                                    CircularLoadingDrawable(
                                        button.context,
                                        resId = R.drawable.ic_loading_24,
                                        size = 20.dp
                                    )
                                ), true )
                        }

                    }

                })
            }
        }
    }

    /**
     * Adds a titled action bar. Its item handler reacts only to id -1 by calling finishFragment,
     * alongside the back button added here.
     */
    override fun createActionBar(context: Context): ActionBar {
        val actionBar = super.createActionBar(context)
        actionBar.setupBackButton()
        actionBar.setTitle("App Button")
        actionBar.setActionBarMenuOnItemClick(ActionBar.ActionBarMenuOnItemClick { id ->
            if (id == -1) {
                finishFragment()
            }
        })
        return actionBar
    }

    override fun createViews(context: Context): Views {
        val fragmentView = FrameLayout(context)

        val listView = RecyclerListView(context)

        // Turns off the vertical scrollbar before its side is chosen below.
        listView.isVerticalScrollBarEnabled = false
        listView.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            // Picks the left side for right-to-left layouts and the right side otherwise.
            verticalScrollbarPosition =
                isRtl.then(View.SCROLLBAR_POSITION_LEFT) ?: View.SCROLLBAR_POSITION_RIGHT
            // Each createViews call makes a new adapter, and with it a new item list.
            adapter = ButtonsAdapter()
        }

        // The list fills the frame's width, wraps its content height and is centered in the frame.
        fragmentView.addView(
            listView, createFrame(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        // Hands the root view to the fragment framework through IFragmentViews.
        return Views(fragmentView)
    }


}
