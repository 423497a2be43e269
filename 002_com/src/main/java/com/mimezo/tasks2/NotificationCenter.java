/*
 * Keeps one event hub per account number, plus one under key -1 for global events, each mapping
 * integer event ids to their registered delegates. postNotificationName moves itself to the main
 * thread. It then either calls a snapshot of the id's delegates or queues the post while an
 * animation that doesn't allow that id is under way. setAnimationInProgress and onAnimationFinish
 * bracket each animation by an index, and finishing the last one replays the queued posts in
 * order. Animations marked heavy also bracket a stop/start pair of global posts.
 */
package com.mimezo.tasks2;

import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Posts events by numeric id to the observers of one account (or to the global ones) on the main
 * thread.
 */
public class NotificationCenter {

    /**
     * Counter the event ids are drawn from: each constant takes its current value and bumps it, so
     * ids run 1, 2, 3… in declaration order.
     */
    private static int totalEvents = 1;

    /**
     * Takes 1, since totalEvents++ yields the value before the increment.
     */
    public static final int updateInterfaces = totalEvents++;
    public static final int mainUserInfoChanged = totalEvents++;
    public static final int userInfoDidLoad = totalEvents++;
    public static final int contactsDidLoad = totalEvents++;
    public static final int appsConfigLoaded = totalEvents++;
    public static final int didUpdateConnectionState = totalEvents++;
    public static final int debugSettingsChanged = totalEvents++;
    public static final int databaseCleared = totalEvents++;
    public static final int backendStateChanged = totalEvents++;
    public static final int appDidLogout = totalEvents++;
    public static final int dialogsNeedReload = totalEvents++;
    public static final int unconfirmedAuthUpdate = totalEvents++;

    // global events
    public static final int emojiLoaded = totalEvents++;
    /**
     * Static initializers run in text order, so these continue the same count and never reuse an
     * id of the account events above.
     */
    public static final int discoverMiniappSnapshotsChanged = totalEvents++;
    public static final int onRequestPermissionResultReceived = totalEvents++;
    public static final int didSetNewTheme = totalEvents++;
    public static final int stopAllHeavyOperations = totalEvents++;
    public static final int startAllHeavyOperations = totalEvents++;
    public static final int reloadInterface = totalEvents++;
    public static final int needSetDayNightTheme = totalEvents++;

    /**
     * Called on the main thread with the event id, the posting center's account (-1 for the global
     * center) and the post's arguments.
     */
    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    /**
     * Key of the global center in instances; its delegates receive -1 as the account.
     */
    private static final int GLOBAL = -1;
    /**
     * Guarded by its own monitor in getInstance.
     */
    private static final SparseArray<NotificationCenter> instances = new SparseArray<>();

    private final int currentAccount;
    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();

    private NotificationCenter(int account) {
        currentAccount = account;
    }

    /**
     * Creates the center lazily under the lock, so every caller asking for one account number gets
     * the same object.
     */
    public static NotificationCenter getInstance(int account) {
        synchronized (instances) {
            NotificationCenter center = instances.get(account);
            if (center == null) {
                center = new NotificationCenter(account);
                instances.put(account, center);
            }
            return center;
        }
    }

    public static NotificationCenter getGlobalInstance() {
        return getInstance(GLOBAL);
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(id, list);
        }
        // Registering the same delegate twice for an id is ignored, so it is called once per post.
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }

    public boolean hasObservers(int id) {
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        return list != null && !list.isEmpty();
    }

    /**
     * Starts at 0 and is pre-incremented, so the first index is 1 and a first call with oldIndex 0
     * finishes nothing.
     */
    private int lastAnimationIndex;
    private final SparseArray<int[]> animationsInProgress = new SparseArray<>();
    private final ArrayList<Runnable> delayedPosts = new ArrayList<>();
    private final ArrayList<Integer> heavyOperationIndices = new ArrayList<>();

    /**
     * Marks an animation under way (ending the one of {@code oldIndex}): until it finishes, posts
     * other than the {@code allowedNotifications} wait. Returns the index for onAnimationFinish.
     */
    public int setAnimationInProgress(int oldIndex, int[] allowedNotifications, boolean stopHeavyOperations) {
        // Runs first, so if oldIndex was the only animation, posts that waited go out before the
        // new one starts blocking.
        onAnimationFinish(oldIndex);
        int index = ++lastAnimationIndex;
        if (stopHeavyOperations) {
            heavyOperationIndices.add(index);
            // When this is the global center, the new index is not yet in animationsInProgress, so
            // this post is not held back by the animation it announces.
            getGlobalInstance().postNotificationName(stopAllHeavyOperations, 512);
        }
        // A null list becomes empty, so while this animation runs, every post waits.
        animationsInProgress.put(index, allowedNotifications != null ? allowedNotifications : new int[0]);
        return index;
    }

    /** Ends the animation of {@code index}; when none is left, the posts that waited go out. */
    public void onAnimationFinish(int index) {
        // Unknown or already finished indexes return here, so finishing twice posts nothing twice.
        if (animationsInProgress.indexOfKey(index) < 0) {
            return;
        }
        animationsInProgress.remove(index);
        // Integer.valueOf makes this remove by value; remove(int) would remove by position.
        if (heavyOperationIndices.remove(Integer.valueOf(index))) {
            getGlobalInstance().postNotificationName(startAllHeavyOperations, 512);
        }
        if (animationsInProgress.size() == 0 && !delayedPosts.isEmpty()) {
            // Copies and clears before running: each replayed post re-enters postNotificationName
            // and may queue itself again if a delegate started a new animation.
            ArrayList<Runnable> posts = new ArrayList<>(delayedPosts);
            delayedPosts.clear();
            for (Runnable post : posts) {
                post.run();
            }
        }
    }

    /**
     * An id passes only if every running animation lists it. For example, with animations [5, 7]
     * and [5], id 5 goes out and 7 waits; with none running, everything passes.
     */
    private boolean allowedDuringAnimations(int id) {
        for (int i = 0; i < animationsInProgress.size(); i++) {
            boolean allowed = false;
            for (int allowedId : animationsInProgress.valueAt(i)) {
                allowed |= allowedId == id;
            }
            if (!allowed) {
                return false;
            }
        }
        return true;
    }

    public void postNotificationName(int id, Object... args) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-runs the whole call on the main thread, so the animation checks and dispatch
            // below always happen there.
            AndroidUtilities.runOnUIThread(() -> postNotificationName(id, args));
            return;
        }
        if (!allowedDuringAnimations(id)) {
            // The queued post re-checks the animations when it is replayed.
            delayedPosts.add(() -> postNotificationName(id, args));
            return;
        }
        ArrayList<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            return;
        }
        // Iterates a copy so delegates may add or remove observers while being called.
        for (NotificationCenterDelegate observer : new ArrayList<>(list)) {
            observer.didReceivedNotification(id, currentAccount, args);
        }
    }

    /**
     * Numbered after needSetDayNightTheme, following the same text-order rule.
     */
    public static final int diceStickersDidLoad = totalEvents++;
    public static final int newMessagesReceived = totalEvents++;
    public static final int messagesRead = totalEvents++;
    /** A sent message got its id from the server: the pending id, the server's id, the message (ChatItem). */
    public static final int messageReceivedByServer = totalEvents++;
    /** A message could not be sent: its pending id, its dialog id, the server's error. */
    public static final int messageSendError = totalEvents++;
}
