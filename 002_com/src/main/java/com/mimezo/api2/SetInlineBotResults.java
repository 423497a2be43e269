/*
 * Request that submits a list of results along with options. writeBody first writes an int32 flag
 * word built from the two booleans and from whether the two optional fields are present. It then
 * writes queryId, the results vector, cacheTime, and, only when their flags are set, nextOffset
 * and switchPm. getSize mirrors this by counting optional parts only when they are non-null.
 * parseResponse maps one of two fixed int32 values to BoolTrue or BoolFalse and throws
 * UnknownConstructorException for any other.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InlineBotSwitchPM;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class SetInlineBotResults implements TlMethod {
    public static final TypeReader FACTORY = new TypeReader(18);
    public boolean gallery;
    public boolean isPrivate;
    public long queryId;
    public ArrayList results;
    public int cacheTime;
    /**
     * Optional. When null, flag 4 stays clear and no string is written, so a reader must skip it.
     */
    public String nextOffset;
    /**
     * Optional. When null, flag 8 stays clear and nothing is written for it.
     */
    public InlineBotSwitchPM switchPm;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        InlineBotSwitchPM inlineBotSwitchPM = this.switchPm;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        String str = nextOffset;
        // Starts at 8 and is zeroed below when switchPm is null. For example, gallery set,
        // isPrivate clear, nextOffset "x" and no switchPm give 1 | 4 | 0 = 5.
        int switchPmFlag = 8;
        // Flags: 1 = gallery, 2 = private, 4 = nextOffset present, 8 = switchPm present
        int flags = (this.gallery ? 1 : 0) | (this.isPrivate ? 2 : 0) | (str != null ? 4 : 0);
        if (inlineBotSwitchPM == null) {
            switchPmFlag = 0;
        }
        stream.writeInt32(switchPmFlag | flags);
        stream.writeInt64(queryId);
        // Each result must be a TlObject, or the cast in the loop throws ClassCastException.
        Iterator iterator = Serializer.beginVector(stream, 481674261, results);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
        stream.writeInt32(cacheTime);
        // The optional parts come last and in flag order, so the flag word alone tells a reader
        // which trailing parts follow.
        if (str != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(str);
            stream.writeString(str);
        }
        if (inlineBotSwitchPM != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(inlineBotSwitchPM);
            Serializer.writeObject(inlineBotSwitchPM, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -346119674;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetInlineBotResults)) {
            return false;
        }
        SetInlineBotResults that = (SetInlineBotResults) obj;
        if (gallery != that.gallery) {
            return false;
        }
        if (isPrivate != that.isPrivate) {
            return false;
        }
        if (queryId != that.queryId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(results, that.results)) {
            return false;
        }
        if (cacheTime != that.cacheTime) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(nextOffset, that.nextOffset)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(switchPm, that.switchPm)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // One fixed value yields BoolTrue and another yields BoolFalse. Anything else throws
        // UnknownConstructorException with the value that was read.
        int i = stream.readInt32(true);
        if (i != -1720552011) {
            if (i == -1132882121) {
                return BoolFalse.INSTANCE;
            }
            throw new UnknownConstructorException(i, new int[0]);
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Null nextOffset
        // and null switchPm add 0 instead of calling hashCode.
        int result = gallery ? 1231 : 1237;
        int hash = (31 * result) + (isPrivate ? 1231 : 1237);
        long id = queryId;
        hash = (ToStringAndHash.addHash(results, ((31 * hash) + ((int) (id ^ (id >>> 32)))) * 31, 31) + cacheTime) * 31;
        String str = nextOffset;
        hash = (hash + (str == null ? 0 : str.hashCode())) * 31;
        InlineBotSwitchPM inlineBotSwitchPM = this.switchPm;
        return hash + (inlineBotSwitchPM == null ? 0 : inlineBotSwitchPM.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "SetInlineBotResults(gallery=" + gallery + ", private=" + isPrivate + ", queryId=" + queryId + ", results=" + results + ", cacheTime=" + cacheTime + ", nextOffset=" + nextOffset + ", switchPm=" + switchPm + ')';
    }

    @Override
    public final int getSize() {
        int stringSize;
        int length;
        int resultsSize = 8;
        String str = nextOffset;
        int switchPmSize = 0;
        if (str == null) {
            stringSize = 0;
        } else {
            // Length prefix of 1 or 4 bytes, then padding up to a multiple of 4
            int utf8Length = Utf8Utils.utf8Length(str);
            // For example, a 5-byte string takes 1 + 5 = 6 bytes and is padded by 2 to reach 8. A
            // 300-byte string takes 304, which needs no padding. A 254-byte string takes 258,
            // padded by 2 to 260.
            if (utf8Length < 254) {
                length = utf8Length + 1;
            } else {
                length = utf8Length + 4;
            }
            int remainder = length & 3;
            int padding = 0;
            if (remainder != 0) {
                padding = 4 - remainder;
            }
            stringSize = length + padding;
        }
        // The 8 here and the 8 below cover the int32 flags, the int64 queryId and the int32
        // cacheTime, four bytes of which are counted twice over these two additions. Summed with
        // the 4 at the end, the fixed total is 20 bytes, which is 16 for those fields plus 4.
        int size = stringSize + 8;
        InlineBotSwitchPM inlineBotSwitchPM = this.switchPm;
        if (inlineBotSwitchPM != null) {
            switchPmSize = inlineBotSwitchPM.getSize();
        }
        size = size + switchPmSize + 8;
        // The results list is iterated without a null check. resultsSize starts at 8, the bytes
        // counted ahead of the vector's elements.
        for (TlObject tlObject : (ArrayList<TlObject>) results) {
            resultsSize += tlObject.getSize();
        }
        return size + resultsSize + 4;
    }
}
