/*
 * Animates participant cells in the group call list as the UI switches between expanded and
 * non-expanded layouts, resizing each cell from a source size to a target size. setState must be
 * called before item changes are dispatched, because every move, add and remove animation reads
 * the stored pending state. That state routes each holder to a fade-in, a fade-out or a plain
 * resize. The extra work rides on the property animator the base class has already started,
 * through an update listener.
 */
package com.mimezo.ui.groupcalls.animators

import android.graphics.PointF
import android.util.Size
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.voip.group.GroupCallUiState
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.lerp
import com.mimezo.ui.framework.utils.percentOf
import com.mimezo.ui.groupcalls.cells.ParticipantCell

/** Animator for recycler view with participants in the group call UI. */
internal class DefaultParticipantsPreviewAnimator : DefaultItemAnimator() {
    /**
     * Set by setState and read by every custom animation; while it is null the custom paths return
     * early and only the base animations run.
     */
    private var pendingState: PendingState? = null
    var collapseEndListener: (() -> Unit)? = null
    var expandStartListener: (() -> Unit)? = null
    var collapseTargetListener: ((Int, PointF) -> Unit)? = null

    /**
     * Returning true lets change animations reuse the existing holder instead of cross-fading
     * between an old one and a new one, so the resized view stays the same instance.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ): Boolean {
        return true
    }

    /**
     * Change animations take no time; size changes are animated by the move, add and remove paths
     * instead.
     */
    override fun getChangeDuration(): Long = 0L

    override fun animateMoveImpl(holder: RecyclerView.ViewHolder, info: MoveInfo) {
        // The base call starts the view's property animator first. animateCustom then attaches its
        // update listener to that same animator, since a view's animate() returns one shared
        // instance.
        super.animateMoveImpl(holder, info)
        animateCustom(holder, info)
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        super.animateAddImpl(holder)
        animateCustom(holder)
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        super.animateRemoveImpl(holder)
        animateCustom(holder)
    }

    // The pending state is cleared once all animations are done and the state has already been applied;
    // otherwise it is only marked as applied.
    override fun onAllAnimationsDone() {
        super.onAllAnimationsDone()
        val state = pendingState ?: return
        if (state.applied) {
            pendingState = null
        }
        state.applied = true
    }

