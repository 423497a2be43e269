/*
 * Runs one of many small deferred actions, chosen by the integer kind, against a single target
 * whose expected class depends on that kind. A caller builds an instance with a kind and a target
 * and hands it to anything that takes a Runnable, such as a UI-thread post. run casts the target
 * to the class that kind expects, so a mismatched pair fails with ClassCastException. Kind 10
 * queries the media store and passes its result to the UI thread through a PairRunnableDispatcher.
 * Any kind not listed, including a negative one, falls through to the haptic default.
 */
package com.mimezo.core4;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.mimezo.activity.HostActivity;
import com.mimezo.clicks.Theme;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.permissions.Permission;
import com.mimezo.schema.DocumentAttributeAudio;
import com.mimezo.schema.DocumentAttributeFilename;
import com.mimezo.schema.DocumentItem;
import com.mimezo.schema.MessageItem;
import com.mimezo.schema.MessageMediaDocument;
import com.mimezo.schema.PeerUser;
import com.mimezo.support.MessageFlags;
import com.mimezo.tasks.AnimatorEndListener;
import com.mimezo.tasks.AudioAttachmentsPanel;
import com.mimezo.tasks.AudioSaver;
import com.mimezo.tasks.BottomSheetController;
import com.mimezo.tasks.ChangeEvent;
import com.mimezo.tasks.ChatFragmentHost;
import com.mimezo.tasks.ChatInfo;
import com.mimezo.tasks.ComposeController;
import com.mimezo.tasks.ControllerHolder;
import com.mimezo.tasks.DelayedEndListener;
import com.mimezo.tasks.DialogHolder;
import com.mimezo.tasks.DispatchReceiver;
import com.mimezo.tasks.DoubleBufferBitmaps;
import com.mimezo.tasks.FragmentHost;
import com.mimezo.tasks.HapticHost;
import com.mimezo.tasks.ImageFadeHolder;
import com.mimezo.tasks.ImageHolder;
import com.mimezo.tasks.ImmersiveModeHelper;
import com.mimezo.tasks.LayerView;
import com.mimezo.tasks.ListAdapterHost;
import com.mimezo.tasks.ListHost;
import com.mimezo.tasks.MediaPlayerWrapper;
import com.mimezo.tasks.MediaType;
import com.mimezo.tasks.MediaViewerHost;
import com.mimezo.tasks.OverlayHost;
import com.mimezo.tasks.OverlayView2;
import com.mimezo.tasks.PanelHost;
import com.mimezo.tasks.PaymentDataType;
import com.mimezo.tasks.PlayerFragment;
import com.mimezo.tasks.ProgressHost;
import com.mimezo.tasks.Refreshable;
import com.mimezo.tasks.ScrollOverlayView;
import com.mimezo.tasks.SheetCallback;
import com.mimezo.tasks.SheetState2;
import com.mimezo.tasks.TextBuffer;
import com.mimezo.tasks.TlMessageAction;
import com.mimezo.tasks.ToolbarHost;
import com.mimezo.tasks.ViewHolder;
import com.mimezo.tasks.ViewHolderCallback;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessageInfo;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.PlaybackPosition;
import com.mimezo.tasks2.UserConfig;

import java.io.File;
import java.util.ArrayList;

