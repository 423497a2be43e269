package com.mimezo.service;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Exposes one static, process-wide list whose snapshot iteration tolerates additions and removals
 * made while another thread iterates.
 */
public final class ListenerRegistry extends com.mimezo.fb.a {

    public static final CopyOnWriteArrayList
            listeners = new CopyOnWriteArrayList();
}
