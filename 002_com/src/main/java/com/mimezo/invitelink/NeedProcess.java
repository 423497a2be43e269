/*
 * Parse result wrapping the processor that must still run a later step, such as a network request,
 * for the link. Equality and hashing delegate to it, and hashCode needs it non-null.
 */
package com.mimezo.invitelink;

public final class NeedProcess implements ParseResult {
    public final AsyncLinkProcessor processor;

    public NeedProcess(AsyncLinkProcessor processor) {
        this.processor = processor;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NeedProcess) && this.processor.equals(((NeedProcess) obj).processor);
        }
        return true;
    }

    public final int hashCode() {
        return this.processor.hashCode();
    }

    public final String toString() {
        return "NeedProcess(asyncProcessor=" + this.processor + ")";
    }
}
