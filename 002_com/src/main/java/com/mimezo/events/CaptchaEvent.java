/*
 * Base for captcha and UAE Pass analytics actions: each constructor picks the action name, sets
 * variant, and seeds baseParams with a "state" entry. Subclasses add their own keys to that same
 * object.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;

public class CaptchaEvent extends Action {
    // 0 for captcha events, 1 for UAE Pass events
    public final int variant;

    public final AnalyticsProperties baseParams;

    public CaptchaEvent(CaptchaState state) {
        super("captcha");
        variant = 0;
        AnalyticsProperties params = new AnalyticsProperties();
        params.put("state", state.value);
        this.baseParams = params;
    }

    public CaptchaEvent(UaePassEventType eventType) {
        super("uae_pass");
        variant = 1;
        AnalyticsProperties params = new AnalyticsProperties();
        params.put("state", eventType.eventName);
        this.baseParams = params;
    }

    @Override
    public AnalyticsProperties getParams() {
        // Both variants return baseParams, so the switch does not change the result.
        switch (variant) {
            case 0:
                return baseParams;
            default:
                return baseParams;
        }
    }
}
