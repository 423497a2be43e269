/*
 * Request that submits a JSON stats report for a phone call and expects a boolean answer.
 * writeBody writes peer and then report. parseResponse reads one int32 id and maps it to the
 * shared BoolTrue or BoolFalse instance, throwing UnknownConstructorException for any other id.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.Objects;

public final class SendCallStatsReportRequest implements TlMethod {

    public static final CallObjectFactory CREATOR = new CallObjectFactory(8);
    /**
     * Both fields are public and mutable. hashCode dereferences peer and report.data, so both must
     * be set before hashing.
     */
    public InputPhoneCall peer;
    public DataJSON report;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Serializer.writeObject(this.peer, stream);
        Serializer.writeObject(this.report, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1194493077;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendCallStatsReportRequest)) {
            return false;
        }
        SendCallStatsReportRequest other = (SendCallStatsReportRequest) obj;
        return Objects.equals(this.peer, other.peer) && Objects.equals(this.report, other.report);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructor = stream.readInt32(true);
        if (constructor == -1720552011) {
            return BoolTrue.INSTANCE;
        }
        if (constructor == -1132882121) {
            return BoolFalse.INSTANCE;
        }
        throw new UnknownConstructorException(constructor, new int[0]);
    }

    public final int hashCode() {
        // Hashes the report through its data field rather than the report object itself, and
        // weights peer's hash by 31.
        return this.report.data.hashCode() + (this.peer.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        return "SendCallStatsReport(peer=" + this.peer + ", report=" + this.report + ")";
    }

    /**
     * A null report adds nothing, otherwise it adds its own getSize. The fixed 4 bytes are counted
     * in every case.
     */
    @Override
    public final int getSize() {
        InputPhoneCall inputPhoneCall = this.peer;
        DataJSON report = this.report;
        // the input call always takes 20 bytes
        return ((inputPhoneCall != null ? 20 : 0) + 4) + (report != null ? report.getSize() : 0);
    }
}
