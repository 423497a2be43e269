/*
 * Runs one of many small actions, chosen by type. Each case casts target, and often payload, to
 * its own types, so a runnable built with the wrong pairing fails with ClassCastException when it
 * runs. Most cases change fields or views of the target directly. The filtering cases do their
 * work and then post the result to the UI thread in a new runnable: type 6 hands over to type 7,
 * and type 21 hands over to ResultsRunnable. Any type without its own case, including values above
 * 28 and negative ones, takes the country-merge branch.
 */
package com.mimezo.chatui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.mimezo.async.Launcher;
import com.mimezo.async.Pools;
import com.mimezo.cells.LocationRow;
import com.mimezo.countrysearch.CountryListAdapter;
import com.mimezo.countrysearch.CountrySearchFragment;
import com.mimezo.countrysearch.SearchState;
import com.mimezo.countrysearch.SearchViews;
import com.mimezo.delegates.TaggedDelegate;
import com.mimezo.dialogs.AlertFactory;
import com.mimezo.events.FlagEvent;
import com.mimezo.events.FlagEventType;
import com.mimezo.events.ValueEvent;
import com.mimezo.events.ValueEventType;
import com.mimezo.jobs.MergeCountriesTask;
import com.mimezo.net.RequestSender;
import com.mimezo.account.PrivacyRules;
import com.mimezo.api2.MessageRequest;
import com.mimezo.requests.SetLookupRequest;
import com.mimezo.api2.StickerSetItem;
import com.mimezo.channels.RequestResult;
import com.mimezo.results.ContactList;
import com.mimezo.contacts.StickerSet;
import com.mimezo.tl2.RpcError;
import com.mimezo.schema.ExportedChatInvite;
import com.mimezo.schema.ExportedContactToken;
import com.mimezo.schema.ShortNameInput;
import com.mimezo.screens.BaseScreen;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.selection.SelectionManager;
import com.mimezo.th.SelectionState;
import com.mimezo.tasks.DataSession;
import com.mimezo.tasks.EmojiHolder;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ResultsRunnable;
import com.mimezo.tasks.StateListener;
import com.mimezo.tasks.SwitchCallback;
import com.mimezo.tasks.SwitchUpdateListener;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.analytics.AnalyticsInstance;
import com.mimezo.tasks2.ApplicationHolder;
import com.mimezo.tasks2.BuildInfo;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.ContactEntry;
import com.mimezo.tasks2.DialogRef;
import com.mimezo.tasks2.EventCenter;
import com.mimezo.tasks2.LocaleStrings;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NameFormatter;
import com.mimezo.tasks2.SharedConfig;
import com.mimezo.tasks2.TileInfo;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.R;
import com.mimezo.schema.UserItem;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.api.AppUpdateItem;
import com.mimezo.widget.ItemHolder;
import com.mimezo.widget.ItemListView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public final class SwitchRunnable implements Runnable {
   public final int type;
   public final Object target;
   public final Object payload;

   public SwitchRunnable(Object target, int type, Object payload) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int invid = this.type;
      // Stays empty unless case 22 finds a non-empty username, so that case can pass an empty name
      // to the card.
      String username = "";
      switch (invid) {
         // A new animation is started through the event center, replacing the bottom bar's
         // previous indicator handle, and the animator set then plays. The handle is stored first
         // so the next call can hand it back in.
         case 0: {
            BottomBar swbase = (BottomBar)this.target;
            AnimatorSet animatorSet = (AnimatorSet)this.payload;
            swbase.indicator = swbase.getEventCenter().beginAnimation(swbase.indicator, new int[]{47}, false);
            animatorSet.start();
            return;
         }
         case 1: {
            DataSession coenv1 = (DataSession)this.target;
            Object payload = this.payload;
            // A null session is ignored, so no listener is set.
            if (coenv1 != null) {
               coenv1.listener = (StateListener)payload;
            }
            return;
         }
         case 2: {
            ContentPanel swbase = (ContentPanel)this.target;
            ArrayList items = (ArrayList)this.payload;
            // Any mode other than 0 is passed to the adapter as 1.
            swbase.getAdapter().updateItems(items, swbase.mode == 0 ? 0 : 1, -1, null, 0L);
            return;
         }
         // Same pattern as case 0, but it uses the panel's animator handle and passes no id list.
         case 3: {
            FadePanel swbase = (FadePanel)this.target;
            AnimatorSet animatorSet = (AnimatorSet)this.payload;
            swbase.animator = swbase.getEventCenter().beginAnimation(swbase.animator, null, true);
            animatorSet.start();
            return;
         }
         case 4: {
            ContactSearchFragment swbase = (ContactSearchFragment)this.target;
            String shortName = (String)this.payload;
            // No request is sent once the input view is gone. The returned id is kept so the
            // response case below can tell that a request is in flight.
            if (swbase.input != null) {
               SetLookupRequest request = new SetLookupRequest(new ShortNameInput(shortName), 0);
               swbase.requestId = RequestSender.getInstance(swbase.currentAccount)
                     .sendRequest(request, new SwitchCallback(23, swbase), 0);
            }
            return;
         }
         // Handles the lookup response. Loading is cleared on every path, and requestId is reset
         // to 0 once handling is done.
         case 5: {
            ContactSearchFragment swbase = (ContactSearchFragment)this.target;
            MessageRequest res = (MessageRequest)this.payload;
            swbase.loading = false;
            if (res instanceof StickerSetItem) {
               swbase.stickerSet = (StickerSetItem)res;
               // A waiting add request takes priority. Otherwise only the pending row is
               // refreshed, or, when pendingIndex is -1, every row is rebuilt.
               if (swbase.pendingAdd) {
                  swbase.addPendingSet();
               } else {
                  int pendingIndex = swbase.pendingIndex;
                  if (pendingIndex != -1) {
                     swbase.stickerList.refreshItem(pendingIndex);
                  } else {
                     swbase.updateRows();
                  }
               }
            } else {
               // On failure, a waiting add is cancelled and the adding state is reset. The toast
               // only shows while the fragment is still attached to an activity.
               int pendingIndex = swbase.pendingIndex;
               if (pendingIndex != -1) {
                  swbase.stickerList.refreshItem(pendingIndex);
               }
               if (swbase.pendingAdd) {
                  swbase.pendingAdd = false;
                  swbase.setAddingState(false);
                  if (swbase.getParentActivity() != null) {
                     Toast.makeText(swbase.getParentActivity(),
                           LocaleStrings.getString(R.string.AddStickersNotFound, "AddStickersNotFound"), 0).show();
                  }
               }
            }
            swbase.requestId = 0;
            return;
         }
         // Filters contacts and then groups by a prefix match on first or last name. For example,
         // the query " Ann " becomes "ann" and matches "Annabel". Contacts come before groups in
         // the result, and the list is delivered through case 7 on the UI thread.
         case 6: {
            WelcomeFragment swbase = (WelcomeFragment)this.target;
            String query = (String)this.payload;
            // A query that is all whitespace still posts an empty list, so earlier results are
            // cleared rather than left on screen.
            if (query.trim().toLowerCase().length() == 0) {
               ArrayList field = new ArrayList<>();
               AndroidUtilities.runOnUiThread(new SwitchRunnable(swbase, 7, field));
            } else {
               query = query.trim().toLowerCase(Locale.ROOT);
               ArrayList entries = new ArrayList<>();
               int contactsCount = swbase.contacts.size();
               for (int j = 0; j < contactsCount; j++) {
                  ContactEntry user = (ContactEntry)swbase.contacts.get(j);
                  if (user.firstName.toLowerCase(Locale.ROOT).startsWith(query)
                        || user.lastName.toLowerCase(Locale.ENGLISH).startsWith(query)) {
                     entries.add(user);
                  }
               }
               int groupsCount = swbase.groups.size();
               for (int j = 0; j < groupsCount; j++) {
                  ContactEntry group = (ContactEntry)swbase.groups.get(j);
                  if (group.firstName.toLowerCase(Locale.ROOT).startsWith(query)
                        || group.lastName.toLowerCase(Locale.ENGLISH).startsWith(query)) {
                     entries.add(group);
                  }
               }
               AndroidUtilities.runOnUiThread(new SwitchRunnable(swbase, 7, entries));
            }
            return;
         }
         // Replaces the result list and redraws the whole adapter. It is meant to run on the UI
         // thread, as queued by case 6.
         case 7: {
            WelcomeFragment swbase = (WelcomeFragment)this.target;
            swbase.results = (ArrayList)this.payload;
            swbase.adapter.notifyDataSetChanged();
            return;
         }
         case 8: {
            LaunchActivity swbase = (LaunchActivity)this.target;
            Runnable callback = (Runnable)this.payload;
            // On tablets the overlay is hidden only if it is currently visible. The side view is
            // always hidden there. The callback runs last, after the views are hidden.
            swbase.splashView.setVisibility(4);
            if (AndroidUtilities.isTablet()) {
               if (swbase.overlayView.getVisibility() == 0) {
                  swbase.overlayView.setVisibility(4);
               }
               swbase.sideView.setVisibility(4);
            }
            if (callback != null) {
               callback.run();
            }
            return;
         }
         // An update already pending with the same version string is ignored.
         case 9: {
            LaunchActivity swbase = (LaunchActivity)this.target;
            AppUpdateItem res = (AppUpdateItem)this.payload;
            AppUpdateItem pendingUpdate = SharedConfig.pendingAppUpdate;
            if (pendingUpdate != null && pendingUpdate.version.equals(res.version)) {
               Logger2.log("##InAppUpdate: return because we already have SharedConfig.pendingAppUpdate");
            } else {
               Logger2.log("##InAppUpdate: try to save SharedConfig.setNewAppVersionAvailable(res)");
               // Package lookup failures are logged and fall back to the build constants. A
               // version code of 0 is treated as unknown and replaced as well.
               int versionCode = 0;
               String versionName;
               try {
                  PackageInfo packageInfo = ApplicationHolder.context.getPackageManager()
                        .getPackageInfo(ApplicationHolder.context.getPackageName(), 0);
                  versionCode = packageInfo.versionCode;
                  versionName = packageInfo.versionName;
               } catch (Exception e) {
                  Logger2.logException(e);
                  versionName = null;
               }
               if (versionCode == 0) {
                  versionCode = BuildInfo.versionCode;
               }
               // The update is stored only when the installed version name is older than
               // res.version, comparing dot-separated components numerically.
               if (AnalyticsInstance.compareVersionNames(versionName == null ? BuildInfo.versionName : versionName, res.version) < 0) {
                  SharedConfig.pendingAppUpdate = res;
                  SharedConfig.pendingAppUpdateVersionCode = versionCode;
                  SharedConfig.saveConfig();
                  Logger2.log("##InAppUpdate: SharedConfig.pendingAppUpdate retrieved and saved");
                  // An update that cannot be skipped also logs a flag event and opens the update
                  // screen. The global notification is posted for every stored update.
                  if (res.canNotSkip) {
                     Logger2.log("##InAppUpdate: res.can_not_skip == true; showUpdateActivity");
                     Logger2.postEvent(new FlagEvent(FlagEventType.CheckUpdate, Boolean.TRUE),
                           UserConfig.selectedAccount);
                     swbase.showUpdateActivity();
                  }
                  EventCenter.getGlobalInstance().postNotificationName(148);
               }
            }
            return;
         }
         // Shows a confirmation dialog. The Confirm label is given an SsoConfirmListener that
         // carries the link, and the Cancel label is given a DismissListener.
         case 10: {
            LaunchActivity swbase = (LaunchActivity)this.target;
            String link = (String)this.payload;
            io.sentry.internal.debugmeta.c builder = AlertFactory.create(swbase,
                  LocaleStrings.getString(R.string.SsoConfirmationRequired, "SsoConfirmationRequired"),
                  LocaleStrings.getString(R.string.SsoConfirmationBody, "SsoConfirmationBody"));
            builder.V(LocaleStrings.getString(R.string.Confirm, "Confirm"), new SsoConfirmListener(swbase, link));
            builder.T(LocaleStrings.getString(R.string.Cancel, "Cancel"), new DismissListener());
            swbase.showAlert(builder);
            return;
         }
         case 11: {
            OptionsRequest swbase = (OptionsRequest)this.target;
            View currentThumbSZ = (GLSurfaceView)this.payload;
            // A surface with zero width or height is skipped, because Bitmap.createBitmap rejects
            // zero dimensions.
            if (currentThumbSZ.getWidth() != 0 && currentThumbSZ.getHeight() != 0) {
               int width = currentThumbSZ.getWidth();
               // Four bytes are needed per pixel to match ARGB_8888. A 100×50 surface needs 100 ×
               // 50 × 4 = 20000 bytes.
               ByteBuffer buffer = ByteBuffer.allocateDirect(currentThumbSZ.getHeight() * width * 4);
               GLES20.glReadPixels(0, 0, currentThumbSZ.getWidth(), currentThumbSZ.getHeight(), 6408, 5121, buffer);
               Bitmap bitmap = Bitmap.createBitmap(currentThumbSZ.getWidth(), currentThumbSZ.getHeight(),
                     Bitmap.Config.ARGB_8888);
               bitmap.copyPixelsFromBuffer(buffer);
               // GL rows come bottom-up, so flip the image vertically
               Matrix matrix = new Matrix();
               matrix.preScale(1.0F, -1.0F);
               Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
               // The unflipped bitmap is recycled at once. Only the flipped copy is handed to
               // SnapshotRunnable on the UI thread.
               bitmap.recycle();
               AndroidUtilities.runOnUiThread(new SnapshotRunnable(swbase, flipped, currentThumbSZ, 5));
            }
            return;
         }
         case 12: {
            OptionsRequest swbase = (OptionsRequest)this.target;
            TileInfo tileSize = (TileInfo)this.payload;
            swbase.iconView.setImageResource(R.drawable.msg_location_alert2);
            // The size comes from the tile's height only.
            swbase.setSize(tileSize.height);
            swbase.loading = false;
            return;
         }
         case 13: {
            ChatPermissions swbase = (ChatPermissions)this.target;
            RpcError error = (RpcError)this.payload;
            swbase.loading = false;
            // The list is rebuilt only on success. The snapshot is taken before the items are
            // cleared, so applySnapshot can compare against the earlier state.
            if (error == null) {
               ChatSnapshot snapshot = swbase.buildSnapshot();
               swbase.items.clear();
               swbase.applySnapshot(snapshot);
            }
            return;
         }
         case 14: {
            TaggedDelegate swbase = (TaggedDelegate)this.target;
            ExportedChatInvite invite = (ExportedChatInvite)this.payload;
            // The snapshot is taken before the new invite is put at index 0, so applying it
            // afterwards covers the insertion.
            ChatPermissions permissions = (ChatPermissions)swbase.target;
            ChatSnapshot snapshot = permissions.buildSnapshot();
            permissions.entries.add(0, invite);
            DialogRef dialogRef = permissions.dialogRef;
            // When a dialog is linked, its unread count goes up by one. The new value is then
            // pushed to the chat controller under this chatId.
            if (dialogRef != null) {
               dialogRef.handle.getData().unreadCount = permissions.dialogRef.handle.getData().unreadCount + 1;
               ChatController controller = permissions.getChatController();
               long chatId = permissions.chatId;
               controller.updateCount(permissions.dialogRef.handle.getData().unreadCount, chatId);
            }
            permissions.applySnapshot(snapshot);
            return;
         }
         case 15: {
            SearchPanel swbase = (SearchPanel)this.target;
            AnimatorSet emphasis = (AnimatorSet)this.payload;
            swbase.fadeAnimator = swbase.getEventCenter().beginAnimation(swbase.fadeAnimator, null, true);
            emphasis.start();
            return;
         }
         // Opens a chat only when the first returned item is a user.
         case 16: {
            SearchPanel swbase = (SearchPanel)this.target;
            ContactList res = (ContactList)this.payload;
            Object user = res.items.get(0);
            if (user instanceof UserItem) {
               MessagesController.openChatWithUser((UserItem)user, null, swbase, 1, true);
            }
            return;
         }
         // Clears the sheet's measuredHeight flag and hides the slot's image.
         case 17: {
            SheetHost swbase = (SheetHost)this.target;
            ImageSlot slot = (ImageSlot)this.payload;
            swbase.sheet.measuredHeight = false;
            slot.imageReceiver.setVisible(false, true);
            return;
         }
         case 18: {
            BaseScreen swbase = (ClickableFragment)this.target;
            PrivacyRules privacyRules = (PrivacyRules)this.payload;
            // A null rules object leaves the formatter unchanged.
            if (privacyRules != null) {
               NameFormatter.getInstance(swbase.currentAccount).update(7, privacyRules.rules);
            }
            return;
         }
         case 19: {
            ChatFragment swbase = (ChatFragment)this.target;
            CountDownLatch latch = (CountDownLatch)this.payload;
            // The chat is assigned before countDown. The latch's happens-before guarantee then
            // lets the waiting thread read chatInfo safely once await returns.
            swbase.chatInfo = swbase.getChatController().loadChat(swbase.chatId);
            latch.countDown();
            return;
         }
         case 20: {
            ChatFragment swbase = (ChatFragment)this.target;
            RequestResult arguments = (RequestResult)this.payload;
            swbase.resultValue = arguments.value;
            return;
         }
         // Matches menu titles against every space-separated word of the query. The result goes to
         // the UI thread through ResultsRunnable.
         case 21: {
            OptionsMenu swbase = (OptionsMenu)this.target;
            String queryString = (String)this.payload;
            ArrayList resultItems = new ArrayList<>();
            ArrayList resultExtras = new ArrayList<>();
            ArrayList resultNames = new ArrayList<>();
            String[] words = queryString.split(" ");
            String[] translitWords = new String[words.length];
            // A transliteration equal to the word itself is stored as null, so it is never tried
            // as a second spelling.
            for (int i = 0; i < words.length; i++) {
               if ((translitWords[i] = LocaleStrings.getInstance().transliterate(words[i], true)).equals(words[i])) {
                  translitWords[i] = null;
               }
            }
            int i = 0;
            while (true) {
               MenuItemInfo[] items = swbase.items;
               if (i >= items.length) {
                  break;
               }
               MenuItemInfo item = items[i];
               if (item != null) {
                  String title = item.title;
                  // The leading space lets indexOf(" " + word) match only at word starts. Because
                  // of that space, matchIndex already points at the title character that comes
                  // just before the matched word.
                  String lowerTitle = " " + title.toLowerCase();
                  SpannableStringBuilder builder = null;
                  wordLoop: for (int w = 0; w < words.length; w++) {
                     if (words[w].length() != 0) {
                        String word = words[w];
                        int index;
                        String translit;
                        int matchIndex;
                        // The transliterated form is tried only when the raw word is not found,
                        // and its length is then used for the span.
                        if ((index = lowerTitle.indexOf(" " + word)) < 0 && (translit = translitWords[w]) != null) {
                           matchIndex = lowerTitle.indexOf(" ".concat(translit));
                           word = translit;
                        } else {
                           matchIndex = index;
                        }
                        // A word that matches neither way ends the loop for this item. The item is
                        // therefore dropped, since no item is added before the last word.
                        if (matchIndex < 0) {
                           break;
                        }
                        if (builder == null) {
                           builder = new SpannableStringBuilder(title);
                        }
                        builder.setSpan(new ForegroundColorSpan(swbase.theme.getColor("app_primaryInverse")), matchIndex,
                              word.length() + matchIndex, 33);
                     }
                     // Empty words, which come from double spaces, are skipped. An item is added
                     // only when at least one word was highlighted and the loop has reached the
                     // last word.
                     if (builder != null && w == words.length - 1) {
                        // item 502 is only offered while some account slot is still free
                        if (item.id == 502) {
                           // Checks accounts 0, 1 and 2 in turn. If all are logged in, the index
                           // becomes -1 and continue moves the loop past the last word, so the
                           // item is skipped.
                           int account = 0;
                           while (true) {
                              if (account < 3) {
                                 if (UserConfig.getInstance(account).isLoggedIn()) {
                                    account++;
                                    continue;
                                 }
                              } else {
                                 account = -1;
                              }
                              if (account < 0) {
                                 continue wordLoop;
                              }
                              break;
                           }
                        }
                        resultItems.add(item);
                        resultNames.add(builder);
                     }
                  }
               }
               i++;
            }
            AndroidUtilities.runOnUiThread(new ResultsRunnable(swbase, queryString, resultItems, resultExtras, resultNames, 19));
            return;
         }
         case 22: {
            ProfileView swbase = (ProfileView)this.target;
            ExportedContactToken contactToken = (ExportedContactToken)this.payload;
            // The button is re-enabled only if it is visible. Its alpha is restored only when
            // alphaEnabled is set. The progress and content views are swapped in every case.
            if (swbase.button.getVisibility() == 0) {
               swbase.button.setEnabled(true);
               if (swbase.alphaEnabled) {
                  swbase.button.setAlpha(1.0F);
               }
            }
            swbase.progress.setVisibility(4);
            swbase.content.setVisibility(0);
            if (contactToken != null) {
               try {
                  // Any exception from the haptic feedback call is ignored, so it cannot stop the
                  // card from updating.
                  swbase.button.performHapticFeedback(0, 2);
               } catch (Exception ignored) {
               }
               QrCard card = swbase.card;
               card.expanded = false;
               card.invalidate();
               if (!TextUtils.isEmpty(swbase.getSession().getCurrentUser().username)) {
                  username = swbase.getSession().getCurrentUser().username;
               }
               swbase.card.setData(contactToken.url, username);
               // With no username, the card gets an empty name and the token link is logged as an
               // event.
               if (TextUtils.isEmpty(username)) {
                  Logger2.postEvent(new ValueEvent(ValueEventType.Contact, "token", contactToken.url),
                        UserConfig.selectedAccount);
               }
            }
            return;
         }
         // On a camera sheet whose handle is cropped, the handle is locked and any active
         // selection on its view port is cancelled.
         case 23: {
            BaseSheet swbase = (BaseSheet)this.target;
            ScanQrFragment handle = (ScanQrFragment)this.payload;
            if (swbase instanceof QrCameraSheet && handle.cropped) {
               handle.locked = true;
               ViewPort crop = (ViewPort)handle.viewProvider;
               if (crop != null) {
                  SelectionState state = crop.selection.state;
                  if (state != null) {
                     SelectionManager.getInstance().cancel(state);
                  }
               }
            }
            ValueAnimator previous = handle.fadeAnimator;
            if (previous != null) {
               // Listeners are removed before cancel. Otherwise cancel would call the old end
               // listener and run finish logic for an animation that is being replaced.
               previous.removeAllListeners();
               previous.cancel();
            }
            // A new 0→1 fade runs for the duration set in the sheet's settings. It is stored on
            // the handle so the next call can cancel it.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(swbase.getSettings().duration);
            animator.addUpdateListener(new SwitchUpdateListener(handle, 18, swbase));
            animator.addListener(new FadeEndListener(handle, swbase));
            animator.start();
            handle.fadeAnimator = animator;
            return;
         }
         case 24: {
            SheetPanel swbase = (SheetPanel)this.target;
            Runnable callback = (Runnable)this.payload;
            // Pending state is cleared before the callback runs, so a callback that starts new
            // work does not see stale values.
            swbase.pendingAnimations = 0;
            swbase.pendingAction = null;
            if (callback != null) {
               callback.run();
            }
            View contentView = swbase.contentView;
            if (contentView != null) {
               // Layer type 0 is set on the content view, followed by invalidate, and a relayout
               // only if one was flagged.
               contentView.setLayerType(0, null);
               swbase.contentView.invalidate();
               if (swbase.needsRelayout) {
                  swbase.updateLayout(true, true);
               }
            }
            return;
         }
         case 25: {
            SheetPanel swbase = (SheetPanel)this.target;
            ImageSlot slot = (ImageSlot)this.payload;
            swbase.visible = false;
            slot.imageReceiver.setVisible(false, true);
            return;
         }
         // Hands the temporary file to the owner. The owner must be a SheetPanel.
         case 26: {
            FileHolder swbase = (FileHolder)this.target;
            File tempFinal = (File)this.payload;
            ((SheetPanel)swbase.owner).handleFile(tempFinal);
            return;
         }
         case 27: {
            LocationPicker swbase = (LocationPicker)this.target;
            // A null name is replaced by the coordinates with six decimals. Latitude 51.5 and
            // longitude -0.12 give "(51.500000, -0.120000)". The decimal separator follows the
            // default locale.
            if ((ThemeColors.locationName = (String)this.payload) == null) {
               ThemeColors.locationName = String.format("(%.06f, %.06f)", Double.valueOf(ThemeColors.latitude),
                     Double.valueOf(ThemeColors.longitude));
            }
            ThemeColors.applyLocation();
            ItemListView list = swbase.list;
            if (list != null) {
               // The row's text is updated only if its holder is currently bound and is a
               // LocationRow.
               ItemHolder holder = (EmojiHolder)list.findHolderForPosition(swbase.locationRow);
               if (holder != null) {
                  View itemView = holder.itemView;
                  if (itemView instanceof LocationRow) {
                     ((LocationRow)itemView).setTextAndValue(
                           LocaleStrings.getString(R.string.AutoNightUpdateLocation, "AutoNightUpdateLocation"),
                           ThemeColors.locationName, false);
                  }
               }
            }
            return;
         }
         case 28: {
            MemberSearchFragment swbase = (MemberSearchFragment)this.target;
            StickerSet res = (StickerSet)this.payload;
            // Users and messages go into the messages controller before the chat controller loads
            // them, so the lookup there can find them.
            BaseScreen fragment = swbase.fragment;
            MessagesController.getInstance(fragment.currentAccount).putUsers(res.users, false);
            MessagesController instance = MessagesController.getInstance(fragment.currentAccount);
            ArrayList messages = res.messages;
            instance.putMessages(messages, false);
            fragment.getChatController().loadMessages(res.users, messages, true, true);
            // The pending query is read and cleared before the search runs again, so that search
            // starts with no leftover pending query.
            String pendingQuery = swbase.pendingQuery;
            swbase.pendingQuery = null;
            swbase.performSearch(pendingQuery, "", false);
            return;
         }
         default: {
            CountrySearchFragment fragment = (CountrySearchFragment)this.target;
            ArrayList newItems = (ArrayList)this.payload;
            // The country merge runs on the background pool and merges into the adapter's current
            // list. The adapter is swapped onto the list only after a search has started and
            // another adapter is showing, and item animations are turned off then.
            if (fragment.countryPicker != null) {
               CountryListAdapter adapter = fragment.getCountriesAdapter();
               ArrayList countries = adapter.countries;
               Launcher.launch(Launcher.scopeOf(Pools.background), null, null,
                     new MergeCountriesTask(countries, newItems, adapter, null), 3);
               SearchViews views = (SearchViews)fragment.viewProvider;
               if (views != null) {
                  RecyclerListView list = views.listView;
                  if (fragment.countryPicker == SearchState.SearchStarted && list.currentAdapter != fragment.getCountriesAdapter()) {
                     list.setAdapter(fragment.getCountriesAdapter());
                     list.setAnimationsEnabled(false);
                  }
               }
            }
            return;
         }
      }
   }
}
