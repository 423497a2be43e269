package com.mimezo.tasks2;

/**
 * Posts a text and two longs to the account's notification center. Kind 0 uses one event id and
 * every other kind uses another.
 */
public final class DeferredEventTask implements Runnable {

    // Selects which notification run() posts.
    public final int kind;

    public final int accountId;

    public final String text;

    public final long firstValue;

    public final long secondValue;

    /**
     * The account id comes first and the kind last, unlike the field order.
     */
    public DeferredEventTask(int i, String str, long j, long j2, int i2) {
        this.kind = i2;
        this.accountId = i;
        this.text = str;
        this.firstValue = j;
        this.secondValue = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        long j = this.secondValue;
        long j2 = this.firstValue;
        String str = this.text;
        int i2 = this.accountId;
        switch (i) {
            case 0:
                NotificationCenter.getInstance(i2).postNotificationName(92, str, Long.valueOf(j2), Long.valueOf(j));
                break;
            default:
                NotificationCenter.getInstance(i2).postNotificationName(93, str, Long.valueOf(j2), Long.valueOf(j));
                break;
        }
    }
}
