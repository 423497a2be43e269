/*
 * Tracks foreground sessions through activity lifecycle callbacks, posting to a main-thread
 * handler. The static startTime marks when the session began. The first resume resets it and asks
 * the listener's source for a new random id. Each pause schedules a SwitchRunnable 500 ms later,
 * and a resume within that window cancels it. reportSessionDuration turns the time elapsed since
 * startTime into a SessionDurationEvent for the listener.
 */
package com.mimezo.events;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mimezo.tasks2.SwitchRunnable;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class SessionTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared by all trackers. It is set by the first tracker built and reset on that tracker's
     * first resume.
     */
    public static Double startTime;
    public final Handler handler;
    public boolean isPaused;
    public final ItemModel listener;
    public SwitchRunnable pendingTask;
    public boolean hasResumedBefore;

    public SessionTracker(ItemModel listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        this.isPaused = true;
        if (startTime == null) {
            startTime = Double.valueOf(System.currentTimeMillis());
        }
    }

    public final void reportSessionDuration() {
        Double duration = startTime;
        if (duration != null) {
            double start = duration.doubleValue();
            duration = Double.valueOf(((double) System.currentTimeMillis()) - start);
            double ms = duration.doubleValue();
            // Only durations from 10 s up to just under Integer.MAX_VALUE milliseconds are
            // reported; others are dropped.
            boolean inValidRange = duration.doubleValue() >= 10000.0d && duration.doubleValue() < 2.147483647E9d;
            if (inValidRange) {
                // seconds rounded to one decimal place
                double seconds = ((double) Math.round((ms / ((double) 1000)) * ((double) 10))) / ((double) 10);
                // For example, 12345 ms is 12.345 s; times 10 is 123.45, which rounds to 123, so
                // 12.3 is logged.
                this.listener.logEvent(new SessionDurationEvent(seconds));
            }
        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.isPaused = true;

        // Cancelling first keeps at most one delayed task queued, so rapid pauses restart the 500
        // ms wait.
        if (this.pendingTask != null) {
            this.handler.removeCallbacks(this.pendingTask);
        }

        this.pendingTask = new SwitchRunnable(6, this);
        this.handler.postDelayed(this.pendingTask, 500);
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        WeakReference<Activity> weakReference = new WeakReference<>(activity);

        this.isPaused = false;
        // Holds whether any resume happened before this one, so the reset below runs only on this
        // tracker's first resume.
        boolean wasPaused = this.hasResumedBefore;
        this.hasResumedBefore = true;

        if (this.pendingTask != null) {
            this.handler.removeCallbacks(this.pendingTask);
        }

        if (!wasPaused) {
            startTime = Double.valueOf(System.currentTimeMillis());
            ((NestedBitSetSource) this.listener.source).generateRandomId();
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
