/*
 * OpenEvent subtype that passes its name straight to the OpenEvent constructor.
 */
package com.mimezo.events;

public class NamedEvent extends OpenEvent {
    public NamedEvent(String name) {
        super(name);
    }
}