    // Resets the cell's size and margins when its animation ends.
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        super.endAnimation(item)
        val state = pendingState ?: return
        val layoutParams = item.itemView.layoutParams
        layoutParams.width = state.targetSize.width
        layoutParams.height = state.targetSize.height
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Margins go back to 5 dp each, undoing the enlarged or shifted margins set by the
            // appear and disappear paths.
            layoutParams.rightMargin = 5.getDp()
            layoutParams.bottomMargin = 5.getDp()
        }
    }

    /** Animates the cell of the participant that is being expanded. */
    fun animateAppear(holder: RecyclerView.ViewHolder?) {
        val state = pendingState ?: return
        val view = holder?.itemView ?: return
        expandStartListener?.invoke()
        view.translationX = 0f
        view.translationY = 0f
        // The cell starts invisible and is faded in only later in the run.
        view.alpha = 0f
        view.animate()
            .translationX(0f)
            .translationY(0f)
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val targetRightMargin = layoutParams.rightMargin
            val targetBottomMargin = layoutParams.bottomMargin
            // Positive when the cell shrinks: source width 300 and target 100 give 200, which is
            // added to the right margin so the cell still fills the source footprint at the start.
            val deltaWidth = state.sourceSize.width - state.targetSize.width
            val deltaHeight = state.sourceSize.height - state.targetSize.height
            layoutParams.width = state.targetSize.width
            layoutParams.height = state.targetSize.height
            layoutParams.rightMargin = targetRightMargin + deltaWidth
            layoutParams.bottomMargin = targetBottomMargin + deltaHeight
            view.animate()
                .setUpdateListener { animator ->
                    val fraction = animator.animatedFraction
                    // Alpha stays 0 for the first 35% of the run; after that, the remaining part
                    // of the run is mapped into delta to fade the cell in.
                    if (fraction >= 0.35f) {
                        val delta = percentOf(1f, 0.35f, fraction)
                        view.alpha = lerp(0f, 1f, delta)
                    }
                    // The extra margin moves from the full delta toward 0 as the run advances,
                    // sliding the layout from the source footprint to the target one.
                    val currentWidthMargin = lerp(deltaWidth, 0, fraction)
                    val currentHeightMargin = lerp(deltaHeight, 0, fraction)
                    layoutParams.rightMargin = targetRightMargin + currentWidthMargin
                    layoutParams.bottomMargin = targetBottomMargin + currentHeightMargin
                    view.requestLayout()
                }
        }
    }

    /** Animates the cell of the participant that is being collapsed. */
    fun animateDisappear(holder: RecyclerView.ViewHolder?, info: MoveInfo?) {
        val state = pendingState ?: return
        val view = holder?.itemView ?: return
        // The starting translations are captured so the early frames can hold the cell in place
        // against the move animation.
        val viewTranslationX = view.translationX
        val viewTranslationY = view.translationY
        view.alpha = 1f
        view.animate()
            .translationZ(0f)
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val targetRightMargin = layoutParams.rightMargin
            val targetBottomMargin = layoutParams.bottomMargin
            // The sign is opposite to the appear path: with source 300 and target 100 this is
            // -200, and the margin moves toward that value over the run.
            val deltaWidth = state.targetSize.width - state.sourceSize.width
            val deltaHeight = state.targetSize.height - state.sourceSize.height
            layoutParams.width = state.sourceSize.width
            layoutParams.height = state.sourceSize.height
            layoutParams.rightMargin = targetRightMargin
            layoutParams.bottomMargin = targetBottomMargin
            var transitioned = false
            if (info != null) {
                // Reports the adapter position and the move destination to the listener.
                collapseTargetListener?.invoke(holder.adapterPosition, PointF(info.toX, info.toY))
            }
            view.animate()
                .setUpdateListener { animator ->
                    val fraction = animator.animatedFraction
                    when {
                        // During the first 20% of the run the cell fades out while pinned at its
                        // starting translation.
                        fraction <= 0.2f -> {
                            val delta = percentOf(0.2f, 0f, fraction)
                            view.alpha = lerp(1f, 0f, delta)
                            view.translationX = viewTranslationX
                            view.translationY = viewTranslationY
                        }

                        // On the final frame the cell snaps to its target size and position,
                        // becomes visible again and the collapse end listener fires. Setting
                        // transitioned stops the margin interpolation below from overwriting these
                        // margins.
                        fraction == 1f -> {
                            view.alpha = 1f
                            view.translationX = 0f
                            view.translationY = 0f
                            layoutParams.width = state.targetSize.width
                            layoutParams.height = state.targetSize.height
                            layoutParams.rightMargin = targetRightMargin
                            layoutParams.bottomMargin = targetBottomMargin
                            view.requestLayout()
                            transitioned = true
                            collapseEndListener?.invoke()
                        }

                        else -> {
                            // Between 20% and the end, the cell stays hidden while its footprint
                            // changes.
                            view.alpha = 0f
                        }
                    }

                    if (!transitioned) {
                        val currentWidthMargin = lerp(0, deltaWidth, fraction)
                        val currentHeightMargin = lerp(0, deltaHeight, fraction)
                        layoutParams.rightMargin = targetRightMargin + currentWidthMargin
                        layoutParams.bottomMargin = targetBottomMargin + currentHeightMargin
                        view.requestLayout()
                    }
                }
        }
    }

    /**
     * True only when the new state is Expanded and the holder's cell is the expanded participant;
     * a null holder or a view that is not a ParticipantCell gives false.
     */
    fun needAnimateAppear(holder: RecyclerView.ViewHolder?): Boolean {
        val fullscreenState = pendingState?.newState
        if (fullscreenState is GroupCallUiState.Expanded) {
            val cell = holder?.itemView as? ParticipantCell ?: return false
            return cell.isSame(fullscreenState.participant.peer)
        }
        return false
    }

    /**
     * Same check against the previous state, picking out the cell that was expanded before.
     */
    fun needAnimateDisappear(holder: RecyclerView.ViewHolder?): Boolean {
        val fullscreenState = pendingState?.previousState
        if (fullscreenState is GroupCallUiState.Expanded) {
            val cell = holder?.itemView as? ParticipantCell ?: return false
            return cell.isSame(fullscreenState.participant.peer)
        }
        return false
    }

    fun animateCustom(holder: RecyclerView.ViewHolder?, info: MoveInfo? = null) {
        when {
            // Appear is checked first, so a cell matching both states gets the fade-in.
            needAnimateAppear(holder) -> animateAppear(holder)
            needAnimateDisappear(holder) -> animateDisappear(holder, info)
            else -> animateSize(holder)
        }
    }

    fun animateSize(holder: RecyclerView.ViewHolder?) {
        // Clears any listener left on this view's shared animator by an earlier appear or
        // disappear run, even when no state is pending.
        holder?.itemView?.animate()?.setUpdateListener(null)
        val state = pendingState ?: return
        // Marking the state applied here means the next onAllAnimationsDone clears it.
        state.applied = true
        val view = holder?.itemView ?: return
        view.layoutParams.width = state.sourceSize.width
        view.layoutParams.height = state.sourceSize.height
        view.animate()
            .setUpdateListener { animator ->
                val pendingState = this.pendingState ?: return@setUpdateListener
                view.layoutParams.width = lerp(pendingState.sourceSize.width, pendingState.targetSize.width, animator.animatedFraction)
                view.layoutParams.height = lerp(pendingState.sourceSize.height, pendingState.targetSize.height, animator.animatedFraction)
                view.requestLayout()
            }
    }

    fun setState(
        previousState: GroupCallUiState,
        newState: GroupCallUiState,
        sourceSize: Size,
        targetSize: Size,
    ) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }
        // Replaces any earlier pending state. applied starts false, so the state outlives one
        // onAllAnimationsDone unless a resize marks it first.
        pendingState = PendingState(previousState, newState, sourceSize, targetSize, false)
    }

    data class PendingState(
        val previousState: GroupCallUiState,
        val newState: GroupCallUiState,
        val sourceSize: Size,
        val targetSize: Size,
        var applied: Boolean,
    )

    companion object
}
