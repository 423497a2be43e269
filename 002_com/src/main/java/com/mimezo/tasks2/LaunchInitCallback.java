/*
 * Serves LaunchActivity in two roles. As the Sentry options hook, it passes the options on to
 * SentrySetup.configure. As a ReadyListener, it finishes the launch: it clears the launching flag
 * and replays any intent held back during launch. It then shows and rebuilds the main layout, and
 * on tablets rebuilds and shows the side and overlay layouts.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.SharedConfig;
import android.content.Intent;

import com.mimezo.tasks.ReadyListener;
import com.mimezo.ui.LaunchActivity;

import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

public final class LaunchInitCallback implements io.sentry.y3, ReadyListener {
    public final LaunchActivity activity;

    public LaunchInitCallback(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public void a(SentryOptions sentryOptions) {
        // The options are cast to the Android subtype, so any other options type throws here.
        SentrySetup.configure(activity, (SentryAndroidOptions) sentryOptions);
    }

    @Override
    public void onLaunchReady() {
        // the static value is read but not used
        int launchCount = LaunchActivity.launchCount;
        SharedConfig.launching = false;
        LaunchActivity launchActivity = activity;
        Intent intent = launchActivity.pendingIntent;
        if (intent != null) {
            launchActivity.handleIntent(intent, launchActivity.pendingIsNew, launchActivity.pendingRestore, true);
            // Clearing the held intent after handling it keeps a later ready call from replaying
            // it.
            launchActivity.pendingIntent = null;
        }
        launchActivity.mainLayout.setVisibility(0);
        launchActivity.mainLayout.rebuildViews();
        if (AndroidUtilities.isTablet()) {
            launchActivity.sideLayout.rebuildViews();
            launchActivity.overlayLayout.rebuildViews();
            // 4 is View.INVISIBLE and 0 is View.VISIBLE; a side layout set to GONE stays hidden.
            if (launchActivity.sideLayout.getVisibility() == 4) {
                launchActivity.sideLayout.setVisibility(0);
            }
            launchActivity.overlayLayout.setVisibility(0);
        }
    }
}
