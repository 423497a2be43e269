/*
 * Value holder for a host's resolved addresses and the elapsed-realtime moment they were obtained;
 * it is stored in DnsResolver.cache and passed to resolve callbacks.
 */
package com.mimezo.dns;

import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResolvedDomain {
    public final List addresses;
    /**
     * Holds the SystemClock.elapsedRealtime() reading taken when the lookup completed;
     * DnsResolver.resolve treats the entry as stale 300000 ms after it.
     */
    public final long ttl;

    public ResolvedDomain(long ttl, List addresses) {
        this.addresses = addresses;
        this.ttl = ttl;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedDomain)) {
            return false;
        }
        ResolvedDomain resolvedDomain = (ResolvedDomain) obj;
        return Intrinsics.areEqual(this.addresses, resolvedDomain.addresses) && this.ttl == resolvedDomain.ttl;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computed as 31 times the address list's hash plus the ttl's hash, matching equals, which
        // compares both fields.
        return Long.hashCode(this.ttl) + (this.addresses.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ToStringAndHash.appendLong(new StringBuilder("ResolvedDomain(addresses=").append(this.addresses).append(", ttl="), this.ttl, ')');
    }
}
