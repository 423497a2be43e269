/*
 * Passes a click on to onSingleClick only if more than debounceInterval milliseconds (1000) have
 * passed since the previous click, timed with SystemClock.uptimeMillis.
 */
package com.mimezo.ui.Delegates;

import android.os.SystemClock;
import android.view.View;

public abstract class DebounceClickListener implements View.OnClickListener {

    private long debounceInterval = 1000;

    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long elapsedRealtime = SystemClock.uptimeMillis();
        long elapsedTime = elapsedRealtime - mLastClickTime;
        // This is updated even when a click is dropped, so a burst of taps keeps pushing the quiet
        // window forward.
        mLastClickTime = elapsedRealtime;

        if (elapsedTime > debounceInterval) {
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
