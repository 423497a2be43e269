/*
 * Stateless singleton with no fields. Its body is empty, so getSize reports 4, the width of the
 * constructor id alone. read skips the stream and hands back INSTANCE. The three factory methods
 * route through Serializer and cast the result to this class. equals matches any instance of the
 * class and hashCode is a fixed constant, so every instance is interchangeable with INSTANCE.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatMessageRound implements PushKind, BareFactory {
    public static final PushKindChatMessageRound INSTANCE;
    
    public PushKindChatMessageRound() {
        super();
    }
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        // No fields exist, so nothing is written; a null stream is still rejected.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }
    
    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Reading consumes nothing from the stream because the body is empty.
        return PushKindChatMessageRound.INSTANCE;
    }
    
    @Override
    public int getConstructorId() {
        return 1111135023;
    }
    
    public boolean equals(final Object o) {
        // Any object of this class is equal, which matches the constant hashCode.
        return this == o || o instanceof PushKindChatMessageRound;
    }
    
    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // The result must be this class or the cast throws ClassCastException.
        return (PushKindChatMessageRound)Serializer.create(this, n, tlStream, b);
    }
    
    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (PushKindChatMessageRound)Serializer.createPartial(this, n, tlStream);
    }
    
    public int hashCode() {
        return 702815809;
    }
    
    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        // readPartial uses the same Serializer.createPartial path as createPartial.
        return (PushKindChatMessageRound)Serializer.createPartial(this, n, tlStream);
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    public String toString() {
        return "PushKindChatMessageRound";
    }
    
    @Override
    public int getSize() {
        // Only the 32-bit constructor id is counted, since writeBody adds no bytes.
        return 4;
    }
    
    static {
        INSTANCE = new PushKindChatMessageRound();
    }
}
