/*
 * Builds a static table of ints with one slot per value returned by DashboardState.allValues(),
 * filled once when the class is first initialized.
 */
package com.mimezo.passcode;

public abstract class DebugScreenSwitchMap {
    /**
     * The length follows DashboardState.allValues().length, and Java zero-fills int arrays, so any
     * slot not written below, including index 0, reads 0.
     */
    public static final int[] $SwitchMap$com$mimezo$screens$DashboardState = new int[DashboardState.allValues().length];

    static {
        // Each write sits in its own try, so a NoSuchFieldError at one index is ignored and the
        // remaining writes still run.
        try {
            // Slots 1 through 12 each store their own index; for example, slot 5 holds 5.
            $SwitchMap$com$mimezo$screens$DashboardState[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[5] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[6] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[7] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[8] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[9] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[10] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[11] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$mimezo$screens$DashboardState[12] = 12;
        } catch (NoSuchFieldError ignored) {}
    }
}
