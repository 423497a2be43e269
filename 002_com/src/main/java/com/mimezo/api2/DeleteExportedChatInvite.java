/*
 * Builds a request that carries a peer and a link string, written as the peer followed by the
 * string, and decodes the reply as one of two boolean singletons. parseResponse reads one int and
 * maps -1720552011 to BoolTrue and -1132882121 to BoolFalse. Any other id throws
 * UnknownConstructorException. getSize adds the peer's size, four more bytes, and the link with
 * its length prefix and padding.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor {@code -731601877}.
 */
public final class DeleteExportedChatInvite implements TlMethod {
    public static final SchemaReader FACTORY = new SchemaReader(24);

    public Peer3 peer;

    /** {@code link:string}. */
    public String link;

    public DeleteExportedChatInvite(Peer3 peer, String link) {
        this.peer = peer;
        this.link = link;
    }

    /**
     * The no-argument form fills peer with EmptyInputStub.INSTANCE and link with an empty string,
     * so writeBody and hashCode, which dereference both fields, have values to work with.
     */
    public DeleteExportedChatInvite() {
        this.peer = EmptyInputStub.INSTANCE;
        this.link = "";
    }

    @Override
    public int getConstructorId() {
        return -731601877;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This one int is the only thing read; it alone picks the result.
        int id = stream.readInt32(true);
        switch (id) {
            case -1720552011:
                return BoolTrue.INSTANCE;
            case -1132882121:
                return BoolFalse.INSTANCE;
            default:
                throw new UnknownConstructorException(id, new int[0]);
        }
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        stream.writeString(this.link);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteExportedChatInvite)) {
            return false;
        }
        DeleteExportedChatInvite other = (DeleteExportedChatInvite) o;
        if (!Intrinsics.areEqual(this.peer, other.peer)) {
            return false;
        }
        return Intrinsics.areEqual(this.link, other.link);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null; the default constructor ensures that, but the two-argument
        // constructor stores its arguments unchecked.
        return this.link.hashCode() + this.peer.hashCode() * 31;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return Serializer.closeWithString(
                new StringBuilder("DeleteExportedChatInvite(peer=").append(this.peer).append(", link="), this.link,
                ')');
    }

    @Override
    public int getSize() {
        int size = (this.peer != null ? this.peer.getSize() : 0) + 4;
        String link = this.link;
        int linkSize = 0;
        if (link != null) {
            // length prefix plus padding to a multiple of four bytes
            int length = Utf8Utils.utf8Length(link);
            // A string shorter than 254 bytes takes a one-byte length prefix and a longer one
            // takes four; e.g. 3 bytes become 4 with no padding, 5 become 6 plus 2 padding for 8,
            // and 300 become 304.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                linkSize = 4 - remainder;
            }
            linkSize += length;
        }
        // A null link or a null peer adds nothing, so the smallest result is 4.
        return size + linkSize;
    }
}
