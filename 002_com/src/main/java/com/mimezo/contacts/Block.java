/*
 * Represents a request that carries one Peer3 and expects a boolean reply. writeBody writes only
 * the peer, write delegates the whole object to Serializer.writeBoxed, and getSize counts the peer
 * plus 4 bytes, the width of the int from getConstructorId. parseResponse reads one 32-bit
 * constructor id and maps it to the shared BoolFalse or BoolTrue instance.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class Block implements TlMethod {
    public static final ObjectCodec CODEC = new ObjectCodec(2);
    public Peer3 id;


    public Block(Peer3 id) {
        // A null peer is refused here because writeBody and hashCode dereference it directly.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }


    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        id.write(stream);
    }

    @Override
    public int getConstructorId() {
        return 1758204945;
    }



    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof Block)) return false;
        Block that = (Block) other;
        if(!Intrinsics.areEqual(id, that.id)) {
            return false;
        }
         return true;
    }


    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");

        TlObject _result = null;

        int constructorId = stream.readInt32(true);
        // Only the two boolean ids are accepted; any other value raises
        // UnknownConstructorException carrying the id read and an empty array, and nothing past
        // the id is read.
        switch (constructorId) {
        case -1132882121: {
                _result = BoolFalse.INSTANCE;
                break;
            }
        case -1720552011: {
                _result = BoolTrue.INSTANCE;
                break;
            }
        default: {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }

        return _result;
    }



    @Override
    public int hashCode() {
        int result;

        result = id.hashCode();
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int getSize() {
        int size = 0;

        if(id != null) {
            size += id.getSize();
        }
        size += 4;
        return size;
    }

    
   @Override
   public String toString() {
      return "Block(id=" + id + ')';
   }
}
