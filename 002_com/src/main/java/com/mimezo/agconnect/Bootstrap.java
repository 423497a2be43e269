package com.mimezo.agconnect;

import com.mimezo.service.ListenerRegistry;

/**
 * Has no members; loading this class only runs the read below.
 */
public abstract class Bootstrap {
    // Reading the field makes sure ListenerRegistry is initialized.
    static {
        Object listenerRegistry = ListenerRegistry.listeners;
    }
}
