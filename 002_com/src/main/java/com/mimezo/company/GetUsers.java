/*
 * Builds the paged request that lists a company's users. writeBody sends a flags word, company,
 * the filter object, then the optional query and offsetId, and always ends with limit. getSize
 * must match that layout, and the reply is decoded with UserList.FACTORY.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetUsers implements TlMethod {
    public static final TlObjectFactory constructorInfo = new TlObjectFactory(12);
    public UpdateMarker company;
    /**
     * Declared as Object but cast to TlObject for writing and sizing, so it must hold a TlObject
     * such as one of the InputUsersFilter singletons.
     */
    public Object filter;
    public String query;
    /**
     * Nullable; when present it sets flag bit 1 and adds 4 bytes.
     */
    public Integer offsetId;
    public int limit;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        String query = this.query;
        Integer offsetId = this.offsetId;
        // query sets bit 2 and offsetId sets bit 1, so both present gives 3 and query alone gives
        // 2.
        int queryFlag = 0;
        int hasQuery = query != null ? 1 : 0;
        int hasOffsetId = offsetId != null ? 1 : 0;
        if (query != null) {
            queryFlag = 2;
        }
        stream.writeInt32(queryFlag | hasOffsetId);
        this.company.write(stream);
        ((TlObject) this.filter).write(stream);
        // The query comes before offsetId, after the filter; this order and the flag bits must
        // stay together.
        if (hasQuery != 0) {
            Intrinsics.checkNotNull(query);
            stream.writeString(query);
        }
        if (hasOffsetId != 0) {
            // Reached only when offsetId is non-null, so writeOptionalInt always gets a value
            // here.
            Serializer.writeOptionalInt(offsetId, stream);
        }
        // limit has no flag and is always written last.
        stream.writeInt32(this.limit);
    }

    @Override
    public final int getConstructorId() {
        return -1035070595;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetUsers)) {
            return false;
        }
        GetUsers getUsers = (GetUsers) obj;
        // company and filter are compared with a direct equals call, so both must be non-null on
        // this instance; query and offsetId are compared null-safely.
        return this.company.equals(getUsers.company) && this.filter.equals(getUsers.filter) && Intrinsics.areEqual((Object) this.query, (Object) getUsers.query) && Intrinsics.areEqual((Object) this.offsetId, (Object) getUsers.offsetId) && this.limit == getUsers.limit;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (UserList) Serializer.readTyped(UserList.FACTORY, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        // Folds with 31 in field order; a null query or offsetId adds 0.
        int hashCode = ((((this.company.hashCode() * 31) + this.filter.hashCode()) * 31) + (this.query == null ? 0 : this.query.hashCode())) * 31;
        Integer num = this.offsetId;
        return ((hashCode + (num != null ? num.hashCode() : 0)) * 31) + this.limit;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetUsers(company=");
        sb.append(this.company);
        sb.append(", filter=");
        sb.append(this.filter);
        sb.append(", q=");
        sb.append(this.query);
        sb.append(", offsetId=");
        sb.append(this.offsetId);
        sb.append(", limit=");
        return ToStringHelper.appendClosing(sb, this.limit, ')');
    }

    @Override
    public final int getSize() {
        int offsetIdSize;
        Integer offsetId = this.offsetId;
        int querySize = 0;
        if (offsetId == null) {
            offsetIdSize = 0;
        } else {
            offsetIdSize = 4;
        }
        // The fixed 8 bytes plus the trailing 4 cover the flags word, limit and 4 more; offsetId
        // adds 4 when present.
        int size = offsetIdSize + 8;
        String query = this.query;
        if (query != null) {
            // length prefix: one byte below 254 bytes, four bytes otherwise; then padded to 4
            int length = Utf8Utils.utf8Length(query);
            // Worked: "abc" is 3 bytes, plus 1 gives 4 with no padding; "hello" is 5, plus 1 gives
            // 6, remainder 2, padded to 8.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                querySize = 4 - remainder;
            }
            querySize += length;
        }
        // The result adds company and filter sizes to the padded query and fixed bytes; a null
        // filter fails here as it does in writeBody.
        return this.company.getSize() + querySize + size + ((TlObject) this.filter).getSize() + 4;
    }
}
