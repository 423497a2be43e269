/*
 * Presents a slider to accessibility services as a float range from 0 to 1. Subclasses supply
 * getProgress and setProgress, and the final methods here publish the range and the set-progress
 * action, route that action to setProgress, and step in increments clamped to the range.
 */
package com.mimezo.tasks;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.mimezo.accessibility.AccessibilityActions;

public abstract class AbstractSliderAccessibility extends AccessibilityDelegateBase {
    /**
     * When false, the node gets neither the action nor the range info, yet
     * performAccessibilityAction still honours set-progress.
     */
    public final boolean enabled;

    public AbstractSliderAccessibility(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract float getProgress();

    public float getStepSize() {
        return 0.05f;
    }

    @Override
    public final void initAccessibilityNode(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.initAccessibilityNode(view, accessibilityNodeInfo);
        if (this.enabled) {
            accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActions.setProgress.action);
            accessibilityNodeInfo.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, 0.0f, 1.0f, this.getProgress()));
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        if (super.performAccessibilityAction(view, action, bundle)) {
            return true;
        }
        if (action == AccessibilityActions.setProgress.getId()) {
            // Unclamped, unlike step. The bundle must be non-null here, and a missing key gives 0.
            this.setProgress(Float.valueOf(bundle.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")).floatValue());
            return true;
        }
        return false;
    }

    public abstract void setProgress(float progress);

    @Override
    public final boolean canDecrease() {
        return this.getProgress() > 0.0f;
    }

    @Override
    public final boolean canIncrease() {
        return this.getProgress() < 1.0f;
    }

    @Override
    public final void step(boolean decrease) {
        float f = this.getStepSize();
        if (decrease) {
            f *= -1.0f;
        }
        // With the default 0.05 step, 0.98 raised gives 1.03, which is clamped to 1.0, and 0.02
        // lowered clamps to 0.0.
        this.setProgress(Math.min(1.0f, Math.max(0.0f, this.getProgress() + f)));
    }
}
