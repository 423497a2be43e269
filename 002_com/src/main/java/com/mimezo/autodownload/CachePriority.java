package com.mimezo.autodownload;

/**
 * Weight is not the ordinal. Default is declared last with weight 3, while High has weight 2.
 */
public enum CachePriority {
    High(2),
    Medium(1),
    Low(0),
    Default(3);

    public final int weight;

    CachePriority(int weight) {
        this.weight = weight;
    }

    /** The level whose weight a network's kept level is (CallSettingsProvider's 0 low to 3 its own preset). */
    public static CachePriority fromValue(int weight) {
        for (CachePriority level : values()) {
            if (level.weight == weight) {
                return level;
            }
        }
        return Default;
    }
}
