/*
 * A smaller table of the same kind: ordinals 9, 10 and 2 give cases 1, 2 and 3, and every other
 * ordinal stays 0 and reaches the default.
 */
package com.mimezo.autodownload;

public abstract class SwitchMapCacheTypeAlt {
    public static final int[] $SwitchMap$com$mimezo$autodownload$StorageItem;

    static {
        int[] switchMap = new int[StorageItem.values().length];
        try {
            switchMap[9] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[10] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mimezo$autodownload$StorageItem = switchMap;
    }
}
