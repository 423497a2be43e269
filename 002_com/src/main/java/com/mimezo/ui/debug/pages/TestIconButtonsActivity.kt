/*
 * Shows a debug screen of icon buttons in each AppMaterialComponents style, enabled and disabled,
 * using two icons. createViews places a vertical RecyclerListView inside a FrameLayout root and
 * gives it a ButtonsAdapter, whose rows come once from ButtonItem.createList. Each row is a
 * ButtonViewItem holding one IconButtonView. Binding applies the item's style, enabled flag, size
 * and icon, then attaches a click listener that swaps the icon for a loading spinner and back. The
 * action bar closes the fragment when its click callback receives -1.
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
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.AppMaterialComponents.Style
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.DrawableIcon
import com.mimezo.ui.framework.views.button.IconButtonView
import com.mimezo.ui.framework.views.button.IconResId

class TestIconButtonsActivity : KotlinFragment() {

    /**
     * Starts from the base action bar and adds a back button and title; only click id -1 calls
     * finishFragment, and other ids do nothing.
     */
    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setupBackButton()
            setTitle("Icon Button")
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
            setVerticalScrollBarEnabled(false)
            setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            setAdapter(ButtonsAdapter())
            verticalScrollbarPosition = if (isRtl()) View.SCROLLBAR_POSITION_LEFT else View.SCROLLBAR_POSITION_RIGHT
        }
        // The recycler takes only its content height and is centered in the root, so a short list
        // sits in the middle of the screen.
        root.addView(recyclerListView, createFrame(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))
        return Views(
            fragmentView = root
        )
    }

    /**
     * Declared inner for access to the fragment's context and resourceProvider. items holds 22
     * fixed entries, and every position shares view type 0, so each holder is a ButtonViewItem.
     */
    inner class ButtonsAdapter : RecyclerView.Adapter<RecyclerListView.Holder>() {
        val items = ButtonItem.createList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerListView.Holder {
            // Each row is given match-parent width, wrap-content height, centered gravity and the
            // dp values 16, 0, 16 and 8 that follow them in the createFrame call.
            val view = ButtonViewItem(context = context, provider = resourceProvider).apply {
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
         * If the holder view is not a ButtonViewItem, the as? cast gives null and nothing is
         * bound.
         */
        override fun onBindViewHolder(holder: RecyclerListView.Holder, position: Int) {
            (holder.itemView as? ButtonViewItem)?.button?.apply {
                val item = items[position]
                setNewStyle(item.style)
                isEnabled = item.isEnabled
                // With wrap true the button sizes itself; otherwise it is a 60dp square. For
                // example, both Filled items set wrap false and bind at 60dp by 60dp, while the
                // Tonal items keep the default and take their content size.
                val size = if (item.wrap) ViewGroup.LayoutParams.WRAP_CONTENT else 60.dp
                layoutParams = createFrame(
                    size,
                    size,
                    Gravity.CENTER
                )
                // Only enabled Elevated buttons get 3dp padding on the left, top and right and 5dp
                // at the bottom, and are clipped to their outline; no other branch here sets
                // padding or clipping.
                if(item.style == AppMaterialComponents.Style.Elevated && item.isEnabled) {
                    setPadding(3.dp, 3.dp, 3.dp, 5.dp)
                    clipToOutline = true
                }
                // Sets the resting icon; the listener below restores this same id when toggled
                // back.
                setIconRes(item.iconId)
                // Each click toggles between the item's icon and a loading spinner
                setOnClickListener (object : View.OnClickListener {
                    // A new listener object is attached on every bind, so this flag starts false
                    // again whenever the row is rebound.
                    private var changed = false
                    // Trace: on the first click changed is false, so it becomes true and the
                    // spinner is shown. On the second click changed is true, so it resets to false
                    // and the item's icon returns through setAnimated. Clicks keep alternating in
                    // this way.
                    override fun onClick(v: View?) {
                        if (changed) {
                            changed = false
                            setAnimated(IconResId(item.iconId), )
                            return
                        }
                        changed = true
                        // The spinner is a CircularLoadingDrawable built from ic_loading_24 with
                        // 20dp, wrapped as a DrawableIcon.
                        setAnimated(
                            DrawableIcon(
                                CircularLoadingDrawable(
                                    context,
                                    R.drawable.ic_loading_24,
                                    20.dp
                                )
                            )
                        )
                    }

                })
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }
    }

    /**
     * Adds the IconButtonView with FrameLayout's default params; onBindViewHolder later replaces
     * them with the sized, centered ones.
     */
    inner class ButtonViewItem(context: Context, provider: Theme.ResourcesProvider) : FrameLayout(context) {

        val button = IconButtonView(
            context,
            provider
        )

        init {
            addView(button)
        }
    }

    /**
     * iconId has no default and must always be given; isEnabled and wrap default to true.
     */
    data class ButtonItem(
        val style: Style,
        val isEnabled: Boolean = true,
        val iconId: Int,
        val wrap: Boolean = true
    ) {
        companion object {
            /**
             * Lists 22 entries: two Filled buttons, then four each for Tonal, Elevated, Outlined,
             * OutlinedError and Text, pairing enabled and disabled states with the ic_hand_24 and
             * burn icons. In every style except Filled, only the first entry, which is enabled and
             * uses ic_hand_24, sets wrap false. Both Filled entries also set it, so these rows
             * bind as 60dp squares and the rest wrap their content.
             */
            fun createList() : List<ButtonItem> {
                return listOf(
                    ButtonItem(
                        style = Style.Filled,
                        isEnabled = false,
                        iconId = R.drawable.burn,
                        wrap = false,
                    ),
                    ButtonItem(
                        style = Style.Filled,
                        iconId = R.drawable.burn,
                        wrap = false,
                    ),
                    ButtonItem(
                        style = Style.Tonal,
                        iconId = R.drawable.ic_hand_24,
                    ),
                    ButtonItem(
                        style = Style.Tonal,
                        isEnabled = false,
                        iconId = R.drawable.ic_hand_24,
                    ),
                    ButtonItem(
                        style = Style.Tonal,
                        iconId = R.drawable.burn,
                    ),
                    ButtonItem(
                        style = Style.Tonal,
                        isEnabled = false,
                        iconId = R.drawable.burn,
                    ),
                    ButtonItem(
                        style = Style.Elevated,
                        iconId = R.drawable.ic_hand_24,
                        wrap = false,
                    ),
                    ButtonItem(
                        style = Style.Elevated,
                        isEnabled = false,
                        iconId = R.drawable.ic_hand_24,
                    ),
                    ButtonItem(
                        style = Style.Elevated,
                        iconId = R.drawable.burn,
                    ),
                    ButtonItem(
                        style = Style.Elevated,
                        isEnabled = false,
                        iconId = R.drawable.burn,
                    ),
                    ButtonItem(
                        style = Style.Outlined,
                        iconId = R.drawable.ic_hand_24,
                        wrap = false,
                    ),
                    ButtonItem(
                        style = Style.Outlined,
                        isEnabled = false,
                        iconId = R.drawable.ic_hand_24,
                    ),
                    ButtonItem(
                        style = Style.Outlined,
                        iconId = R.drawable.burn,
                    ),
                    ButtonItem(
                        style = Style.Outlined,
                        isEnabled = false,
                        iconId = R.drawable.burn,
                    ),
                    ButtonItem(
                        style = Style.OutlinedError,
                        iconId = R.drawable.ic_hand_24,
                        wrap = false,
                    ),
                    ButtonItem(
                        style = Style.OutlinedError,
                        isEnabled = false,
                        iconId = R.drawable.ic_hand_24,
                    ),
                    ButtonItem(
                        style = Style.OutlinedError,
                        iconId = R.drawable.burn,
                    ),
                    ButtonItem(
                        style = Style.OutlinedError,
                        isEnabled = false,
                        iconId = R.drawable.burn,
                    ),
                    ButtonItem(
                        style = Style.Text,
                        iconId = R.drawable.ic_hand_24,
                        wrap = false,
                    ),
                    ButtonItem(
                        style = Style.Text,
                        isEnabled = false,
                        iconId = R.drawable.ic_hand_24,
                    ),
                    ButtonItem(
                        style = Style.Text,
                        iconId = R.drawable.burn,
                    ),
                    ButtonItem(
                        style = Style.Text,
                        isEnabled = false,
                        iconId = R.drawable.burn,
                    ),
                )
            }
        }
    }

    /**
     * Wraps the root so the fragment framework receives it through IFragmentViews.
     */
    data class Views(override val fragmentView: View) : IFragmentViews
}
