package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.WebPageItemL139Parser;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;

/**
 * Selects one wire type by typeId. Values 0 to 5 each map to a fixed constructor. Every other
 * value, negatives included, falls to the WebPagePending branch in every switch below. The cases
 * of getConstructorId, read, readPartial, parse and create must stay aligned for each typeId.
 */
public final class WebPageFactory implements BareFactory {
    public final int typeId;

    public WebPageFactory(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 0:
                return -1493633966;
            case 1:
                return 475467473;
            case 2:
                return -104284986;
            case 3:
                return 1421174295;
            case 4:
                return -350980120;
            case 5:
                return 419329742;
            default:
                return -981018084;
        }
    }

    /**
     * Reads only the body; the constructor id has already been consumed by the caller. Fields are
     * read in wire order, so moving any read shifts every later field.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.typeId) {
            case 0: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long hash = stream.readInt64(true);
                long botId = stream.readInt64(true);
                String domain = stream.readString(true);
                String browser = stream.readString(true);
                String platform = stream.readString(true);
                int dateCreated = stream.readInt32(true);
                int dateActive = stream.readInt32(true);
                String ip = stream.readString(true);
                String region = stream.readString(true);
                // These checks run after all reads, so a null string fails only once the whole
                // body has been consumed.
                Intrinsics.checkNotNull(domain);
                Intrinsics.checkNotNull(browser);
                Intrinsics.checkNotNull(platform);
                Intrinsics.checkNotNull(ip);
                Intrinsics.checkNotNull(region);
                WebAuthorization authorization = new WebAuthorization();
                authorization.hash = hash;
                authorization.botId = botId;
                authorization.domain = domain;
                authorization.browser = browser;
                authorization.platform = platform;
                authorization.dateCreated = dateCreated;
                authorization.dateActive = dateActive;
                authorization.ip = ip;
                authorization.region = region;
                return authorization;
            }
            case 1:
                return readChannelAdminLog(stream);
            case 2:
                return readChatInvites(stream);
            case 3:
                return readMessageMedia(stream);
            case 4: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long id = stream.readInt64(true);
                WebPageEmpty empty = new WebPageEmpty();
                empty.id = id;
                return empty;
            }
            case 5:
                return readChannelFull(stream);
            default: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long id = stream.readInt64(true);
                int date = stream.readInt32(true);
                WebPagePending pending = new WebPagePending();
                pending.id = id;
                pending.date = date;
                return pending;
            }
        }
    }

    /**
     * Same dispatch as parse. Type 5 checks ctor itself instead of going through Serializer,
     * because two constructors both decode to WebPage.
     */
    @Override
    public final TlObject readPartial(int ctor, AbstractSerializedData stream) {
        switch (this.typeId) {
            case 0:
                return (WebAuthorization) Serializer.read(this, ctor, stream);
            case 1:
                return (WebDocumentItem) Serializer.read(this, ctor, stream);
            case 2:
                return (WebDocumentNoProxy) Serializer.read(this, ctor, stream);
            case 3:
                return (WebPageAttributeTheme) Serializer.read(this, ctor, stream);
            case 4:
                return (WebPageEmpty) Serializer.read(this, ctor, stream);
            case 5:
                return readChannelFullByType(ctor, stream);
            default:
                return (WebPagePending) Serializer.read(this, ctor, stream);
        }
    }

    @Override
    public final TlObject createPartial(int ctor, AbstractSerializedData stream) {
        switch (this.typeId) {
            case 0:
                return (WebAuthorization) Serializer.read(this, ctor, stream);
            case 1:
                return (WebDocumentItem) Serializer.read(this, ctor, stream);
            case 2:
                return (WebDocumentNoProxy) Serializer.read(this, ctor, stream);
            case 3:
                return (WebPageAttributeTheme) Serializer.read(this, ctor, stream);
            case 4:
                return (WebPageEmpty) Serializer.read(this, ctor, stream);
            case 5:
                return readChannelFullByType(ctor, stream);
            default:
                return (WebPagePending) Serializer.read(this, ctor, stream);
        }
    }

    @Override
    public final TlObject create(int ctor, AbstractSerializedData stream, boolean strict) {
        switch (this.typeId) {
            case 0:
                return (WebAuthorization) Serializer.create(this, ctor, stream, strict);
            case 1:
                return (WebDocumentItem) Serializer.create(this, ctor, stream, strict);
            case 2:
                return (WebDocumentNoProxy) Serializer.create(this, ctor, stream, strict);
            case 3:
                return (WebPageAttributeTheme) Serializer.create(this, ctor, stream, strict);
            case 4:
                return (WebPageEmpty) Serializer.create(this, ctor, stream, strict);
            case 5:
                return (WebPage) Serializer.create(this, ctor, stream, strict);
            default:
                return (WebPagePending) Serializer.create(this, ctor, stream, strict);
        }
    }

    /**
     * Accepts two constructor ids; 419329742 is the id getConstructorId reports for typeId 5. Any
     * other id raises UnknownConstructorException.
     */
    public WebPage readChannelFullByType(int ctor, AbstractSerializedData stream) {
        try {
            Intrinsics.checkNotNullParameter(stream, "stream");
            if (ctor == -392411726) {
                return WebPageItemL139Parser.INSTANCE.read(stream);
            }
            if (ctor == 419329742) {
                return WebPage.FACTORY.readChannelFull(stream);
            }
            throw new UnknownConstructorException(ctor, new int[0]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a WebPage body. Flag bits: 1 type, 2 siteName, 4 title, 8 description, 16 photo, 32
     * embed url and type, 64 embed width and height, 128 duration, 256 author, 512 document, 4096
     * attributes. With flags 20 (4 | 16), only title and photo are read after the four fixed
     * fields, and every other optional stays null.
     */
    public WebPage readChannelFull(AbstractSerializedData stream) throws UnknownConstructorException {
        Identifiable2 photo;
        MediaItem document;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasAttributes = true;
        boolean hasEmbedSize = (flags & 64) != 0;
        boolean hasEmbed = (flags & 32) != 0;
        boolean hasType = (flags & 1) != 0;
        boolean hasSiteName = (flags & 2) != 0;
        boolean hasTitle = (flags & 4) != 0;
        boolean hasDescription = (flags & 8) != 0;
        boolean hasPhoto = (flags & 16) != 0;
        boolean hasDuration = (flags & 128) != 0;
        boolean hasAuthor = (flags & 256) != 0;
        boolean hasDocument = (flags & 512) != 0;
        if ((flags & 4096) == 0) {
            hasAttributes = false;
        }
        // id, url, displayUrl and hash are present whatever the flags say.
        long id = stream.readInt64(true);
        String url = stream.readString(true);
        String displayUrl = stream.readString(true);
        int hash = stream.readInt32(true);
        ArrayList attributes = null;
        String type = hasType ? stream.readString(true) : null;
        String siteName = hasSiteName ? stream.readString(true) : null;
        String title = hasTitle ? stream.readString(true) : null;
        String description = hasDescription ? stream.readString(true) : null;
        // The photo is boxed. Its constructor picks one of two shapes, and any other id aborts the
        // whole read.
        if (hasPhoto) {
            int photoConstructor = stream.readInt32(true);
            if (photoConstructor != -82216347) {
                if (photoConstructor != 590459437) {
                    throw new UnknownConstructorException(photoConstructor, new int[0]);
                }
                photo = new PhotoEmpty(stream.readInt64(true));
            } else {
                photo = ObjectCodec2.readBundleList(stream);
            }
        } else {
            photo = null;
        }
        // Optionals are read in schema order, not bit order, so the bit 32 fields come before the
        // bit 64 fields. Keep this sequence.
        String embedUrl = hasEmbed ? stream.readString(true) : null;
        String embedType = hasEmbed ? stream.readString(true) : null;
        Integer embedWidth = hasEmbedSize ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer embedHeight = hasEmbedSize ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer duration = hasDuration ? Integer.valueOf(stream.readInt32(true)) : null;
        String author = hasAuthor ? stream.readString(true) : null;
        if (hasDocument) {
            int documentConstructor = stream.readInt32(true);
            if (documentConstructor != 512177195) {
                if (documentConstructor != 922273905) {
                    throw new UnknownConstructorException(documentConstructor, new int[0]);
                }
                document = new DocumentEmpty(stream.readInt64(true));
            } else {
                document = ObjectFactory4.readContainer(stream);
            }
        } else {
            document = null;
        }
        // Attributes stay null when bit 4096 is clear, but become an empty list when the vector is
        // present with a count of 0.
        if (hasAttributes) {
            int vectorConstructor = stream.readInt32(hasAttributes);
            if (vectorConstructor != 481674261) {
                throw new UnknownConstructorException(vectorConstructor, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            attributes = new ArrayList();
            for (int i = 0; i < count; i++) {
                int itemConstructor = stream.readInt32(true);
                // Each element must carry 1421174295, the id typeId 3 reports, and its body is
                // read by readMessageMedia.
                if (itemConstructor != 1421174295) {
                    throw new UnknownConstructorException(itemConstructor, new int[0]);
                }
                attributes.add(readMessageMedia(stream));
            }
        }
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNull(displayUrl);
        return new WebPage(id, url, displayUrl, hash, type, siteName, title, description, photo, embedUrl, embedType, embedWidth, embedHeight, duration, author, document, attributes);
    }

    /**
     * Reads a theme attribute body. Flag bit 1 brings a documents vector and bit 2 brings
     * settings; a clear bit leaves that field null.
     */
    public static WebPageAttributeTheme readMessageMedia(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasSettings = (flags & 2) != 0;
        ArrayList documents;
        if ((flags & 1) != 0) {
            int vectorConstructor = stream.readInt32(true);
            if (vectorConstructor != 481674261) {
                throw new UnknownConstructorException(vectorConstructor, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            documents = new ArrayList();
            for (int i = 0; i < count; i++) {
                int itemConstructor = stream.readInt32(true);
                Object document;
                // Each document is boxed and may be either of two shapes; an unknown id aborts the
                // whole read.
                if (itemConstructor != 512177195) {
                    if (itemConstructor != 922273905) {
                        throw new UnknownConstructorException(itemConstructor, new int[0]);
                    }
                    document = new DocumentEmpty(stream.readInt64(true));
                } else {
                    document = ObjectFactory4.readContainer(stream);
                }
                documents.add(document);
            }
        } else {
            documents = null;
        }
        ThemeSettings settings = hasSettings ? (ThemeSettings) Serializer.readTyped(ThemeSettings.TYPE_INFO, stream) : null;
        WebPageAttributeTheme theme = new WebPageAttributeTheme();
        theme.documents = documents;
        theme.settings = settings;
        return theme;
    }

    /**
     * Reads url, accessHash, size and mimeType, then a vector of boxed attributes. Attributes are
     * never null: a count of 0 yields an empty list.
     */
    public static WebDocumentItem readChannelAdminLog(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        String url = stream.readString(true);
        long accessHash = stream.readInt64(true);
        int size = stream.readInt32(true);
        String mimeType = stream.readString(true);
        ObjectDecoder2 decoder = ObjectDecoder2.pollReader;
        int vectorConstructor = stream.readInt32(true);
        if (vectorConstructor != 481674261) {
            throw new UnknownConstructorException(vectorConstructor, new int[]{481674261});
        }
        int count = stream.readInt32(true);
        ArrayList attributes = new ArrayList();
        for (int i = 0; i < count; i++) {
            attributes.add((EmptyMarkerB) Serializer.readBoxed(decoder, stream));
        }
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNull(mimeType);
        WebDocumentItem document = new WebDocumentItem();
        document.url = url;
        document.accessHash = accessHash;
        document.size = size;
        document.mimeType = mimeType;
        document.attributes = attributes;
        return document;
    }

    /**
     * Same layout as readChannelAdminLog, minus the accessHash field.
     */
    public static WebDocumentNoProxy readChatInvites(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        String url = stream.readString(true);
        int size = stream.readInt32(true);
        String mimeType = stream.readString(true);
        ObjectDecoder2 decoder = ObjectDecoder2.pollReader;
        int vectorConstructor = stream.readInt32(true);
        if (vectorConstructor != 481674261) {
            throw new UnknownConstructorException(vectorConstructor, new int[]{481674261});
        }
        int count = stream.readInt32(true);
        ArrayList attributes = new ArrayList();
        for (int i = 0; i < count; i++) {
            attributes.add((EmptyMarkerB) Serializer.readBoxed(decoder, stream));
        }
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNull(mimeType);
        WebDocumentNoProxy document = new WebDocumentNoProxy();
        document.url = url;
        document.size = size;
        document.mimeType = mimeType;
        document.attributes = attributes;
        return document;
    }

    // Rethrows a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
