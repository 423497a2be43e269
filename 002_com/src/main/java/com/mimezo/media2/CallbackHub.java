/*
 * Routes callbacks from many UI, media, download and video interfaces into one small object. Each
 * interface method casts the stored target to the one type it serves and calls into it, so an
 * instance is built per listener with the receiver that should get the event. The kind field is
 * read only by onKeyEvent, onTabSelected and onItemLongClick, where it picks which target type the
 * same method serves. Several methods do nothing or return a constant. A target of the wrong type
 * for the method that fires fails at the cast with a ClassCastException.
 */
package com.mimezo.media2;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.mimezo.PeerRef.DrawableMoveListener;
import com.mimezo.PeerRef.RecycleDrawable;
import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.api2.MessageRequest;
import com.mimezo.base.Mapper;
import com.mimezo.bridge.DiscoverWebBridge;
import com.mimezo.camera.AttachmentSheet;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.ui.DialogsActivity;
import com.mimezo.chatui.DialogsSelectDelegate;
import com.mimezo.chatui.TimedKey;
import com.mimezo.chatui.UserClickListener;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.ItemEnabledChecker;
import com.mimezo.clicks.KeyEventListener;
import com.mimezo.clicks.Theme;
import com.mimezo.download.DownloadFilter;
import com.mimezo.formats.TrackFormat;
import com.mimezo.groupcall.CallOptionsPopup;
import com.mimezo.lists.ListState;
import com.mimezo.location.CallbackRef;
import com.mimezo.logging.Logger2;
import com.mimezo.profile.ProfileOpener;
import com.mimezo.recording.RecordCallback;
import com.mimezo.recycler.Adapter;
import com.mimezo.recycler.ListLayoutManager;
import com.mimezo.schema.UserFull;
import com.mimezo.schema.UserItem;
import com.mimezo.state.RemoveListener;
import com.mimezo.state.StateFlag;
import com.mimezo.support.ChatSettingsStore;
import com.mimezo.tasks.AudioAttachmentsPanel;
import com.mimezo.tasks.AudioSaver;
import com.mimezo.tasks.AvatarHolder;
import com.mimezo.tasks.BaseFrameLayout;
import com.mimezo.tasks.ChatActionHolder;
import com.mimezo.tasks.ChatController;
import com.mimezo.tasks.ChatInfo;
import com.mimezo.tasks.ChatOptionsBinder;
import com.mimezo.tasks.CommentEditText;
import com.mimezo.tasks.ComposeController;
import com.mimezo.tasks.CopyableItem;
import com.mimezo.tasks.DataSession;
import com.mimezo.tasks.DelayedTask;
import com.mimezo.tasks.GridClickListener;
import com.mimezo.tasks.ItemsListener;
import com.mimezo.tasks.LongClickHandler;
import com.mimezo.tasks.MediaCell;
import com.mimezo.tasks.MediaGridView;
import com.mimezo.tasks.MediaPagerController;
import com.mimezo.tasks.MediaSelectionLayout;
import com.mimezo.tasks.OptionListener;
import com.mimezo.tasks.PackIndex;
import com.mimezo.tasks.PageView;
import com.mimezo.tasks.PagerView;
import com.mimezo.tasks.PlayerHost;
import com.mimezo.tasks.ProgressHost;
import com.mimezo.tasks.ResultCallback2;
import com.mimezo.tasks.ScheduleListener;
import com.mimezo.tasks.SectionAdapter;
import com.mimezo.tasks.SectionPositions;
import com.mimezo.tasks.SelectionController;
import com.mimezo.tasks.SpeedListener;
import com.mimezo.tasks.StickerPanel;
import com.mimezo.tasks.StickerSetSheet;
import com.mimezo.tasks.TabSelectListener;
import com.mimezo.tasks.TabStrip;
import com.mimezo.tasks.UserPickerDialog;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatController2;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.ChatState;
import com.mimezo.tasks2.CoreUtils;
import com.mimezo.tasks2.DialogRef;
import com.mimezo.tasks2.GalleryEntry;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.PlaybackPosition;
import com.mimezo.tasks2.TimedSource;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui2.CheckChangeListener;
import com.mimezo.ui2.CheckRow;
import com.mimezo.util.CodecInfo;
import com.mimezo.util.CodecScorer;
import com.mimezo.util.CodecUtils;
import com.mimezo.vdr.VdrFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

