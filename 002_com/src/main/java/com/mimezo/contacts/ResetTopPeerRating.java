/*
 * Wraps a request made of a SponsoredMessageType category and a Peer3, answered by a boolean.
 * writeBody writes category then peer, and getSize sums their sizes plus 4 bytes, the width of
 * getConstructorId's int; both must keep the same fields. parseResponse maps the single
 * constructor id read to BoolFalse or BoolTrue. A no-argument constructor fills both fields with
 * shared empty instances.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.EmptySponsoredMessageType;
import com.mimezo.schema.SponsoredMessageType;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ResetTopPeerRating implements TlMethod {
    public static final ObjectCodec CODEC = new ObjectCodec(20);
    public SponsoredMessageType category;
    public Peer3 peer;


    public ResetTopPeerRating(SponsoredMessageType category, Peer3 peer) {
        // Only peer is checked here; category is stored as passed.
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.category = category;
        this.peer = peer;
    }



    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        category.write(stream);
        peer.write(stream);
    }

    @Override
    public int getConstructorId() {
        return 451113900;
    }



    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ResetTopPeerRating)) return false;
        ResetTopPeerRating that = (ResetTopPeerRating) other;
        if(!Intrinsics.areEqual(category, that.category)) {
            return false;
        }
        if(!Intrinsics.areEqual(peer, that.peer)) {
            return false;
        }
         return true;
    }


    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");

        TlObject _result = null;

        int constructorId = stream.readInt32(true);
        // Values other than the two boolean ids raise UnknownConstructorException with the id read
        // and an empty array.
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

        // Category's hash is taken first and multiplied by 31 before peer's is added, so the two
        // fields are not interchangeable in the result.
        result = category.hashCode();
        result = result * 31;
        result = result + peer.hashCode();
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int getSize() {
        int size = 0;

        // Null fields contribute nothing, so getSize returns 4 when both are null.
        if(category != null) {
            size += category.getSize();
        }
        size += 4;
        if(peer != null) {
            size += peer.getSize();
        }
        return size;
    }

    
   @Override
   public String toString() {
      return "ResetTopPeerRating(category=" + category + ", peer=" + peer + ')';
   }


    /**
     * Builds a placeholder request from EmptySponsoredMessageType.INSTANCE and
     * EmptyInputStub.INSTANCE, which passes the non-null peer check in the main constructor.
     */
    public ResetTopPeerRating() {
        this(EmptySponsoredMessageType.INSTANCE, EmptyInputStub.INSTANCE);
    }
}
