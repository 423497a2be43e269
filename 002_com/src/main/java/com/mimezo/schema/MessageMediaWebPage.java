/*
 * Wraps one web page value of type UpdateType as message media. The constructor requires a
 * non-null page. Serialization writes 4 bytes on top of whatever the page itself writes, because
 * writeBody calls the page's own write.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class MessageMediaWebPage implements MessageTypeMarker, TlMessageMedia {
    public static final TlObjectReader FACTORY = new TlObjectReader(23);
    public UpdateType webpage;

    public MessageMediaWebPage(UpdateType webPage) {
        // Throws through the Kotlin intrinsic when given null, so a freshly built object always
        // holds a page.
        Intrinsics.checkNotNullParameter(webPage, "webpage");
        this.webpage = webPage;
    }

    public final UpdateType getWebpage() {
        return this.webpage;
    }

    @Override
    public final String toString() {
        return "MessageMediaWebPage(webpage=" + this.webpage + ")";
    }

    @Override
    public final int getSize() {
        UpdateType webPage = this.webpage;
        // The null branch covers a page cleared after construction, since the field is public. In
        // that case the size is just 4.
        return (webPage == null ? 0 : webPage.getSize()) + 4;
    }

    @Override
    public final int getConstructorId() {
        return -1557277184;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.webpage.write(stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageMediaWebPage)) {
            return false;
        }
        MessageMediaWebPage messageMediaWebPage = (MessageMediaWebPage) object;
        if (!Intrinsics.areEqual(this.webpage, messageMediaWebPage.webpage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.webpage.hashCode();
    }
}
