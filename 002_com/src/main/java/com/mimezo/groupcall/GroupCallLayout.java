/*
 * Hosts the group call participant list as a FrameLayout around one RecyclerListView and switches
 * it between an overview grid and a single expanded participant. The manager's muteState holds the
 * current ParticipantState. setState records the old and new tile sizes as a pending transition on
 * the TransitionController, which is also the list's item animator. bindTile and showCall set the
 * TileAdapter's span count and mode, store a callback on that controller, then mark every item
 * changed. animateTransition$default moves a shared ParticipantCell preview between a tile and its
 * target and reroutes the participant's remote sink between tile and preview. Tile sizes come from
 * getAvailableWidth and getSpanCount, which follow AppUtils.isLandscape.
 */
package com.mimezo.groupcall;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.util.Size;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.mimezo.bridge.BridgeFunctionWrapper;
import com.mimezo.calls.ui.ParticipantView;
import com.mimezo.calls.ui.SwitchTask;
import com.mimezo.clicks.Theme;
import com.mimezo.components.VideoPreviewLayout;
import com.mimezo.errors.UnexpectedStateException;
import com.mimezo.groupcall4.ExpandedParticipant;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.OverviewState;
import com.mimezo.groupcall4.ParticipantState;
import com.mimezo.groupcall5.ControlsAnimator;
import com.mimezo.list.Adapter;
import com.mimezo.list.EmojiEntry;
import com.mimezo.list.GridAdapter;
import com.mimezo.list.LayoutManager;
import com.mimezo.resources.ResourceHost;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.schema.ParticipantSsrc;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.AnimatorUpdateDispatcher;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.LayoutRunnable;
import com.mimezo.tasks.ScrollListener;
import com.mimezo.tasks.TileAdapter;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.transition.StateTransition;
import com.mimezo.transition.TransitionController;
import com.mimezo.ui.widgets.AnimationCompletionListener;

public final class GroupCallLayout extends FrameLayout implements ResourceHost {
    public final Theme callHost;
    public final GroupCallManager groupCallManager;
    public final RecyclerListView recyclerView;
    public final ParticipantCell previewView;
    public final TileAdapter tileAdapter;
    public final TransitionController transitionController;
    public int tileHeight;
    public int tileCount;
    public int tileWidth;
    /**
     * Set only by animateTransition$default when it animates; the non-animated path leaves it
     * unchanged.
     */
    public boolean isAnimating;
    /**
     * Flipped by toggleOverlay. bindTile reads it to turn the overlay off before returning to the
     * grid.
     */
    public boolean overlayShown;
    /**
     * Optional listener, so every call site checks it for null. It is still null while the
     * constructor runs, so the constructor's showCall sends no update.
     */
    public ControlsAnimator stateListener;

