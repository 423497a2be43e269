/*
 * Decodes binary-serialized objects from an AbstractSerializedData stream into typed objects, with
 * one ObjectReader instance handling one constructor chosen by its kind. The BareFactory methods
 * all switch on kind: read consumes that constructor's fields, getConstructorId reports its
 * numeric id, and create, createPartial and readPartial hand the instance itself to Serializer.
 * The static helpers decode the inline-message bodies and inline-result shapes and also call one
 * another. readMessage, readReplyMessage and readForwardMessage read a constructor id and then
 * dispatch to the message helpers. Each helper reads fields in strict wire order, so the stream
 * must be positioned just past the constructor id when it is called.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

/**
 * Reader for a group of constructors; {@code kind} selects which constructor this instance handles.
 */
public final class ObjectReader implements BareFactory {
    /**
     * Selects the constructor handled by this instance: 0 through 28 pick a specific branch in
     * read and getConstructorId, and any other value, negative ones included, falls to the default
     * branch of both. It is final, so one instance keeps the same constructor for its whole life.
     */
    public final int kind;

    /**
     * Stores the selector unchecked, so an out-of-range kind silently gets the default behaviour
     * rather than failing here.
     */
    public ObjectReader(int kind) {
        this.kind = kind;
    }

    /**
     * Reads the body whose constructor id is 864077702, the same id getConstructorId returns for
     * kind 3 and the one the result readers dispatch here on: a flags word, the message text,
     * optional entities and optional reply markup. The stream must sit just after the constructor
     * id, and on return it sits just past this body.
     */
    public static InputBotInlineMessageMediaAuto readDocument(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 2 announces entities and bit 4 announces reply markup; other bits are read but
        // ignored. For example flags = 6 reads both optional parts, while flags = 0 reads only the
        // message string.
        int flags = stream.readInt32(true);
        boolean flagEntities = (flags & 2) != 0;
        boolean flagReplyMarkup = (flags & 4) != 0;
        String message = stream.readString(true);
        ArrayList<TextEntity> entities = null;
        if (flagEntities) {
            // entities are sent as a boxed vector
            int vectorId = stream.readInt32(true);
            // Anything other than the expected vector id stops decoding with an
            // UnknownConstructorException that carries both the id found and the single accepted
            // id.
            if (vectorId != 481674261) {
                throw new UnknownConstructorException(vectorId, new int[]{481674261});
            }
            // The count is taken as sent; a zero or negative count gives an empty list, because
            // the loop body never runs.
            int count = stream.readInt32(true);
            ArrayList<TextEntity> list = new ArrayList<>();
            // Each entity is decoded through the TEXT_ENTITY factory, so the entities must lie
            // back to back in the stream, in order, after the count.
            for (int i2 = 0; i2 < count; i2++) {
                list.add(Serializer.readObject(TlFactory.TEXT_ENTITY, stream));
            }
            entities = list;
        }
        // Reply markup is read last, after the entities, which matches its place in the wire
        // layout; when bit 4 is clear the field stays null and no bytes are consumed.
        TypedObject replyMarkup = flagReplyMarkup ? Serializer.readObject(TlReader.flagReader, stream) : null;
        // The null check comes only after every field has been read, so a missing message fails
        // after the stream has already moved past the whole body.
        Intrinsics.checkNotNull(message);
        InputBotInlineMessageMediaAuto inputBotInlineMessageMediaAuto = new InputBotInlineMessageMediaAuto();
        inputBotInlineMessageMediaAuto.message = message;
        inputBotInlineMessageMediaAuto.entities = entities;
        inputBotInlineMessageMediaAuto.replyMarkup = replyMarkup;
        return inputBotInlineMessageMediaAuto;
    }

    /**
     * Reads the contact body, id -1494368259: a flags word, four strings (phone, first name, last
     * name, vcard) and, when flag bit 4 is set, reply markup.
     */
    public static InputBotInlineMessageMediaContact readContact(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only bit 4 of the flags matters here; the flags word is consumed and not kept.
        boolean flagReplyMarkup = (stream.readInt32(true) & 4) != 0;
        String phone = stream.readString(true);
        String firstName = stream.readString(true);
        String lastName = stream.readString(true);
        String vcard = stream.readString(true);
        // Reply markup always follows the four strings, so changing the string order breaks every
        // following read.
        TypedObject replyMarkup = flagReplyMarkup ? Serializer.readObject(TlReader.flagReader, stream) : null;
        // All four strings are required; the checks throw only after the reply markup has been
        // read.
        Intrinsics.checkNotNull(phone);
        Intrinsics.checkNotNull(firstName);
        Intrinsics.checkNotNull(lastName);
        Intrinsics.checkNotNull(vcard);
        InputBotInlineMessageMediaContact inputBotInlineMessageMediaContact = new InputBotInlineMessageMediaContact();
        inputBotInlineMessageMediaContact.phoneNumber = phone;
        inputBotInlineMessageMediaContact.firstName = firstName;
        inputBotInlineMessageMediaContact.lastName = lastName;
        inputBotInlineMessageMediaContact.vcard = vcard;
        inputBotInlineMessageMediaContact.replyMarkup = replyMarkup;
        return inputBotInlineMessageMediaContact;
    }

