/*
 * Builds a request for one page of a group call's participants, filtered by participant ids and by
 * integer sources, starting at a string offset and capped by limit. writeBody writes call, the ids
 * vector, the sources vector, offset and limit in that order, and getSize counts bytes in the same
 * order. parseResponse reads one int32 id and then does one of three things: it parses a
 * participant list through TlObjectFactory.readGroupParticipants, returns
 * GroupParticipantsTooLong.INSTANCE, or throws UnknownConstructorException. The fields are final,
 * but the constructor stores the lists it is given by reference.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class GetGroupParticipantsRequest implements TlMethod {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(17);

    public final InputGroupCall call;
    /**
     * Each element must be a TlObject, because writeBody and getSize cast every entry and call
     * write or getSize on it.
     */
    public final ArrayList ids;
    /**
     * Each element must be a Number. Only its intValue is sent, so a Long outside int range is cut
     * to its low 32 bits.
     */
    public final ArrayList sources;
    public final String offset;
    public final int limit;

    public GetGroupParticipantsRequest(InputGroupCall call, ArrayList ids, ArrayList sources, String offset, int limit) {
        this.call = call;
        this.ids = ids;
        this.sources = sources;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Serializer.writeObject(this.call, stream);
        // writeVectorHeader returns the iterator that this loop uses to write each element right
        // after the header.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.ids);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
        Iterator iterator2 = Serializer.writeVectorHeader(stream, 481674261, this.sources);
        while (iterator2.hasNext()) {
            stream.writeInt32(((Number) iterator2.next()).intValue());
        }
        stream.writeString(this.offset);
        stream.writeInt32(this.limit);
    }

    @Override
    public final int getConstructorId() {
        return -984033109;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetGroupParticipantsRequest)) {
            return false;
        }
        GetGroupParticipantsRequest other = (GetGroupParticipantsRequest) obj;
        if (!Objects.equals(this.call, other.call)) {
            return false;
        }
        if (!Objects.equals(this.ids, other.ids)) {
            return false;
        }
        if (!Objects.equals(this.sources, other.sources)) {
            return false;
        }
        if (!Objects.equals(this.offset, other.offset)) {
            return false;
        }
        return this.limit == other.limit;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject result;
        // Only two ids are handled here. Any other id throws UnknownConstructorException, built
        // with an empty int array.
        int constructor = stream.readInt32(true);
        if (constructor != -193506890) {
            if (constructor == 1078070051) {
                result = GroupParticipantsTooLong.INSTANCE;
            } else {
                throw new UnknownConstructorException(constructor, new int[0]);
            }
        } else {
            result = TlObjectFactory.readGroupParticipants(stream);
        }
        return result;
    }

    public final int hashCode() {
        // Folds call, ids, sources and offset with multiplier 31 and adds limit last, covering the
        // same five fields that equals compares. call must be non-null here.
        return Serializer.hashWithString(ToStringAndHash.addHash(this.sources, ToStringAndHash.addHash(this.ids, this.call.hashCode() * 31, 31), 31), 31, this.offset) + this.limit;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GetGroupParticipants(call=");
        sb.append(this.call);
        sb.append(", ids=");
        sb.append(this.ids);
        sb.append(", sources=");
        sb.append(this.sources);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", limit=");
        return ToStringHelper.appendAndClose(sb, this.limit, ')');
    }

    @Override
    public final int getSize() {
        InputGroupCall inputGroupCall = this.call;
        // the input call always takes 20 bytes
        int size = (inputGroupCall != null ? 20 : 0) + 4 + 8;
        // The running total before the elements is 20 for a non-null call, 4 more, and 8 for the
        // ids vector header.
        Iterator it = this.ids.iterator();
        int i = size;
        while (it.hasNext()) {
            i += ((TlObject) it.next()).getSize();
        }
        // Adds another 8 for the sources header. Each source then adds exactly 4 bytes, matching
        // the writeInt32 in writeBody.
        int i2 = i + 8;
        Iterator it2 = this.sources.iterator();
        while (it2.hasNext()) {
            ((Number) it2.next()).intValue();
            i2 += 4;
        }
        // A string under 254 UTF-8 bytes takes a 1-byte length prefix and a longer one takes 4
        // bytes. The total is then padded up to a multiple of 4.
        int utf8Length = Utf8Utils.utf8Length(this.offset);
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        int i3 = utf8Length & 3;
        // Example: call set, no ids, sources [1, 2] and offset "abcde". The total is 32, then 48
        // after the sources header and elements. The offset takes 5+1=6 bytes plus 2 padding, so
        // 8, and the final 4 for limit gives 60.
        return Serializer.sumSizes(utf8Length, i3 != 0 ? 4 - i3 : 0, i2, 4);
    }
}
