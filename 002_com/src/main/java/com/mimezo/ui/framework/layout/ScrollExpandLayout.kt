/*
 * Frame layout that turns the scroll position of an attached RecyclerView into a header state
 * (Min, Collapsed, PreExpanded, Expanded) plus progress values, and reports them to an Expandable.
 * setupExpandable and setupRecyclerView can be called in either order. Once both are set,
 * checkConfigure gives the list a top padding equal to the expanded height (or the collapsed
 * height when force-collapsed), reports the starting state, scrolls to the initial state after the
 * first layout and listens to scrolls. Each scroll measures how much of that padding is still
 * visible, turns it into progress and steps the state through every band between the old and new
 * one. When a scroll stops part way, checkAutoscroll snaps the list to the collapsed or expanded
 * height.
 */
package com.mimezo.ui.framework.layout

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.ui.Components.SizeNotifierFrameLayout
import com.mimezo.ui.framework.utils.percentOf
import com.mimezo.ui.framework.utils.runOnUiThread

abstract class ScrollExpandLayout(context: Context) : SizeNotifierFrameLayout(context) {
    /**
     * Changed only by setInitialState and notifyStateChanged; onReady reads it to choose the
     * starting scroll.
     */
    var currentState: State = State.Expanded
        private set
    var previousState: State = currentState
        private set
    /**
     * Starts at -1 before any scroll has been measured; onScrolled reports only when the new
     * progress differs from the stored value.
     */
    var totalProgress = -1f
        private set
    var currentStateProgress = 1f
        private set

    private var expandable: Expandable? = null
    /**
     * When true, the header area is limited to collapsedHeight, both as the list's top padding and
     * as the available scroll height.
     */
    private var forceCollapsed: Boolean = false
    protected var recyclerView: RecyclerView? = null

    // Steps through every intermediate state so that no transition is skipped
    private fun notifyStateChanged(expandable: Expandable, current: State) {
        // Example: going from Min (ordinal 0) to Expanded (3) gives diff 3, so the callbacks fire
        // for Min→Collapsed, Collapsed→PreExpanded and PreExpanded→Expanded; a diff of 0 or ±1
        // fires a single callback.
        val diff = current.ordinal - currentState.ordinal
        @Suppress("KotlinConstantConditions")
        if (diff > 1) {
            for (i in currentState.ordinal + 1..current.ordinal) {
                State.entries
                    .firstOrNull { it.ordinal == i }
                    ?.let {
                        previousState = currentState
                        currentState = it
                        expandable.onStateChanged(previousState, current = currentState)
                    }
            }
        } else if (diff < -1) {
            for (i in currentState.ordinal - 1 downTo current.ordinal) {
                State.entries
                    .firstOrNull { it.ordinal == i }
                    ?.let {
                        previousState = currentState
                        currentState = it
                        expandable.onStateChanged(previousState, current = currentState)
                    }
            }
        } else {
            previousState = currentState
            currentState = current
            expandable.onStateChanged(previousState, current = current)
        }
    }

    private fun getAvailableScrollHeight(): Int {
        // Height of the header area at the top of the list: collapsedHeight when force-collapsed,
        // otherwise expandedHeight, and 0 before an Expandable is set.
        return expandable?.let { if (forceCollapsed) it.collapsedHeight else it.expandedHeight } ?: 0
    }

    /**
     * Visible part of the header area: the padding height minus the scroll offset, for example 300
     * - 120 = 180. Returns 0 once the first item has scrolled out of view, or when the layout
     * manager is not a LinearLayoutManager.
     */
    protected fun calculateHeightDiff(recyclerView: RecyclerView): Int {
        return if (recyclerView.layoutManager is LinearLayoutManager &&
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
        ) {
            val currentOffset = recyclerView.computeVerticalScrollOffset()
            getAvailableScrollHeight() - currentOffset
        } else {
            0
        }
    }

