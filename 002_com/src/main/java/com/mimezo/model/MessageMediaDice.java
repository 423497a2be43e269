/*
 * Wraps one DocumentItem and delegates equality and hashing to it; a null document equals only
 * another null document and hashes to 0.
 */
package com.mimezo.model;

import androidx.annotation.NonNull;

import com.mimezo.schema.DocumentItem;
import kotlin.jvm.internal.Intrinsics;

public final class MessageMediaDice {
    /**
     * No constructor assigns it, so a new instance starts with a null document.
     */
    public DocumentItem document;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageMediaDice)) return false;
        MessageMediaDice that = (MessageMediaDice) obj;
        return Intrinsics.areEqual(document, that.document);
    }

    @Override
    public int hashCode() {
        int zero = 0;
        return document == null ? zero : document.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "MessageMediaDiceCustom(" +
                "document=" + document + ")";
    }

}
