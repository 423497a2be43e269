/*
 * Keeps one ordered list of snapshots per account, with at most one entry per key and the most
 * recently saved or updated entry at the end, and tracks which one counts as last opened.
 * saveState and updateState replace any entry with the same key and append the new one.
 * removeState and removeAll drop entries and reset lastOpened. Every mutating call, and init,
 * posts discoverMiniappSnapshotsChanged on the account's NotificationCenter and
 * OnDiscoverSnapshotsChanged on the global EventBus so listeners can reread getSnapshots. Saves,
 * removals and clears also send analytics events.
 */
package com.mimezo.ui.Discover.Multitasking;

import android.graphics.Bitmap;

import com.mimezo.messenger.Analytics;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.analytics.AppearEvent;
import com.mimezo.messenger.analytics.CloseAllEvent;
import com.mimezo.messenger.analytics.CloseBaseEvent;
import com.mimezo.messenger.analytics.CloseUriEvent;
import com.mimezo.messenger.eventbus.EventBus;
import com.mimezo.messenger.eventbus.OnDiscoverSnapshotsChanged;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class MultitaskingController {
    /**
     * One slot per account index, so getInstance with an account outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final MultitaskingController[] Instance = new MultitaskingController[3];
    /**
     * Order is recency: each save or update appends, so the last element is the newest.
     */
    private final ArrayList snapshots = new ArrayList<ISnapshot>();
    private final int currentAccount;
    private ISnapshot lastOpened;

    public static MultitaskingController getInstance(int account) {
        MultitaskingController controller = Instance[account];
        if (controller == null) {
            // The second check under the class lock means two threads racing on the first call
            // still create a single controller.
            synchronized (MultitaskingController.class) {
                controller = Instance[account];
                if (controller == null) {
                    Instance[account] = controller = new MultitaskingController(account);
                }
            }
        }
        return controller;
    }

    private MultitaskingController(int account) {
        currentAccount = account;
    }

    /**
     * Returns the live list rather than a copy, so callers see later saves and removals.
     */
    public List getSnapshots() {
        return snapshots;
    }

    public int getSnapshotsCount() {
        return snapshots.size();
    }

    public void saveState(ISnapshot snapshot) {
        lastOpened = snapshot;

        // Matching uses Objects.equals, so two null keys match; breaking right after remove avoids
        // continuing the foreach over a modified list.
        for (Object s : snapshots) {
            ISnapshot item = (ISnapshot) s;
            if (Objects.equals(item.getKey(), snapshot.getKey())) {
                snapshots.remove(item);
                break;
            }
        }

        snapshots.add(snapshot);
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.discoverMiniappSnapshotsChanged);
        EventBus.getGlobalInstance().post(OnDiscoverSnapshotsChanged.INSTANCE);

        // Fires whenever exactly one entry remains after the add, which includes saving again the
        // key of the only entry.
        if (snapshots.size() == 1) {
            Analytics.send(new AppearEvent(AppearEvent.Target.Multitasking));
        }
    }

    /**
     * An unknown key returns early with no notification; otherwise the entry is rebuilt with the
     * new path and bitmap and moved to the end.
     */
    public void updateState(String key, String path, Bitmap bitmap) {
        ISnapshot target = null;
        for (Object snapshotTmp : snapshots) {
            ISnapshot snapshot = (ISnapshot) snapshotTmp;
            if (Objects.equals(snapshot.getKey(), key)) {
                snapshots.remove(snapshot);
                target = snapshot;
                break;
            }
        }
        if (target == null) {
            return;
        }

        // Key, name, icon and state carry over; path goes into the url argument of the
        // constructor.
        Snapshot snapshot = new Snapshot(target.getKey(), target.getName(), path, bitmap, target.getIconBitmap(), target.getState());
        // The old screenshot must not be null here, and nothing may draw it after it is recycled.
        target.getScreenshot().recycle();

        snapshots.add(snapshot);
        lastOpened = snapshot;
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.discoverMiniappSnapshotsChanged);
        EventBus.getGlobalInstance().post(OnDiscoverSnapshotsChanged.INSTANCE);
    }

    // Returns the former index of the removed snapshot, or -1 if no snapshot had the same key.
    public int removeState(ISnapshot key) {
        // Index counts from zero, so removing B from [A, B, C] returns 1.
        boolean itemRemoved = false;
        int index = -1;

        for (Object s : snapshots) {
            ISnapshot item = (ISnapshot) s;
            index++;
            if (Objects.equals(item.getKey(), key.getKey())) {
                itemRemoved = true;
                snapshots.remove(item);
                break;
            }
        }

        // Reset even when nothing matched, so lastOpened ends up as the newest remaining entry.
        lastOpened = snapshots.isEmpty() ? null : (ISnapshot) snapshots.get(snapshots.size() - 1);

        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.discoverMiniappSnapshotsChanged);
        EventBus.getGlobalInstance().post(OnDiscoverSnapshotsChanged.INSTANCE);

        // The close event takes its URL from the argument passed in, and is sent even when no
        // entry matched.
        Analytics.send(new CloseUriEvent(CloseBaseEvent.Source.Multitasking, key.getUrl()));

        return itemRemoved ? index : -1;
    }

    /**
     * Notifications and the close-all event are sent even when the list is already empty.
     */
    public void removeAll() {
        snapshots.clear();
        lastOpened = null;
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.discoverMiniappSnapshotsChanged);
        EventBus.getGlobalInstance().post(OnDiscoverSnapshotsChanged.INSTANCE);
        Analytics.send(new CloseAllEvent(CloseBaseEvent.Source.Multitasking));
    }

    public ISnapshot getLastOpened() {
        return lastOpened;
    }

    /**
     * Same as removeAll, so it also sends the close-all analytics event.
     */
    public void cleanup() {
        removeAll();
    }

    /**
     * Posts the change notification (and its event, which the tab bar's dock takes) so listeners
     * load the current list.
     */
    public void init() {
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.discoverMiniappSnapshotsChanged);
        EventBus.getGlobalInstance().post(OnDiscoverSnapshotsChanged.INSTANCE);
    }
}
