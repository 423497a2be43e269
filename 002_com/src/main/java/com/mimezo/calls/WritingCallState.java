/*
 * State for a file being written through a buffered writer for one call id, with a running count.
 * All four fields take part in equality and hashing. totalCount is mutable, so changing it alters
 * the hash of an instance stored in a hashed collection.
 */
package com.mimezo.calls;

import java.io.BufferedWriter;
import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class WritingCallState implements CallStateMarker {

    public final File file;
    public final BufferedWriter writer;
    public final long callId;
    /**
     * The only mutable field; callers can change it after construction.
     */
    public int totalCount;

    public WritingCallState(File file, BufferedWriter writer, long callId, int totalCount) {
        super();

        this.file = file;
        this.writer = writer;
        this.callId = callId;
        this.totalCount = totalCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof WritingCallState)) {
            return false;
        } else {
            WritingCallState o = (WritingCallState) obj;
            if (!Intrinsics.areEqual(this.file, o.file)) {
                return false;
            } else if (!Intrinsics.areEqual(this.writer, o.writer)) {
                return false;
            } else if (this.callId != o.callId) {
                return false;
            } else {
                return this.totalCount == o.totalCount;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.file.hashCode();
        int hashCode2 = hashCode * 31;
        hashCode2 += this.writer.hashCode();
        int hashCode3 = hashCode2 * 31;

        long i = this.callId;
        // Folds the long the same way Long.hashCode does. Example: callId 1L<<32 contributes 1.
        hashCode3 += (int)(i ^ i >>> 32);
        // The count is added last, so two states differing only in count differ by that difference
        // in hash.
        return (hashCode3 * 31) + this.totalCount;
    }

    @Override
    public final String toString() {
        return "Writing(file=" + this.file + ", writer=" + this.writer + ", callId=" + this.callId + ", totalCount=" + this.totalCount + ")";
    }
}
