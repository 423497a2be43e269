/*
 * Models document media on a message: an optional document and an optional integer ttlSeconds,
 * each marked by its own flag bit. writeBody writes a flags word with bit 0 for document and bit 2
 * for ttlSeconds, then only the values that are present, in that order. getSize adds the same
 * pieces, so the two methods must change together. A null field is simply left out of the wire
 * form.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class MessageMediaDocument implements TlMessageMedia, MessageTypeMarker {

    public static final TlObjectReader CREATOR = new TlObjectReader(17);

    public TlDocument document;

    public Integer ttlSeconds;

    /**
     * Either argument may be null; the no-argument constructor passes null for both.
     */
    public MessageMediaDocument(TlDocument document, Integer ttlSeconds) {
        this.document = document;
        this.ttlSeconds = ttlSeconds;
    }

    public MessageMediaDocument() {
        this(null, null);
    }

    @Override
    public int getConstructorId() {
        return -1666158377;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageMediaDocument)) return false;
        final MessageMediaDocument that = (MessageMediaDocument) other;
        if (!(Intrinsics.areEqual(document, that.document))) return false;
        if (!(Intrinsics.areEqual(ttlSeconds, that.ttlSeconds))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = document != null ? document.hashCode() : 0;
        result = 31 * result + (ttlSeconds != null ? ttlSeconds.hashCode() : 0);
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        int len = 0;
        len += document != null ? document.getSize() : 0;
        // constructor id and flags
        len += 8;
        // Example: no document and ttlSeconds set gives 0 + 8 + 4 = 12 bytes.
        len += ttlSeconds != null ? 4 : 0;
        return 0 + len;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        final boolean hasDocument = document != null;
        final boolean hasTtlSeconds = ttlSeconds != null;
        int flags = 0;
        // Bit 1 stays clear; with both fields present the flags word is 1 | 4 = 5.
        flags |= hasDocument ? (1 << 0) : 0;
        flags |= hasTtlSeconds ? (1 << 2) : 0;
        stream.writeInt32(flags);
        // Each value is written under the same null test that set its bit, so the flags and the
        // values that follow always agree.
        if (hasDocument)
            document.write(stream);
        if (hasTtlSeconds)
            Serializer.writeInt(ttlSeconds, stream);
    }

    /**
     * Accepts only a DocumentItem, while the constructor takes any TlDocument.
     */
    public void setDocument(DocumentItem document) {
        this.document = document;
    }

    public TlDocument getDocument() {
        return document;
    }

    public Integer getTtlSeconds() {
        return ttlSeconds;
    }

    @Override
    public String toString() {
        return "MessageMediaDocument(document=" + document + ", ttlSeconds=" + ttlSeconds + ')';
    }
}
