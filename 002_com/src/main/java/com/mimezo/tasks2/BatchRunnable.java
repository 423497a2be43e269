package com.mimezo.tasks2;

import com.mimezo.messenger.SharedConfig;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.mimezo.api2.ChatInviteImporters;
import com.mimezo.collection.ListState;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.MessageAction;
import com.mimezo.schema.MessageActionContactSignUp;
import com.mimezo.schema.MessageActionPinMessage;
import com.mimezo.schema.MessageActionSetMessagesTTL;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.schema.MessageItem;
import com.mimezo.schema.MessageService;
import com.mimezo.schema.PeerChannel;
import com.mimezo.support.MessageFlags;
import com.mimezo.tasks.MarkReadTask;
import com.mimezo.tasks.PopupTask;
import com.mimezo.tasks.SelectionListener2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Runs in one of two modes that share generic fields. Which constructor was used fixes the mode,
 * and field names do not describe their contents in either mode.
 */
public final class BatchRunnable implements Runnable {
   public final int mode;
   public final Object owner;
   public final Serializable list;
   public final boolean notify;
   public final Object items;
   public final Object latch;
   public final boolean force;

   /**
    * Mode 0: items holds the incoming messages, list collects popup messages, notify is the
    * scheduled flag, force is copied to notifyCheck, and latch is released at the end.
    */
   public BatchRunnable(NotificationsController controller, ArrayList objects, ArrayList messages, boolean notify, boolean force, CountDownLatch latch) {
      this.mode = 0;
      this.owner = controller;
      this.items = objects;
      this.list = messages;
      this.notify = notify;
      this.force = force;
      this.latch = latch;
   }

