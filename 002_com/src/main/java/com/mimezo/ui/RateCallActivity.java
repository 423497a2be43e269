/*
 * Hosts a call-rating dialog in an otherwise blank activity that can appear over the lock screen,
 * with every open and close transition animation turned off.
 */
package com.mimezo.ui;

import android.os.Bundle;
import android.view.View;

import android.app.Activity;
import com.mimezo.ui.calls.CallRatingDialog;

public final class RateCallActivity extends Activity {
    public static final int noTransition = 0;

    @Override
    public final void finish() {
        super.finish();
        // Transitions are overridden again on finish so the close also shows no animation; 0 as
        // each resource means no animation.
        overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, noTransition, noTransition, noTransition);
        overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, noTransition, noTransition, noTransition);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window may show above the lock screen from its first
        // frame.
        setShowWhenLocked(true);
        super.onCreate(savedInstanceState);
        overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, noTransition, noTransition, noTransition);
        overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, noTransition, noTransition, noTransition);
        // An empty View is the content, so the dialog is the only visible UI.
        setContentView(new View(this));
        // Missing extras fall back to call id 0 and account 0; the dialog's closing finishes this host.
        CallRatingDialog.show(this,
                getIntent().getLongExtra("call_id", 0L),
                getIntent().getIntExtra("account", 0), null, this::finish);
    }
}
