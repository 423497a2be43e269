package com.mimezo.autodownload;

import com.mimezo.collections.ReasonCollection;

/**
 * Weight is not the ordinal. Default is declared last with weight 3, while High has weight 2.
 */
public enum CachePriority {
    High(2),
    Medium(1),
    Low(0),
    Default(3);

    public static final ReasonCollection ALL;
    public static final io.sentry.hints.j LOCK;

    public final int weight;

    CachePriority(int weight) {
        this.weight = weight;
    }

    static {
        // ALL keeps declaration order.
        CachePriority[] values = {High, Medium, Low, Default};
        ALL = new ReasonCollection(values);
        LOCK = new io.sentry.hints.j(12);
    }
}
