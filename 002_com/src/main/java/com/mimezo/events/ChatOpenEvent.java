/*
 * Shared parent that gives each chat-open event the action name chat_open.
 */
package com.mimezo.events;

import com.mimezo.tasks.Action;

public abstract class ChatOpenEvent extends Action {
    public ChatOpenEvent() {
        super("chat_open");
    }
}