    private fun checkAutoscroll(expandable: Expandable, recyclerView: RecyclerView): Boolean {
        // diff is the visible header height, and maxDiff is how much of the header has already
        // scrolled away.
        val diff = calculateHeightDiff(recyclerView)
        val maxDiff = getAvailableScrollHeight() - diff
        // Snaps only while more than collapsedHeight is visible and part of the header is hidden.
        // Example with expanded 300, collapsed 100 and not force-collapsed: at 220 visible,
        // maxDiff 80 is not above 100, so it scrolls by -80 back to 300; at 150 visible, maxDiff
        // 150 is above 100, so it scrolls by 50 down to 100.
        return if (diff > expandable.collapsedHeight && maxDiff > 0) {
            val scrollDiff = if (maxDiff > (expandable.expandedHeight - expandable.collapsedHeight) / 2) {
                diff - expandable.collapsedHeight
            } else {
                diff - expandable.expandedHeight
            }
            recyclerView.smoothScrollBy(0, scrollDiff)
            true
        } else {
            false
        }
    }

    internal fun onReady(recyclerView: RecyclerView) {
        val expandable = this.expandable ?: return
        // Scrolls from the fully expanded start to the state set by setInitialState: Min hides the
        // whole expanded height, Collapsed and PreExpanded leave their own heights visible, and
        // Expanded needs no scroll.
        val scrollDiff = when (currentState) {
            State.Min -> expandable.expandedHeight
            State.Collapsed -> getAvailableScrollHeight() - expandable.collapsedHeight
            State.PreExpanded -> getAvailableScrollHeight() - expandable.preExpandedHeight
            State.Expanded -> return
        }
        recyclerView.scrollBy(0, scrollDiff)
        // The scroll listener reports only while the scroll state is not idle, so the result of
        // this programmatic scroll is reported directly.
        onScrolled(expandable, recyclerView)
    }

    private fun onScrolled(expandable: Expandable, recyclerView: RecyclerView) {
        val diff = calculateHeightDiff(recyclerView)
        // The state is picked by which percentOf call reaches 1f: Expanded when the full range
        // does; otherwise Min unless the collapsed bound does; otherwise Collapsed unless the
        // pre-expanded bound does; otherwise PreExpanded.
        val progress = percentOf(end = expandable.expandedHeight, start = expandable.minHeight, value = diff)
        if (totalProgress != progress) {
            val (state, stateProgress) = if (progress == 1f) {
                // Expanded carries a state progress of 0, not 1.
                State.Expanded to 0f
            } else {
                val collapseProgress = percentOf(end = expandable.collapsedHeight, start = expandable.minHeight, value = diff)
                if (collapseProgress == 1f) {
                    val preFocusProgress = percentOf(end = expandable.preExpandedHeight, start = expandable.collapsedHeight, value = diff)
                    if (preFocusProgress == 1f) {
                        val focusProgress = percentOf(end = expandable.expandedHeight, start = expandable.preExpandedHeight, value = diff)
                        State.PreExpanded to focusProgress
                    } else {
                        State.Collapsed to preFocusProgress
                    }
                } else {
                    State.Min to collapseProgress
                }
            }
            totalProgress = progress
            currentStateProgress = stateProgress
            // Progress is reported on every change, but the state only when the band changes.
            if (currentState != state) {
                notifyStateChanged(expandable, current = state)
            }
            expandable.onProgressChanged(totalProgress = totalProgress, currentStateProgress = currentStateProgress)
        }
    }

