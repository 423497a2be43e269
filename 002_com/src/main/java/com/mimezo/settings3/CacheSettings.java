/*
 * Message type with cache name, format, quality, scale and enabled fields, whose single shared
 * default instance is created and registered through e1.h when the class loads; instances,
 * builders and the default are served through the index switch in m.
 */
package com.mimezo.settings3;

import com.mimezo.y6.e1;
import com.mimezo.y6.e2;
import com.mimezo.y6.q0;
import com.mimezo.y6.w2;
import com.mimezo.y6.x1;

public final class CacheSettings extends e1 implements x1 {
    private static final CacheSettings DEFAULT_INSTANCE;
    private int bitField0_;
    private w2 cacheName_;
    private q0 format_;
    private int quality_;
    private float scale_;
    private boolean enabled_;

    static {
        CacheSettings cacheSettings = new CacheSettings();
        DEFAULT_INSTANCE = cacheSettings;
        e1.h(CacheSettings.class, cacheSettings);
    }

    /**
     * Starting values: format q0.b_3, quality 1, scale 0.75, enabled true.
     */
    public CacheSettings() {
        this.format_ = q0.b_3;
        this.quality_ = 1;
        this.scale_ = 0.75f;
        this.enabled_ = true;
    }

    // Index-based dispatch used by the message runtime
    @Override
    public final Object m(int method, e1 argument) {
        // Method 1 gives byte 1, 3 an e2 over the default, 4 a new instance, 5 a builder, 6 the
        // default; 2 and all others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new CacheSettings();
            case 2:
                return new e2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