    /**
     * Reads the body with constructor id -1768777083 into InputBotInlineMessageMediaGeo: a geo
     * point, then heading, period and proximity radius each guarded by a flag bit, then optional
     * reply markup.
     */
    public static InputBotInlineMessageMediaGeo readVenue(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 1 guards heading, bit 2 period, bit 8 proximity radius and bit 4 reply markup. The
        // reads follow wire order, not bit order: with flags = 9 the heading is read and then the
        // radius, while period and markup stay null.
        int flags = stream.readInt32(true);
        boolean flagHeading = (flags & 1) != 0;
        boolean flagPeriod = (flags & 2) != 0;
        boolean flagProximityNotificationRadius = (flags & 8) != 0;
        boolean flagReplyMarkup = (flags & 4) != 0;
        // The geo point is always present and comes first, before any of the optional integers.
        InputGeoPoint inputGeoPoint = Serializer.readObject(TlFactory.INPUT_GEO_POINT, stream);
        // Optional integers are boxed so that an absent field stays null rather than reading as 0.
        Integer heading = flagHeading ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer period = flagPeriod ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer proximityNotificationRadius = flagProximityNotificationRadius ? Integer.valueOf(stream.readInt32(true)) : null;
        ReplyMarkup replyMarkup = flagReplyMarkup ? Serializer.readObject(TlReader.flagReader, stream) : null;
        // The geo point is checked only after the whole body, including reply markup, has been
        // consumed.
        Intrinsics.checkNotNullParameter(inputGeoPoint, "geoPoint");
        InputBotInlineMessageMediaGeo inputBotInlineMessageMediaGeo = new InputBotInlineMessageMediaGeo();
        inputBotInlineMessageMediaGeo.geoPoint = inputGeoPoint;
        inputBotInlineMessageMediaGeo.heading = heading;
        inputBotInlineMessageMediaGeo.period = period;
        inputBotInlineMessageMediaGeo.proximityNotificationRadius = proximityNotificationRadius;
        inputBotInlineMessageMediaGeo.replyMarkup = replyMarkup;
        return inputBotInlineMessageMediaGeo;
    }

    /**
     * Reads the invoice body, id -672693723: title, description, an optional photo, the invoice, a
     * payload byte array, a provider string, provider data and optional reply markup.
     */
    public static InputBotInlineMessageMediaInvoice readInvoice(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        // Bit 1 guards the photo and bit 4 the reply markup; the invoice, payload, provider and
        // provider data are always read.
        boolean flagPhoto = (flags & 1) != 0;
        boolean flagReplyMarkup = (flags & 4) != 0;
        String title = stream.readString(true);
        String description = stream.readString(true);
        // The photo sits between the description and the invoice, so it must be read here and only
        // when bit 1 is set, or every later field would be misaligned.
        InputWebDocument photo = flagPhoto ? Serializer.readValue(InputWebDocument.CONSTRUCTOR, stream) : null;
        // The invoice and provider data use Serializer.readValue with their own deserializers, not
        // readObject with a TlFactory, and each must match what the stream holds.
        Invoice invoice = Serializer.readValue(Invoice.DESERIALIZER, stream);
        // The payload is kept as raw bytes with no length limit applied here.
        byte[] payload = stream.readByteArray(true);
        String provider = stream.readString(true);
        DataJSON providerData = Serializer.readValue(DataJSON.FACTORY, stream);
        // Reply markup is read after the provider data, which makes it the last field of the body.
        TypedObject replyMarkup = flagReplyMarkup ? Serializer.readObject(TlReader.flagReader, stream) : null;
        Intrinsics.checkNotNull(title);
        Intrinsics.checkNotNull(description);
        Intrinsics.checkNotNull(payload);
        Intrinsics.checkNotNull(provider);
        // The invoice and provider data are null-checked after all reads, in the same way as the
        // four required strings above.
        Intrinsics.checkNotNullParameter(invoice, "invoice");
        Intrinsics.checkNotNullParameter(providerData, "providerData");
        InputBotInlineMessageMediaInvoice inputBotInlineMessageMediaInvoice = new InputBotInlineMessageMediaInvoice();
        inputBotInlineMessageMediaInvoice.title = title;
        inputBotInlineMessageMediaInvoice.description = description;
        inputBotInlineMessageMediaInvoice.photo = photo;
        inputBotInlineMessageMediaInvoice.invoice = invoice;
        inputBotInlineMessageMediaInvoice.payload = payload;
        inputBotInlineMessageMediaInvoice.provider = provider;
        inputBotInlineMessageMediaInvoice.providerData = providerData;
        inputBotInlineMessageMediaInvoice.replyMarkup = replyMarkup;
        return inputBotInlineMessageMediaInvoice;
    }

