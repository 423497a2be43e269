/*
 * Stateless singleton that implements four interfaces, so the same INSTANCE can fill slots of each
 * of those types. It has no fields: writeBody writes nothing, getSize is 4 for the constructor id,
 * and read returns INSTANCE without consuming bytes. The factory methods delegate to Serializer
 * and cast back to this class. equals matches any instance of the class and hashCode is constant.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class TopPeerCategoryCorrespondents implements TlTopPeerCategory, BareFactory, TopPeerCategory, SponsoredMessageType {
    public static final TopPeerCategoryCorrespondents INSTANCE;
    
    public TopPeerCategoryCorrespondents() {
        super();
    }
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        // No body bytes; the check only rejects a null stream.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }
    
    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Reading takes nothing from the stream and returns the shared instance.
        return TopPeerCategoryCorrespondents.INSTANCE;
    }
    
    @Override
    public int getConstructorId() {
        return 104314861;
    }
    
    public boolean equals(final Object o) {
        // With no state, every instance of the class is equal.
        return this == o || o instanceof TopPeerCategoryCorrespondents;
    }
    
    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // The cast throws ClassCastException if Serializer returns a different type.
        return (TopPeerCategoryCorrespondents)Serializer.create(this, n, tlStream, b);
    }
    
    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (TopPeerCategoryCorrespondents)Serializer.createPartial(this, n, tlStream);
    }
    
    public int hashCode() {
        return -1630173960;
    }
    
    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        // readPartial goes through Serializer.createPartial, like createPartial.
        return (TopPeerCategoryCorrespondents)Serializer.createPartial(this, n, tlStream);
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    public String toString() {
        return "TopPeerCategoryCorrespondents";
    }
    
    @Override
    public int getSize() {
        // The 32-bit constructor id is the whole serialized size.
        return 4;
    }
    
    static {
        INSTANCE = new TopPeerCategoryCorrespondents();
    }
}
