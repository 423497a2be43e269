/*
 * Reads or writes one media_counts_v2 row for a dialog id and type, selected by action, on the
 * calling thread. Action 0 queries count and old and posts a MediaCountCallback to the UI thread
 * with them, the type, the dialog id and this task's count. Any other action replaces the row with
 * this task's count and old set to 0. Exceptions are only logged, so a failed read posts no
 * callback.
 */
package com.mimezo.tasks2;

import com.mimezo.sql.Cursor2;
import com.mimezo.sql.SqlStatement;

import java.util.Locale;

public final class MediaCountTask implements Runnable {
    public final int action;
    public final ChatHost storage;
    public final long dialogId;
    public final int type;
    public final int count;

    public MediaCountTask(ChatHost chatHost, long j, int i, int i2, int i3) {
        this.action = i3;
        this.storage = chatHost;
        this.dialogId = j;
        this.type = i;
        this.count = i2;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ChatHost chatHost = this.storage;
                long j = this.dialogId;
                int i = this.type;
                int i2 = this.count;
                try {
                    // Locale.US keeps the formatted numbers in ASCII digits whatever the device
                    // locale is.
                    Cursor2 cursor = chatHost.getStorage().database.query(String.format(Locale.US, "SELECT count, old FROM media_counts_v2 WHERE uid = %d AND type = %d LIMIT 1", new Object[]{Long.valueOf(j), Integer.valueOf(i)}));
                    // When no row matches, the callback still runs, with count -1 and old 0.
                    int i3 = -1;
                    int i4 = 0;
                    if (cursor.next()) {
                        i3 = cursor.intValue(0);
                        i4 = cursor.intValue(1);
                    }
                    cursor.close();
                    AndroidUtilities.runOnUiThread(new MediaCountCallback(chatHost, true, i3, i, i4, j, i2));
                    break;
                } catch (Exception e) {
                    AppLog.error(e);
                    break;
                }
            default:
                BaseController baseController = this.storage;
                long j2 = this.dialogId;
                int i5 = this.type;
                int i6 = this.count;
                try {
                    // REPLACE overwrites any row with the same key, so repeated writes keep one
                    // row per dialog and type.
                    SqlStatement statement = baseController.getStorage().database.prepare("REPLACE INTO media_counts_v2 VALUES(?, ?, ?, ?)");
                    statement.reset();
                    statement.bindLong(1, j2);
                    statement.bindInteger(2, i5);
                    statement.bindInteger(3, i6);
                    // The fourth column, read back as old, is always written as 0 here.
                    statement.bindInteger(4, 0);
                    statement.step();
                    statement.close();
                    break;
                } catch (Exception e2) {
                    AppLog.error(e2);
                    break;
                }
        }
    }
}