    public GroupCallLayout(Context context, GroupCallManager groupCallManager, Theme hostContext) {
        super(context);
        this.groupCallManager = groupCallManager;
        this.callHost = hostContext;
        // The span count is read once here from the current orientation; onConfigurationChanged
        // and bindTile set it again later.
        int itemCount = getSpanCount();
        this.tileAdapter = new TileAdapter(this, context, itemCount);
        this.transitionController = new TransitionController();
        RecyclerListView recyclerView = new RecyclerListView(9, context, hostContext);
        recyclerView.setClipToPadding(false);
        // The TileAdapter is installed as the list's layout manager. The rest of the class reads
        // its spanCount through the GridAdapter type.
        recyclerView.setLayoutManager(this.tileAdapter);
        // 2 is View.OVER_SCROLL_NEVER, so no overscroll effect is drawn at the ends.
        recyclerView.setOverScrollMode(2);
        this.recyclerView = recyclerView;
        recyclerView.itemSpacing = DensityUtils.dpToPxInt(12);
        RecyclerListView startPadded = this.recyclerView;
        // Each setPaddingRelative call copies the other three sides from the list. This line
        // therefore changes only the start padding, and the next line only the end padding, both
        // to 18dp.
        startPadded.setPaddingRelative(DensityUtils.dpToPxInt(18), startPadded.getPaddingTop(), startPadded.getPaddingEnd(), startPadded.getPaddingBottom());
        RecyclerListView endPadded = this.recyclerView;
        endPadded.setPaddingRelative(endPadded.getPaddingStart(), endPadded.getPaddingTop(), DensityUtils.dpToPxInt(18), endPadded.getPaddingBottom());
        ViewUtils.setTopPadding(this.recyclerView, DensityUtils.dpToPxInt(16));
        // The bottom padding is the status bar height plus 78dp. Because clipToPadding is off,
        // items still draw inside the padded area while scrolling.
        ViewUtils.setBottomPadding(this.recyclerView, AndroidUtilities.statusBarHeight + DensityUtils.dpToPxInt(78));
        this.recyclerView.addItemDecoration(new ScrollListener(this, 1));
        this.recyclerView.setItemAnimator(this.transitionController);
        this.previewView = new ParticipantCell(context, hostContext);
        // -1 is MATCH_PARENT, so the list fills this layout. The preview is later added at index
        // 0, beneath it in drawing order.
        addView(this.recyclerView, new FrameLayout.LayoutParams(-1, -1));
        // If the manager is already expanded on one participant, the layout starts in that mode
        // without animation. This happens before the touch listener is attached.
        ParticipantState participantState = groupCallManager.muteState;
        if (participantState instanceof ExpandedParticipant) {
            GroupCallParticipant participant = ((ExpandedParticipant) participantState).participant;
            showCall(participant, false);
        }
        this.recyclerView.setOnTouchListener(new CallViewTouchListener(this));
    }

