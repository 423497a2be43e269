/*
 * Immutable value holding a data-center number with its ip address and port, delivered as one kind
 * of Update; equality, hashing and the printed form cover all three fields.
 */
package com.mimezo.push;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DcUpdate implements Update {
    public final int dc;
    public final String ip;
    public final int port;

    /**
     * Arguments come as dc, port, ip, unlike the field order; a null ip is rejected at once.
     */
    public DcUpdate(int dc, int port, String ip) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.dc = dc;
        this.ip = ip;
        this.port = port;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DcUpdate)) return false;
        DcUpdate that = (DcUpdate) obj;
        if (this.dc != that.dc) return false;
        if (!Intrinsics.areEqual(this.ip, that.ip)) return false;
        return this.port == that.port;
    }

    @Override
    public final int hashCode() {
        // Starts from dc*31, folds ip in through Serializer.hashString, then adds port.
        return Serializer.hashString(this.dc * 31, 31, this.ip) + this.port;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndChar(new StringBuilder("DcUpdate(dc=").append(this.dc).append(", ip=").append(this.ip).append(", port="), this.port, ')');
    }
}
