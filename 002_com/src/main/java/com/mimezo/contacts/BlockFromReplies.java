/*
 * Describes a request with three boolean options and a message id, whose reply is decoded into an
 * UpdateMarker2 through TlReader.listReader. With no explicit constructor, instances start with
 * every option false and msgId 0, and callers set the public fields before serializing. The body
 * has a fixed length of two 32-bit words, which getSize reports without looking at the fields.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.schema.TlReader;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class BlockFromReplies implements TlMethod {
    public static final ObjectCodec CODEC = new ObjectCodec(3);
    public boolean deleteMessage;
    public boolean deleteHistory;
    public boolean reportSpam;
    public int msgId;



    /**
     * The three booleans share one flags word: bit value 1 for deleteMessage, 2 for deleteHistory,
     * 4 for reportSpam. With deleteHistory and reportSpam set, the word is 2 | 4 = 6; msgId
     * follows as a second word.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // flags
        stream.writeInt32((deleteMessage ? 1 : 0) | (deleteHistory ? 2 : 0) | (reportSpam ? 4 : 0));
        stream.writeInt32(msgId);
    }

    @Override
    public int getConstructorId() {
        return 698914348;
    }



    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof BlockFromReplies)) return false;
        BlockFromReplies that = (BlockFromReplies) other;
        if(deleteMessage != that.deleteMessage) {
            return false;
        }
        if(deleteHistory != that.deleteHistory) {
            return false;
        }
        if(reportSpam != that.reportSpam) {
            return false;
        }
        if(msgId != that.msgId) {
            return false;
        }
         return true;
    }


    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");

        TlObject _result = null;

        _result = (UpdateMarker2) Serializer.readWithReader(TlReader.listReader, stream);

        return _result;
    }



    @Override
    public int hashCode() {
        int result;

        // Boolean fields contribute their Boolean.hashCode values, 1231 or 1237, combined through
        // the usual multiply-by-31 chain.
        result = deleteMessage ? 1231 : 1237;
        result = result * 31;
        result = result + (deleteHistory ? 1231 : 1237);
        result = result * 31;
        result = result + (reportSpam ? 1231 : 1237);
        result = result * 31;
        result = result + msgId;
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int getSize() {
        int size = 0;

        // 12 bytes: the flags word, msgId, and 4 more for the int from getConstructorId.
        size += 12;
        return size;
    }

    
    @Override
    public String toString() {
       return "BlockFromReplies(deleteMessage=" + deleteMessage + ", deleteHistory=" + deleteHistory + ", reportSpam=" + reportSpam + ", msgId=" + msgId + ')';
    }

}