    /**
     * Returns the list to grid mode for tileParticipant. It informs the controls listener, closes
     * the overlay if it is open, restores the orientation's span count with mode 1, stores the
     * bind callback, and then marks every item changed so the list rebinds.
     */
    public final void bindTile(GroupCallParticipant tileParticipant) {
        ControlsAnimator it = this.stateListener;
        if (it != null) {
            Boolean bool = Boolean.FALSE;
            it.update(bool, bool, Boolean.TRUE);
        }
        if (this.overlayShown) {
            // With animate false, toggleOverlay flips the flag back off and restarts the list
            // animator without notifying stateListener a second time.
            toggleOverlay(false);
        }
        int itemCount = getSpanCount();
        this.tileAdapter.setSpanCount(itemCount);
        this.tileAdapter.setMode(1);
        // The callback is stored before the notify below, so it is already in place when the item
        // changes are processed.
        this.transitionController.bindCallback = new BridgeFunctionWrapper(this, 1, tileParticipant);
        Adapter adapter = this.recyclerView.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    /**
     * Switches to a single column in mode 0 for participant. With animate true, the preview move
     * waits in showCallback on the transition controller. Otherwise the move runs right after the
     * notify.
     */
    public final void showCall(GroupCallParticipant participant, boolean animate) {
        ControlsAnimator it = this.stateListener;
        if (it != null) {
            it.update(Boolean.TRUE, this.overlayShown, animate);
        }
        this.tileAdapter.setSpanCount(1);
        this.tileAdapter.setMode(0);
        if (animate) {
            this.transitionController.showCallback = new PayloadTask(this, 0, participant);
        }
        Adapter adapter = this.recyclerView.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        if (!animate) {
            // Flags 14 set bits 2, 4 and 8, so the moving flag is false and both pointF and the
            // index are null. Bit 16 is clear, so z stays false. The preview is bound and placed,
            // and a LayoutRunnable is posted instead of starting an animation.
            animateTransition$default(this, participant, null, null, false, 14);
        }
    }

    // Each set bit of i marks an argument that is left at its default.
    public static void animateTransition$default(GroupCallLayout groupCallLayout, GroupCallParticipant groupCallParticipant, PointF pointF, Integer num, boolean z, int i) {
        // Prepares or moves the shared preview for the participant. When the moving flag is false,
        // the preview is bound, hidden at alpha 0, added with the overview tile size at the tile's
        // position, and given a target of 0,0. When it is true, the target comes from pointF,
        // adjusted for the row, and the stream returns to the tile.
        boolean it;
        boolean it2;
        Integer num2;
        PointF pointF2;
        boolean hasVideo;
        float translationX;
        float translationY;
        // Bit 2 alone decides the moving flag. Set gives false (bind and place the preview); clear
        // gives true (compute a target and route the stream to the tile).
        if ((i & 2) != 0) {
            it = false;
        } else {
            it = true;
        }
        if ((i & 4) != 0) {
            pointF2 = null;
        } else {
            pointF2 = pointF;
        }
        if ((i & 8) != 0) {
            num2 = null;
        } else {
            num2 = num;
        }
        // Bit 16 forces animation on. Without it, z chooses between animating and only posting a
        // LayoutRunnable.
        if ((i & 16) != 0) {
            it2 = true;
        } else {
            it2 = z;
        }
        TransitionController transition = groupCallLayout.transitionController;
        GridAdapter tiles = groupCallLayout.tileAdapter;
        ParticipantCell preview = groupCallLayout.previewView;
        // The target size is always the overview tile size, whatever state the manager is in.
        Size targetSize = groupCallLayout.getTileSize(OverviewState.instance);
        ParticipantSsrc video = groupCallParticipant.video;
        ParticipantSsrc audio = groupCallParticipant.presentation;
        // A participant counts as having video when either the video or the presentation source is
        // set. Whether presentation is set is passed on separately to switchRemoteSink.
        if (video != null || audio != null) {
            hasVideo = true;
        } else {
            hasVideo = false;
        }
        // This is null when the participant's tile is not an attached child of the list. In that
        // case the preview keeps its current translation and the tile-side sink switch is skipped.
        ParticipantView tileView = groupCallLayout.findTileView(groupCallParticipant);
        if (!it) {
            preview.bind(groupCallParticipant, groupCallLayout.groupCallManager);
            VideoPreviewLayout previewVideo = preview.videoView;
            if (hasVideo) {
                groupCallLayout.groupCallManager.switchRemoteSink(groupCallParticipant, audio != null, true, previewVideo.videoState.getBounds(), previewVideo.getVideoView());
            }
            preview.setAlpha(0.0f);
            // Index 0 draws the preview beneath the list.
            groupCallLayout.addView(preview, 0, new FrameLayout.LayoutParams(targetSize.getWidth(), targetSize.getHeight()));
            if (tileView != null) {
                preview.setTranslationX(tileView.getX());
                preview.setTranslationY(tileView.getY());
            }
            translationX = 0.0f;
            translationY = 0.0f;
        } else {
            if (pointF2 != null && num2 != null) {
                translationX = pointF2.x;
                translationY = pointF2.y;
                // Items in the first row need no shift. For a later item, row = index / spanCount,
                // and translationY is reduced by (expanded height − overview height) × row. For
                // example, spanCount 2, index 5 and heights 222 and 800 give row 2 and (222 − 800)
                // × 2 = −1156, so translationY grows by 1156.
                if (num2.intValue() >= tiles.spanCount) {
                    Size expandedSize = groupCallLayout.getTileSize(new ExpandedParticipant(groupCallParticipant));
                    int row = num2.intValue() / tiles.spanCount;
                    translationY -= (float) ((expandedSize.getHeight() - targetSize.getHeight()) * row);
                }
            } else {
                translationX = 0.0f;
                translationY = 0.0f;
            }
            if (hasVideo && tileView != null) {
                VideoPreviewLayout tileVideo = tileView.avatarView;
                groupCallLayout.groupCallManager.switchRemoteSink(groupCallParticipant, audio != null, false, tileVideo.videoState.getBounds(), tileVideo.getVideoView());
            }
            if (hasVideo && tileView != null) {
                VideoPreviewLayout tileVideo = tileView.avatarView;
                groupCallLayout.groupCallManager.switchRemoteSink(groupCallParticipant, audio != null, false, tileVideo.videoState.getBounds(), tileVideo.getVideoView());
            }
        }
        // Without animation, isAnimating and endCallback are left as they were.
        if (!it2) {
            AppUtils.post(new LayoutRunnable(groupCallLayout, 8, targetSize));
            return;
        }
        // The end callback is stored with the moving flag before the animation starts.
        transition.endCallback = new ConditionalTask(groupCallLayout, it, 0);
        groupCallLayout.isAnimating = true;
        // Listeners are cleared before cancel so a previous move that is cancelled part-way does
        // not fire its callbacks. The new animation then starts from wherever that one stopped.
        preview.animate().setListener(null).setUpdateListener(null).cancel();
        ViewPropertyAnimator animator = preview.animate().translationX(translationX).translationY(translationY).setUpdateListener(new AnimationUpdater(it, groupCallLayout, targetSize));
        animator.setListener(new AnimationCompletionListener(new SwitchTask(2, groupCallLayout)));
        animator.setDuration(transition.duration).start();
    }

    /**
     * Overview tiles are availableWidth / spanCount wide and 1.6 times that tall. Expanded tiles
     * are square, availableWidth / 4.5 in portrait or / 8.5 in landscape. For example, 912 px
     * available in portrait gives 456 × 729 for overview and 202 × 202 for expanded. Any other
     * state throws UnexpectedStateException.
     */
    public final Size getTileSize(ParticipantState state) {
        if (state instanceof OverviewState) {
            int size = (getAvailableWidth() / getSpanCount());
            return new Size(size, (int) ((float) size * 1.6d));
        }
        if (state instanceof ExpandedParticipant) {
            int size2 = (int) (getAvailableWidth() / (AppUtils.isLandscape ? 8.5f : 4.5f));
            return new Size(size2, size2);
        }
        throw new UnexpectedStateException(6);
    }

    /**
     * Two columns in portrait, six in landscape.
     */
    public static int getSpanCount() {
        return AppUtils.isLandscape ? 6 : 2;
    }

    /**
     * Scans the list's current children in order and returns the first ParticipantView whose
     * isSamePeer matches the participant's peer, or null if none matches.
     */
    public final ParticipantView findTileView(final GroupCallParticipant participant) {
        RecyclerListView list = this.recyclerView;
        int index = 0;
        int childCount = list.getChildCount();
        while (true) {
            ParticipantView participantView = null;
            if (index >= childCount) {
                return null;
            }
            View view = list.getChildAt(index);
            if (view instanceof ParticipantView) {
                participantView = (ParticipantView) view;
            }
            if (participantView == null || !participantView.isSamePeer(participant.peer)) {
                index++;
            } else {
                return participantView;
            }
        }
    }

    /**
     * Uses the list's measured width once it has been measured; before that it uses the display
     * width, or 530dp on tablets. Left and right padding and a further 20dp are then subtracted.
     * For example, with a measured width of 1080, 18dp = 54 px and 20dp = 60 px, the result is
     * 1080 − 54 − 54 − 60 = 912.
     */
    public final int getAvailableWidth() {
        int screenWidth = AndroidUtilities.isTablet() ? DensityUtils.dpToPxInt(530) : AppUtils.getDisplaySize().x;
        int recyclerWidth = this.recyclerView.getMeasuredWidth() > 0 ? this.recyclerView.getMeasuredWidth() : screenWidth;
        return (recyclerWidth - this.recyclerView.getPaddingLeft()) - this.recyclerView.getPaddingRight() - DensityUtils.dpToPxInt(20);
    }

    /**
     * Flips overlayShown first, so stateListener receives the new value. animate only decides
     * whether the listener is told. In both cases any running list animation is cancelled and a
     * new one starts that reports its frames to an AnimatorUpdateDispatcher.
     */
    public final void toggleOverlay(boolean animate) {
        boolean overlayShown = !this.overlayShown;
        this.overlayShown = overlayShown;
        if (animate) {
            ControlsAnimator animator = this.stateListener;
            if (animator != null) {
                animator.update(Boolean.TRUE, overlayShown, Boolean.TRUE);
            }
        }
        RecyclerListView list = this.recyclerView;
        // Clearing the listener and update listener before cancel keeps the old animation's
        // callbacks from firing.
        ViewPropertyAnimator current = list.animate();
        if (current != null) {
            ViewPropertyAnimator it = current.setListener(null);
            if (it != null) {
                ViewPropertyAnimator it2 = it.setUpdateListener(null);
                if (it2 != null) {
                    it2.cancel();
                }
            }
        }
        ViewPropertyAnimator next = list.animate();
        if (next != null) {
            ViewPropertyAnimator it3 = next.setUpdateListener(new AnimatorUpdateDispatcher(27, this));
            if (it3 != null) {
                it3.start();
            }
        }
    }

    /**
     * Rebinds all items and binds newParticipant into the preview. lastParticipant's stream goes
     * back to its tile only if it has a source and an attached tile, and newParticipant's stream
     * goes to the preview. The third argument is true with the preview's views and false with a
     * tile's.
     */
    public final void swapTile(final GroupCallParticipant lastParticipant, GroupCallParticipant newParticipant) {
        Adapter adapter = this.recyclerView.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        this.previewView.bind(newParticipant, this.groupCallManager);
        final VideoPreviewLayout previewVideo = this.previewView.videoView;
        final ParticipantSsrc video = lastParticipant.video;
        final ParticipantSsrc audio = lastParticipant.presentation;
        if (video != null || audio != null) {
            ParticipantView tileView = findTileView(lastParticipant);
            if (tileView != null) {
                VideoPreviewLayout tileVideo = tileView.avatarView;
                this.groupCallManager.switchRemoteSink(lastParticipant, audio != null, false, tileVideo.videoState.getBounds(), tileVideo.getVideoView());
            }
        }
        ParticipantSsrc video2 = newParticipant.video;
        ParticipantSsrc audio2 = newParticipant.presentation;
        if (video2 != null || audio2 != null) {
            this.groupCallManager.switchRemoteSink(newParticipant, audio2 != null, true, previewVideo.videoState.getBounds(), previewVideo.getVideoView());
        }
    }

    /**
     * newState is stored on the manager before sizing. Both states must be OverviewState or
     * ExpandedParticipant; otherwise getTileSize throws after muteState has already changed.
     */
    public final void setState(ParticipantState newState) {
        ParticipantState previousState = this.groupCallManager.muteState;
        this.groupCallManager.muteState = newState;
        Size previousSize = getTileSize(previousState);
        Size targetSize = getTileSize(newState);
        this.transitionController.pendingTransition = new StateTransition(previousState, newState, previousSize, targetSize);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ParticipantState participantState = this.groupCallManager.muteState;
        if (participantState instanceof OverviewState) {
            Size tileSize = getTileSize(participantState);
            LayoutManager layoutManager = this.recyclerView.layoutManager;
            GridAdapter gridLayout = layoutManager instanceof GridAdapter ? (GridAdapter) layoutManager : null;
            if (gridLayout != null) {
                gridLayout.setSpanCount(getSpanCount());
            }
            RecyclerListView list = this.recyclerView;
            int index = 0;
            Adapter adapter = list.adapter;
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            while (index < itemCount) {
                int i = index;
                index++;
                EmojiEntry holder = list.findViewHolderAt(i);
                if (holder != null) {
                    View itemView = holder.view;
                    itemView.getLayoutParams().width = tileSize.getWidth();
                    itemView.getLayoutParams().height = tileSize.getHeight();
                    itemView.requestLayout();
                }
            }
        }
        RecyclerListView it = this.recyclerView;
        if (it.itemDecorations.size() != 0) {
            LayoutManager layoutManager2 = it.layoutManager;
            if (layoutManager2 != null) {
                layoutManager2.assertNotInLayout("Cannot invalidate item decorations during a scroll or layout");
            }
            it.invalidateLayout();
            it.requestLayout();
        }
    }

    @Override
    public final Theme getTheme() {
        return this.callHost;
    }

    @Override
    public final int resolveString(String key) {
        return ThemeColors.resolve(this, key);
    }
}
