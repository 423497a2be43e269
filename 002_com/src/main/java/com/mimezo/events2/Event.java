/*
 * Something that can be posted on an EventBus, naming the key used for routing it.
 */
package com.mimezo.events2;

public interface Event {
    EventKey getKey();
}