    /**
     * Reads the body with id 1098628881 into InputBotInlineMessageMediaVenue: a flags word, a geo
     * point, five required strings (title, address, provider, venue id, venue type) and optional
     * reply markup.
     */
    public static InputBotInlineMessageMediaVenue readLocation(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // As in readContact, only bit 4 of the flags is used.
        boolean flagReplyMarkup = (stream.readInt32(true) & 4) != 0;
        // The geo point comes first and is decoded through the same INPUT_GEO_POINT factory that
        // readVenue uses.
        InputChatBase inputGeoPoint = Serializer.readObject(TlFactory.INPUT_GEO_POINT, stream);
        String title = stream.readString(true);
        String address = stream.readString(true);
        String provider = stream.readString(true);
        String venueId = stream.readString(true);
        String venueType = stream.readString(true);
        TypedObject replyMarkup = flagReplyMarkup ? Serializer.readObject(TlReader.flagReader, stream) : null;
        Intrinsics.checkNotNull(title);
        Intrinsics.checkNotNull(address);
        Intrinsics.checkNotNull(provider);
        Intrinsics.checkNotNull(venueId);
        Intrinsics.checkNotNull(venueType);
        // The geo point is the last value checked, and this happens only after all five strings
        // and the markup have been read.
        Intrinsics.checkNotNullParameter(inputGeoPoint, "geoPoint");
        InputBotInlineMessageMediaVenue inputBotInlineMessageMediaVenue = new InputBotInlineMessageMediaVenue();
        inputBotInlineMessageMediaVenue.geoPoint = inputGeoPoint;
        inputBotInlineMessageMediaVenue.title = title;
        inputBotInlineMessageMediaVenue.address = address;
        inputBotInlineMessageMediaVenue.provider = provider;
        inputBotInlineMessageMediaVenue.venueId = venueId;
        inputBotInlineMessageMediaVenue.venueType = venueType;
        inputBotInlineMessageMediaVenue.replyMarkup = replyMarkup;
        return inputBotInlineMessageMediaVenue;
    }

