/*
 * An analytics action named "action" that records which phase-auth step was taken and on which
 * page target. The constructor copies both values into a properties map once, and getParams
 * returns that map.
 */
package com.mimezo.events;

import com.mimezo.tasks.Action;
import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class ActionEvent extends Action {
    public final AnalyticsProperties params;
    public final EnterPageType target;
    public final PhoneAuthAction action;

    public ActionEvent(EnterPageType target, PhoneAuthAction action) {
        super("action");
        this.target = target;
        this.action = action;
        // Keys come from the target's value and the step's eventName, so a SendCode step adds
        // action=send_code beside its target value.
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        mapProjection.put("target", target.value);
        mapProjection.put("action", action.eventName);
        this.params = mapProjection;
    }

    @Override
    public AnalyticsProperties getParams() {
        return this.params;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionEvent)) {
            return false;
        }
        ActionEvent actionEvent = (ActionEvent) o;
        if (this.target != actionEvent.target) {
            return false;
        }
        return this.action == actionEvent.action;
    }

    public int hashCode() {
        // The hash is action.hashCode() + 31 * target.hashCode(), over the same two fields that
        // equals compares. params is derived from them, so it is left out.
        return this.action.hashCode() + (this.target.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ActionEvent(target=");
        sb.append(this.target);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(")");
        return sb.toString();
    }
}
