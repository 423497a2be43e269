/*
 * One factory class serves two readable types, chosen once by the type value passed at
 * construction: 0 means UpdateUsername and any other value means ViewSponsoredMessage. Each method
 * switches on type. It either hands itself to Serializer for deserialization or, in read, decodes
 * the body directly. read takes a channel through ObjectDecoder2.inputPeerReader and then a string
 * or a byte array, in that order.
 */
package com.mimezo.channels;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UpdateReaderFactory implements BareFactory {
    // Selects the request type read by this factory: 0 for UpdateUsername, anything else for ViewSponsoredMessage
    public final int type;

    public UpdateReaderFactory(int type) {
        this.type = type;
    }

    @Override
    public TlObject create(int iD, AbstractSerializedData stream, boolean z) {
        // create uses Serializer.deserialize with the flag z, while createPartial and readPartial
        // use deserializeLenient without it. All three cast the result to the type selected here.
        switch (this.type) {
            case 0:
                return (UpdateUsername) Serializer.deserialize(this, iD, stream, z);
            default:
                return (ViewSponsoredMessage) Serializer.deserialize(this, iD, stream, z);
        }
    }

    @Override
    public int getConstructorId() {
        // The returned id depends only on type, so factories built with 1 and with 5 report the
        // same value.
        switch (this.type) {
            case 0:
                return 890549214;
            default:
                return -1095836780;
        }
    }

    @Override
    public TlObject createPartial(int i, AbstractSerializedData tlStream) {
        switch (this.type) {
            case 0:
                return (UpdateUsername) Serializer.deserializeLenient(this, i, tlStream);
            default:
                return (ViewSponsoredMessage) Serializer.deserializeLenient(this, i, tlStream);
        }
    }

    @Override
    public TlObject readPartial(int i, AbstractSerializedData tlStream) {
        switch (this.type) {
            case 0:
                return (UpdateUsername) Serializer.deserializeLenient(this, i, tlStream);
            default:
                return (ViewSponsoredMessage) Serializer.deserializeLenient(this, i, tlStream);
        }
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The channel is read before the username, and reading them in another order would
                // misparse the stream. readString's result is null-checked, so a missing string
                // throws instead of producing an UpdateUsername with a null value.
                GroupCallBase groupCallBase = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                String strF = stream.readString(true);
                Intrinsics.checkNotNull(strF);
                return new UpdateUsername(groupCallBase, strF);
            default:
                Intrinsics.checkNotNullParameter(stream, "stream");
                GroupCallBase groupCallBase2 = (GroupCallBase) Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                byte[] bArrA = stream.readByteArray(true);
                Intrinsics.checkNotNull(bArrA);
                // ViewSponsoredMessage is created with its no-argument constructor and then filled
                // in, with the channel null-checked first. randomId holds the array reference
                // returned by the stream.
                Intrinsics.checkNotNullParameter(groupCallBase2, "channel");
                ViewSponsoredMessage viewSponsoredMessage = new ViewSponsoredMessage();
                viewSponsoredMessage.channel = groupCallBase2;
                viewSponsoredMessage.randomId = bArrA;
                return viewSponsoredMessage;
        }
    }
}
