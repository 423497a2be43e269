/*
 * Routes clicks for many unrelated screens through one View.OnClickListener. The int kind chosen
 * at construction selects a branch in onClick, and that branch casts the three Object fields to
 * the types it needs. Branches copy text to the clipboard, step a column count, send a muted flag
 * for a group-call participant, open a user chat, show a loading chip, flip contact sync, preview
 * a GIF or video, switch between two modes, set a self-destruct timer, or hand off to other
 * classes. If the objects do not match what kind expects, the click fails with a
 * ClassCastException.
 */
package com.mimezo.tasks;

import com.mimezo.messenger.SharedConfig;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.animation3.LoadingDrawable;
import com.mimezo.bulletin.BulletinBuilder;
import com.mimezo.bulletin.LottieOptions;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.ChatFragment;
import com.mimezo.chatui.ChatHost;
import com.mimezo.chatui.ChatListView;
import com.mimezo.chatui.Draggable;
import com.mimezo.chatui.MediaMenu;
import com.mimezo.chip.ChipView;
import com.mimezo.chip.DrawableIcon;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.ColorPopupWindow;
import com.mimezo.clicks.ColumnButton;
import com.mimezo.connect.SheetHolder;
import com.mimezo.content.Context2;
import com.mimezo.discover.ui.MicroappErrorView;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.SettingUpdateCallback;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.login.AuthAdapter;
import com.mimezo.login.FragmentViews3;
import com.mimezo.login.PhoneLoginFragment;
import com.mimezo.messenger.R;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.schema.InputPeerUser;
import com.mimezo.schema.PeerUser;
import com.mimezo.schema.ThemeColors;
import com.mimezo.schema.UserItem;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.FilePaths;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.LocalFileItem;
import com.mimezo.tasks2.LocalPhotoItem;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui2.ChatSelector;
import com.mimezo.ui2.ToggleView;
import com.mimezo.webview.DiscoverWebView;
import com.mimezo.webview.NavigationTarget;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds no state besides its four final fields, so one instance can serve several views; only case
 * 8 reads the clicked view itself, through its tag.
 */
public final class DispatchClickListener implements View.OnClickListener {
  /**
   * Values 0 to 9 have their own cases; any other value, negatives included, falls to the default
   * ChatSelector branch.
   */
  public final int kind;
  /**
   * Untyped so one class can carry every branch's arguments; callers must pass objects in the
   * order the matching case casts them.
   */
  public final Object target;
  public final Object payload;
  public final Object extra;

