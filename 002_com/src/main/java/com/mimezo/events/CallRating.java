/*
 * Maps the like and dislike ratings to their analytics name strings.
 */
package com.mimezo.events;

public enum CallRating {
    Like("like"),
    Dislike("dislike");

    public final String eventName;

    CallRating(String eventName) {
        this.eventName = eventName;
    }
}
