/*
 * A ValueSlider that logs an event when its transition value lands on 1 or 1.8, to within 0.001.
 * The constructor used fixes mode: 0 for a BottomSheetLayout owner and 1 for a ContentPanel owner.
 * mode then picks whose event logger is used.
 */
package com.mimezo.chatui;

import android.content.Context;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.tasks.ValueSlider;

public final class SpringSheetAnimator extends ValueSlider {
    public final int mode;
    public final BaseFragment owner;

    public SpringSheetAnimator(BottomSheetLayout bottomSheetLayout, Context context, BottomSheetLayout bottomSheetLayout2, Theme theme) {
        super(context, bottomSheetLayout2, null, false, theme);
        this.mode = 0;
        this.owner = bottomSheetLayout;
    }

    public SpringSheetAnimator(ContentPanel contentPanel, Context context, ContentPanel contentPanel2) {
        super(context, contentPanel2, false);
        this.mode = 1;
        this.owner = contentPanel;
    }

    @Override
    public final void applyTransition(float f) {
        switch (this.mode) {
            case 0:
                float f2 = f - 1.0f;
                // Code 51 is logged near 1 and 50 near 1.8. For example, f = 1.0005 is within
                // 0.001 of 1, so it logs 51, while f = 1.5 logs nothing.
                if (Math.abs(f2) < 0.001f || Math.abs(f - 1.8f) < 0.001f) {
                    ((BottomSheetLayout) this.owner).eventLogger.logEvent(0L, Math.abs(f2) > 0.001f ? 50 : 51, f, null, null, null);
                    return;
                }
                return;
            default:
                float f3 = f - 1.0f;
                if (Math.abs(f3) < 0.001f || Math.abs(f - 1.8f) < 0.001f) {
                    ((ContentPanel) this.owner).getEventLogger().logEvent(0L, Math.abs(f3) > 0.001f ? 50 : 51, f, null, null, null);
                    return;
                }
                return;
        }
    }
}