/**
 * Holds no state beyond the two final fields, so every behaviour comes from the target and kind
 * passed to the constructor.
 */
public final class CallbackHub implements Mapper, RecordCallback, ItemsListener, ResultCallback2, GridClickListener, DrawableMoveListener, TabSelectListener, LongClickHandler, RemoveListener, KeyEventListener, SpeedListener, DialogsSelectDelegate, CheckChangeListener, ScheduleListener, ItemEnabledChecker, OptionListener, DownloadFilter, UserClickListener, CodecScorer, VideoSink {
    /**
     * Receiver of every callback; its runtime type must match what the fired method casts it to,
     * for example UserPickerDialog in onUserSelected.
     */
    public final Object target;
    /**
     * Selects the target type in methods that serve more than one: 10 in onKeyEvent, 7 in
     * onTabSelected, 3 in onItemLongClick; any other value takes that switch's default branch.
     */
    public final int kind;

    public CallbackHub(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean isEnabled(int position) {
        return true;
    }

    @Override
    public final void onUserSelected(UserItem user, int index) {
        UserPickerDialog pickerDialog = (UserPickerDialog) this.target;
        pickerDialog.dialog.dismiss();
        pickerDialog.delegate.onUserSelected(user, index);
    }

    @Override
    public final boolean shouldDownload(DownLoadFileBean downLoadFileBean) {
        VdrFileManager vdrFileManager = (VdrFileManager) this.target;
        String version = downLoadFileBean.getFileAccessInfo().getVersion();
        if (VdrFileManager.hasLocalVersion()) {
            String localVersion = vdrFileManager.localVersion;
            Logger2.info("VdrFileManager", "versionNumFromServer is: " + version + ", versionNumSp is: " + localVersion);
            // Compares as strings, character by character: server 2 against local 1 gives a
            // positive result and downloads, while equal strings give 0 and skip the download.
            if (version.compareTo(localVersion) <= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onDialogsSelected(DialogsActivity dialogsPanel, ArrayList dialogIds, CharSequence message, boolean notify) {
        MediaSelectionLayout layout = (MediaSelectionLayout) this.target;
        int account = layout.currentAccount;
        // Copies the selected items out before the map is cleared below; clearing first would
        // leave nothing to send.
        ArrayList selected = new ArrayList();
        HashMap selectedItems = layout.selectedItems;
        for (TimedKey key : (Set<TimedKey>) selectedItems.keySet()) {
            selected.add((ChatItem) selectedItems.get(key));
        }
        selectedItems.clear();
        // Selection mode is left on both paths that follow.
        layout.setSelectionMode(false);
        // dialogIds must hold at least one id, since get(0) runs whenever the size is 0 or 1.
        if (dialogIds.size() > 1 || ((Long) dialogIds.get(0)).longValue() == UserConfig.getInstance(AccountInstance.getInstance(account).currentAccount).getClientUserId() || message != null) {
            for (int i = 0; i < dialogIds.size(); i++) {
                long dialogId = ((Long) dialogIds.get(i)).longValue();
                // The comment, when present, reaches each dialog before its items.
                if (message != null) {
                    ChatController2.getInstance(AccountInstance.getInstance(account).currentAccount).sendText(message.toString(), dialogId, null, null, true, null, null, null, true, 0, null);
                }
                ChatController2.getInstance(AccountInstance.getInstance(account).currentAccount).sendItems(selected, dialogId, false, false, true, 0);
            }
            // Closes the picker after all sends; the return skips the open-chat path.
            dialogsPanel.finishFragment();
            return;
        }
        long dialogId = ((Long) dialogIds.get(0)).longValue();
        Bundle bundle = new Bundle();
        bundle.putBoolean("scrollToTopOnResume", true);
        // Ids accepted by isUserDialog go in as user_id; any other id is stored negated as
        // chat_id, so dialog -123 becomes chat_id 123.
        if (CoreUtils.isUserDialog(dialogId)) {
            bundle.putLong("user_id", dialogId);
        } else {
            bundle.putLong("chat_id", -dialogId);
        }
        MessagesController controller = MessagesController.getInstance(AccountInstance.getInstance(account).currentAccount);
        // If the chat cannot be opened nothing is sent, and the selection stays cleared.
        if (controller.checkCanOpenChat(bundle, dialogsPanel, null)) {
            BottomSheetLayout chatScreen = new BottomSheetLayout(bundle);
            dialogsPanel.presentFragment(chatScreen, true);
            // The forward items are handed over after the chat screen has been presented.
            chatScreen.setForwardItems(selected);
        }
    }

    @Override
    public final void onVideoRecorded(long duration, String thumbPath) {
        CallbackRef callbackRef = (CallbackRef) this.target;
        AttachmentSheet attachmentSheet = (AttachmentSheet) callbackRef.owner;
        File file = (File) callbackRef.file;
        // Does nothing when the recording produced no file or the sheet has no host.
        if (file == null || attachmentSheet.host == null) {
            return;
        }
        // Takes the current static nextEntryId and then decrements it, so each recorded entry gets
        // a distinct id.
        GalleryEntry entry = new GalleryEntry(0, AttachmentSheet.nextEntryId--, 0L, file.getAbsolutePath(), 0, true, 0, 0, 0L);
        entry.duration = (int) duration;
        entry.thumbPath = thumbPath;
        attachmentSheet.addEntry(entry, false, false);
    }

    @Override
    public final boolean onViewLongPressed(View view) {
        return false;
    }

    @Override
    public final void onItemsLoaded(ArrayList items) {
    }

    @Override
    public final int score(Object obj) {
        TrackFormat format = (TrackFormat) this.target;
        CodecInfo codecInfo = (CodecInfo) obj;
        String mimeType = codecInfo.mimeType;
        if (mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecUtils.getAlternativeMimeType(format))) {
            return codecInfo.supportsFormat(format, false) ? 1 : 0;
        }
        return 0;
    }

    @Override
    public final void onItemClick(View view, int position, float x, float y) {
        MediaGridView gridView = (MediaGridView) this.target;
        MediaSelectionLayout layout = (MediaSelectionLayout) gridView.parentRef.owner;
        if (layout.isLocked || layout.isSelecting || position == gridView.selectedPosition) {
            return;
        }
        // The tapped view must be a MediaCell; its entry's item is selected at that position.
        gridView.selectItem(((MediaCell) view).entry.item, position);
    }

    @Override
    public final void onDrawableMoved(RecycleDrawable drawable, float x, float y) {
        ((CommentEditText) this.target).handleDrawableMoved(drawable, x, y);
    }

    @Override
    public final void onItemRemoved(int position) {
        MediaPagerController controller = (MediaPagerController) this.target;
        PageView pageView = (PagerView) controller.pager;
        // Moves to currentIndex - 1, so a removal while at index 3 leaves the pager at index 2.
        pageView.setCurrentIndex(controller.currentIndex - 1);
        // The indicator is hidden only when no item is pending, the flag is inactive and at most
        // two items remain; otherwise its visibility is left as it was.
        if (controller.pendingItem == null && !((StateFlag) controller.flag).isActive() && controller.getItemCount() <= 2) {
            pageView.indicator.setVisible(false, true);
        }
        // refresh runs in every case, after the index and indicator updates.
        controller.refresh();
    }

    @Override
    public final void onProgress(float progress) {
    }

    @Override
    public final void onSpeedChanged(float speed) {
        ComposeController composer = (ComposeController) ((AvatarHolder) this.target).owner;
        ChatItem playingItem = composer.playingItem;
        if (playingItem != null) {
            playingItem.playbackSpeed = speed;
            // The speed is written both on the item and into the shared ChatState.
            ChatState.getInstance().setPlaybackSpeed(composer.playingItem, speed);
        }
    }

    @Override
    public final void onDateSelected(int scheduleDate) {
        PlayerHost host = (PlayerHost) this.target;
        ChatInfo chatInfo = host.chatInfo;
        BottomSheetLayout chatScreen = chatInfo.chatScreen;
        String absolutePath = host.file.getAbsolutePath();
        PlaybackPosition replyTarget = chatInfo.replyTarget;
        // The draft is cleared before the send; afterSend and close run only after sendFile
        // returns.
        chatScreen.clearDraft(null, null);
        AccountInstance accountInstance = AccountInstance.getInstance(chatScreen.currentAccount);
        ChatController2.sendFile(0, scheduleDate, chatScreen.dialogId, accountInstance, chatScreen.replyMessage, chatScreen.threadMessage, replyTarget, null, absolutePath, null, true, false);
        chatScreen.afterSend();
        chatInfo.close(false);
    }

    @Override
    public final Object apply(Object obj) {
        Track track = (Track) obj;
        return track;
    }

    @Override
    public final void onKeyEvent(KeyEvent keyEvent) {
        switch (this.kind) {
            // Kind 10 serves a CopyableItem's popup window; every other kind treats the target as
            // a CallOptionsPopup.
            case 10:
                CopyableItem copyableItem = (CopyableItem) this.target;
                if (keyEvent.getKeyCode() == 4 && keyEvent.getRepeatCount() == 0 && copyableItem.popupWindow.isShowing()) {
                    copyableItem.popupWindow.dismiss(true);
                    return;
                }
                return;
            default:
                CallOptionsPopup callOptionsPopup = (CallOptionsPopup) this.target;
                if (keyEvent.getKeyCode() == 4 && keyEvent.getRepeatCount() == 0 && callOptionsPopup.isShowing()) {
                    callOptionsPopup.dismiss(true);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onOptionSelected(int option) {
        StickerSetSheet sheet = (StickerSetSheet) this.target;
        BaseFragment parentFragment = sheet.parentFragment;
        // With no sticker set there is no short name to build a link from, so every option is
        // ignored.
        if (sheet.stickerSet == null) {
            return;
        }
        // The link joins the account's link prefix with the set's short name under an addstickers
        // path; it is built before the option check, so both options use the same string.
        String link = "https://" + MessagesController.getInstance(sheet.currentAccount).linkPrefix + "/addstickers/" + ChatSettingsStore.toInputSet(sheet.stickerSet).shortName;
        if (option == 1) {
            // Picks a context in order: the sheet's parentContext, then the parent fragment's
            // activity, then the sheet's own context.
            Context context = sheet.parentContext;
            if (context == null && parentFragment != null) {
                context = parentFragment.getParentActivity();
            }
            if (context == null) {
                context = sheet.getContext();
            }
            ActionSheet shareSheet = new SelectionController(context, null, null, link, false, link, sheet.resourcesProvider);
            // A parent fragment shows the share sheet as its dialog; without one the sheet shows
            // itself.
            if (parentFragment != null) {
                parentFragment.showDialog(shareSheet);
                return;
            } else {
                shareSheet.show();
                return;
            }
        }
        if (option != 2) {
            return;
        }
        // A failure while copying is logged, and the copied notice is then not shown.
        try {
            AndroidUtilities.copyToClipboard(link);
            FrameLayout container = sheet.containerView;
            Theme resourcesProvider = sheet.resourcesProvider;
            // Shows a link-copied notice in the sheet's container view.
            new ActionRunner(container, resourcesProvider).linkCopied(false, resourcesProvider).show();
        } catch (Exception e) {
            CoreUtils.logError(e);
        }
    }

    @Override
    public final void onMove(View view, float dx, float dy) {
    }

    @Override
    public final void onTabSelected(int position) {
        switch (this.kind) {
            case 7: {
                ProgressHost panel = (ProgressHost) this.target;
                TabStrip tabStrip = panel.tabStrip;
                PackIndex packIndex = panel.packIndex;
                DataSession gridView = panel.gridView;
                ArrayList packs = panel.packs;
                // Taps are ignored while the panel is updating.
                if (panel.isUpdating) {
                    return;
                }
                if (position == panel.searchTabIndex) {
                    panel.openSearch(null);
                    return;
                }
                if (position == panel.recentTabIndex) {
                    gridView.stopScroll();
                    // Jumps to the recent section at offset 0; the strip then marks the recent
                    // tab, or the first pack tab when recentTabIndex is 0 or less.
                    panel.scrollToSection(packIndex.indexOf("recent"), 0);
                    panel.setScrollOffset(0);
                    int recentTab = panel.recentTabIndex;
                    tabStrip.selectTab(recentTab, recentTab > 0 ? recentTab : panel.firstPackTabIndex);
                    return;
                }
                if (position == panel.favoriteTabIndex) {
                    gridView.stopScroll();
                    panel.scrollToSection(packIndex.indexOf("fav"), 0);
                    panel.setScrollOffset(0);
                    int favoriteTab = panel.favoriteTabIndex;
                    tabStrip.selectTab(favoriteTab, favoriteTab > 0 ? favoriteTab : panel.firstPackTabIndex);
                    return;
                }
                // Pack tabs follow the fixed tabs: with firstPackTabIndex 3, tapping tab 5 selects
                // pack 2.
                int packPosition = position - panel.firstPackTabIndex;
                // Taps past the last pack fall through and change nothing.
                if (packPosition < packs.size()) {
                    int packIndexInList = packPosition >= packs.size() ? packs.size() - 1 : packPosition;
                    panel.headerHidden = false;
                    gridView.stopScroll();
                    panel.scrollToSection(packIndex.indexOf(packs.get(packIndexInList)), 0);
                    panel.setScrollOffset(0);
                    panel.showHeader(0);
                    // Falls back from the favorites tab to the recent tab, then to the first pack tab.
                    int previousTab = panel.favoriteTabIndex;
                    if (previousTab <= 0) {
                        previousTab = panel.recentTabIndex;
                        if (previousTab <= 0) {
                            previousTab = panel.firstPackTabIndex;
                        }
                    }
                    // Marks the tapped tab, then collapses the panel and rebuilds its tabs.
                    tabStrip.selectTab(position, previousTab);
                    panel.expanded = false;
                    panel.updateTabs();
                }
                return;
            }
            default: {
                // This branch only sets targetPosition and scrolls; here a tab index of 0 counts
                // as valid when marking the recent or favorites tab.
                StickerPanel panel = (StickerPanel) this.target;
                ListLayoutManager layoutManager = panel.layoutManager;
                TabStrip tabStrip = panel.tabStrip;
                ArrayList[] packLists = panel.packLists;
                SectionPositions positions = panel.positions;
                int recentTab = panel.recentTabIndex;
                if (position == recentTab) {
                    Integer section = (Integer) positions.positionByKey.get("recent");
                    // A missing section key leaves targetPosition at -1.
                    panel.targetPosition = section != null ? section.intValue() : -1;
                    int recentTabIndex = panel.recentTabIndex;
                    tabStrip.selectTab(recentTabIndex, recentTabIndex >= 0 ? recentTabIndex : panel.firstPackTabIndex);
                } else if (position == panel.favoriteTabIndex) {
                    Integer section = (Integer) positions.positionByKey.get("fav");
                    panel.targetPosition = section != null ? section.intValue() : -1;
                    int favoriteTabIndex = panel.favoriteTabIndex;
                    tabStrip.selectTab(favoriteTabIndex, favoriteTabIndex >= 0 ? favoriteTabIndex : panel.firstPackTabIndex);
                } else {
                    int packPosition = position - panel.firstPackTabIndex;
                    // Clamps to the last pack in packLists[0], so a tab past the end scrolls to
                    // the final pack; the list must hold at least one pack for the lookup below.
                    if (packPosition >= packLists[0].size()) {
                        packPosition = packLists[0].size() - 1;
                    }
                    Integer section = (Integer) positions.positionByKey.get((MessageRequest) packLists[0].get(packPosition));
                    panel.targetPosition = section != null ? section.intValue() : -1;
                }
                // Scrolls only when the target is not already the first visible item; the offset
                // subtracts the list's top padding and adds topOffset plus 48 dp converted by
                // AndroidUtilities.dp.
                if (layoutManager.findFirstVisiblePosition() != panel.targetPosition) {
                    layoutManager.scrollToPositionWithOffset(panel.targetPosition, (-panel.listView.getPaddingTop()) + panel.topOffset + AndroidUtilities.dp(48.0f));
                }
                return;
            }
        }
    }

    @Override
    public final boolean onItemLongClick(View view, int position) {
        switch (this.kind) {
            // Kind 3 passes the view to an AudioAttachmentsPanel and always reports the press as
            // handled.
            case 3:
                ((AudioAttachmentsPanel) this.target).handleLongPress(view);
                return true;
            default: {
                AudioSaver screen = (AudioSaver) this.target;
                Adapter adapter = screen.listView.adapter;
                ChatActionHolder listAdapter = screen.listAdapter;
                // Identity check on the adapter now attached to the list decides whether position
                // indexes the plain list or the search results.
                if (adapter == listAdapter) {
                    return screen.showItemMenu(view, listAdapter.getItemAt(position));
                }
                SectionAdapter searchAdapter = screen.searchAdapter;
                // In search mode the position is split into a section and a position inside it
                // before the item is looked up.
                return screen.showItemMenu(view, searchAdapter.getSectionItem(searchAdapter.getSection(position), searchAdapter.getPositionInSection(position)));
            }
        }
    }

    @Override
    public final boolean onCheckChanged(CheckRow row, boolean checked) {
        ChatOptionsBinder binder = (ChatOptionsBinder) this.target;
        // When positionMap has entries the tag is mapped through it first, so tag 4 mapped to 7
        // reads items.get(7); with an empty map the tag is the key itself.
        TimedSource source = !binder.positionMap.isEmpty() ? (TimedSource) ((DialogRef) binder.dialogRef).items.get((Integer) binder.positionMap.get((Integer) row.getTag())) : (TimedSource) ((DialogRef) binder.dialogRef).items.get((Integer) row.getTag());
        if (source != null) {
            // Passes !checked as the third argument and returns whatever setSelected returns; when
            // no item is found the result is false.
            return ((ChatController) binder.controller).selection.setSelected(source, true, !checked);
        }
        return false;
    }

    @Override
    public final ListState getListState() {
        return null;
    }

    @Override
    public final void onUserClick(UserItem user) {
        DiscoverWebBridge bridge = (DiscoverWebBridge) this.target;
        UserFull full = MessagesController.getInstance(UserConfig.selectedAccount).getUserFull(user.id);
        BaseFragment fragment = bridge.fragment;
        ProfileOpener.open(fragment.currentAccount, user, false, full != null, fragment, null);
    }

    @Override
    public final void onFrame(VideoFrame videoFrame) {
        VideoSource.b((VideoSource) this.target, videoFrame);
    }

    @Override
    public final void onValuesChanged(int start, int end) {
        BaseFrameLayout layout = (BaseFrameLayout) this.target;
        layout.startValue = start;
        layout.endValue = end;
        layout.targetView.invalidate();
    }

    @Override
    public final void onFinished() {
        ((DelayedTask) this.target).execute();
    }
}
