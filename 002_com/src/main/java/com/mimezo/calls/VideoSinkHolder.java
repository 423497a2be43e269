/*
 * Pairs an ObjectHolder sink with a mutable full flag that starts false. equals and hashCode both
 * include the flag. Changing full on a holder used as a hash set element or map key changes its
 * hash, so later lookups miss it.
 */
package com.mimezo.calls;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.core3.ObjectHolder;

public final class VideoSinkHolder {

    public final ObjectHolder sink;
    public boolean full;

    public VideoSinkHolder(ObjectHolder sink) {
        super();

        this.sink = sink;
        this.full = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof VideoSinkHolder)) {
            return false;
        }

        VideoSinkHolder o = (VideoSinkHolder) obj;

        if (!this.sink.equals(o.sink)) {
            return false;
        }

        if (this.full != o.full) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the sink hash and Boolean.hashCode of the flag.
        return this.sink.hashCode() * 31 + Boolean.hashCode(this.full);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VideoSinkHolder(sink=").append(this.sink).append(", full=");
        return ToStringHelper.appendAndClose(builder, this.full, ')');
    }
}
