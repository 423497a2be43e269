/*
 * Immutable holder of one int progress value, written as a single 32-bit int body. The size is
 * fixed at 8 bytes, and objects compare and hash by progress alone, with the hash equal to
 * progress itself.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class SendMessageUploadRoundAction implements TlSerializableBase {
    public static final TlFactoryStatsGroup CREATOR = new TlFactoryStatsGroup(9);
    /**
     * Set only in the constructor and final, so an instance never changes; the value is written
     * as-is, with no range check.
     */
    public final int progress;

    public SendMessageUploadRoundAction(int progress) {
        this.progress = progress;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        stream.writeInt32(this.progress);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // 4 bytes for progress plus 4 of overhead, whatever the value.
        return 8;
    }

    @Override
    public final int getConstructorId() {
        return 608050278;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendMessageUploadRoundAction)) {
            return false;
        }
        if (this.progress != ((SendMessageUploadRoundAction) other).progress) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.progress;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndChar(new StringBuilder("SendMessageUploadRoundAction(progress="), this.progress, ')');
    }
}