   /**
    * Mode 1: items is a pending UI runnable, list is the query, and latch holds the search result.
    */
   public BatchRunnable(SelectionListener2 listener, boolean notify, Runnable pending, String query, ChatInviteImporters result, boolean force) {
      this.mode = 1;
      this.owner = listener;
      this.notify = notify;
      this.items = pending;
      this.list = query;
      this.latch = result;
      this.force = force;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            NotificationsController owner = (NotificationsController) this.owner;
            ArrayList objects = (ArrayList) this.items;
            ArrayList messages = (ArrayList) this.list;
            boolean scheduledChanged = this.notify;
            boolean pushChanged = this.force;
            CountDownLatch latch = (CountDownLatch) this.latch;
            // Caches per dialog whether notifications are on. getNotifyOverride and
            // isNotificationEnabled then run at most once per id in a batch.
            ListState muteFilter = new ListState(null);
            SharedPreferences pinnedFilter = ((AccountInstance) owner.account).getNotificationSettings();
            // The pinned-messages setting counts as on when it was never stored.
            boolean savePinned = pinnedFilter.getBoolean("PinnedMessages", true);
            int privateCount = 0;
            boolean hasNewMessages = false;
            boolean duplicateOrActive = false;
            int scheduledMessages = 0;

            for (int index = 0; index < objects.size(); ++index) {
               ChatItem item = (ChatItem) objects.get(index);
               MessageBase messageOwner = item.messageOwner;
               MessageAction mBase;
               if (messageOwner instanceof MessageService) {
                  mBase = ((MessageService) messageOwner).action;
               } else {
                  mBase = null;
               }

               // Skips hidden items, TTL-change service messages, and outgoing contact sign-up
               // service messages.
               if (messageOwner == null || !item.isHidden() && !(mBase instanceof MessageActionSetMessagesTTL)
                     && (!MessageFlags.isOutgoing(item.messageOwner) || !(mBase instanceof MessageActionContactSignUp))) {
                  int mid = item.messageOwner.getId();
                  // Only push items carry a random id here; others use 0.
                  long randomId = item.isPush() ? MessageFlags.getRandomId(item.messageOwner) : 0L;
                  long did = ChatItem.getDialogId(item.messageOwner);
                  boolean needListUpdate;
                  if (item.isPush()) {
                     needListUpdate = item.isChannelPost;
                  } else if (Logger2.isChatDialog(did)) {
                     Identifiable chat = owner.getChatDirectory().getChat(-did);
                     // For chat dialogs, only broadcast channels (not megagroups) count as channel
                     // posts.
                     needListUpdate = Logger2.isChannel(chat) && !Logger2.isMegagroup(chat);
                  } else {
                     needListUpdate = false;
                  }

                  MessageEntityBase peer = MessageFlags.getPeer(item.messageOwner);
                  long channelId;
                  if (peer instanceof PeerChannel) {
                     // Channel ids are stored negated, and every non-channel peer shares bucket 0.
                     channelId = -((PeerChannel) peer).channelId;
                  } else {
                     channelId = 0L;
                  }

                  SparseArray arr = (SparseArray) owner.messagesByChannel.get(channelId);
                  ChatItem exist;
                  if (arr != null) {
                     exist = (ChatItem) arr.get(mid);
                  } else {
                     exist = null;
                  }

                  // Falls back to the random-id map. A match is removed from that map, so it can
                  // be found there only once.
                  if (exist == null && MessageFlags.getRandomId(item.messageOwner) != 0L) {
                     exist = (ChatItem) owner.messagesByRandomId.get(MessageFlags.getRandomId(item.messageOwner));
                     if (exist != null) {
                        owner.messagesByRandomId.remove(MessageFlags.getRandomId(item.messageOwner));
                     }
                  }

                  if (exist != null) {
                     // Only an existing push entry is replaced, in the channel map and at the same
                     // position in pushMessages. A non-push duplicate is ignored.
                     if (exist.isPush()) {
                        if (arr == null) {
                           arr = new SparseArray<>();
                           owner.messagesByChannel.put(channelId, arr);
                        }

                        arr.put(mid, item);
                        int position = owner.pushMessages.indexOf(exist);
                        if (position >= 0) {
                           owner.pushMessages.set(position, item);
                           privateCount = NotificationsController.addToPopupMessages(messages, item, did, needListUpdate, pinnedFilter);
                        }

                        if (scheduledChanged) {
                           // This flag is reassigned only here. Once true, later new items in the
                           // batch skip the branch below.
                           duplicateOrActive = item.edited;
                           if (duplicateOrActive) {
                              MessageStore store = owner.getMessageStore();
                              store.queue.postRunnable(new StorageTask(store, 5, item));
                           }
                        }
                     }
                  } else if (!duplicateOrActive) {
                     if (scheduledChanged) {
                        MessageStore store = owner.getMessageStore();
                        store.queue.postRunnable(new StorageTask(store, 5, item));
                     }

                     // A message for the open dialog with the screen on queues no notification. At
                     // most it plays the in-chat sound, and only when not scheduled, sound is
                     // enabled and no call is active or pending.
                     if (did == owner.openedDialogId && AppContext.screenOn) {
                        if (!scheduledChanged && owner.inChatSoundEnabled) {
                           ChatState chatState = ChatState.getInstance();
                           if (chatState.currentCall == null && chatState.pendingCall == null) {
                              try {
                                 // Ringer mode 0 is RINGER_MODE_SILENT, which skips the sound. If
                                 // the ringer mode cannot be read, the error is logged and the
                                 // sound is still attempted.
                                 if (NotificationsController.audioManager.getRingerMode() == 0) {
                                    continue;
                                 }
                              } catch (Exception ex) {
                                 Logger2.logException(ex);
                              }

                              try {
                                 if (owner.getNotifyOverride(((AccountInstance) owner.account).getNotificationSettings(), owner.openedDialogId) != 2) {
                                    NotificationsController.notificationsQueue.postRunnable(new ConstructorFactoryB(owner, 4));
                                 }
                              } catch (Exception ex) {
                                 Logger2.logException(ex);
                              }
                           }
                        }
                     } else {
                        long did2;
                        if (MessageFlags.isMentioned(item.messageOwner)) {
                           // Mentions are grouped by sender, not dialog. Pin service messages are
                           // dropped when the pinned setting is off.
                           if (!savePinned) {
                              MessageBase mentionOwner = item.messageOwner;
                              if (mentionOwner instanceof MessageService
                                    && ((MessageService) mentionOwner).action instanceof MessageActionPinMessage) {
                                 continue;
                              }
                           }

                           did2 = ChatItem.getSenderId(item.messageOwner);
                        } else {
                           did2 = did;
                        }

                        if (NotificationsController.isPersonalMessage(item)) {
                           owner.personalCount++;
                        }

                        int muteBucket = muteFilter.indexOfKey(did2);
                        boolean unreadable;
                        if (muteBucket >= 0) {
                           unreadable = (Boolean) muteFilter.valueAt(muteBucket);
                        } else {
                           int notifyOverride = owner.getNotifyOverride(pinnedFilter, did2);
                           // -1 falls back to isNotificationEnabled; any other value except 2
                           // enables notifications.
                           if (notifyOverride == -1) {
                              unreadable = owner.isNotificationEnabled(did2, needListUpdate);
                           } else {
                              unreadable = notifyOverride != 2;
                           }

                           muteFilter.put(did2, unreadable);
                        }

                        if (unreadable) {
                           if (!scheduledChanged) {
                              privateCount = NotificationsController.addToPopupMessages(messages, item, did2, needListUpdate, pinnedFilter);
                           }

                           // Latches to 1 at the first notified message sent from a scheduled one.
                           if (scheduledMessages == 0) {
                              MessageBase scheduledOwner = item.messageOwner;
                              scheduledMessages = scheduledOwner instanceof MessageItem && ((MessageItem) scheduledOwner).fromScheduled ? 1 : 0;
                           }

                           owner.delayedMessages.add(item);
                           // Inserted at the front, so pushMessages is newest first.
                           owner.pushMessages.add(0, item);
                           // Indexed by message id when non-zero, otherwise by random id. With
                           // both zero the item is not indexed.
                           if (mid != 0) {
                              if (arr == null) {
                                 arr = new SparseArray<>();
                                 owner.messagesByChannel.put(channelId, arr);
                              }

                              arr.put(mid, item);
                           } else if (randomId != 0L) {
                              owner.messagesByRandomId.put(randomId, item);
                           }

                           if (did != did2) {
                              // Counts per dialog how many notifications were grouped under a
                              // sender: the first gives 1, the next 2.
                              Integer current = (Integer) owner.overrideCounts.get(did);
                              owner.overrideCounts.put(did, current == null ? 1 : current.intValue() + 1);
                           }
                        }

                        if (item.shouldMarkRead) {
                           SparseBooleanArray signUpSeen = new SparseBooleanArray();
                           signUpSeen.put(mid, true);
                           ChatDirectory directory = owner.getChatDirectory();
                           directory.getMessageStore().queue.postRunnable(new MarkReadTask(directory, signUpSeen, did2, 7));
                        }

                        // Set even when notifications for the dialog are off.
                        hasNewMessages = true;
                     }
                  }
               }
            }

            if (hasNewMessages) {
               owner.notifyCheck = pushChanged;
            }

            // Popups are posted only with queued messages, the app in the foreground and popups
            // enabled.
            if (!messages.isEmpty() && !AndroidUtilities.isInBackground(false) && !SharedConfig.popupsDisabled) {
               AndroidUtilities.runOnUIThread(new PopupTask(owner, messages, privateCount, 20));
            }

            if (scheduledChanged || scheduledMessages != 0) {
               if (duplicateOrActive) {
                  owner.delayedMessages.clear();
                  owner.showNotifications(owner.notifyCheck);
               } else if (hasNewMessages) {
                  // The badge update is based only on the batch's first item.
                  ChatItem item = (ChatItem)objects.get(0);
                  long did = ChatItem.getDialogId(item.messageOwner);
                  Boolean needHandledMark = item.isPush() ? Boolean.valueOf(item.isChannelPost) : null;

                  int newCount = owner.totalUnreadCount;
                  int savedStatus = owner.getNotifyOverride(pinnedFilter, did);
                  boolean dialogNotMuted;
                  if (savedStatus == -1) {
                     dialogNotMuted = owner.isNotificationEnabled(did, needHandledMark);
                  } else {
                     dialogNotMuted = savedStatus != 2;
                  }

                  Integer oldCount = (Integer)owner.dialogCounts.get(did);
                  // Adds one to the stored dialog count: stored 3 gives 4, none stored gives 1.
                  int addCount = 1;
                  if (oldCount != null) {
                     addCount += oldCount.intValue();
                  }

                  // A muted dialog with a grouped-sender count uses that count and is treated as
                  // unmuted.
                  if (owner.notifyCheck && !dialogNotMuted) {
                     Integer savedCount = (Integer)owner.overrideCounts.get(did);
                     if (savedCount != null && savedCount != 0) {
                        addCount = savedCount;
                        dialogNotMuted = true;
                     }
                  }

                  if (dialogNotMuted) {
                     // Swaps the dialog's old count for the new one: total 10, old 3, new 4 gives
                     // 11.
                     if (oldCount != null) {
                        owner.totalUnreadCount -= oldCount;
                     }

                     owner.totalUnreadCount += addCount;
                     owner.dialogCounts.put(did, addCount);
                  }

                  // Notifications are reshown only when the total actually changed.
                  if (newCount != owner.totalUnreadCount) {
                     owner.delayedMessages.clear();
                     owner.showNotifications(owner.notifyCheck);
                     int newUnreadGroups = owner.dialogCounts.size();
                     AndroidUtilities.runOnUIThread(new ChatStateTask(owner, newUnreadGroups, 2));
                  }

                  owner.notifyCheck = false;
                  if (owner.showBadgeNumber) {
                     owner.setBadgeCount(owner.getBadgeCount());
                  }
               }
            }

            if (latch != null) {
               // Released last, so a caller waiting on the latch sees all the state updated above.
               latch.countDown();
            }

            return;
         }

         default: {
            SelectionListener2 listener = (SelectionListener2) this.owner;
            boolean cancelPending = this.notify;
            Runnable pending = (Runnable) this.items;
            String query = (String) this.list;
            ChatInviteImporters result = (ChatInviteImporters) this.latch;
            boolean force = this.force;
            // Progress state is cleared before the result check, so a stale or null result still
            // ends the search.
            listener.searching = false;
            listener.completed = true;
            if (cancelPending) {
               AndroidUtilities.cancelRunOnUIThread(pending);
            }
            SelectionListener2.showProgress(listener.progressView, false, false);
            // Results for a query other than lastQuery, or a null result, are dropped after the
            // progress view is hidden.
            if (!TextUtils.equals(query, listener.lastQuery) || result == null) {
               return;
            }
            listener.completed = true;
            listener.onResults(result, query, force, false);
            return;
         }
      }
   }
}
