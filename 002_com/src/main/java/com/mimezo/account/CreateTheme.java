/*
 * Builds the request that creates a theme from a slug, a title, an optional document and an
 * optional list of settings, and reads back a Theme. writeBody emits a flags word whose bits
 * record which optional parts follow, then the two strings, then whichever optional parts are
 * present, in that order. getSize must mirror that layout byte for byte so the buffer is sized
 * correctly. write delegates to Serializer.writeObject, and parseResponse decodes the reply
 * through Theme.ADAPTER.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.Theme;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CreateTheme implements TlMethod {
    public static final SchemaDeserializer factory = new SchemaDeserializer(8);
    public String slug;
    public String title;
    /**
     * Optional; when null, flag bit 4 stays clear and nothing is written for it.
     */
    public InputDocument document;
    /**
     * Optional list whose elements are written as TlObject values; when null, flag bit 8 stays
     * clear and no vector follows, while an empty list still costs its 8-byte header in getSize.
     */
    public ArrayList settings;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        ArrayList settings = this.settings;
        Intrinsics.checkNotNullParameter(stream, "stream");
        InputDocument document = this.document;
        boolean hasDocument = document != null;
        boolean hasSettings = settings != null;
        // The flags are derived from which parts are present, so the receiver knows what follows;
        // a document without settings gives 4, and both together give 12.
        stream.writeInt32((hasSettings ? 8 : 0) | (hasDocument ? 4 : 0));
        stream.writeString(this.slug);
        stream.writeString(this.title);
        if (hasDocument) {
            Intrinsics.checkNotNull(document);
            document.write(stream);
        }
        if (hasSettings) {
            // writeListIterator is handed the vector constructor id and yields the elements, each
            // of which then writes itself.
            Iterator iterator = Serializer.writeListIterator(settings, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return 1697530880;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateTheme)) {
            return false;
        }
        CreateTheme createTheme = (CreateTheme) obj;
        if (!Intrinsics.areEqual(this.slug, createTheme.slug)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, createTheme.title) && Intrinsics.areEqual(this.document, createTheme.document) && Intrinsics.areEqual(this.settings, createTheme.settings);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (Theme) Serializer.readObject(Theme.ADAPTER, stream);
    }

    @Override
    public final int hashCode() {
        int hash = Serializer.hashCombine(this.slug.hashCode() * 31, 31, this.title);
        InputDocument document = this.document;
        int result = (hash + (document == null ? 0 : document.hashCode())) * 31;
        ArrayList settings = this.settings;
        return result + (settings != null ? settings.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        String slug = this.slug;
        String title = this.title;
        InputDocument document = this.document;
        ArrayList settings = this.settings;
        StringBuilder sb = new StringBuilder("CreateTheme(slug=");
        sb.append(slug);
        sb.append(", title=");
        sb.append(title);
        sb.append(", document=");
        sb.append(document);
        sb.append(", settings=");
        return ToStringAndHash.appendCollection(sb, settings, ')');
    }

    @Override
    public final int getSize() {
        TlObject document = this.document;
        // The 8 covers the constructor id and the flags word, 4 bytes each, plus the document's
        // own size when it is present.
        int size = (document != null ? document.getSize() : 0) + 8;
        Iterable settings = this.settings;
        if (settings != null) {
            // Vector overhead is its constructor id and its element count, 4 bytes each, ahead of
            // the elements.
            int i = 8;
            Iterator it = settings.iterator();
            while (it.hasNext()) {
                i += ((TlObject) it.next()).getSize();
            }
            size += i;
        }
        int slugLength = Utf8Utils.utf8Length(this.slug);
        // A string takes a 1-byte length prefix below 254 bytes, otherwise a 4-byte one, and is
        // padded to a multiple of 4; a 5-byte slug becomes 6, padded to 8.
        slugLength = slugLength < 254 ? slugLength + 1 : slugLength + 4;
        int slugPadding = slugLength & 3;
        int sizeWithSlug = size + slugLength + (slugPadding == 0 ? 0 : 4 - slugPadding);
        String title = this.title;
        int titleLength = Utf8Utils.utf8Length(title);
        titleLength = titleLength < 254 ? titleLength + 1 : titleLength + 4;
        int titlePadding = titleLength & 3;
        // The title is sized the same way; a 300-byte title becomes 304, already aligned, so no
        // padding is added.
        return titleLength + (titlePadding == 0 ? 0 : 4 - titlePadding) + sizeWithSlug;
    }
}
