/*
 * Delivers one float value to every Extractor listed in the ContactsCache's byOnlineComparator map
 * under a given int key.
 */
package com.mimezo.groupcall4;

import com.mimezo.callbacks2.Extractor;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public final class ListenerNotifier implements Runnable {
    public final ContactsCache call;
    public final int key;
    public final float value;

    public ListenerNotifier(ContactsCache contactsCache, int key, float value) {
        this.call = contactsCache;
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // An absent key means no listeners, so run does nothing; otherwise the value is boxed once
        // per listener.
        LinkedList listeners = (LinkedList) ((LinkedHashMap) call.byOnlineComparator).get(Integer.valueOf(key));
        if (listeners != null) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((Extractor) iterator.next()).extract(Float.valueOf(value));
            }
        }
    }
}
