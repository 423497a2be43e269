/*
 * Sets the launcher icon badge by packing the count under the key app_badge_count into a Bundle
 * and posting a TaskRunner with that Bundle to the UI thread. getSupportedLaunchers names the
 * single launcher package this target handles.
 */
package com.mimezo.tasks2;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class BadgeUpdater implements BadgeTarget {

    public final Uri badgeUri;

    public BadgeUpdater() {
        badgeUri = Uri.parse("content://com.android.badge/badge");
    }

    @Override
    public final void setBadgeCount(int count) {
        Bundle extras = new Bundle();
        extras.putInt("app_badge_count", count);
        AndroidUtilities.runOnUiThread(new TaskRunner(this, 9, extras));
    }

    @Override
    public final List<String> getSupportedLaunchers() {
        return Collections.singletonList("com.zui.launcher");
    }
}
