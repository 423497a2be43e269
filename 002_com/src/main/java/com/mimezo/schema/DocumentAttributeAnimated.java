package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tlcodec.TlCodec;
import com.mimezo.wire.TlStream;

/**
 * Field-less attribute singleton that also acts as its own bare factory.
 */
public final class DocumentAttributeAnimated implements DocumentAttribute, BareFactory {
    public static final DocumentAttributeAnimated INSTANCE = new DocumentAttributeAnimated();

    @Override public final void write(TlStream stream) { TlCodec.writeObject(this, stream); }
    @Override public final int getSize() {
        int _size = 0;
        // Only the 4-byte constructor id, since the body is empty.
        _size += 4;
        return _size;
    }
    @Override public final void writeBody(TlStream stream) {
    }

    @Override public final TlObject create(int constructorId, TlStream stream, boolean flags) { return (DocumentAttributeAnimated) TlCodec.readObject(this, constructorId, stream, flags); }
    @Override public final TlObject readPartial(int constructorId, TlStream stream) { return (DocumentAttributeAnimated) TlCodec.readPartialObject(this, constructorId, stream); }
    @Override public final TlObject readById(int constructorId, TlStream stream) { return (DocumentAttributeAnimated) TlCodec.readPartialObject(this, constructorId, stream); }

    /**
     * Nothing follows the constructor id, so reading always returns the shared INSTANCE.
     */
    @Override public final TlObject read(TlStream stream) { return INSTANCE; }
    @Override public final int getConstructorId() { return 297109817; }
    @Override public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof DocumentAttributeAnimated)) { return false; }
        return true;
    }
    /**
     * Constant hash, consistent with equals treating all instances alike.
     */
    @Override public final int hashCode() { return 1613038576; }
    @Override public final String toString() { return "DocumentAttributeAnimated"; }
}
