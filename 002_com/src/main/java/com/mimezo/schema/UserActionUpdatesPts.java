/*
 * Holds pts, ptsCount and chatId as an immutable value with working equals, hashCode and toString,
 * but with no wire form. writeBody, getConstructorId and getSize each throw an Exception with the
 * message "Not supported". The throw passes through sneakyThrow, so the checked Exception escapes
 * methods that declare none.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class UserActionUpdatesPts implements UpdateMarker2 {
    public final int pts;

    public final int ptsCount;

    public final long chatId;

    public UserActionUpdatesPts(int pts, int ptsCount, long chatId) {
        this.pts = pts;
        this.ptsCount = ptsCount;
        this.chatId = chatId;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        try {
            throw new Exception("Not supported");
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the outer throw only tells the compiler that the method
            // ends here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getConstructorId() {
        try {
            throw new Exception("Not supported");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.UserActionUpdatesPts)) {
            return false;
        }
        if (!(this.pts == ((com.mimezo.schema.UserActionUpdatesPts) obj).pts)) {
            return false;
        }
        if (!(this.ptsCount == ((com.mimezo.schema.UserActionUpdatesPts) obj).ptsCount)) {
            return false;
        }
        if (!(this.chatId == ((com.mimezo.schema.UserActionUpdatesPts) obj).chatId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.pts;
        result = 31 * result + this.ptsCount;
        // Mixes the long chatId the way Long.hashCode does, after combining pts and ptsCount with
        // multiplier 31.
        result = 31 * result + (int) (this.chatId ^ (this.chatId >>> 32));
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "UserActionUpdatesPts(pts=" + this.pts + ", ptsCount=" + this.ptsCount + ", chatId=" + this.chatId + ')';
    }

    @Override
    public int getSize() {
        try {
            throw new Exception("Not supported");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is unchecked at run time and the original exception is
        // thrown unchanged; at the call sites T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
