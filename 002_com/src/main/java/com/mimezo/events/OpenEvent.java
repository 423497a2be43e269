/*
 * Base for actions named open. Subclasses pass a target string, which is stored under the target
 * key in the map getParams returns.
 */
package com.mimezo.events;

import com.mimezo.tasks.Action;
import com.mimezo.messenger.analytics.AnalyticsProperties;

public abstract class OpenEvent extends Action {
    public final AnalyticsProperties params;

    public OpenEvent(String target) {
        super("open");
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        mapProjection.put("target", target);
        this.params = mapProjection;
    }

    @Override
    public AnalyticsProperties getParams() {
        return this.params;
    }
}