public final class RunnableDispatcher implements Runnable {
    /**
     * Selects the branch of run. It is fixed at construction, so the same instance always repeats
     * the same action.
     */
    public final int kind;
    /**
     * The object the action works on. Its runtime class must match what the chosen kind casts it
     * to. Some kinds read the real object from a field of the target.
     */
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Loop index, used only by the overlay loop of kind 1.
        int i = 0;
        switch (kind) {
            case 0:
                ((com.mimezo.common.PendingAction) target).getClass();
                break;
            case 1:
                ScrollOverlayView scrollOverlayView = (ScrollOverlayView) target;
                ArrayList overlayViews = scrollOverlayView.overlayViews;
                // Redraws each registered overlay view in list order.
                if (!overlayViews.isEmpty()) {
                    int size = overlayViews.size();
                    while (i < size) {
                        Object overlay = overlayViews.get(i);
                        i++;
                        ((View) overlay).invalidate();
                    }
                }
                // The parent is redrawn when there are no overlays, or when alwaysInvalidateParent
                // is set even though overlays exist. A null parent is skipped.
                if (overlayViews.isEmpty() || scrollOverlayView.alwaysInvalidateParent) {
                    View parentView = scrollOverlayView.parentView;
                    if (parentView != null) parentView.invalidate();
                }
                break;
            case 2:
                ((com.mimezo.motion.FrameUpdater) target).update();
                break;
            case 3:
                TextBuffer textBuffer = (TextBuffer) target;
                CharSequence pendingText = textBuffer.pendingText;
                // The pending text is applied once and then cleared together with its animated
                // flag. A second run with no new pending text does nothing, and the next pending
                // text starts out as not animated.
                if (pendingText != null) {
                    textBuffer.setText(pendingText, textBuffer.pendingAnimated);
                    textBuffer.pendingText = null;
                    textBuffer.pendingAnimated = false;
                    break;
                }
                break;
            case 4:
                ChatFragmentHost chatFragmentHost = (ChatFragmentHost) target;
                FrameLayout root = chatFragmentHost.fragmentView;
                Theme theme = chatFragmentHost.theme;
                // Builds an ActionRunner over the fragment's root view and theme, configures it
                // for audio with the given theme, and shows it at once.
                com.mimezo.dispatch3.ActionRunner actionRunner = new com.mimezo.dispatch3.ActionRunner(root, theme);
                actionRunner.configure(MediaType.AUDIO, 1, 0, 0, theme).show();
                break;
            case 5:
                ImageFadeHolder imageFadeHolder = (ImageFadeHolder) target;
                // A cancelled holder leaves the buffers untouched. Otherwise the front and back
                // bitmap and canvas arrays trade places. For example, if front held A and back
                // held B, front now holds B and back holds A. The new back set is marked not
                // dirty, and the host view is asked to redraw.
                if (!imageFadeHolder.cancelled) {
                    DoubleBufferBitmaps doubleBuffers = imageFadeHolder.buffers;
                    Bitmap[] tempBitmaps = doubleBuffers.frontBitmaps;
                    Canvas[] tempCanvases = doubleBuffers.frontCanvases;
                    doubleBuffers.frontBitmaps = doubleBuffers.backBitmaps;
                    doubleBuffers.frontCanvases = doubleBuffers.backCanvases;
                    doubleBuffers.backBitmaps = tempBitmaps;
                    doubleBuffers.backCanvases = tempCanvases;
                    doubleBuffers.backDirty = false;
                    View hostView = doubleBuffers.hostView;
                    if (hostView != null) hostView.invalidate();
                    break;
                }
                break;
            case 6:
                // The controller is reached through the target's owner field. animating is cleared
                // before invalidateState, so the recomputed state sees the animation as finished.
                // The sheet is then marked shown before the optional callback is told.
                Object outer = ((PaymentDataType) target).owner;
                BottomSheetController bottomSheetController = (BottomSheetController) outer;
                SheetState2 state = bottomSheetController.sheetState;
                state.animating = false;
                state.invalidateState();
                BottomSheetController.setShown(bottomSheetController, true);
                SheetCallback sheetCallback = bottomSheetController.sheetCallback;
                if (sheetCallback != null) {
                    sheetCallback.onSheetShown();
                    break;
                }
                break;
            case 7:
                ((Refreshable) target).refresh();
                break;
            case 8:
                ComposeController composeController = ((PlayerFragment) target).composeController;
                // The pending flag is cleared before the layout update is requested, so the
                // controller no longer reports this scheduled layout as outstanding.
                composeController.layoutPending = false;
                composeController.requestLayoutUpdate();
                break;
            case 9:
                ((FragmentHost) target).parentFragment.listAdapter.reloadItems();
                break;
            case 10:
                AudioAttachmentsPanel audioPanel = (AudioAttachmentsPanel) target;
                // The column order fixes the cursor indexes read below: 0 id, 1 artist, 2 title, 3
                // file path, 4 duration, 5 album. Only rows flagged as music are returned, sorted
                // by title.
                String[] projection = {"_id", "artist", "title", "_data", "duration", "album"};
                ArrayList audioEntries = new ArrayList<>();
                try (Cursor cursor = AppContext.applicationContext.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "is_music != 0", null, "title")) {
                    // each local track gets its own decreasing negative message id
                    int messageId = -2000000000;
                    // If the query returns a null cursor, try-with-resources skips close, and
                    // moveToNext throws a NullPointerException. That exception is caught and
                    // logged, and an empty list is still posted.
                    while (cursor.moveToNext()) {
                        ChatItem audioEntry = new ChatItem();
                        audioEntry.id = cursor.getInt(0);
                        audioEntry.author = cursor.getString(1);
                        audioEntry.title = cursor.getString(2);
                        audioEntry.path = cursor.getString(3);
                        // Converts milliseconds to whole seconds, truncating. For example, 215999
                        // ms becomes 215.
                        audioEntry.duration = (int) (cursor.getLong(4) / 1000L);
                        // The album column is read, but its value is not kept.
                        cursor.getString(5);
                        File file = new File(audioEntry.path);
                        MessageItem message = new MessageItem();
                        message.out = true;
                        message.id = messageId;
                        // Sender and peer are both the current account's own user, and the message
                        // is marked outgoing, so each local track appears as a message sent to
                        // oneself.
                        message.fromId = new PeerUser(UserConfig.getInstance(audioPanel.parentAlert.currentAccount).getClientUserId());
                        message.peerId = new PeerUser(UserConfig.getInstance(audioPanel.parentAlert.currentAccount).getClientUserId());
                        message.date = (int) (System.currentTimeMillis() / 1000L);
                        message.message = "";
                        // Stores the track's local path on the message as its attachment path.
                        MessageFlags.setAttachPath(message, audioEntry.path);
                        DocumentItem document = new DocumentItem();
                        message.media = new MessageMediaDocument(document, null);
                        String extension = FileUtils.getFileExtension(file);
                        document.id = 0L;
                        document.accessHash = 0L;
                        document.fileReference = new byte[0];
                        document.date = message.date;
                        StringBuilder mimeType = new StringBuilder().append("audio/");
                        // A file with no extension gets the mime type audio/mp3.
                        if (extension.length() <= 0) {
                            extension = "mp3";
                        }
                        document.setMimeType(mimeType.append(extension).toString());
                        // File.length returns 0 for a missing file. Sizes above Integer.MAX_VALUE
                        // bytes wrap when cast to int.
                        document.size = (int) file.length();
                        document.dcId = 0;
                        DocumentAttributeAudio audioAttribute = new DocumentAttributeAudio();
                        audioAttribute.duration = audioEntry.duration;
                        audioAttribute.title = audioEntry.title;
                        audioAttribute.performer = audioEntry.author;
                        document.attributes.add(audioAttribute);
                        DocumentAttributeFilename filenameAttribute = new DocumentAttributeFilename();
                        String fileName = file.getName();
                        Intrinsics.checkNotNullParameter(fileName, "<set-?>");
                        filenameAttribute.fileName = fileName;
                        document.attributes.add(filenameAttribute);
                        // Wraps the built message for the panel's current account. Each entry
                        // carries both the raw cursor fields and this message form.
                        audioEntry.messageObject = new MessageInfo(audioPanel.parentAlert.currentAccount, message, false, true);
                        audioEntries.add(audioEntry);
                        // Moves on to the next id, so the second track gets -2000000001.
                        messageId--;
                    }
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                // Hands the collected list, possibly empty, to a PairRunnableDispatcher of kind 4
                // for the same panel, run on the UI thread.
                AndroidUtilities.runOnUIThread(new PairRunnableDispatcher(audioPanel, 4, audioEntries));
                break;
            case 11:
                Object savedTarget = ((DispatchReceiver) target).payload;
                // The saver is the payload carried by the DispatchReceiver target.
                AudioSaver audioSaver = (AudioSaver) savedTarget;
                try {
                    File file = audioSaver.targetFile;
                    // With no target file the saver uses its default destination. Otherwise it
                    // writes to the given file. finishSaving runs only if the save did not throw.
                    if (file == null) {
                        audioSaver.saveToDefault();
                    } else {
                        audioSaver.saveToFile(file);
                    }
                    audioSaver.finishSaving();
                    break;
                } catch (Exception e) {
                    Logger2.logException(e);
                    break;
                }
            case 12:
                Activity activity = (HostActivity) target;
                Permission permission = Permission.ChatShareGeolocation;
                // Before asking, each permission in the set is recorded in the global settings as
                // true under "pm_" plus its name. For example, a permission named X gets the key
                // pm_X. apply writes the preferences asynchronously, and the request is then made
                // with request code 2.
                Intrinsics.checkNotNullParameter(permission, "permission");
                boolean debugEnabled = BuildVars.LOGS_ENABLED;
                SharedPreferences preferences = MessagesController.getGlobalMainSettings();
                Intrinsics.checkNotNullExpressionValue(preferences, "getGlobalMainSettings(...)");
                SharedPreferences.Editor editor = preferences.edit();
                String[] permissions = permission.permissions;
                int length = permissions.length;
                int i2 = 0;
                while (i2 < length) {
                    String permissionName = permissions[i2];
                    i2++;
                    editor.putBoolean("pm_" + permissionName, true);
                }
                editor.apply();
                activity.requestPermissions(permissions, 2);
                break;
            case 13:
                ImmersiveModeHelper immersiveModeHelper = ((ViewHolder) target).immersiveModeHelper;
                View decorView = immersiveModeHelper.decorView;
                // Changes the system UI flags only when a decor view exists and the owner's system
                // UI is not currently marked as shown.
                if (decorView != null && !immersiveModeHelper.owner.systemUiShown) {
                    decorView.setSystemUiVisibility(1028);
                    break;
                }
                break;
            case 14:
                PanelHost panelHost = (PanelHost) target;
                // The sheet state is changed only while the panel is active. An inactive panel is
                // left as it is.
                if (panelHost.active) {
                    panelHost.fragment.sheetBehavior.setState(3);
                    break;
                }
                break;
            case 15:
                ((ViewTreeObserver.OnPreDrawListener) target).onPreDraw();
                break;
            case 16:
                MediaViewerHost mediaViewerHost = ((DialogHolder) target).viewer;
                mediaViewerHost.progressView.setVisibility(4);
                mediaViewerHost.placeholderView.setVisibility(4);
                // Restores the action button so it can be pressed again at full opacity.
                View actionButton = mediaViewerHost.actionButton;
                actionButton.setEnabled(true);
                actionButton.setAlpha(1.0f);
                break;
            case 17:
                ProgressHost progressHost = (ProgressHost) target;
                // Progress is hidden before the buttons are refreshed.
                progressHost.hideProgress();
                progressHost.updateButtons();
                break;
            case 18:
                DelayedEndListener delayedEndListener = (DelayedEndListener) target;
                // Fades the owner's overlay to fully transparent over 300 ms. An
                // AnimatorEndListener of kind 17, wrapping the same delayed listener, runs when
                // the fade ends. With no overlay, nothing happens.
                OverlayView2 overlayView2 = delayedEndListener.owner.overlayView;
                if (overlayView2 != null) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofFloat(overlayView2, View.ALPHA, 0.0f));
                    animatorSet.addListener(new AnimatorEndListener(17, delayedEndListener));
                    animatorSet.setDuration(300L);
                    animatorSet.start();
                    break;
                }
                break;
            case 19:
                TlMessageAction tlMessageAction = (TlMessageAction) target;
                tlMessageAction.iconResId = tlMessageAction.iconResId;
                tlMessageAction.icon = tlMessageAction.icon;
                // Resets the icon view's wave and then applies the current icon. The icon must be
                // a ChangeEvent, or the cast throws.
                tlMessageAction.iconView.resetWave();
                tlMessageAction.iconView.applyChange((ChangeEvent) tlMessageAction.icon);
                break;
            case 20:
                LayerView layerView = (LayerView) target;
                // Sets the layer type back to 0 unless keepLayer asks to keep the current layer.
                if (!layerView.keepLayer) {
                    layerView.setLayerType(0, null);
                    break;
                }
                break;
            case 21:
                ((ImageHolder) target).imageLoader.cancel();
                break;
            case 22:
                ((ToolbarHost) target).actionBar.actionMenu.collapseMenu();
                break;
            case 23:
                ((ListHost) target).listController.reload();
                break;
            // Kinds 23 and 24 perform the same reload.
            case 24:
                ((ListHost) target).listController.reload();
                break;
            case 25:
                ChatInfo chatInfo = (ChatInfo) ((ControllerHolder) target).controller;
                try {
                    MediaPlayerWrapper mediaPlayerWrapper = chatInfo.player;
                    if (mediaPlayerWrapper != null) {
                        PlaybackPosition position = chatInfo.playbackPosition;
                        // Loops a playback range. It applies only when a player exists and endMs
                        // is positive. Once the position reaches endMs, playback seeks to startMs,
                        // or to 0 if startMs is not positive. For example, with start 5000 and end
                        // 20000, a position of 20010 seeks to 5000. Player errors are logged and
                        // otherwise ignored.
                        if (position != null && position.endMs > 0L) {
                            long currentPosition = mediaPlayerWrapper.getCurrentPosition();
                            PlaybackPosition loopPosition = chatInfo.playbackPosition;
                            if (currentPosition >= loopPosition.endMs) {
                                MediaPlayerWrapper mediaPlayerWrapper2 = chatInfo.player;
                                long startPos = loopPosition.startMs;
                                mediaPlayerWrapper2.seekTo(startPos > 0L ? startPos : 0L);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.logException(e);
                }
                break;
            case 26:
                OverlayHost overlayHost = (OverlayHost) target;
                // Swaps the loading view out for the content view, unless the overlay was
                // dismissed before this ran.
                if (!overlayHost.dismissed) {
                    overlayHost.loadingView.setVisibility(4);
                    overlayHost.contentView.setVisibility(0);
                    break;
                }
                break;
            case 27:
                ((ListAdapterHost) target).updateRows(true);
                break;
            case 28:
                ((ViewHolderCallback) target).onCallback();
                break;
            default:
                ((HapticHost) target).container.hapticView.performHapticFeedback(3, 2);
                break;
        }
    }
}