    private fun checkConfigure() {
        val internalExpandable = this.expandable
        val internalRecyclerView = this.recyclerView
        if (internalExpandable == null || internalRecyclerView == null) {
            return
        }
        val recyclerView = internalRecyclerView.apply {
            // With clipToPadding off, rows can draw into the top padding area as the header
            // shrinks.
            clipToPadding = false
            updateRecyclerPadding(keepScrollPosition = false)
        }
        // Reports the starting state, with previous equal to current.
        internalExpandable.onStateChanged(currentState, currentState)
        recyclerView.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Waits until the list has a non-zero scroll range, then removes itself so
                    // that onReady runs once, posted to run after this layout pass.
                    if (recyclerView.computeVerticalScrollRange() > 0) {
                        recyclerView.removeOnLayoutChangeListener(this)
                        recyclerView.post { onReady(recyclerView = recyclerView) }
                    }
                }
            }
        )
        with(recyclerView) {
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Scrolls that happen while the scroll state is idle are not reported
                        // here.
                        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            this@ScrollExpandLayout.onScrolled(internalExpandable, recyclerView = recyclerView)
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // When the list stops, it tries to snap; if no snap started and the
                            // state is Min, progress is recomputed through runOnUiThread(16).
                            if (!checkAutoscroll(internalExpandable, recyclerView = recyclerView) &&
                                currentState == State.Min
                            ) {
                                runOnUiThread(16) { this@ScrollExpandLayout.onScrolled(internalExpandable, recyclerView = recyclerView) }
                            }
                        }
                    }
                }
            )
        }
    }

    private fun updateRecyclerPadding(keepScrollPosition: Boolean) {
        val internalExpandable = expandable ?: return
        val internalRecyclerView = recyclerView ?: return
        val desiredHeight = if (forceCollapsed) internalExpandable.collapsedHeight else internalExpandable.expandedHeight
        // The padding is changed only when the target height differs from the current top padding.
        if (desiredHeight != internalRecyclerView.paddingTop) {
            if (keepScrollPosition) {
                val layoutManager = internalRecyclerView.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                val state = linearLayoutManager?.onSaveInstanceState()
                linearLayoutManager?.onRestoreInstanceState(state)
            }
            internalRecyclerView.setPadding(
                internalRecyclerView.paddingLeft,
                desiredHeight,
                internalRecyclerView.paddingRight,
                internalRecyclerView.paddingBottom
            )
        }
    }

    fun setupExpandable(expandable: Expandable) {
        this.expandable = expandable
        checkConfigure()
    }

    open fun setupRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        checkConfigure()
    }

    fun setForceCollapsed(forceCollapsed: Boolean) {
        // The padding changes only on an actual toggle, but the state is recomputed on every call.
        if (forceCollapsed != this.forceCollapsed) {
            this.forceCollapsed = forceCollapsed
            updateRecyclerPadding(keepScrollPosition = true)
        }
        forceUpdateState()
    }

    /**
     * No callback fires here; checkConfigure reports this value as the start state, and onReady
     * scrolls to it after the first layout.
     */
    fun setInitialState(state: State) {
        currentState = state
    }

    private fun forceUpdateState() {
        val internalRecyclerView = recyclerView ?: return
        val internalExpandable = expandable ?: return
        // Posted to run later on the view's thread; it recomputes progress and then tells the
        // Expandable to apply the resulting state.
        internalRecyclerView.post {
            onScrolled(internalExpandable, recyclerView = internalRecyclerView)
            internalExpandable.forceApplyState(currentState)
        }
    }

    /**
     * onScrolled tests the bands from minHeight through collapsedHeight and preExpandedHeight to
     * expandedHeight, so the heights are read in that rising order.
     */
    interface Expandable {
        val minHeight: Int
        val collapsedHeight: Int
        val preExpandedHeight: Int
        val expandedHeight: Int

        fun onProgressChanged(totalProgress: Float, currentStateProgress: Float)
        fun onStateChanged(previous: State, current: State)
        fun forceApplyState(state: State)
    }

    /**
     * Ordinal order matters, because notifyStateChanged steps through the states by ordinal.
     */
    enum class State {
        Min,
        Collapsed,
        PreExpanded,
        Expanded,
    }

    class LinearLayoutManagerFixed(context: Context) : LinearLayoutManager(context) {
        // No RecyclerView hook of this name here (recyclerview 1.1), so nothing calls it.
        fun getParentStart(): Int = 0
    }
}
