/*
 * Serializes a theme record whose required fields are id, access hash, slug and title; document,
 * settings, emoticon and installsCount are optional. writeBody first packs the three booleans,
 * plus one presence bit per optional field, into a flags word. It then writes the fixed fields and
 * finally each optional field that is present. getSize mirrors that layout byte for byte, so any
 * change to which fields are written must be made in both methods. equals and hashCode cover every
 * field, with null-safe checks for the optional ones.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.homecountry.Utf8Utils;
import java.util.ArrayList;
import java.util.Iterator;

public final class Theme implements TlSerializable, TlObject {

    public static final ObjectDecoder ADAPTER = new ObjectDecoder(29);


    public boolean creator;
    public boolean defaultTheme;
    public boolean forChat;

    public long id;
    public long accessHash;
    public String slug;
    public String title;

    public Identifiable2 document;
    public ArrayList settings;
    public String emoticon;
    public Integer installsCount;

    @Override
    public final int getConstructorId() {
        return -1609668650;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Integer installs_count = this.installsCount;
        String emoticon = this.emoticon;
        ArrayList settings = this.settings;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int creator = this.creator ? 1 : 0;
        boolean defaultTheme = this.defaultTheme;
        boolean forChat = this.forChat;
        Identifiable2 document = this.document;
        // Bit values: creator 1, defaultTheme 2, document 4, settings 8 and forChat 32; for
        // example, creator with a document gives 1 | 4 = 5.
        int flags2 = (document != null ? 1 : 0) * 4 | 0 | creator | (defaultTheme ? 1 : 0) * 2 | 0 | (settings != null ? 1 : 0) * 8 | (forChat ? 1 : 0) * 32;
        // A present installsCount adds bit 16 and a present emoticon adds bit 64, so creator, a
        // document and an emoticon together give 1 | 4 | 64 = 69.
        int flags3 = installs_count != null ? flags2 | 16 : flags2 | 0;
        int flags = emoticon != null ? flags3 | 64 : flags3 | 0;
        stream.writeInt32(flags);
        stream.writeInt64(this.id);
        stream.writeInt64(this.accessHash);
        // slug and title are always written and have no flag bit.
        stream.writeString(this.slug);
        stream.writeString(this.title);
        // Optional parts follow in a fixed order: document, settings, emoticon, then
        // installsCount. This order, not the order of their bit values, fixes where each part
        // appears in the stream.
        if (document != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(document);
            document.write(stream);
        }
        if (settings != null) {
            // Each element is written through the iterator that startVector returns, in list
            // order.
            Iterator iterator = Serializer.startVector(settings, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
        if (emoticon != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(emoticon);
            stream.writeString(emoticon);
        }
        if (installs_count != null) {
            Serializer.writeOptionalInt(installs_count, stream);
        }
    }

    @Override
    public final int getSize() {
        Identifiable2 document = this.document;
        // constructor id and flags
        int size = (document != null ? document.getSize() : 0) + 8;
        ArrayList settings = this.settings;
        // Eight bytes for the vector's id and count, plus each element's size; an absent list adds
        // nothing.
        int settingsSize = 8;
        if (settings == null) {
            settingsSize = 0;
        } else {
            for (TlObject setting : (Iterable<TlObject>) settings) {
                settingsSize += setting.getSize();
            }
        }
        // A present installsCount adds four bytes, counted as a single int.
        size += settingsSize + (this.installsCount == null ? 0 : 4);
        String emoticon = this.emoticon;
        int emoticonSize;
        if (emoticon == null) {
            emoticonSize = 0;
        } else {
            // String: length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
            int length = Utf8Utils.utf8Length(emoticon);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            // Example: a two-byte emoticon becomes 3 with its prefix, remainder 3, so one padding
            // byte gives 4.
            emoticonSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // id and access hash
        size += emoticonSize + 16;
        int slugLength = Utf8Utils.utf8Length(this.slug);
        if (slugLength < 254) {
            slugLength++;
        } else {
            slugLength += 4;
        }
        int slugRemainder = slugLength & 3;
        // The same padded-string rule is applied to the slug and then to the title; for example, a
        // 10-byte slug becomes 11 and pads to 12.
        size += slugLength + (slugRemainder == 0 ? 0 : 4 - slugRemainder);
        int titleLength = Utf8Utils.utf8Length(this.title);
        if (titleLength < 254) {
            titleLength++;
        } else {
            titleLength += 4;
        }
        int titleRemainder = titleLength & 3;
        return titleLength + (titleRemainder != 0 ? 4 - titleRemainder : 0) + size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Theme)) {
            return false;
        }
        Theme that = (Theme) other;
        if (this.creator != that.creator) {
            return false;
        } else if (this.defaultTheme != that.defaultTheme) {
            return false;
        } else if (this.forChat != that.forChat) {
            return false;
        } else if (this.id != that.id) {
            return false;
        } else if (this.accessHash != that.accessHash) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.slug, that.slug)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
            return false;
        } else {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.document, that.document)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.settings, that.settings)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.emoticon, that.emoticon)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.installsCount, that.installsCount);
        }
    }

    @Override
    public final int hashCode() {
        // Each boolean contributes 1231 or 1237, the Boolean.hashCode values, folded in with the
        // 31 multiplier.
        int flagsHash = (((this.creator ? 1231 : 1237) * 31 + (this.defaultTheme ? 1231 : 1237)) * 31 + (this.forChat ? 1231 : 1237)) * 31;
        long id = this.id;
        long accessHash = this.accessHash;
        // Each long is reduced to an int by xoring its high and low halves, as Long.hashCode does,
        // before slug and title are folded in.
        int hash = Serializer.hashWithString(Serializer.hashWithString(((flagsHash + (int) (id ^ (id >>> 32))) * 31 + (int) (accessHash ^ (accessHash >>> 32))) * 31, 31, this.slug), 31, this.title);
        Identifiable2 document2 = this.document;
        // Optional fields contribute 0 when null, which matches the null-safe comparisons in
        // equals.
        int result = (hash + (document2 != null ? document2.hashCode() : 0)) * 31;
        ArrayList arrayList = this.settings;
        int result2 = (result + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        String str = this.emoticon;
        int result3 = (result2 + (str != null ? str.hashCode() : 0)) * 31;
        Integer num = this.installsCount;
        return result3 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData data) {
        Serializer.writeObject(this, data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Theme(creator=");
        sb.append(this.creator);
        // The label reads default even though the field is defaultTheme.
        sb.append(", default=");
        sb.append(this.defaultTheme);
        sb.append(", forChat=");
        sb.append(this.forChat);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", slug=");
        sb.append(this.slug);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", document=");
        sb.append(this.document);
        sb.append(", settings=");
        sb.append(this.settings);
        sb.append(", emoticon=");
        sb.append(this.emoticon);
        sb.append(", installsCount=");
        return ToStringHelper.finishWithObject(sb, this.installsCount, ')');
    }
}
