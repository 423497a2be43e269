/*
 * Builds a lookup from DebugMenuItem ordinal to a small case number that
 * DebugMenuAdapter.onCreateHolder switches on. Consecutive numbers are grouped there so each group
 * picks one cell class. Slots that are never written stay 0, which falls to onCreateHolder's
 * default branch.
 */
package com.mimezo.debug;

// Maps item ordinals to the view kinds used by DebugMenuAdapter.onCreateHolder.
public abstract class DebugMenuItemSwitchMap {
    public static final int[] $SwitchMap$com$mimezo$debugmenu$DebugMenuItem;

    static {
        // The array is sized by the enum's value count, so an ordinal with no write below reads 0.
        int[] is = new int[DebugMenuItem.values().length];
        try {
            // Ordinals 0, 6, 16 and 20 get 1 to 4, the header cases.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[16] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[20] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 5, 15 and 19 get 5 to 7, the shadow-divider cases.
            is[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[15] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[19] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 1 to 4 get 8 to 11, the server option cells.
            is[1] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 7 to 10, 12 to 14, 17 and 18 get 12 to 20, the icon-text cells.
            is[7] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[12] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[13] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[14] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[17] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[18] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 11 alone gets 21, the switch cell.
            is[11] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 21 to 26 get 22 to 27, the text-action cells.
            is[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[22] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[23] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[24] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[25] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[26] = 27;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mimezo$debugmenu$DebugMenuItem = is;
    }
}
