/*
 * Reacts to bottom-sheet changes for a settings fragment, chosen by kind. Kind 0 takes the sheet
 * state and a float offset and updates the header bar's elevation, background and the shadow.
 * Every other kind takes the old and new states and just calls onSheetStateChanged. Both return
 * VoidResult.INSTANCE.
 */
package com.mimezo.settings2;

import com.mimezo.sheet.SheetState;
import com.mimezo.checks.ArgChecks;
import com.mimezo.clicks.HeaderBar;
import com.mimezo.callbacks2.Combiner;
import com.mimezo.lang.VoidResult;

public final class SheetStateListener implements Combiner {
    public final int kind;
    public final SettingsFragment owner;

    public SheetStateListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.owner = settingsFragment;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        boolean z = true;
        int i = this.kind;
        SettingsFragment settingsFragment = this.owner;
        switch (i) {
            case 0:
                SheetState sheetState2 = (SheetState) obj;
                float floatValue = (Float) obj2;
                ArgChecks.requireParameter(sheetState2, "state");
                // At Min the header is elevated only when the offset is exactly 0, and elevation
                // and background change only when that differs from the current state. The shadow
                // shows from 0.5 up. Example: 0 gives elevated with app_background and no shadow,
                // 0.3 gives transparent with no shadow, and 0.7 gives transparent with shadow.
                if (sheetState2 == SheetState.Min) {
                    boolean z2 = floatValue == 0.0f;
                    HeaderBar headerBar = settingsFragment.headerBar;
                    if (z2 != headerBar.elevated) {
                        headerBar.setElevated(z2, true);
                        settingsFragment.headerBar.setBackgroundColor(z2 ? settingsFragment.getThemeColor("app_background") : 0);
                    }
                    if (floatValue < 0.5f) {
                        z = false;
                    }
                    settingsFragment.setShadowVisible(z);
                } else if (sheetState2 == SheetState.Collapsed) {
                    HeaderBar headerBar2 = settingsFragment.headerBar;
                    if (headerBar2.elevated) {
                        headerBar2.setElevated(false, true);
                        settingsFragment.headerBar.setBackgroundColor(0);
                        settingsFragment.setShadowVisible(true);
                    }
                }
                return VoidResult.INSTANCE;
            default:
                SheetState previousState = (SheetState) obj;
                SheetState newState = (SheetState) obj2;
                // Both states must be non-null even though only the fragment callback runs.
                ArgChecks.requireParameter(previousState, "<unused var>");
                ArgChecks.requireParameter(newState, "<unused var>");
                settingsFragment.onSheetStateChanged();
                return VoidResult.INSTANCE;
        }
    }
}