    /**
     * Reads the text-message body, id 1036876423: the same layout as readDocument plus a
     * no-webpage bit, producing an InputBotInlineMessageText.
     */
    public static InputBotInlineMessageText readPhoto(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        // Bit 1 becomes the no-webpage boolean directly and reads nothing extra, while bits 2 and
        // 4 again guard entities and reply markup; for example flags = 3 sets noWebpage and reads
        // entities.
        boolean noWebpage = (flags & 1) != 0;
        boolean flagEntities = (flags & 2) != 0;
        boolean flagReplyMarkup = (flags & 4) != 0;
        String message = stream.readString(true);
        ArrayList<TextEntity> entities = null;
        // The entity vector is read exactly as in readDocument, so any change to that layout must
        // be made in both places.
        if (flagEntities) {
            // entities are sent as a boxed vector
            int vectorId = stream.readInt32(true);
            if (vectorId != 481674261) {
                throw new UnknownConstructorException(vectorId, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            ArrayList<TextEntity> list = new ArrayList<>();
            for (int i2 = 0; i2 < count; i2++) {
                list.add(Serializer.readObject(TlFactory.TEXT_ENTITY, stream));
            }
            entities = list;
        }
        TypedObject replyMarkup = flagReplyMarkup ? Serializer.readObject(TlReader.flagReader, stream) : null;
        Intrinsics.checkNotNull(message);
        InputBotInlineMessageText inputBotInlineMessageText = new InputBotInlineMessageText();
        inputBotInlineMessageText.noWebpage = noWebpage;
        inputBotInlineMessageText.message = message;
        inputBotInlineMessageText.entities = entities;
        inputBotInlineMessageText.replyMarkup = replyMarkup;
        return inputBotInlineMessageText;
    }

    /**
     * Reads a result with a document: a flags word, the id and type strings, an optional title and
     * description, a document that is either filled or empty, and a message body chosen by its own
     * constructor id. Each message id listed below equals getConstructorId for kinds 3 through 8,
     * so a change in either place must be mirrored in the other.
     */
    public static InputBotInlineResultDocument readMessage(AbstractSerializedData stream) throws UnknownConstructorException {
        InputDocument document;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        // Bit 2 guards the title and bit 4 the description; flags = 6 reads both, flags = 0 leaves
        // both null.
        boolean flagTitle = (flags & 2) != 0;
        boolean flagDescription = (flags & 4) != 0;
        String id = stream.readString(true);
        String type = stream.readString(true);
        String title = flagTitle ? stream.readString(true) : null;
        String description = flagDescription ? stream.readString(true) : null;
        // The document has its own constructor id, read ahead of it, that chooses between a filled
        // and an empty document.
        int documentConstructorId = stream.readInt32(true);
        switch (documentConstructorId) {
            // The filled document layout is identical to kind 22 in read, whose id is 448771445:
            // an id, an access hash and a file reference.
            case 448771445: {
                long documentId = stream.readInt64(true);
                long documentAccessHash = stream.readInt64(true);
                byte[] fileReference = stream.readByteArray(true);
                Intrinsics.checkNotNull(fileReference);
                document = new InputDocumentItem(documentId, documentAccessHash, fileReference);
            }
            break;
            // The empty document carries no fields, so the shared INSTANCE is used and nothing
            // more is consumed.
            case 1928391342: {
                document = InputDocumentEmpty.INSTANCE;
            }
            break;
            // Any other document id aborts with an empty expected-id list, before the message id
            // is read.
            default: {
                throw new UnknownConstructorException(documentConstructorId, new int[0]);
            }
        }
        // A second constructor id picks the message body reader, and each case below then builds
        // the same result object with a different sendMessage.
        int messageConstructorId = stream.readInt32(true);
        switch (messageConstructorId) {
            // readVenue consumes the body; the id and type null checks run only afterwards, so a
            // bad id still leaves the stream past the message.
            case -1768777083: {
                InputBotInlineMessageMediaGeo inputBotInlineMessageMediaGeo = readVenue(stream);
                InputBotInlineResultDocument inputBotInlineResultDocument = new InputBotInlineResultDocument();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultDocument.id = id;
                Intrinsics.checkNotNull(type);
                inputBotInlineResultDocument.type = type;
                inputBotInlineResultDocument.title = title;
                inputBotInlineResultDocument.description = description;
                inputBotInlineResultDocument.document = document;
                inputBotInlineResultDocument.sendMessage = inputBotInlineMessageMediaGeo;
                return inputBotInlineResultDocument;
            }
            // Same assembly as the geo case, with the contact body from readContact.
            case -1494368259: {
                InputBotInlineMessageMediaContact inputBotInlineMessageMediaContact = readContact(stream);
                InputBotInlineResultDocument inputBotInlineResultDocument = new InputBotInlineResultDocument();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultDocument.id = id;
                Intrinsics.checkNotNull(type);
                inputBotInlineResultDocument.type = type;
                inputBotInlineResultDocument.title = title;
                inputBotInlineResultDocument.description = description;
                inputBotInlineResultDocument.document = document;
                inputBotInlineResultDocument.sendMessage = inputBotInlineMessageMediaContact;
                return inputBotInlineResultDocument;
            }
            // Same assembly, with the invoice body from readInvoice.
            case -672693723: {
                InputBotInlineMessageMediaInvoice inputBotInlineMessageMediaInvoice = readInvoice(stream);
                InputBotInlineResultDocument inputBotInlineResultDocument = new InputBotInlineResultDocument();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultDocument.id = id;
                Intrinsics.checkNotNull(type);
                inputBotInlineResultDocument.type = type;
                inputBotInlineResultDocument.title = title;
                inputBotInlineResultDocument.description = description;
                inputBotInlineResultDocument.document = document;
                inputBotInlineResultDocument.sendMessage = inputBotInlineMessageMediaInvoice;
                return inputBotInlineResultDocument;
            }
            // Same assembly, with the body read by readDocument, whose id this case shares.
            case 864077702: {
                InputBotInlineMessageMediaAuto inputBotInlineMessageMediaAuto = readDocument(stream);
                InputBotInlineResultDocument inputBotInlineResultDocument = new InputBotInlineResultDocument();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultDocument.id = id;
                Intrinsics.checkNotNull(type);
                inputBotInlineResultDocument.type = type;
                inputBotInlineResultDocument.title = title;
                inputBotInlineResultDocument.description = description;
                inputBotInlineResultDocument.document = document;
                inputBotInlineResultDocument.sendMessage = inputBotInlineMessageMediaAuto;
                return inputBotInlineResultDocument;
            }
            // Same assembly, with the text body from readPhoto.
            case 1036876423: {
                InputBotInlineMessageText inputBotInlineMessageText = readPhoto(stream);
                InputBotInlineResultDocument inputBotInlineResultDocument = new InputBotInlineResultDocument();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultDocument.id = id;
                Intrinsics.checkNotNull(type);
                inputBotInlineResultDocument.type = type;
                inputBotInlineResultDocument.title = title;
                inputBotInlineResultDocument.description = description;
                inputBotInlineResultDocument.document = document;
                inputBotInlineResultDocument.sendMessage = inputBotInlineMessageText;
                return inputBotInlineResultDocument;
            }
            // Same assembly, with the body read by readLocation.
            case 1098628881: {
                InputBotInlineMessageMediaVenue inputBotInlineMessageMediaVenue = readLocation(stream);
                InputBotInlineResultDocument inputBotInlineResultDocument = new InputBotInlineResultDocument();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultDocument.id = id;
                Intrinsics.checkNotNull(type);
                inputBotInlineResultDocument.type = type;
                inputBotInlineResultDocument.title = title;
                inputBotInlineResultDocument.description = description;
                inputBotInlineResultDocument.document = document;
                inputBotInlineResultDocument.sendMessage = inputBotInlineMessageMediaVenue;
                return inputBotInlineResultDocument;
            }
            // An unrecognised message id throws with an empty expected list, and no result object
            // is built.
            default: {
                throw new UnknownConstructorException(messageConstructorId, new int[0]);
            }
        }
    }

    /**
     * Reads a result that refers to web documents: a flags word, a required id and title, optional
     * type, description, URL, thumbnail and content, then a message body dispatched by constructor
     * id exactly as in readMessage.
     */
    public static InputBotInlineResultItem readReplyMessage(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bits 2, 4, 8, 16 and 32 guard type, description, URL, thumbnail and content in that
        // order. For example flags = 40, which is 32 + 8, reads the URL and the content and leaves
        // type, description and thumbnail null.
        int flags = stream.readInt32(true);
        boolean flagType = (flags & 2) != 0;
        boolean flagDescription = (flags & 4) != 0;
        boolean flagUrl = (flags & 8) != 0;
        boolean flagThumb = (flags & 16) != 0;
        boolean flagContent = (flags & 32) != 0;
        String id = stream.readString(true);
        String title = stream.readString(true);
        String type = flagType ? stream.readString(true) : null;
        String description = flagDescription ? stream.readString(true) : null;
        String url = flagUrl ? stream.readString(true) : null;
        // The thumbnail and the content share the InputWebDocument decoder, and the thumbnail must
        // be read first.
        InputWebDocument thumb = flagThumb ? Serializer.readValue(InputWebDocument.CONSTRUCTOR, stream) : null;
        InputWebDocument content = flagContent ? Serializer.readValue(InputWebDocument.CONSTRUCTOR, stream) : null;
        InputBotInlineResultItem inputBotInlineResultItem;
        // The message id follows the optional web documents; every case builds an
        // InputBotInlineResultItem with identical fields apart from sendMessage.
        int messageConstructorId = stream.readInt32(true);
        switch (messageConstructorId) {
            // The geo case has no braces, unlike the others; its local variable is still scoped to
            // the whole switch, which is harmless because each case returns.
            case -1768777083:
                InputBotInlineMessageMediaGeo inputBotInlineMessageMediaGeo = readVenue(stream);
                inputBotInlineResultItem = new InputBotInlineResultItem();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultItem.id = id;
                Intrinsics.checkNotNull(title);
                inputBotInlineResultItem.title = title;
                inputBotInlineResultItem.type = type;
                inputBotInlineResultItem.description = description;
                inputBotInlineResultItem.url = url;
                inputBotInlineResultItem.thumb = thumb;
                inputBotInlineResultItem.content = content;
                inputBotInlineResultItem.sendMessage = inputBotInlineMessageMediaGeo;
                return inputBotInlineResultItem;
            case -1494368259: {
                InputBotInlineMessageMediaContact inputBotInlineMessageMediaContact = readContact(stream);
                inputBotInlineResultItem = new InputBotInlineResultItem();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultItem.id = id;
                Intrinsics.checkNotNull(title);
                inputBotInlineResultItem.title = title;
                inputBotInlineResultItem.type = type;
                inputBotInlineResultItem.description = description;
                inputBotInlineResultItem.url = url;
                inputBotInlineResultItem.thumb = thumb;
                inputBotInlineResultItem.content = content;
                inputBotInlineResultItem.sendMessage = inputBotInlineMessageMediaContact;
                return inputBotInlineResultItem;
            }
            case -672693723: {
                InputBotInlineMessageMediaInvoice inputBotInlineMessageMediaInvoice = readInvoice(stream);
                inputBotInlineResultItem = new InputBotInlineResultItem();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultItem.id = id;
                Intrinsics.checkNotNull(title);
                inputBotInlineResultItem.title = title;
                inputBotInlineResultItem.type = type;
                inputBotInlineResultItem.description = description;
                inputBotInlineResultItem.url = url;
                inputBotInlineResultItem.thumb = thumb;
                inputBotInlineResultItem.content = content;
                inputBotInlineResultItem.sendMessage = inputBotInlineMessageMediaInvoice;
                return inputBotInlineResultItem;
            }
            case 864077702: {
                InputBotInlineMessageMediaAuto inputBotInlineMessageMediaAuto = readDocument(stream);
                inputBotInlineResultItem = new InputBotInlineResultItem();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultItem.id = id;
                Intrinsics.checkNotNull(title);
                inputBotInlineResultItem.title = title;
                inputBotInlineResultItem.type = type;
                inputBotInlineResultItem.description = description;
                inputBotInlineResultItem.url = url;
                inputBotInlineResultItem.thumb = thumb;
                inputBotInlineResultItem.content = content;
                inputBotInlineResultItem.sendMessage = inputBotInlineMessageMediaAuto;
                return inputBotInlineResultItem;
            }
            case 1036876423: {
                InputBotInlineMessageText inputBotInlineMessageText = readPhoto(stream);
                inputBotInlineResultItem = new InputBotInlineResultItem();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultItem.id = id;
                Intrinsics.checkNotNull(title);
                inputBotInlineResultItem.title = title;
                inputBotInlineResultItem.type = type;
                inputBotInlineResultItem.description = description;
                inputBotInlineResultItem.url = url;
                inputBotInlineResultItem.thumb = thumb;
                inputBotInlineResultItem.content = content;
                inputBotInlineResultItem.sendMessage = inputBotInlineMessageText;
                return inputBotInlineResultItem;
            }
            case 1098628881: {
                InputBotInlineMessageMediaVenue inputBotInlineMessageMediaVenue = readLocation(stream);
                inputBotInlineResultItem = new InputBotInlineResultItem();
                Intrinsics.checkNotNull(id);
                inputBotInlineResultItem.id = id;
                Intrinsics.checkNotNull(title);
                inputBotInlineResultItem.title = title;
                inputBotInlineResultItem.type = type;
                inputBotInlineResultItem.description = description;
                inputBotInlineResultItem.url = url;
                inputBotInlineResultItem.thumb = thumb;
                inputBotInlineResultItem.content = content;
                inputBotInlineResultItem.sendMessage = inputBotInlineMessageMediaVenue;
                return inputBotInlineResultItem;
            }
            // Unknown message ids throw with an empty expected list.
            default: {
                int[] expected = new int[0];
                throw new UnknownConstructorException(messageConstructorId, expected);
            }
        }
    }

    /**
     * Reads a result with a photo: the id and type strings, a photo chosen by its own constructor
     * id, and a message body chosen the same way, with no flags word at the start.
     */
    public static InputBotInlineResultPhoto readForwardMessage(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        String id = stream.readString(true);
        String type = stream.readString(true);
        // The photo id picks between an empty photo and a filled one; the same two ids and layouts
        // are decoded inline by kinds 14 and 17 in read.
        int photoConstructorId = stream.readInt32(true);
        InputDocumentWrapper photo;
        switch (photoConstructorId) {
            // An empty photo has no fields and uses the shared instance.
            case 483901197: {
                photo = InputPhotoEmpty.INSTANCE;
            }
            break;
            // A filled photo is an id, an access hash and a file reference, read in that order.
            case 1001634122: {
                long photoId = stream.readInt64(true);
                long photoAccessHash = stream.readInt64(true);
                byte[] fileReference = stream.readByteArray(true);
                Intrinsics.checkNotNull(fileReference);
                photo = new InputPhotoItem(photoId, photoAccessHash, fileReference);
            }
            break;
            // An unknown photo id throws before the message id is read.
            default:
                int[] expected = new int[0];
                throw new UnknownConstructorException(photoConstructorId, expected);
        }
        int messageConstructorId = stream.readInt32(true);
        // Unlike the two other result readers, this one records the body first and builds the
        // result once after the switch, held through the common TypeMarker type.
        TypeMarker sendMessage;
        switch (messageConstructorId) {
            case -1768777083:
                sendMessage = readVenue(stream);
                break;
            case -1494368259:
                sendMessage = readContact(stream);
                break;
            case -672693723:
                sendMessage = readInvoice(stream);
                break;
            case 864077702:
                sendMessage = readDocument(stream);
                break;
            case 1036876423:
                sendMessage = readPhoto(stream);
                break;
            case 1098628881:
                sendMessage = readLocation(stream);
                break;
            // Unknown message ids throw, and the id and type are never checked in that case.
            default:
                int[] expected = new int[0];
                throw new UnknownConstructorException(messageConstructorId, expected);
        }
        // The null checks follow all stream reads, so on failure the whole result has already been
        // consumed.
        Intrinsics.checkNotNull(id);
        Intrinsics.checkNotNull(type);
        InputBotInlineResultPhoto inputBotInlineResultPhoto = new InputBotInlineResultPhoto();
        inputBotInlineResultPhoto.id = id;
        inputBotInlineResultPhoto.type = type;
        inputBotInlineResultPhoto.photo = photo;
        inputBotInlineResultPhoto.sendMessage = sendMessage;
        return inputBotInlineResultPhoto;
    }

    /**
     * Reads kind 15: two optional files and an optional double, each guarded by its own flag bit,
     * passed straight to the InputChatUploadedPhoto constructor.
     */
    public static InputChatUploadedPhoto readGeoMedia(AbstractSerializedData stream) {
        // Both optional files are decoded with the same FILE factory, which is held once here.
        TlFactory factory = TlFactory.FILE;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 1 guards the first file, bit 2 the second and bit 4 the double. With flags = 5 the
        // first file and the double are read and the second stays null.
        int flags = stream.readInt32(true);
        boolean flagSecond = (flags & 2) != 0;
        boolean flagDouble = (flags & 4) != 0;
        boolean flagDefault = (flags & 1) != 0;
        // The reads follow wire order, first file, second file, then double, which is not the
        // order the flags are tested in above.
        InputFile first = flagDefault ? Serializer.readObject(factory, stream) : null;
        InputFile second = flagSecond ? Serializer.readObject(factory, stream) : null;
        // The double is boxed so that absence can stay null.
        Double thirdValue = flagDouble ? Double.valueOf(stream.readDouble(true)) : null;
        // All three values can be null; no null checks are made here.
        return new InputChatUploadedPhoto(first, second, thirdValue);
    }

    /**
     * Decodes the fields of this instance's constructor from a stream positioned after its
     * constructor id. Kinds 3 to 11 and 15 delegate to the static helpers, and the rest decode
     * inline. Kinds above 28 or below 0 decode a single int64.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.kind) {
            // Event layout: a time as a double, a type string, an int64 and a nested object from
            // the APP_EVENT_DATA factory; only the type string is null-checked.
            case 0: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                double time = stream.readDouble(true);
                String type = stream.readString(true);
                long random = stream.readInt64(true);
                InputMedia2 data = Serializer.readObject(TlFactory.APP_EVENT_DATA, stream);
                Intrinsics.checkNotNull(type);
                return new InputAppEvent(time, type, random, data);
            }
            // Reads an int32, an int64, an int32 and an int64 in that order and copies them into
            // the four fields as written.
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int dc_id = stream.readInt32(true);
                long access_hash = stream.readInt64(true);
                int msg_id = stream.readInt32(true);
                long id = stream.readInt64(true);
                InputBotInlineMessageId64 inputBotInlineMessageIdItem = new InputBotInlineMessageId64();
                inputBotInlineMessageIdItem.dcId = dc_id;
                inputBotInlineMessageIdItem.ownerId = access_hash;
                inputBotInlineMessageIdItem.messageId = msg_id;
                inputBotInlineMessageIdItem.accessHash = id;
                return inputBotInlineMessageIdItem;
            }
            // Reads an int32 followed by two int64 values; note that the field order here differs
            // from kind 1.
            case 2: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int dc_id2 = stream.readInt32(true);
                long id2 = stream.readInt64(true);
                long access_hash2 = stream.readInt64(true);
                InputBotInlineMessageIDItem inputBotInlineMessageIDItem = new InputBotInlineMessageIDItem();
                inputBotInlineMessageIDItem.dcId = dc_id2;
                inputBotInlineMessageIDItem.id = id2;
                inputBotInlineMessageIDItem.accessHash = access_hash2;
                return inputBotInlineMessageIDItem;
            }
            // Kinds 3 to 8 each decode one inline-message body through the helper whose wire id
            // getConstructorId reports for that kind.
            case 3: {
                return readDocument(stream);
            }
            case 4: {
                return readContact(stream);
            }
            case 5: {
                return readVenue(stream);
            }
            case 6: {
                return readInvoice(stream);
            }
            case 7: {
                return readLocation(stream);
            }
            case 8: {
                return readPhoto(stream);
            }
            // Kinds 9 to 11 decode the three result shapes, each of which reads its own nested
            // constructor ids.
            case 9: {
                return readMessage(stream);
            }
            case 10: {
                return readReplyMessage(stream);
            }
            case 11: {
                return readForwardMessage(stream);
            }
            // The peer is a nested object read through the PEER factory before the two integers,
            // and only the peer is null-checked.
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 input_peer = Serializer.readObject(TlFactory.PEER, stream);
                int msg_id2 = stream.readInt32(true);
                long channel_id = stream.readInt64(true);
                Intrinsics.checkNotNullParameter(input_peer, "peer");
                InputChannelFromMessage inputChannelFromMessage = new InputChannelFromMessage();
                inputChannelFromMessage.peer = input_peer;
                inputChannelFromMessage.msgId = msg_id2;
                inputChannelFromMessage.channelId = channel_id;
                return inputChannelFromMessage;
            }
            // Two int64 values, an id and an access hash, with no flags and no checks.
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long channel_id2 = stream.readInt64(true);
                long access_hash3 = stream.readInt64(true);
                return new InputChannelItem(channel_id2, access_hash3);
            }
            // Same two-way photo decoding as readForwardMessage, wrapped in an InputChatPhotoItem;
            // an unknown nested id throws.
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int constructorId = stream.readInt32(true);
                InputDocumentWrapper id3;
                switch (constructorId) {
                    case 483901197: {
                        id3 = InputPhotoEmpty.INSTANCE;
                    }
                    break;
                    case 1001634122: {
                        long id4 = stream.readInt64(true);
                        long access_hash4 = stream.readInt64(true);
                        byte[] file_reference = stream.readByteArray(true);
                        Intrinsics.checkNotNull(file_reference);
                        id3 = new InputPhotoItem(id4, access_hash4, file_reference);
                    }
                    break;
                    default:
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(constructorId, expected);
                }
                InputChatPhotoItem inputDocumentWrapperItem = new InputChatPhotoItem();
                inputDocumentWrapperItem.id = id3;
                return inputDocumentWrapperItem;
            }
            // Kind 15 shares readGeoMedia with no extra processing.
            case 15: {
                return readGeoMedia(stream);
            }
            // An int32 id and an int64 access hash.
            case 16: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int company_id = stream.readInt32(true);
                long access_hash5 = stream.readInt64(true);
                return new InputCompanyItem(company_id, access_hash5);
            }
            // A duplicate of the photo decoding in kind 14, wrapping the result in
            // InputCompanyPhotoItem instead.
            case 17: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int constructorId = stream.readInt32(true);
                InputDocumentWrapper id5;
                switch (constructorId) {
                    case 483901197: {
                        id5 = InputPhotoEmpty.INSTANCE;
                    }
                    break;
                    case 1001634122: {
                        long id6 = stream.readInt64(true);
                        long access_hash6 = stream.readInt64(true);
                        byte[] file_reference3 = stream.readByteArray(true);
                        Intrinsics.checkNotNull(file_reference3);
                        id5 = new InputPhotoItem(id6, access_hash6, file_reference3);
                    }
                    break;
                    default:
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(constructorId, expected);
                }
                InputCompanyPhotoItem inputCompanyPhotoItem = new InputCompanyPhotoItem();
                inputCompanyPhotoItem.id = id5;
                return inputCompanyPhotoItem;
            }
            // A single nested object from the FILE factory, which must be non-null.
            case 18: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                ValueSetter file = Serializer.readObject(TlFactory.FILE, stream);
                Intrinsics.checkNotNullParameter(file, "file");
                InputCompanyUploadedPhoto inputCompanyUploadedPhoto = new InputCompanyUploadedPhoto();
                inputCompanyUploadedPhoto.file = file;
                return inputCompanyUploadedPhoto;
            }
            // A single int32 folder id.
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int folderId = stream.readInt32(true);
                InputDialogPeerFolder inputDialogPeerFolder = new InputDialogPeerFolder();
                inputDialogPeerFolder.folderId = folderId;
                return inputDialogPeerFolder;
            }
            // A nested peer from the PEER factory; no null check is made before it is wrapped.
            case 20: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 input_peer2 = Serializer.readObject(TlFactory.PEER, stream);
                return new InputDialogPeerItem(input_peer2);
            }
            // Reads the id, access hash, file reference and thumb size in that order; the
            // constructor takes the thumb size before the file reference.
            case 21: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long documentId = stream.readInt64(true);
                long documentAccessHash = stream.readInt64(true);
                byte[] file_reference5 = stream.readByteArray(true);
                String thumb_size = stream.readString(true);
                Intrinsics.checkNotNull(file_reference5);
                Intrinsics.checkNotNull(thumb_size);
                return new InputDocumentFileLocation(documentId, documentAccessHash, thumb_size, file_reference5);
            }
            // Same layout as the filled document inside readMessage: an id, an access hash and a
            // file reference.
            case 22: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long id7 = stream.readInt64(true);
                long access_hash7 = stream.readInt64(true);
                byte[] file_reference6 = stream.readByteArray(true);
                Intrinsics.checkNotNull(file_reference6);
                return new InputDocumentItem(id7, access_hash7, file_reference6);
            }
            // An int64 file id, an int32 part count and a name string.
            case 23: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long file_id = stream.readInt64(true);
                int total_parts = stream.readInt32(true);
                String name = stream.readString(true);
                Intrinsics.checkNotNull(name);
                return new InputFileBig(file_id, total_parts, name);
            }
            // The wire order is id, parts, name, md5, but the constructor takes parts, name and
            // md5 first and the id last, so the arguments must not be passed in read order.
            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long file_id2 = stream.readInt64(true);
                int parts = stream.readInt32(true);
                String name2 = stream.readString(true);
                String md5 = stream.readString(true);
                Intrinsics.checkNotNull(name2);
                Intrinsics.checkNotNull(md5);
                return new InputFileItem(parts, name2, md5, file_id2);
            }
            // An int64 volume id, an int32 local id, an int64 access hash and a file reference.
            case 25: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long volume_id = stream.readInt64(true);
                int local_id = stream.readInt32(true);
                long access_hash8 = stream.readInt64(true);
                byte[] file_reference7 = stream.readByteArray(true);
                Intrinsics.checkNotNull(file_reference7);
                return new InputFileLocationItem(volume_id, local_id, access_hash8, file_reference7);
            }
            // The peer comes first on the wire, but the constructor takes the folder id first.
            case 26: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = Serializer.readObject(TlFactory.PEER, stream);
                int folder_id = stream.readInt32(true);
                return new InputFolderPeer(folder_id, peer);
            }
            // Only bit 1 is used: with flags = 1 the accuracy radius int32 follows the two
            // coordinates, and with flags = 0 it stays null.
            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                boolean flagAccuracyRadius = (stream.readInt32(true) & 1) != 0;
                double lat = stream.readDouble(true);
                double lon = stream.readDouble(true);
                Integer accuracyRadius = flagAccuracyRadius ? Integer.valueOf(stream.readInt32(true)) : null;
                return new InputGeoPointItem(lat, lon, accuracyRadius);
            }
            // Two int64 values, passed to the constructor in read order.
            case 28: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long channel_id3 = stream.readInt64(true);
                long group_call_id = stream.readInt64(true);
                return new InputGroupCall(channel_id3, group_call_id);
            }
            // Catches kind 29 and every other kind not listed above, reading one int64.
            default: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long recipe = stream.readInt64(true);
                return new InputGroupCallJoinRequestGuest(recipe);
            }
        }
    }

    /**
     * Returns the constructor id that read decodes for this kind. The values for kinds 3 to 8 and
     * 22 also appear as dispatch cases inside the result readers, so they have to stay in step
     * with those switches.
     */
    @Override
    public final int getConstructorId() {
        switch (this.kind) {
            case 0: {
                return 488313413;
            }
            case 1: {
                return -1227287081;
            }
            case 2: {
                return -1995686519;
            }
            case 3: {
                return 864077702;
            }
            case 4: {
                return -1494368259;
            }
            case 5: {
                return -1768777083;
            }
            case 6: {
                return -672693723;
            }
            case 7: {
                return 1098628881;
            }
            case 8: {
                return 1036876423;
            }
            case 9: {
                return -459324;
            }
            case 10: {
                return -2000710887;
            }
            case 11: {
                return -1462213465;
            }
            case 12: {
                return 1536380829;
            }
            case 13: {
                return -212145112;
            }
            case 14: {
                return -1991004873;
            }
            case 15: {
                return -968723890;
            }
            case 16: {
                return -1908896049;
            }
            case 17: {
                return -1740512887;
            }
            case 18: {
                return -1686138340;
            }
            case 19: {
                return 1684014375;
            }
            case 20: {
                return -55902537;
            }
            case 21: {
                return -1160743548;
            }
            case 22: {
                return 448771445;
            }
            case 23: {
                return -95482955;
            }
            case 24: {
                return -181407105;
            }
            case 25: {
                return -539317279;
            }
            case 26: {
                return -70073706;
            }
            case 27: {
                return 1210199983;
            }
            case 28: {
                return -659913713;
            }
            // Every kind outside 0 to 28 reports the same id, in step with the single-int64
            // default branch in read.
            default: {
                return -378206444;
            }
        }
    }

    /**
     * Every branch makes the same Serializer.createObject call with this instance, so kind affects
     * the result only through what Serializer does with the factory it is given.
     */
    @Override
    public final TlObject create(int cid, AbstractSerializedData stream, boolean rpc) {
        switch (this.kind) {
            case 0: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 1: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 2: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 3: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 4: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 5: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 6: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 7: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 8: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 9: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 10: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 11: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 12: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 13: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 14: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 15: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 16: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 17: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 18: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 19: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 20: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 21: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 22: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 23: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 24: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 25: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 26: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 27: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            case 28: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
            default: {
                return Serializer.createObject(this, cid, stream, rpc);
            }
        }
    }

    /**
     * Each branch makes the same createPartialObject call, passing this instance, the constructor
     * id and the stream.
     */
    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        switch (this.kind) {
            case 0: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 1: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 2: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 3: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 4: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 5: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 6: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 7: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 8: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 9: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 10: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 11: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 12: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 13: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 14: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 15: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 16: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 17: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 18: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 19: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 20: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 21: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 22: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 23: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 24: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 25: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 26: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 27: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 28: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            default: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
        }
    }

    /**
     * Makes the same delegation as createPartial in every branch, so the two methods currently
     * give the same result for the same arguments.
     */
    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        switch (this.kind) {
            case 0: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 1: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 2: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 3: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 4: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 5: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 6: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 7: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 8: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 9: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 10: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 11: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 12: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 13: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 14: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 15: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 16: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 17: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 18: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 19: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 20: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 21: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 22: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 23: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 24: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 25: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 26: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 27: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            case 28: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
            default: {
                return Serializer.createPartialObject(this, constructorId, stream);
            }
        }
    }
}
