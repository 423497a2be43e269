/*
 * Runnable that posts one notification on the center of accountId, carrying text and the two long
 * values boxed in that order. Kind 0 posts id 92 and any other kind posts id 93.
 */
package com.mimezo.tasks2;

public final class DeferredEventTask implements Runnable {

    // Selects which notification run() posts.
    public final int kind;

    public final int accountId;

    public final String text;

    public final long firstValue;

    public final long secondValue;

    /**
     * Here kind is the last argument. All fields are final, so the task posts the same payload
     * every time it runs.
     */
    public DeferredEventTask(int accountId, String text, long firstValue, long secondValue, int kind) {
        this.kind = kind;
        this.accountId = accountId;
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                NotificationCenter.getInstance(accountId).postNotificationName(92, text, Long.valueOf(firstValue), Long.valueOf(secondValue));
                break;
            default:
                NotificationCenter.getInstance(accountId).postNotificationName(93, text, Long.valueOf(firstValue), Long.valueOf(secondValue));
                break;
        }
    }
}
