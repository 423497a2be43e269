package com.mimezo.tasks;

import com.mimezo.messenger.analytics.AnalyticsProperties;

/**
 * An analytics event of the Java event classes (com.mimezo.events): a name and, where the event
 * has any, its parameters. An event without its own time is stamped when it is sent.
 */
public abstract class Action {
    public final String name;

    public Action(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public AnalyticsProperties getParams() {
        return null;
    }

    public Integer getEventTime() {
        return null;
    }

    public boolean isPerformanceEvent() {
        return false;
    }

    public boolean isConnectionEvent() {
        return false;
    }
}
