/*
 * Callback that EventBus.post invokes for each event under a subscribed key.
 */
package com.mimezo.events2;

public interface EventReceiver {
    void onEvent(Event event);
}