  public DispatchClickListener(Object target, Object payload, Object extra, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.extra = extra;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        CopyableItem item = (CopyableItem) target;
        ActionSheet sheet = (ActionSheet) payload;
        final BaseFragment fragment = (BaseFragment) extra;

        try {

          // With null text nothing is copied and no confirmation runs.
          if (item.text != null) {

            ((ClipboardManager) AppContext.context.getSystemService("clipboard"))
                .setPrimaryClip(ClipData.newPlainText("label", item.text));

            // Uses the sheet's context when the sheet exists and has one; otherwise the runner is
            // built from the fragment.
            if (sheet != null && sheet.getContext() != null) {
              new ActionRunner(sheet.getContext(), null)
                  .withOptions(
                      false,
                      null
                  )
                  .execute();
            } else {
              ActionRunner
                  .create(fragment)
                  .execute();
            }
          }
        } catch (Exception e) {
          // Any failure while copying or confirming is logged and swallowed, so the click never
          // throws from here.
          Logger2.logException(e);
        }
        return;
      case 1:
        final ColumnHolder holder = (ColumnHolder) target;
        final ColumnButton increaseButton = (ColumnButton) payload;
        final ColumnButton decreaseButton = (ColumnButton) extra;

        final ChatController controller = (ChatController) holder.controller;
        // A locked controller ignores the click; break leaves the switch and the method then ends,
        // the same as return.
        if (controller.locked) break;

        // Steps twice: if a second step gives the same value, no further increase is possible, so
        // the increase button is disabled and dimmed to half alpha. Say columns is 3, one step
        // gives 4 and a second step from 4 also gives 4; the button is disabled, and 4 is still
        // saved below.
        final int newColumns = ChatController.computeColumns(controller.columns, true);
        final int newNewColumns = ChatController.computeColumns(newColumns, true);
        {
          if (newColumns == newNewColumns) {
            increaseButton.setEnabled(false);
            increaseButton.animate().alpha(0.5f).start();
          }
        }

        // Only a real change is saved and applied, and it re-enables the decrease button if that
        // button was disabled.
        if (controller.columns != newColumns) {

          if (!decreaseButton.isEnabled()) {
            decreaseButton.setEnabled(true);
            decreaseButton.animate().alpha(1f).start();
          }

          SharedConfig.saveColumns(newColumns);
          ChatController.applyColumns(controller, newColumns);
        }
        return;
      case 2:
        final DiscoverWebView webView = (DiscoverWebView) target;
        final NavigationTarget navTarget = (NavigationTarget) payload;
        final MicroappErrorView snackView = (MicroappErrorView) extra;
        // Handled entirely by DiscoverWebView with the target and the error view.
        DiscoverWebView.onDialogAction(webView, navTarget, snackView);
        return;
      case 3:
        final ActionRunner module = (ActionRunner) target;
        final GroupCallParticipant participant = (GroupCallParticipant) payload;
        final ColorPopupWindow window = (ColorPopupWindow) extra;

        final GroupCallManager manager = (GroupCallManager) module.manager;
        // getClass() here only forces a NullPointerException when the manager is null, before any
        // work is done.
        manager.getClass();
        // Throws straight away when the participant is null.
        Intrinsics.checkNotNullParameter(participant, "participant");
        if (BuildVars.LOGS_ENABLED) {
          ToStringHelper.of(manager).log("Setting muted on = true");
        }

        // An already muted participant needs no server call, but the window is still refreshed
        // below.
        if (participant.muted) {
          if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(manager).log("Muted state is already true");
          }
        } else {
          // Only user peers are sent to the server; any other peer type skips the update.
          PeerUser peerUser = participant.peer instanceof PeerUser ? (PeerUser) participant.peer : null;
          if (peerUser != null) {
            final MessagesController controller1 = MessagesController.forAccount(manager.accountId);
            final UserItem user = controller1.getUser(peerUser.userId);
            if (user != null) {
              // A missing access hash is sent as 0L.
              final InputPeerUser input = new InputPeerUser(user.id, user.accessHash != null ? user.accessHash : 0L);
              if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.of(manager).log("Updating participant muted on server...");
              }
              // Boolean.TRUE is the muted value, and the null arguments leave the other
              // participant settings unset in this request.
              GroupCallManager.editParticipant(
                  manager,
                  input,
                  Boolean.TRUE,
                  null,
                  null,
                  null,
                  null,
                  new SettingUpdateCallback(
                      manager,
                      1
                  ),
                  124
              );
            }
          }
        }

        // Runs on every path through this case, whether or not a request was sent.
        window.refresh(true);
        return;
      case 4:
        final PeerUser peerUser = (PeerUser) target;
        final BaseFragment fragment1 = (BaseFragment) extra;
        final ColorPopupWindow popupWindow = (ColorPopupWindow) payload;

        // A null peer opens no chat, but the popup is still refreshed.
        if (peerUser != null) {
          // The chat fragment gets the user's id under the "user_id" key.
          Bundle chatParams = ThemeColors.createBundle(peerUser.userId, "user_id");
          ChatFragment chatFragment = new ChatFragment(
              chatParams,
              null,
              null
          );
          fragment1.presentFragment(chatFragment);
        }
        popupWindow.refresh(true);
        return;
      case 5:
        final ChipView chip5 = (ChipView) target;
        final Context2 context2 = (Context2) payload;
        final Runnable action = (Runnable) extra;
        // Disabling the chip first keeps repeated taps from running the action again while the
        // 24dp loading drawable is shown.
        chip5.setEnabled(false);
        ChipView.animateTo(
            chip5,
            null,
            new DrawableIcon(
                new LoadingDrawable(
                    context2,
                    DensityUtils.dpToPxInt(24),
                    0
                )
            ),
            13
        );
        // The action runs synchronously, right after the animation has started.
        action.run();
        return;
      case 6:
        AuthAdapter authAdapter = (AuthAdapter) target;
        final PhoneLoginFragment fragment2 = (PhoneLoginFragment) extra;
        final ToggleView toggleView = (ToggleView) payload;
        // Flips the adapter flag and mirrors the new value on the toggle.
        authAdapter.syncChecked = !authAdapter.syncChecked;
        toggleView.setChecked(authAdapter.syncChecked);

        final FragmentViews3 views = (FragmentViews3) fragment2.viewProvider;
        // When the fragment has no views yet, no bulletin is shown, but the flag has already been
        // flipped.
        if (views != null) {
          // The message and the Lottie option both come from the view model's enabled flag.
          final String text = fragment2.getString(
              fragment2.getViewModel().enabled ? R.string.SyncContactsOn : R.string.SyncContactsOff
          );
          final BulletinBuilder builder = new BulletinBuilder(views.fragmentView, fragment2.host);
          builder.modifiers = AndroidUtilities.defaultModifiers;
          builder.text = text;
          builder.options = new LottieOptions(fragment2
              .getViewModel().enabled);
          fragment2.showDialog(builder);
        }

        return;
      case 7:
        final BottomSheetLayout layout = (BottomSheetLayout) target;
        final MediaMenu mediaMenu = (MediaMenu) payload;
        final View clickView = (FrameLayout) extra;
        // A preview opens only for a valid selected item at index 0; otherwise the click does
        // nothing.
        if (layout.selectedItem != null && layout.selectedItem.isValid() && layout.selectedIndex == 0) {
          // When the menu cannot open, the click is passed on to the given FrameLayout.
          if (mediaMenu.canOpen) {
            if (layout.selectedItem != null && layout.selectedItem.isValid() && layout.selectedIndex == 0) {
              if (ChatItem.isGifType(layout.selectedItem.fileRef) || ChatItem.isVideoType(layout.selectedItem.fileRef)) {
                final ChatItem chatItem = layout.selectedItem;
                // Prefers the stored path and falls back to resolveFile when the path is empty or
                // the file is not on disk.
                File file = TextUtils.isEmpty(FilePaths.getPath(chatItem.fileRef)) ? null : new File(FilePaths.getPath(chatItem.fileRef));
                if (file == null || !file.exists()) {
                  file = FileUtils.resolveFile(chatItem.fileRef);
                }
                // If the file still does not exist, nothing is shown.
                if (file.exists()) {
                  ChatListView.getInstance().clearPending(layout.getAnchorView());
                  final ArrayList photos = new ArrayList();
                  // Wraps the file as a single local item carrying its path and video flag; all
                  // other numeric fields are zero.
                  final LocalPhotoItem photo = new LocalPhotoItem(
                      0,
                      0,
                      0L,
                      file.getAbsolutePath(),
                      0,
                      ChatItem.isVideoType(chatItem.fileRef),
                      0,
                      0,
                      0L
                  );
                  // Copies the tracker's current position onto the item before it is shown.
                  photo.position = layout.tracker.getPosition();
                  photos.add(photo);
                  // Opens a one-item list at index 0, with a Draggable tied to the layout, chat
                  // item and photo.
                  ChatListView.getInstance().showMedia(
                      photos,
                      0,
                      2,
                      false,
                      new Draggable(layout, chatItem, photo),
                      layout
                  );
                }
              }
            }
          } else {
            clickView.callOnClick();
          }
        }
        return;
      case 8:
        final ChatHost chatHost = (ChatHost) target;
        final ModeFrameLayout[] modeFrameLayouts = (ModeFrameLayout[]) payload;
        final SheetHolder sheetHolder = (SheetHolder) extra;
        // The tag picks the mode: 0 checks the first radio and 1 the second; any other integer
        // unchecks both and leaves useSecondary false.
        final Integer id = (Integer) v.getTag();

        final RadioView v1 = (RadioView) modeFrameLayouts[0].content;
        v1.setChecked(id == 0, true);

        final RadioView v2 = (RadioView) modeFrameLayouts[1].content;
        v2.setChecked(id == 1, true);

        chatHost.useSecondary = id == 1;

        ((ActionSheet) sheetHolder.sheet).dismissCallback.run();
        // Refreshes the host only after the sheet's dismiss callback has run.
        chatHost.refreshState(true);

        return;
      case 9:
        final ChatListView chatListView = (ChatListView) target;
        final TimerOption timerOption = (TimerOption) extra;
        final ActionSheet sheet1 = (ActionSheet) payload;
        final int seconds = timerOption.value;
        // commit writes the raw seconds synchronously before the sheet closes.
        final SharedPreferences.Editor editor = MessagesController.getGlobalPrefs().edit();
        editor.putInt("self_destruct", seconds);
        editor.commit();
        sheet1.dismiss();

        int destruct = seconds;
        // Values 0 to 20 are kept; any other value becomes (value - 16) * 5, so 30 gives 70 and -1
        // gives -85. Only the local copy changes, and the preference keeps the raw value.
        if (destruct < 0 || destruct >= 21) {
          destruct -= 16;
          destruct *= 5;
        }

        // Only photo and file items get the timer; for other types the icon and toggle below are
        // still updated.
        final Object obj6 = chatListView.items.get(chatListView.selectedPosition);
        if (obj6 instanceof LocalPhotoItem) {
          ((LocalPhotoItem) obj6).selfDestruct = destruct;
        } else {
          if (obj6 instanceof LocalFileItem) {
            ((LocalFileItem) obj6).selfDestruct = destruct;
          }
        }
        // Nonzero timer tints the icon with the active color, zero with the inactive one.
        chatListView.timerIcon.setColorFilter(destruct != 0 ? chatListView.activeColor : chatListView.inactiveColor);
        // Simulates a click only when the toggle is unchecked, so a checked toggle is never turned
        // off here.
        if (!chatListView.toggleButton.checked) {
          chatListView.toggleButton.callOnClick();
        }
        return;
      default:
        // Reached by any kind outside 0 to 9.
        final ChatSelector chatSelector = (ChatSelector) target;
        final SelectionData data = (SelectionData) extra;
        final ActionSheet sheet2 = (ActionSheet) payload;

        ChatSelector.apply(
            chatSelector,
            data,
            sheet2
        );
        return;
    }
  }

  // Takes the extra object before the payload; the flag only selects this overload.
  public DispatchClickListener(Object target, Object extra, Object payload, boolean swapped, int kind) {
    // The flag is not stored, so onClick behaves exactly as for an instance built by the
    // four-argument constructor.
    this.kind = kind;
    this.target = target;
    this.extra = extra;
    this.payload = payload;
  }

}
