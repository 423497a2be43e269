package com.mimezo.calls;

/**
 * Shared by group and one-to-one ringing calls. The setters take only CallTimeoutTask, while the
 * getters return Runnable.
 */
public interface RingingCall {
    boolean hasWaitingPushRunnable();

    void cancelNotification();

    void decline(CallEndReason callEndReason);

    int getAccount();

    int getNotificationId();

    long getId();

    Runnable getTimeoutRunnable();

    Runnable getWaitingPushRunnable();

    void hideNotification();

    boolean isForceShownAsNotification();

    void reportTimeout();

    void setForceShownAsNotification();

    void setTimeoutRunnable(CallTimeoutTask task);

    void setWaitingPushRunnable(CallTimeoutTask task);

    void showNotification();

    void stopRinging();
}
