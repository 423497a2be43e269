package com.mimezo.events;

import com.mimezo.analytics.MapProjection;
import com.mimezo.tasks.Action;

/**
 * Base for captcha and UAE Pass events. Both constructors seed a fresh map with "state", which
 * subclasses then extend in place.
 */
public class CaptchaEvent extends Action {
    // 0 for captcha events, 1 for UAE Pass events
    public final int variant;

    public final MapProjection baseParams;

    public CaptchaEvent(CaptchaState state) {
        super("captcha");
        variant = 0;
        MapProjection params = new MapProjection(26);
        params.putString("state", state.value);
        this.baseParams = params;
    }

    public CaptchaEvent(UaePassEventType eventType) {
        super("uae_pass");
        variant = 1;
        MapProjection params = new MapProjection(26);
        params.putString("state", eventType.value);
        this.baseParams = params;
    }

    @Override
    public MapProjection getParams() {
        // Both branches return baseParams. The subclasses shown override this to return their
        // aliased params field.
        switch (variant) {
            case 0:
                return baseParams;
            default:
                return baseParams;
        }
    }
}
