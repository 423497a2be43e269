/*
 * Maps the three possible results of linking an account to their analytics name strings.
 */
package com.mimezo.events;

public enum LinkAccountOutcome {
    Success("success"),
    ManualLinkingRequired("manual_linking_required"),
    SignInRequired("sign_in_required");

    public final String eventName;

    LinkAccountOutcome(String eventName) {
        this.eventName = eventName;
    }
}
