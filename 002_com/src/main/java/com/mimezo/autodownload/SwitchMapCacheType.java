/*
 * Builds a table from a StorageItem ordinal to a switch case number, filling ordinals 0 to 10 with
 * case numbers 1 to 11 in a fixed order: ordinal 3 maps to 1 and ordinal 0 maps to 5. Entries
 * never set stay 0, which no case label uses, so those ordinals fall to a switch's default.
 */
package com.mimezo.autodownload;

public abstract class SwitchMapCacheType {
    public static final int[] $SwitchMap$com$mimezo$autodownload$StorageItem;

    static {
        int[] switchMap = new int[StorageItem.values().length];
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[9] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[10] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[2] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[6] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[7] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[8] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mimezo$autodownload$StorageItem = switchMap;
    }
}
