/*
 * Shows the current account's recent-app snapshots in a full-screen, two-column grid, where the
 * user can reopen an app, remove one by its close button or a sideways swipe, or clear them all.
 * The Adapter keeps no list of its own: it reads positions and the count straight from the shared
 * MultitaskingController. Both removal paths end in Adapter.removeSnapshot, which removes the
 * snapshot in the controller, animates the row out and closes the sheet once nothing is left. The
 * sheet ignores swipe-down and outside taps, so it closes only through its buttons, an item click
 * or removing the last snapshot.
 */
package com.mimezo.ui.discover

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.R
import com.mimezo.ui.Discover.DiscoverActivity
import com.mimezo.ui.Discover.Multitasking.ISnapshot
import com.mimezo.ui.Discover.Multitasking.MultitaskingController
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.ActionBar.BottomSheet
import com.mimezo.clicks.Theme
import com.mimezo.ui.discover.views.DiscoverRecentAppView
import com.mimezo.ui.framework.navigation.AppNavigationBaseFragment
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.theme.getColor
import com.mimezo.ui.framework.utils.getDisplaySize
import com.mimezo.ui.framework.utils.getBottomNavigationBarPadding
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.AppButtonView
import com.mimezo.ui.framework.views.button.IconButtonView

class DiscoverRecentAppsBottomSheet(
    context: Context,
    val parentActivity: BaseFragment
) : BottomSheet(context, true) {

    companion object

    // The recent apps the discover tab keeps.
    private val discoverController = MultitaskingController.getInstance(parentActivity.currentAccount)
    private val customView: CustomView = CustomView(context).apply {
        clipChildren = false
    }

    init {
        setCustomView(customView)
    }

    /**
     * Sets up a full-width, full-height sheet with 28dp corners, starting below the status bar.
     * The last line needs customView.layoutParams to be non-null, so it must run after
     * super.onCreate.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        fullWidth = true
        fullHeight = true
        setCustomOutlineRadius(28.dp)
        setCustomTopPadding(AndroidUtilities.statusBarHeight)
        super.onCreate(savedInstanceState)
        customView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Turning off both dismiss gestures stops a sideways swipe on a row from being taken as a
     * gesture to close the sheet.
     */
    public override fun canDismissWithSwipe(): Boolean = false

    public override fun canDismissWithTouchOutside(): Boolean = false

    inner class CustomView(context: Context) : FrameLayout(context) {

        /**
         * One adapter instance is shared by the list and SwipeToDeleteCallback, so both removal
         * paths update the same rows.
         */
        val adapter = Adapter()

        val listView = RecyclerListView(context).apply {
            adapter = this@CustomView.adapter
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            setVerticalScrollBarEnabled(false)
            clipToPadding = false
            // The bottom padding keeps the last row scrollable clear of the 56dp navigation bar
            // and its 16dp of margin. With no system bar padding it is 72dp. clipToPadding = false
            // lets rows still draw behind the bar.
            setPadding(
                4.dp,
                4.dp,
                4.dp,
                56.dp + 16.dp + AndroidUtilities.bottomNavigationBarPadding
            )
            setSelectorRadius(14.dp)
            setSelectorDrawableColor(getColor("listSelectorSDK21"))

            // The span count of 2 must match the half-screen width used to size each cell in
            // onCreateViewHolder.
            layoutManager = GridLayoutManager(context, 2)
            val swipeToDelete = SwipeToDeleteCallback()
            val touchHelper = ItemTouchHelper(swipeToDelete)
            touchHelper.attachToRecyclerView(this)
            // The sheet is dismissed before the position is looked up, so the sheet closes even
            // when the position no longer exists.
            setOnItemClickListener { _, position ->
                parentActivity.dismissCurrentDialog()
                // getOrNull skips the click when the position no longer exists in the controller's
                // list. The app opens again over the discover tab, restored from its snapshot.
                (discoverController.snapshots.getOrNull(position) as ISnapshot?)?.let {
                    runOnUiThread {
                        val parentLayout = parentActivity.parentLayout ?: return@runOnUiThread
                        // changeApp runs first, so lastFragment is read after the switch, and the
                        // snapshot is restored only if that fragment is a DiscoverActivity.
                        AppNavigationBaseFragment.Navigation.changeApp(3, parentLayout)
                        (parentLayout.lastFragment as? DiscoverActivity)?.restore(it)
                    }
                }
            }
        }

        val navigationView = NavigationView(context, resourcesProvider)
        val topView = TopView(context, resourcesProvider)

        init {
            // The list starts 56dp down: 46dp for the top bar plus a 10dp gap.
            addView(listView, createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP, 0, 46.dp + 10.dp, 0, 0))
            // The navigation bar floats 10dp in from each side and above the system navigation bar
            // inset.
            addView(navigationView, createFrame(LayoutParams.MATCH_PARENT, 56.dp, Gravity.BOTTOM, 10.dp, 0, 10.dp, getBottomNavigationBarPadding()))
            // Added last, so the top bar draws over any rows that scroll up beneath it.
            addView(topView, createFrame(LayoutParams.MATCH_PARENT, 46.dp, Gravity.TOP))
        }
    }

    inner class Adapter : RecyclerListView.SelectionAdapter() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val discoverRecentAppView = DiscoverRecentAppView(context, resourcesProvider)
            discoverRecentAppView.clipToPadding = false
            // Each cell is half the display width times 1.267, plus 30dp for the content around
            // the preview. On a 1080px-wide screen at density 3 that gives 540 × 1.267 = 684.18,
            // plus 90px, so 774px.
            val height = (getDisplaySize().x / 2f * 1.267f + 24.dp + 6.dp).toInt()
            discoverRecentAppView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            val holder: ViewHolder = RecyclerListView.Holder(discoverRecentAppView)
            return holder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A position past the end of the controller's list leaves the row without a new
            // binding.
            val snapshot = discoverController.snapshots.getOrNull(position) as ISnapshot? ?: return
            val view = holder.itemView as? DiscoverRecentAppView ?: return
            // The callback is set again on every bind, because holders are reused for other
            // snapshots. A null snapshot passed back is ignored.
            view.onCloseClicked = { closedSnapshot ->
                if (closedSnapshot != null) {
                    removeSnapshot(closedSnapshot)
                }
            }
            view.setSnapshot(snapshot)
        }

        fun removeSnapshot(snapshot: ISnapshot) {
            // removeState gives the index that was removed. The controller changes before
            // notifyItemRemoved, so itemCount already holds the new count when it is checked
            // below.
            notifyItemRemoved(discoverController.removeState(snapshot))
            if (itemCount == 0) {
                dismiss()
            }
        }

        override fun getItemCount(): Int {
            // The count is read live from the controller, so any change made there shows here
            // without a copy to keep in step.
            return discoverController.snapshotsCount
        }

        /**
         * Every row can be selected, so each one gets the selector and the click listener.
         */
        override fun isEnabled(holder: ViewHolder): Boolean {
            return true
        }
    }

    inner class TopView(
        context: Context,
        override val resourcesProvider: Theme.ResourcesProvider?
    ) : FrameLayout(context), Themable {

        val topTitle = AppTextView(context, resourcesProvider).apply {
            setStyle(AppTextView.Style.Subtitle2)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
            setText(getString(R.string.DiscoverRecentApps))
        }

        val closeButton = IconButtonView(context, resourcesProvider).apply {
            // The button uses the background color for its container, and app_onBackground at 12%
            // opacity for its pressed or ripple state.
            setCustomColors(
                AppMaterialComponents.Colors(
                    getThemedColor("app_onBackground"),
                    getThemedColor("app_onBackground"),
                    getThemedColor("app_background"),
                    getThemedColor("app_background"),
                    getThemedColor("app_onBackground")
                        .colorWithOpacityFloat(0.12f),
                    0f
                )
            )
            setIconRes(R.drawable.ic_close_default_24)
            setOnClickListener {
                parentActivity.dismissCurrentDialog()
            }
        }

        init {
            addView(topTitle, createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START))
            addView(closeButton, createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))

            setBackgroundColor(getThemedColor("app_background"))
            // The 5dp top padding and the 46dp height set in CustomView give the title row.
            setPaddingRelative(16.dp, 5.dp, 12.dp, 0)
            clipChildren = false
        }

    }

    inner class NavigationView(
        context: Context,
        override val resourcesProvider: Theme.ResourcesProvider?
    ) : FrameLayout(context), Themable {


        /**
         * Clears every snapshot in the controller, then closes the sheet. The list is not notified
         * because it goes away with the sheet.
         */
        val closeButtonView = AppButtonView(context, resourcesProvider).apply {
            setNewStyle(AppMaterialComponents.Style.Text)
            setText(getString(R.string.DiscoverRecentAppsCloseAll))
            setOnClickListener {
                discoverController.removeAll()
                parentActivity.dismissCurrentDialog()
            }
        }

        /**
         * Closes the sheet and keeps all snapshots.
         */
        val doneButtonView = AppButtonView(
            context,
            resourcesProvider
        ).apply {
            setNewStyle(AppMaterialComponents.Style.Text)
            setText(getString(R.string.Done))
            setOnClickListener {
                parentActivity.dismissCurrentDialog()
            }
        }

        val centerButtonView =
            AppCompatImageView(context).apply {
                background = createRippleRoundRectDrawable(
                    24.dp,
                    "app_secondaryContainer"
                )
                setPadding(
                    24.dp,
                    6.dp,
                    24.dp,
                    6.dp
                )
                setImageDrawable(
                    Theme.getThemedDrawable(
                        context,
                        R.drawable.ic_app_discover,
                        "app_onSurfaceVariant"
                    )
                )
                // When the current screen is not DiscoverActivity, this switches to it instead of
                // restoring a snapshot, and the bundle marks where the switch came from.
                setOnClickListener {
                    val parentLayout = parentActivity.parentLayout ?: return@setOnClickListener
                    // Already on the Discover screen: just close the sheet
                    if (parentLayout.lastFragment is DiscoverActivity) {
                        parentActivity.dismissCurrentDialog()
                        return@setOnClickListener
                    }
                    AppNavigationBaseFragment.Navigation.changeApp(
                        3,
                        parentLayout,
                        Bundle().apply {
                            putString("source", "multitasking")
                        }
                    )
                }
            }

        init {
            background = createRoundRectDrawable(
                24.dp,
                "app_surface2"
            )

            addView(closeButtonView, createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
            addView(doneButtonView, createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
            // Added last, so the centered icon sits over the two text buttons if they overlap on a
            // narrow screen.
            addView(centerButtonView, createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    inner class SwipeToDeleteCallback : ItemTouchHelper.Callback() {

        /**
         * Rows can be swiped left or right. No drag directions are given, so rows cannot be
         * reordered.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            return makeMovementFlags(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT)
        }

        /**
         * Returning false is enough, because no drag flags are set and a move never starts.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            return false
        }

        /**
         * A swipe removes the row the same way its close button does. A row that is not a
         * DiscoverRecentAppView, or has no snapshot, stays in the list with nothing removed.
         */
        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            (viewHolder.itemView as? DiscoverRecentAppView)
                ?.getSnapshot()
                ?.let {
                    customView.adapter.removeSnapshot(it)
                }
        }

        /**
         * Cancels the pending click as soon as a swipe starts, so the finger that swiped does not
         * also open the app.
         */
        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                customView.listView.cancelClickRunnables(true)
            }
        }

        /**
         * A row must be dragged 60% of its width before release counts as a swipe; shorter drags
         * snap back.
         */
        override fun getSwipeThreshold(viewHolder: ViewHolder): Float = 0.6f
    }
}
