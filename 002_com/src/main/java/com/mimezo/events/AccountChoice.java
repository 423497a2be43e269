/*
 * Maps the two account choices to their analytics event name strings.
 */
package com.mimezo.events;

public enum AccountChoice {
    LinkAccount("link_account"),
    NewAccount("new_account");

    public final String eventName;

    AccountChoice(String eventName) {
        this.eventName = eventName;
    }
}
