/*
 * Pairs an action with a caller-supplied map of extra properties, and keeps the params the action
 * reported when the record was built.
 */
package com.mimezo.events;

import com.mimezo.tasks.Action;
import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class EventRecord {
    public final AnalyticsProperties params;
    public final Action event;
    public final AnalyticsProperties extraParams;

    public EventRecord(Action event, AnalyticsProperties mapProjection) {
        AnalyticsProperties initialParams = event.getParams();
        this.params = initialParams;

        this.event = event;
        this.extraParams = mapProjection;
    }
}
