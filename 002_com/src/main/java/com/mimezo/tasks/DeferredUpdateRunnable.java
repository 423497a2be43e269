/*
 * Packs one of three deferred UI updates into a single Runnable, and the constructor used decides
 * which one runs. Mode 0 merges a page of invite importers into a list and a user map. Mode 1
 * opens one picked image file in the chat list viewer. Mode 2 finishes a fragment transition in an
 * ActionBarLayout. Each constructor stores its arguments in the shared untyped fields target,
 * extra and items, plus two flags, and run() casts them back according to mode. The flags mean
 * different things in each branch.
 */
package com.mimezo.tasks;

import android.view.VelocityTracker;

import com.mimezo.api2.ChatInviteImporters;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.ChatListView;
import com.mimezo.chatui.PhotoEntryAdapterHooks;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.exif.ExifReader;
import com.mimezo.schema.UserItem;
import com.mimezo.support.AbstractAdapterHooks;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.PhotoEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeferredUpdateRunnable implements Runnable {

    /**
     * reset and animate are reused per mode. In mode 0 both feed hasMore. In mode 1 reset goes
     * into the PhotoEntry and animate into the adapter hooks. In mode 2 reset picks the finishing
     * path and animate is passed to closeFragment.
     */
    public final boolean animate;
    public final boolean reset;
    public final Object extra;
    public final Object items;
    /**
     * Set to 0, 1 or 2 by the constructors; run() sends any value other than 0 and 1 to the
     * default branch, which is the mode 2 path.
     */
    public final int mode;
    public final Object target;

    /**
     * Mode 0 constructor: items is the list that loaded importers are appended to, and extra is
     * the response, which may be null.
     */
    public DeferredUpdateRunnable(PhoneCallAcceptedType target, ChatInviteImporters extra, ArrayList items, boolean reset, boolean animate) {
        this.mode = 0;
        this.target = target;
        this.extra = extra;
        this.items = items;
        this.reset = reset;
        this.animate = animate;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PhoneCallAcceptedType chatinvitesactivity = (PhoneCallAcceptedType) this.target;
                ChatInviteImporters chatinviteimporters = (ChatInviteImporters) extra;
                List list = (ArrayList) this.items;
                // A null response skips the merge entirely, and only the loading flag is cleared.
                if (chatinviteimporters != null) {
                    int i = chatinviteimporters.count;
                    ArrayList arraylist = chatinviteimporters.users;
                    // Importers are appended before the comparison below, so list.size() is the
                    // total loaded so far, not the page size.
                    list.addAll(chatinviteimporters.importers);
                    // Only UserItem entries are indexed, and a repeated id overwrites the earlier
                    // entry in usersById.
                    for (int j = 0; j < arraylist.size(); j++) {
                        Object object = arraylist.get(j);
                        if (object instanceof UserItem) {
                            UserItem tluser = (UserItem) object;
                            chatinvitesactivity.usersById.put(tluser.id, tluser);
                        }
                    }
                    // With count 50 and 20 items loaded, hasMore is true. With 50 of 50 it is
                    // false when reset is set, but still true without reset if animate is set.
                    chatinvitesactivity.hasMore = this.reset ? list.size() < i : list.size() < i || this.animate;
                    chatinvitesactivity.updateRows();
                }
                // Cleared on both the null and non-null path, so a later load is not blocked.
                chatinvitesactivity.loading = false;
                return;
            }
            case 1: {
                ChatListView chatlistview = (ChatListView) this.target;
                File file = (File) extra;
                ChatItem chatWallpper = (ChatItem) this.items;
                int orientation = 0;
                // If the EXIF read throws, orientation stays 0 and the image is treated as
                // unrotated.
                try {
                    int orientation1 = new ExifReader(file.getAbsolutePath()).getOrientation();
                    // EXIF orientation value to rotation in degrees
                    switch (orientation1) {
                        case 3:
                            orientation = 180;
                            break;
                        case 6:
                            orientation = 90;
                            break;
                        case 8:
                            orientation = 270;
                            break;
                        // Values not listed, including the mirrored EXIF orientations, give no
                        // rotation.
                        default:
                            orientation = 0;
                            break;
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                }

                // The post-decrement uses the current counter value as this entry's id and leaves
                // a lower value for the next picked file.
                PhotoEntry info = new PhotoEntry(0, chatlistview.photoIdCounter--, 0L, file.getAbsolutePath(), orientation, reset, 0, 0, 0L);
                chatlistview.viewerState = 2;
                chatlistview.selectionEnabled = false;
                // The previous hooks are handed to the new PhotoEntryAdapterHooks rather than
                // dropped.
                AbstractAdapterHooks old = chatlistview.adapterHooks;
                chatlistview.adapterHooks = new PhotoEntryAdapterHooks(chatlistview, old, chatWallpper, info, animate);
                chatlistview.previewHolder.reset();
                // The tracker is obtained only once and reused on later opens.
                if (chatlistview.velocityTracker == null) {
                    chatlistview.velocityTracker = VelocityTracker.obtain();
                }
                chatlistview.updateActionBar(false, false);
                chatlistview.updateBottomBar(true, false);
                final BottomSheetLayout sheetLayout = chatlistview.sheetLayout;
                // A visible sheet with a dismiss action is dismissed through that action.
                // Otherwise the viewer state is reset directly.
                if (sheetLayout != null && sheetLayout.dismissAction != null && sheetLayout.isShowing()) {
                    chatlistview.sheetLayout.dismissAction.perform();
                } else {
                    chatlistview.resetState();
                }
                chatlistview.backgroundDrawable.setAlpha(255);
                chatlistview.contentView.setAlpha(1.0f);
                chatlistview.setPhotos(null, null, null, null, null, Collections.singletonList(info), 0, null);
                // Both bars start off screen. The bottom one moves down by 154 dp or 96 dp
                // depending on largeBottomBar, and the top one moves up by its own height.
                chatlistview.bottomLayout.setTranslationY(AndroidUtilities.dp(chatlistview.largeBottomBar ? 154.0f : 96.0f));
                ActionBar callRootView = chatlistview.topPanel;
                callRootView.setTranslationY(-callRootView.getHeight());
                // The layout is updated before the scale is read, so the offset below uses the new
                // layout.
                chatlistview.updateLayout();
                float calendarScale = chatlistview.getScale();
                // Half the scale gap to mode 3, plus the offset difference between mode 3 and the
                // current mode. For example, a scale of 1.2 for mode 3 against a current scale of
                // 1.0 contributes 0.1.
                chatlistview.modeOffset = (chatlistview.getScaleForMode(3, false) - calendarScale) / 2.0f + chatlistview.getOffsetForMode(3) - chatlistview.getOffsetForMode(chatlistview.currentMode);
                chatlistview.applyMode();
                return;
            }
            default: {
                // Mode 2: extra is the outgoing fragment, which may be null, and items is the
                // incoming one, which must not be null.
                ActionBarLayout actionBarLayout = (ActionBarLayout) target;
                BaseFragment oldFragment = (BaseFragment) extra;
                BaseFragment newFragment = (BaseFragment) this.items;
                // On reset the transition is only marked finished and the container scale
                // restored. Otherwise the old fragment is closed and the horizontal slide is
                // undone.
                if (this.reset) {
                    actionBarLayout.transitionFinished = true;
                    actionBarLayout.inTransition = false;
                    actionBarLayout.containerView.setScaleX(1.0f);
                    actionBarLayout.containerView.setScaleY(1.0f);
                } else {
                    actionBarLayout.closeFragment(oldFragment, animate);
                    actionBarLayout.containerView.setTranslationX(0);
                }
                if (oldFragment != null) {
                    oldFragment.onTransitionEnd(false, false);
                }
                newFragment.onTransitionEnd(true, false);
                newFragment.onFragmentShown();
                return;
            }
        }
    }

    public DeferredUpdateRunnable(ChatListView chatlistview, File file, boolean reset, ChatItem chatWallpper, boolean animate) {
        this.mode = 1;
        this.target = chatlistview;
        this.extra = file;
        this.reset = reset;
        this.items = chatWallpper;
        this.animate = animate;
    }

    /**
     * fragmentOpened is kept in animate and only reaches closeFragment on the non-reset path.
     */
    public DeferredUpdateRunnable(ActionBarLayout actionBarLayout, BaseFragment baseFragment, BaseFragment newFragment, boolean reset, boolean fragmentOpened) {
        this.mode = 2;
        this.target = actionBarLayout;
        this.reset = reset;
        this.animate = fragmentOpened;
        this.extra = baseFragment;
        this.items = newFragment;
    }
}
