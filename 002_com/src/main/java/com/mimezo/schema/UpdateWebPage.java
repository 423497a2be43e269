/*
 * Carries a web page update with pts and ptsCount counters, serialized as the page's own bytes
 * followed by the two 32-bit counters. Equality, hashing and text form cover all three fields.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Objects;

public final class UpdateWebPage implements Update2 {
    public UpdateType webpage;
    public int pts;
    public int ptsCount;

    @Override public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }
    @Override public final int getSize() {
        int _size = 0;
        // A null webpage adds nothing to the size, yet writeBody and hashCode call methods on it,
        // so it must be set before either.
        TlObject _i_webpage = webpage; if (_i_webpage != null) { _size += _i_webpage.getSize(); }
        // 12 bytes: 4 each for pts and ptsCount plus 4 outside the body.
        _size += 12;
        return _size;
    }
    @Override public final void writeBody(AbstractSerializedData stream) {
        // The page comes first, then pts, then ptsCount.
        webpage.write(stream);
        stream.writeInt32(pts);
        stream.writeInt32(ptsCount);
    }

    public static final TlObjectFactory3 CREATOR = new TlObjectFactory3(14);

    @Override public final int getConstructorId() { return 2139689491; }
    @Override public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof UpdateWebPage)) { return false; }
        UpdateWebPage _i_webpage = this;
        UpdateWebPage _i_webpage2 = (UpdateWebPage) o;
        if (!Objects.equals(_i_webpage.webpage, _i_webpage2.webpage)) { return false; }
        if (_i_webpage.pts != _i_webpage2.pts) { return false; }
        if (_i_webpage.ptsCount != _i_webpage2.ptsCount) { return false; }
        return true;
    }
    @Override public final int hashCode() {
        // Example: webpage hash 1, pts 2 and ptsCount 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        UpdateWebPage _i_webpage = this; int result = _i_webpage.webpage.hashCode();
        result = result * 31 + _i_webpage.pts;
        result = result * 31 + _i_webpage.ptsCount;
        return result;
    }
    @Override public final String toString() {
        return ToStringHelper.finishInt(new StringBuilder("UpdateWebPage(webpage=").append(webpage).append(", pts=").append(pts)
                .append(", ptsCount="), ptsCount, ')');
    }
}
