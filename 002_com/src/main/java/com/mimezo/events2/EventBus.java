/*
 * Delivers events to receivers by key. subscribe files a receiver under an EventKey. post looks up
 * the list stored under the event's own getKey() and calls each receiver's onEvent in subscription
 * order, on the posting thread. unsubscribe drops one entry. GLOBAL is one shared bus, and
 * getInstance lazily makes up to three per-account buses. Each bus keeps its own receiver map, so
 * a receiver hears only posts made to the bus it subscribed on.
 */
package com.mimezo.events2;


import com.mimezo.messenger.BuildVars;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class EventBus implements TaggedLogging {
    public static final EventBus GLOBAL = new EventBus(-1);
    /**
     * Indexed by account, so valid accounts are 0 to 2. Any other index makes getInstance throw
     * ArrayIndexOutOfBoundsException.
     */
    public static volatile EventBus[] instances = new EventBus[3];
    public final HashMap<EventKey, ArrayList<EventReceiver>> receivers = new HashMap<>();
    public final String tag;

    public EventBus(int i) {
        String str = "EventBus(global)";
        // -1 marks the global bus. Any other value goes into the tag, so 2 gives "EventBus(2)".
        if (i != -1) {
            str = "EventBus(" + i + ")";
        }
        this.tag = str;
    }

    /** The bus of one account, made on first use. */
    public static EventBus getInstance(int account) {
        // Locking on the class makes the null check and the creation a single step, so two threads
        // asking for the same account get the same bus.
        synchronized (EventBus.class) {
            if (instances[account] == null) {
                instances[account] = new EventBus(account);
            }
            return instances[account];
        }
    }

    @Override
    public BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    public void post(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        EventKey key = event.getKey();
        ArrayList arrayList = this.receivers.get(key);
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Post Event: " + event + " (receivers = " + (arrayList != null ? arrayList.size() : 0) + ')');
        }
        // A key that nobody subscribed to gives null here, and the post then does nothing beyond
        // the optional debug log.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((EventReceiver) it.next()).onEvent(event);
            }
        }
    }

    public void subscribe(EventReceiver receiver, EventKey event) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        Intrinsics.checkNotNullParameter(event, "event");
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        ArrayList<EventReceiver> list = this.receivers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            this.receivers.put(event, list);
        }
        // Duplicates are not checked, so subscribing the same receiver twice makes every post call
        // it twice.
        list.add(receiver);
    }

    public void unsubscribe(EventReceiver receiver, EventKey event) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        Intrinsics.checkNotNullParameter(event, "event");
        boolean debugEnabled = BuildVars.LOGS_ENABLED;
        ArrayList arrayList = (ArrayList) this.receivers.getOrDefault(event, null);
        if (arrayList != null) {
            // ArrayList.remove drops only the first equal entry. A list emptied this way stays in
            // the map.
            arrayList.remove(receiver);
        }
    }

    @Override
    public String getTag() {
        return tag;
    }
}
