/*
 * Request that starts or stops recording of a group call, optionally with a title and, for video
 * recordings, an orientation object. The fields are public and mutable with no constructor, and
 * equals and hashCode dereference call, so call must be set first. writeBody writes flags, call,
 * the title when present, and then the orientation object only when video is true and it is
 * non-null. getSize applies the same conditions so the two stay in step, and the reply is cast to
 * UpdateMarker2.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

public final class ToggleGroupCallRecordRequest implements TlMethod {

    public static final CallObjectFactory CREATOR = new CallObjectFactory(12);

    public boolean start;
    public boolean video;
    public InputGroupCall call;
    public String title;
    /**
     * Typed as Object but cast to TlObject whenever it is written or sized. Once video is true,
     * any other type fails with ClassCastException.
     */
    public Object videoPortrait;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Example: start true, a title, and video with an orientation give flags 7. The same with
        // video false gives 3 and the orientation is not written, although equals and hashCode
        // still compare it.
        String title = this.title;
        Object videoPortrait = this.videoPortrait;
        // flags: bit 0 start, bit 1 title, bit 2 video orientation (only sent for video)
        int flags = (!this.video || videoPortrait == null) ? 0 : 4;
        if (this.start) {
            flags |= 1;
        }
        if (title != null) {
            flags |= 2;
        }
        stream.writeInt32(flags);
        Serializer.writeObject(this.call, stream);
        if (title != null) {
            stream.writeString(title);
        }
        if (this.video && videoPortrait != null) {
            ((TlObject) videoPortrait).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -248985848;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleGroupCallRecordRequest)) {
            return false;
        }
        ToggleGroupCallRecordRequest other = (ToggleGroupCallRecordRequest) obj;
        return this.start == other.start && this.video == other.video && this.call.equals(other.call) && Objects.equals(this.title, other.title) && Objects.equals(this.videoPortrait, other.videoPortrait);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    public final int hashCode() {
        // Folds start and video (1231 or 1237 each) with multiplier 31 and adds call's hash. title
        // and videoPortrait follow, each counting 0 when null.
        int hashCode = (this.call.hashCode() + ((((this.start ? 1231 : 1237) * 31) + (this.video ? 1231 : 1237)) * 31)) * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Object obj = this.videoPortrait;
        return hashCode2 + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ToggleGroupCallRecord(start=");
        sb.append(this.start);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(", call=");
        sb.append(this.call);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", videoPortrait=");
        return Serializer.appendObjectAndClose(sb, this.videoPortrait, ')');
    }

    @Override
    public final int getSize() {
        int titleSize;
        String title = this.title;
        // The title size uses the 1-or-4-byte length prefix and 4-byte padding. A 20-byte title
        // becomes 21, remainder 1, 3 padding, so 24.
        if (title != null) {
            int utf8Length = Utf8Utils.utf8Length(title);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int remainder = utf8Length & 3;
            titleSize = (remainder != 0 ? 4 - remainder : 0) + utf8Length;
        } else {
            titleSize = 0;
        }
        // 8 is the flags int32 plus 4 further bytes. The orientation size is added only under the
        // same condition writeBody uses, and the call's 20 bytes are added last.
        int size = titleSize + 8;
        Object videoPortrait = this.videoPortrait;
        return size + (this.video && videoPortrait != null ? ((TlObject) videoPortrait).getSize() : 0) + 20;
    }
}
