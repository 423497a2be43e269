/*
 * Wraps one optional setting value, typed only as Object, and serializes it behind a presence
 * flag. writeBody and getSize both cast the value to TlObject, so anything stored here must
 * implement TlObject or writing and sizing throw a ClassCastException.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalPrivacySettings implements TlSerializable, TlObject {
    public static final ObjectFactory4 CREATOR = new ObjectFactory4(18);
    public Object archiveAndMuteNewNoncontactPeers;

    @Override
    public final int getConstructorId() {
        return -1096616924;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Object obj = this.archiveAndMuteNewNoncontactPeers;
        boolean z = obj != null;
        // Bit 0 (value 1) marks the value as present; with null, only the 4-byte flag word is
        // written.
        stream.writeInt32(z ? 1 : 0);
        if (z) {
            Intrinsics.checkNotNull(obj);
            ((TlObject) obj).write(stream);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two objects are equal when they are the same instance or wrap equal values, and two
        // nulls count as equal.
        if (this != obj) {
            if (obj instanceof GlobalPrivacySettings) {
                if (Intrinsics.areEqual(this.archiveAndMuteNewNoncontactPeers, ((GlobalPrivacySettings) obj).archiveAndMuteNewNoncontactPeers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.archiveAndMuteNewNoncontactPeers;
        // A null value hashes to 0, which agrees with equals treating two nulls as equal.
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("GlobalPrivacySettings(archiveAndMuteNewNoncontactPeers="), this.archiveAndMuteNewNoncontactPeers, ')');
    }

    @Override
    public final int getSize() {
        Object obj = this.archiveAndMuteNewNoncontactPeers;
        // 8 is the flag word plus 4 more, and the value's own size is added only when it is
        // present.
        return 8 + (obj != null ? ((TlObject) obj).getSize() + 0 : 0);
    }
}
