/*
 * Parse result wrapping the processor for links whose handling first asks the user, as
 * ShortLinkProcessor's login links do. Equality and hashing delegate to that processor, which must
 * be non-null for hashCode.
 */
package com.mimezo.invitelink;

public final class NeedConfirmation implements ParseResult {
    public final AsyncLinkProcessor processor;

    public NeedConfirmation(AsyncLinkProcessor processor) {
        this.processor = processor;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NeedConfirmation) && this.processor.equals(((NeedConfirmation) obj).processor);
        }
        return true;
    }

    public final int hashCode() {
        return this.processor.hashCode();
    }

    public final String toString() {
        return "NeedConfirmation(asyncProcessor=" + this.processor + ")";
    }
}
