package com.mimezo.push;

/**
 * When the last high-priority push and the last phone-call push came (ms); the ringing logic lets
 * a call start its service only shortly after one. No push receiver is in the build, so they stay 0.
 */
public final class PushDispatcher {
    public static volatile long highPriorityPushTime;
    public static volatile long phoneCallRequestPushTime;

    private PushDispatcher() {
    }
}
