/*
 * Waits for a user's full info to appear in the MessagesController cache of the account selected
 * at creation, then hands it to the callback at most once. start checks the cache right away; if
 * it is empty, it listens for userInfoDidLoad and schedules a timeout on the creating thread's
 * looper. Whichever comes first delivers the result, and the timeout delivers whatever is cached,
 * possibly null. release unregisters both and blocks any later delivery.
 */
package com.mimezo.ui.Discover.Util;

import android.os.Handler;
import android.os.Looper;

import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.net.schema.UserFull;

public final class UserInfoLoadingObserver implements NotificationCenter.NotificationCenterDelegate {
    private final int currentAccount;
    private final MessagesController messagesController;
    private final long loadingUserId;
    private final Callback callback;
    private final Runnable releaseRunnable;
    private final NotificationCenter notificationCenter;
    private final android.os.Handler handler;
    private boolean released;

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Notifications for other accounts or other user ids are ignored.
        if (id == NotificationCenter.userInfoDidLoad && account == currentAccount) {
            Long userId = (Long) args[0];
            // Comparing Long with long unboxes, so this compares the values rather than the
            // references.
            if (userId == loadingUserId) {
                onUserInfoLoadingStateUpdated(true);
            }
        }
    }

    private UserInfoLoadingObserver(long userId, Callback callback) {
        this.callback = callback;
        this.loadingUserId = userId;
        this.currentAccount = UserConfig.selectedAccount;
        this.messagesController = AccountInstance.getInstance(currentAccount).getMessagesController();
        // On timeout the result is forced, so the callback may get null.
        this.releaseRunnable = () -> onUserInfoLoadingStateUpdated(true);
        this.notificationCenter = NotificationCenter.getInstance(currentAccount);
        this.handler = new android.os.Handler(Looper.myLooper());
    }

    public void start(long timeoutMs) {
        // If the info is already cached, the callback runs synchronously inside start, and no
        // observer or timer is registered.
        if (!onUserInfoLoadingStateUpdated(false)) {
            notificationCenter.addObserver(this, NotificationCenter.userInfoDidLoad);
            handler.postDelayed(releaseRunnable, timeoutMs);
        }
    }

    /**
     * Can be called more than once safely; after the first call no notification or timeout can
     * reach the callback.
     */
    public void release() {
        if (released) {
            return;
        }

        if (notificationCenter != null) {
            notificationCenter.removeObserver(this, NotificationCenter.userInfoDidLoad);
        }

        if (handler != null) {
            handler.removeCallbacks(releaseRunnable);
        }

        this.released = true;
    }

    // When forceResult is set, the callback gets the current user info even if it is still null.
    private boolean onUserInfoLoadingStateUpdated(boolean forceResult) {
        if (released) {
            return false;
        }

        UserFull result = messagesController.getUserFull(loadingUserId);
        if (result != null || forceResult) {
            // Releasing before the callback means a nested notification that the callback triggers
            // cannot deliver a second result.
            release();
            callback.onResult(result);
            return true;
        }
        return false;
    }

    public interface Callback {
        void onResult(UserFull userFull);
    }

    /**
     * No instance is returned, so only a load or the timeout ends the observation.
     */
    public static void observe(long userId, Callback callback, long timeoutMs) {
        new UserInfoLoadingObserver(userId, callback).start(timeoutMs);
    }
}
