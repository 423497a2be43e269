/*
 * Represents a link-preview record and encodes it in a flagged binary layout. writeBody writes a
 * flags word, then the always-present id, url, displayUrl and hash, then each optional field only
 * when its bit is set. getSize computes the matching byte count field by field. Some bits cover
 * pairs: embedUrl with embedType, and embedWidth with embedHeight, so one half without the other
 * is dropped from both the flags and the stream. Every field is final, and equals, hashCode and
 * toString each cover all seventeen.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class WebPage implements UpdateType {

    public static final int CONSTRUCTOR_ID = 419329742;
    public static final WebPageFactory FACTORY = new WebPageFactory(5);
    public final long id;
    /**
     * url and displayUrl have no presence bit; writeBody and getSize always use them.
     */
    public final String url;
    public final String displayUrl;
    public final int hash;
    public final String type;
    public final String siteName;
    public final String title;
    public final String description;
    public final Identifiable3 photo;
    public final String embedUrl;
    public final String embedType;
    public final Integer embedWidth;
    public final Integer embedHeight;
    public final Integer duration;
    public final String author;
    public final TlDocument document;
    /**
     * This is a raw list, and writeBody and getSize cast each element to TlObject, so any other
     * element type fails with ClassCastException. Null means absent (bit 4096 clear), while an
     * empty list is still written with no elements.
     */
    public final ArrayList attributes;

    /**
     * No argument is checked here. Nulls in the optional fields simply clear their bits, but url
     * and displayUrl are used unconditionally by writeBody and getSize.
     */
    public WebPage(long id, String url, String displayUrl, int hash, String type, String siteName, String title, String description, Identifiable3 photo, String embedUrl, String embedType, Integer embedWidth, Integer embedHeight, Integer duration, String author, TlDocument document, ArrayList attributes) {
        this.id = id;
        this.url = url;
        this.displayUrl = displayUrl;
        this.hash = hash;
        this.type = type;
        this.siteName = siteName;
        this.title = title;
        this.description = description;
        this.photo = photo;
        this.embedUrl = embedUrl;
        this.embedType = embedType;
        this.embedWidth = embedWidth;
        this.embedHeight = embedHeight;
        this.duration = duration;
        this.author = author;
        this.document = document;
        this.attributes = attributes;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Integer embedHeight = this.embedHeight;
        Integer embedWidth = this.embedWidth;
        // Bit 64 needs both width and height; with only one of them set, neither is written. For
        // example, width 640 with a null height gives no bit 64 and no size bytes.
        boolean hasEmbedSize = embedWidth != null && embedHeight != null;
        String embedType = this.embedType;
        String embedUrl = this.embedUrl;
        // Likewise, bit 32 needs both embedUrl and embedType, and the two strings are then written
        // together.
        boolean hasEmbed = embedUrl != null && embedType != null;
        String type = this.type;
        boolean hasType = type != null;
        String siteName = this.siteName;
        boolean hasSiteName = siteName != null;
        String title = this.title;
        boolean hasTitle = title != null;
        String description = this.description;
        boolean hasDescription = description != null;
        Identifiable3 photo = this.photo;
        boolean hasPhoto = photo != null;
        Integer duration = this.duration;
        boolean hasDuration = duration != null;
        String author = this.author;
        boolean hasAuthor = author != null;
        TlDocument document = this.document;
        boolean hasDocument = document != null;
        ArrayList attributes = this.attributes;
        boolean hasAttributes = attributes != null;
        // Bits: 1 type, 2 siteName, 4 title, 8 description, 16 photo, 32 the embed pair, 64 the
        // embed size pair, 128 duration, 256 author, 512 document, 4096 attributes. For example, a
        // page with only a title and a photo writes 4 | 16 = 20.
        stream.writeInt32((hasEmbedSize ? 64 : 0) | (hasEmbed ? 32 : 0) | (hasType ? 1 : 0) | (hasSiteName ? 2 : 0) | (hasTitle ? 4 : 0) | (hasDescription ? 8 : 0) | (hasPhoto ? 16 : 0) | (hasDuration ? 128 : 0) | (hasAuthor ? 256 : 0) | (hasDocument ? 512 : 0) | (hasAttributes ? 4096 : 0));
        stream.writeInt64(this.id);
        // url and displayUrl sit between id and hash with no flag check.
        stream.writeString(this.url);
        stream.writeString(this.displayUrl);
        stream.writeInt32(this.hash);
        if (hasType) {
            Intrinsics.checkNotNull(type);
            stream.writeString(type);
        }
        if (hasSiteName) {
            Intrinsics.checkNotNull(siteName);
            stream.writeString(siteName);
        }
        if (hasTitle) {
            Intrinsics.checkNotNull(title);
            stream.writeString(title);
        }
        if (hasDescription) {
            Intrinsics.checkNotNull(description);
            stream.writeString(description);
        }
        if (hasPhoto) {
            Intrinsics.checkNotNull(photo);
            photo.write(stream);
        }
        // embedUrl and embedType are both guarded by hasEmbed, in that order; getSize counts them
        // under the same pair condition.
        if (hasEmbed) {
            Intrinsics.checkNotNull(embedUrl);
            stream.writeString(embedUrl);
        }
        if (hasEmbed) {
            Intrinsics.checkNotNull(embedType);
            stream.writeString(embedType);
        }
        // Width is written before height, and both are written only when both are present.
        if (hasEmbedSize) {
            Serializer.writeInteger(embedWidth, stream);
        }
        if (hasEmbedSize) {
            Serializer.writeInteger(embedHeight, stream);
        }
        if (hasDuration) {
            Serializer.writeInteger(duration, stream);
        }
        if (hasAuthor) {
            Intrinsics.checkNotNull(author);
            stream.writeString(author);
        }
        if (hasDocument) {
            Intrinsics.checkNotNull(document);
            document.write(stream);
        }
        if (hasAttributes) {
            // 481674261 is the vector constructor id
            Iterator iterator = Serializer.startVector(attributes, stream, 481674261);
            // startVector is given the list and returns an iterator over it; each element is cast
            // to TlObject and writes itself.
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
    }

    public final String getAuthor() {
        return this.author;
    }

    @Override
    public final int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public final boolean equals(Object o) {
        // Every one of the seventeen fields is compared. attributes uses ArrayList.equals, so the
        // same elements in a different order make two pages unequal.
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebPage)) {
            return false;
        }
        WebPage webPage = (WebPage) o;
        if (this.id != webPage.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, webPage.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayUrl, webPage.displayUrl)) {
            return false;
        }
        if (this.hash != webPage.hash) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, webPage.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.siteName, webPage.siteName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, webPage.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, webPage.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, webPage.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embedUrl, webPage.embedUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embedType, webPage.embedType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embedWidth, webPage.embedWidth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embedHeight, webPage.embedHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, webPage.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, webPage.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.document, webPage.document)) {
            return false;
        }
        return Intrinsics.areEqual(this.attributes, webPage.attributes);
    }

    public final String getEmbedUrl() {
        return this.embedUrl;
    }

    public final Identifiable3 getPhoto() {
        return this.photo;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // id is folded as Long.hashCode does, then url and displayUrl are combined through
        // Serializer.addHash with multiplier 31 before hash is added. Each later field adds 0 when
        // null, and the total is multiplied by 31 between fields.
        long id = this.id;
        int result = (Serializer.addHash(Serializer.addHash(((int) (id ^ (id >>> 32))) * 31, 31, this.url), 31, this.displayUrl) + this.hash) * 31;
        String type = this.type;
        int typeHash = (result + (type == null ? 0 : type.hashCode())) * 31;
        String siteName = this.siteName;
        int siteNameHash = (typeHash + (siteName == null ? 0 : siteName.hashCode())) * 31;
        String title = this.title;
        int titleHash = (siteNameHash + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        int descriptionHash = (titleHash + (description == null ? 0 : description.hashCode())) * 31;
        Identifiable3 photo = this.photo;
        int photoHash = (descriptionHash + (photo == null ? 0 : photo.hashCode())) * 31;
        String embedUrl = this.embedUrl;
        int embedUrlHash = (photoHash + (embedUrl == null ? 0 : embedUrl.hashCode())) * 31;
        String embedType = this.embedType;
        int embedTypeHash = (embedUrlHash + (embedType == null ? 0 : embedType.hashCode())) * 31;
        Integer embedWidth = this.embedWidth;
        int embedWidthHash = (embedTypeHash + (embedWidth == null ? 0 : embedWidth.hashCode())) * 31;
        Integer embedHeight = this.embedHeight;
        int embedHeightHash = (embedWidthHash + (embedHeight == null ? 0 : embedHeight.hashCode())) * 31;
        Integer duration = this.duration;
        int durationHash = (embedHeightHash + (duration == null ? 0 : duration.hashCode())) * 31;
        String author = this.author;
        int authorHash = (durationHash + (author == null ? 0 : author.hashCode())) * 31;
        TlDocument tlDocument = this.document;
        int documentHash = (authorHash + (tlDocument == null ? 0 : tlDocument.hashCode())) * 31;
        ArrayList attributes = this.attributes;
        return documentHash + (attributes != null ? attributes.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        // The field layout lives in writeBody; this method only passes the whole object to
        // Serializer.writeObject.
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        // The text starts with "WebPageItem(" rather than the class name. The attribute list and
        // the closing parenthesis are appended by ArrayToString.appendAndBuild.
        StringBuilder sb = new StringBuilder("WebPageItem(id=");
        sb.append(this.id);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", displayUrl=");
        sb.append(this.displayUrl);
        sb.append(", hash=");
        sb.append(this.hash);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", siteName=");
        sb.append(this.siteName);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", embedUrl=");
        sb.append(this.embedUrl);
        sb.append(", embedType=");
        sb.append(this.embedType);
        sb.append(", embedWidth=");
        sb.append(this.embedWidth);
        sb.append(", embedHeight=");
        sb.append(this.embedHeight);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", document=");
        sb.append(this.document);
        sb.append(", attributes=");
        return ArrayToString.appendAndBuild(sb, this.attributes, ')');
    }

    @Override
    public final int getSize() {
        String type = this.type;
        int typeSize;
        if (type == null) {
            typeSize = 0;
        } else {
            // A string costs one length byte plus its UTF-8 bytes below 254 bytes, and four header
            // bytes plus the bytes otherwise, padded to a multiple of 4. For example, a 10-byte
            // type gives 11, padded to 12.
            int length = Utf8Utils.utf8Length(type);
            int encoded = length < 254 ? length + 1 : length + 4;
            int padding = encoded & 3;
            typeSize = encoded + (padding == 0 ? 0 : 4 - padding);
        }
        // The 8 here covers id. Together with the 8 added after the attributes and the final 4,
        // the constant terms total 20 bytes, against the 16 that writeBody writes directly for
        // flags, id and hash.
        int size = typeSize + 8;
        String siteName = this.siteName;
        int siteNameSize;
        if (siteName == null) {
            siteNameSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(siteName);
            int encoded = length < 254 ? length + 1 : length + 4;
            int padding = encoded & 3;
            siteNameSize = encoded + (padding == 0 ? 0 : 4 - padding);
        }
        size += siteNameSize;
        String title = this.title;
        int titleSize;
        if (title == null) {
            titleSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(title);
            int encoded = length < 254 ? length + 1 : length + 4;
            int padding = encoded & 3;
            titleSize = encoded + (padding == 0 ? 0 : 4 - padding);
        }
        size += titleSize;
        String description = this.description;
        int descriptionSize;
        if (description == null) {
            descriptionSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(description);
            int encoded = length < 254 ? length + 1 : length + 4;
            int padding = encoded & 3;
            descriptionSize = encoded + (padding == 0 ? 0 : 4 - padding);
        }
        size += descriptionSize;
        Identifiable3 photo = this.photo;
        size += photo != null ? photo.getSize() : 0;
        String embedUrl = this.embedUrl;
        String embedType;
        int embedSize;
        // The embed strings are counted only when both are non-null, mirroring hasEmbed in
        // writeBody.
        if (embedUrl != null && (embedType = this.embedType) != null) {
            int urlLength = Utf8Utils.utf8Length(embedUrl);
            int urlEncoded = urlLength < 254 ? urlLength + 1 : urlLength + 4;
            int urlPadding = urlEncoded & 3;
            int embedUrlSize = urlEncoded + (urlPadding == 0 ? 0 : 4 - urlPadding);
            int typeLength = Utf8Utils.utf8Length(embedType);
            int typeEncoded = typeLength < 254 ? typeLength + 1 : typeLength + 4;
            int typePadding = typeEncoded & 3;
            embedSize = typeEncoded + (typePadding == 0 ? 0 : 4 - typePadding) + embedUrlSize;
        } else {
            embedSize = 0;
        }
        // Width and height add 8 bytes only as a pair, and duration adds 4 when present.
        size = size + embedSize + (this.embedWidth != null && this.embedHeight != null ? 4 + 4 : 0) + (this.duration == null ? 0 : 4);
        String author = this.author;
        int authorSize;
        if (author == null) {
            authorSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(author);
            int encoded = length < 254 ? length + 1 : length + 4;
            int padding = encoded & 3;
            authorSize = encoded + (padding == 0 ? 0 : 4 - padding);
        }
        size += authorSize;
        TlDocument tlDocument = this.document;
        size += tlDocument != null ? tlDocument.getSize() : 0;
        ArrayList attributes = this.attributes;
        int attributesSize;
        if (attributes == null) {
            attributesSize = 0;
        } else {
            // A non-null attributes list starts at 8 bytes before its elements, so an empty list
            // still costs 8.
            attributesSize = 8;
            Iterator iterator = attributes.iterator();
            while (iterator.hasNext()) {
                attributesSize += ((TlObject) iterator.next()).getSize();
            }
        }
        size = size + attributesSize + 8;
        // url and displayUrl are measured last, but they are always counted because writeBody
        // always writes them.
        int urlLength = Utf8Utils.utf8Length(this.url);
        int urlEncoded = urlLength < 254 ? urlLength + 1 : urlLength + 4;
        int urlPadding = urlEncoded & 3;
        int withUrl = urlEncoded + (urlPadding == 0 ? 0 : 4 - urlPadding) + size;
        int displayUrlLength = Utf8Utils.utf8Length(this.displayUrl);
        int displayUrlEncoded = displayUrlLength < 254 ? displayUrlLength + 1 : displayUrlLength + 4;
        int displayUrlPadding = displayUrlEncoded & 3;
        // Serializer.sum receives the display URL's encoded length, its padding, the running total
        // and a further 4.
        return Serializer.sum(displayUrlEncoded, displayUrlPadding != 0 ? 4 - displayUrlPadding : 0, withUrl, 4);
    }
}
