/*
 * Per-account lookup of live group calls. Two concurrent maps point from a long key to a
 * GroupCallManager, one keyed by call id and one by a second key. Both getters return null for an
 * absent key instead of throwing.
 */
package com.mimezo.groupcall4;

import j$.util.Map$_EL;
import java.util.concurrent.ConcurrentHashMap;

public final class CallRegistry {
    public static final io.sentry.hints.j Companion = new io.sentry.hints.j(11);
    /**
     * Three slots; each entry is null until assigned.
     */
    public static final CallRegistry[] instances = new CallRegistry[3];
    public final int accountId;
    public final ConcurrentHashMap callsById;
    public final ConcurrentHashMap callsByKey;

    public CallRegistry(int i) {
        this.accountId = i;
        this.callsById = new ConcurrentHashMap();
        this.callsByKey = new ConcurrentHashMap();
    }

    public final GroupCallManager getCallById(long j) {
        // getOrDefault with a null default behaves like get, so a miss yields null.
        return (GroupCallManager) Map$_EL.getOrDefault(this.callsById, Long.valueOf(j), null);
    }

    public final GroupCallManager getCallByKey(long j) {
        return (GroupCallManager) Map$_EL.getOrDefault(this.callsByKey, Long.valueOf(j), null);
    }
}
