/*
 * Stateless singleton for a schema constructor that carries no fields. writeBody emits nothing and
 * read hands back the shared INSTANCE. The factory methods defer to the Serializer resolvers,
 * passing this object as the template.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class BoolTrue implements ObjectBaseA, Bool, BareFactory, BoolType, TlNullBase, BoolValue {
    public static final BoolTrue INSTANCE = new BoolTrue();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    /**
     * Consumes nothing from the stream. It only rejects a null stream and returns INSTANCE, so
     * every decoded value is the same object.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -1720552011;
    }

    /**
     * Any BoolTrue equals any other, which keeps the fixed hashCode consistent with equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoolTrue)) {
            return false;
        }
        return true;
    }

    /**
     * The cast fails with ClassCastException if the resolver returns some other type.
     */
    @Override
    public TlObject create(int peek, AbstractSerializedData stream, boolean max) {
        return (BoolTrue) Serializer.resolveInstance(this, peek, stream, max);
    }

    @Override
    public TlObject createPartial(int peek, AbstractSerializedData stream) {
        return (BoolTrue) Serializer.resolveBareInstance(this, peek, stream);
    }

    @Override
    public int hashCode() {
        return 1394010796;
    }

    @Override
    public TlObject readPartial(int i, AbstractSerializedData stream) {
        return (BoolTrue) Serializer.resolveBareInstance(this, i, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "BoolTrue";
    }

    /**
     * Fixed at 4 bytes even though writeBody adds none.
     */
    @Override
    public int getSize() {
        return 4;
    }
}
