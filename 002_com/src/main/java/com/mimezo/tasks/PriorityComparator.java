package com.mimezo.tasks;

import com.mimezo.tasks2.AutoDownloadPreset;

import java.util.Comparator;

/**
 * Orders auto-download presets from the one that fetches least to the one that fetches most: by the
 * media set over all chat kinds, then by the sizes.
 */
public final class PriorityComparator implements Comparator<AutoDownloadPreset> {
    public final int kind;

    public PriorityComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AutoDownloadPreset first, AutoDownloadPreset second) {
        int media = Integer.compare(mediaCount(first), mediaCount(second));
        return media != 0 ? media : Long.compare(totalSize(first), totalSize(second));
    }

    private static int mediaCount(AutoDownloadPreset preset) {
        int count = 0;
        for (int mask : preset.masks) {
            count += Integer.bitCount(mask);
        }
        return count;
    }

    private static long totalSize(AutoDownloadPreset preset) {
        long total = 0;
        for (long size : preset.sizes) {
            total += size;
        }
        return total;
    }
}
