/*
 * Associates a channel with a sticker set input and expects a boolean reply. writeBody writes
 * channel then stickerset, and getSize sums their sizes plus 4 bytes. parseResponse turns the
 * reply's leading int into BoolTrue or BoolFalse and throws for any other value, decoding it the
 * same way EditLocationRequest does.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SetStickersRequest implements TlMethod {
    /**
     * FACTORY is built with 26.
     */
    public static final TlObjectFactory FACTORY = new TlObjectFactory(26);
    public GroupCallBase channel;
    public InputDialogPeer stickerset;

    /**
     * Both inputs must be non-null here; a null argument throws before any field is set.
     */
    public SetStickersRequest(GroupCallBase channel, InputDialogPeer stickerset) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(stickerset, "stickerset");
        this.channel = channel;
        this.stickerset = stickerset;
    }

    @Override
    public int getConstructorId() {
        return -359881479;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
        this.stickerset.write(stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The whole reply is decided by this one int32; nothing after it is read.
        int iD = stream.readInt32(true);
        if (iD == -1720552011) {
            tlObject = BoolTrue.INSTANCE;
        } else {
            if (iD != -1132882121) {
                // An unrecognised id ends parsing with UnknownConstructorException instead of
                // being treated as false.
                throw new UnknownConstructorException(iD, new int[0]);
            }
            tlObject = BoolFalse.INSTANCE;
        }
        return tlObject;
    }

    @Override
    public String toString() {
        return "SetStickers(channel=" + this.channel + ", stickerset=" + this.stickerset + ")";
    }

    @Override
    public int getSize() {
        GroupCallBase groupCallBase = this.channel;
        int sizeof = (groupCallBase != null ? groupCallBase.getSize() : 0) + 4;
        InputDialogPeer inputDialogPeer = this.stickerset;
        // Example: a 12-byte channel and a 16-byte stickerset come to 12 + 4 + 16 = 32.
        return sizeof + (inputDialogPeer != null ? inputDialogPeer.getSize() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        GroupCallBase groupCallBase;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetStickersRequest)) {
            return false;
        }
        SetStickersRequest setStickersRequest = (SetStickersRequest) obj;
        groupCallBase = setStickersRequest.channel;
        if (Intrinsics.areEqual(this.channel, groupCallBase)) {
            InputDialogPeer inputDialogPeer = setStickersRequest.stickerset;
            if (Intrinsics.areEqual(this.stickerset, inputDialogPeer)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The channel hash is multiplied by 31 and the stickerset hash is added, so swapping the
        // two values usually changes the result.
        return this.stickerset.hashCode() + (this.channel.hashCode() * 31);
    }
}
