package com.mimezo.tl;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ConstructorDescriptorD;
import com.mimezo.schema.DocumentEmpty;
import com.mimezo.schema.ObjectFactory4;
import com.mimezo.schema.Identifiable3;
import com.mimezo.schema.PhotoEmpty;
import com.mimezo.schema.TlDocument;
import com.mimezo.schema.WebPage;
import com.mimezo.schema.WebPageFactory;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Parses the WebPage body in exact wire order. Some flag bits gate more than one field.
 */
public final class WebPageItemL139Parser implements BareFactory {
    public static final WebPageItemL139Parser INSTANCE = new WebPageItemL139Parser();

    @Override
    public int getConstructorId() {
        return -392411726;
    }


    @Override
    public WebPage read(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Flag bits tell which optional fields follow in the stream.
        int flags = stream.readInt32(true);
        boolean hasEmbededUrl = (flags & 64) != 0;
        boolean hasDocument = (flags & 32) != 0;
        boolean hasType = (flags & 1) != 0;
        boolean hasSiteId = (flags & 2) != 0;
        boolean hasTitle = (flags & 4) != 0;
        boolean hasDescription = (flags & 8) != 0;
        boolean hasPhoto = (flags & 16) != 0;
        boolean hasDuration = (flags & 128) != 0;
        boolean hasAuthor = (flags & 256) != 0;
        boolean hasWebpageId = (flags & 512) != 0;
        boolean hasAttributes = (flags & 0x1000) != 0;
        // id, url, displayUrl and hash have no flag bit and are always read, in this order.
        long id = stream.readInt64(true);
        String url = stream.readString(true);
        String displayUrl = stream.readString(true);
        int hash = stream.readInt32(true);

        String type = null;
        if (hasType) {
            type = stream.readString(true);
        }

        String siteName = null;
        if (hasSiteId) {
            siteName = stream.readString(true);
        }

        String title = null;
        if (hasTitle) {
            title = stream.readString(true);
        }

        String description = null;
        if (hasDescription) {
            description = stream.readString(true);
        }

        Identifiable3 photo = null;
        if (hasPhoto) {
            // Only two photo constructors are accepted. One is followed by a long and becomes a
            // PhotoEmpty; the other is handed to readBundleList. Any other id throws.
            int prefix = stream.readInt32(true);
            if (prefix != -82216347) {
                if (prefix != 590459437) {
                    int[] array = new int[0];
                    throw new UnknownConstructorException(prefix, array);
                }

                long constructorId = stream.readInt64(true);
                photo = new PhotoEmpty(constructorId);
            } else {
                photo = ConstructorDescriptorD.readBundleList(stream);
            }
        }

        String embedUrl = null;
        // Both embed strings use bit 32, so they are present or absent together, with embedUrl
        // first.
        if (hasDocument) {
            embedUrl = stream.readString(true);
        }
        String emebedType = null;
        if (hasDocument) {
            emebedType = stream.readString(true);
        }

        Integer embedWidth = null;
        Integer embedHeight = null;
        // Bit 64 gates width and height together. Neither is read alone.
        if (hasEmbededUrl) {
            embedWidth = stream.readInt32(true);
            embedHeight = stream.readInt32(true);
        }

        Integer duration = null;
        if (hasDuration) {
            duration = stream.readInt32(true);
        }

        String author = null;
        if (hasAuthor) {
            author = stream.readString(true);
        }

        TlDocument document = null;
        // Bit 512 gates the document. One constructor is followed by a long and becomes a
        // DocumentEmpty; the other is read by readDocument. Any other id throws.
        if (hasWebpageId) {
            int prefix = stream.readInt32(true);
            if (prefix != 512177195) {
                if (prefix != 922273905) {
                    int[] unknownArray = new int[0];
                    throw new UnknownConstructorException(prefix, unknownArray);
                }
                long constructorId = stream.readInt64(true);
                document = new DocumentEmpty(constructorId);
            } else {
                document = ObjectFactory4.readDocument(stream);
            }
        }

        ArrayList attributes = null;
        if (hasAttributes) {
            // The list is prefixed by the vector constructor id.
            int prefix = stream.readInt32(true);
            int count;
            // Unlike the photo and document checks, this exception carries the expected vector id.
            if (prefix != 481674261) {
                int[] expected = new int[1];
                expected[0] = 481674261;
                throw new UnknownConstructorException(prefix, expected);
            }

            // A zero or negative count yields an empty list, while a clear bit 4096 leaves
            // attributes null.
            count = stream.readInt32(true);
            attributes = new ArrayList<>();
            int index = 0;

            while (index < count) {
                // Each element carries its own constructor id. Only one id is accepted, and the
                // body after it is read bare.
                int webPageAttributeId = stream.readInt32(true);

                if (webPageAttributeId != 1421174295) {
                    int[] unknownArray = new int[0];
                    throw new UnknownConstructorException(webPageAttributeId, unknownArray);
                }
                attributes.add(WebPageFactory.readBare(stream));
                index++;
            }
        }

        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNull(displayUrl);
        return new WebPage(
                id,
                url,
                displayUrl,
                hash,
                type,
                siteName,
                title,
                description,
                photo,
                embedUrl,
                emebedType,
                embedWidth,
                embedHeight,
                duration,
                author,
                document,
                attributes
        );
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        return (WebPage) Serializer.create(this, id, tlStream, flag);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (WebPage) Serializer.readPartial(this, id, tlStream);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (WebPage) Serializer.readPartial(this, id, tlStream);
    }

    /**
     * The class has no instance fields, so all instances compare equal and share one constant hash
     * code.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof WebPageItemL139Parser;
    }

    public int hashCode() {
        return 562316553;
    }

    public String toString() {
        return "WebPageItemL139";
    }
}
