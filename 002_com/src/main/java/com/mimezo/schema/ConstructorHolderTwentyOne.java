/*
 * Decodes and identifies one of thirty serialized object shapes, chosen by a single int kind fixed
 * at construction. Cases 0 to 28 each pick one shape, and any other kind value, including a
 * negative one, falls to the default shape. getConstructorId gives the int id for the chosen kind.
 * read pulls that shape's fields from an AbstractSerializedData stream in wire order and fills a
 * new object. create, createPartial and readPartial hand this factory to Serializer without
 * branching on kind.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlReader;
import com.mimezo.tl2.UnknownConstructorException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One instance stands for one constructor, and all of its behaviour comes from the kind field.
 * read and getConstructorId both switch on kind with matching case numbers. A new shape therefore
 * needs a case with the same number in both switches, or its id and its decoding will not line up.
 */
public final class ConstructorHolderTwentyOne implements BareFactory {
    /**
     * Selects the constructor. Values 0 through 28 have their own cases, and every other value,
     * for example 29 or -1, takes the default branch in each switch. It is final, so one instance
     * never changes shape after construction.
     */
    public final int kind;

    /**
     * The constructor does not check the range of kind. An out-of-range value is accepted and
     * behaves as the default shape.
     */
    public ConstructorHolderTwentyOne(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch makes the same call with the same arguments, so the result depends on kind only
     * through the factory instance passed as the first argument.
     */
    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean bare) {
        TlObject result;
        // The switch is kept case-for-case parallel to the other kind switches. Collapsing it to a
        // single call would not change what is returned.
        switch (this.kind) {
            case 0:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 1:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 2:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 3:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 4:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 5:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 6:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 7:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 8:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 9:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 10:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 11:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 12:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 13:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 14:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 15:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 16:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 17:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 18:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 19:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 20:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 21:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 22:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 23:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 24:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 25:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 26:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 27:
                result = Serializer.create(this, i, stream, bare);
                return result;
            case 28:
                result = Serializer.create(this, i, stream, bare);
                return result;
            // Kinds outside 0 to 28 land here and make the same call as every numbered case.
            default:
                result = Serializer.create(this, i, stream, bare);
                return result;
        }
    }

    /**
     * Forwards to Serializer.createPartial with this factory and the unchanged stream. Every case
     * does the same, so kind plays no part in the branch taken.
     */
    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        TlObject result;
        switch (this.kind) {
            case 0:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 1:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 2:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 3:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 4:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 5:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 6:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 7:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 8:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 9:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 10:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 11:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 12:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 13:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 14:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 15:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 16:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 17:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 18:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 19:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 20:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 21:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 22:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 23:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 24:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 25:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 26:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 27:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 28:
                result = Serializer.createPartial(this, i, stream);
                return result;
            // Reached for any kind outside 0 to 28, and identical to the numbered cases.
            default:
                result = Serializer.createPartial(this, i, stream);
                return result;
        }
    }

    /**
     * Returns a fixed int per kind. These are the ids a caller compares against or writes out for
     * this shape. The numbers are opaque here and must stay paired with the read branch of the
     * same kind.
     */
    @Override
    public final int getConstructorId() {
        // Each case returns a literal, so the result never depends on stream state and is cheap to
        // call repeatedly.
        switch (this.kind) {
            case 0:
                return -233744186;
            case 1:
                return -433014407;
            case 2:
                return -1770371538;
            case 3:
                return 1913199744;
            case 4:
                return -1678949555;
            case 5:
                return -1625153079;
            case 6:
                return -1036396922;
            case 7:
                return 215516896;
            case 8:
                return -1468993998;
            case 9:
                return -1059185703;
            case 10:
                return -146520221;
            case 11:
                return -952869270;
            case 12:
                return 736157604;
            case 13:
                return -1715350371;
            case 14:
                return -1222740358;
            case 15:
                return -1344716869;
            case 16:
                return 901503851;
            case 17:
                return -1560655744;
            case 18:
                return -59151553;
            case 19:
                return -1318425559;
            case 20:
                return -1144565411;
            case 21:
                return 2002815875;
            case 22:
                return 90744648;
            case 23:
                return 629866245;
            case 24:
                return 280464681;
            case 25:
                return 814112961;
            case 26:
                return -886477832;
            case 27:
                return -209337866;
            case 28:
                return -288727837;
            // Every kind without its own case, including negatives, reports this id, matching the
            // default read branch.
            default:
                return 695856818;
        }
    }

    /**
     * Decodes one object of the chosen shape. Each stream read consumes bytes, so the calls must
     * run in the exact order the fields appear. Swapping two reads shifts every later field. Flag
     * words are read first where present, because their bits decide which optional fields follow.
     * String fields are null-checked only after all reads for the object are done, so a null
     * string fails the object after its bytes are consumed.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        switch (this.kind) {
            case 0:
                // Rejects a null stream before any byte is read. The same guard opens every
                // branch.
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Java evaluates constructor arguments left to right, so the first int64 read
                // fills the first argument and the second fills the second, keeping wire order.
                return new InputUserItem(stream.readInt64(true), stream.readInt64(true));
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // id is read before accessHash. The two int64 fields come in this order and are
                // then assigned to the new object.
                long id = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                InputWallPaperItem inputWallPaperItem = new InputWallPaperItem();
                inputWallPaperItem.id = id;
                inputWallPaperItem.accessHash = accessHash;
                return inputWallPaperItem;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only one int64 follows here, with no access hash, unlike the previous case.
                long id = stream.readInt64(true);
                InputWallPaperNoFile inputWallPaperNoFile = new InputWallPaperNoFile();
                inputWallPaperNoFile.id = id;
                return inputWallPaperNoFile;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String slug = stream.readString(true);
                // Fails if readString produced null, so slug is never null on the returned object.
                Intrinsics.checkNotNull(slug);
                InputWallPaperSlug inputWallPaperSlug = new InputWallPaperSlug();
                inputWallPaperSlug.slug = slug;
                return inputWallPaperSlug;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // url, size and mimeType are read in this order before the attribute vector. The
                // vector comes last on the wire.
                String url = stream.readString(true);
                int size = stream.readInt32(true);
                String mimeType = stream.readString(true);
                // The decoder taken from ObjectDecoder2.pollReader is the factory passed to
                // readObject for every attribute element below.
                ObjectDecoder2 reader = ObjectDecoder2.pollReader;
                // vector header
                int header = stream.readInt32(true);
                // Any other leading int aborts the decode with UnknownConstructorException,
                // carrying the value read and the single expected value.
                if (header != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(header, expected);
                }
                // The element count read here drives the loop. Zero gives an empty list, not null,
                // and a negative count also leaves the list empty because the loop body never
                // runs.
                int count = stream.readInt32(true);
                ArrayList<DocumentAttribute> attributes = new ArrayList<>();
                // Each attribute is read as a full object through readObject and cast to
                // DocumentAttribute, so a value of another type fails with a ClassCastException.
                for (int j = 0; j < count; j++) {
                    attributes.add((DocumentAttribute) Serializer.readObject(reader, stream));
                }
                // Both strings are checked only after the attribute vector is read, so a null url
                // is detected after the whole object is consumed.
                Intrinsics.checkNotNull(url);
                Intrinsics.checkNotNull(mimeType);
                InputWebDocument inputWebDocument = new InputWebDocument();
                inputWebDocument.url = url;
                inputWebDocument.size = size;
                inputWebDocument.mimeType = mimeType;
                inputWebDocument.attributes = attributes;
                return inputWebDocument;
            }
            case 5:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Argument order equals read order: a geo point object read through
                // INPUT_GEO_POINT and cast to InputChatBase, then one int64, then four int32
                // values. Reordering the parameters would reorder the reads.
                return new InputWebFileGeoPointLocation((InputChatBase) Serializer.readObject(TlFactory.INPUT_GEO_POINT, stream), stream.readInt64(true), stream.readInt32(true), stream.readInt32(true), stream.readInt32(true), stream.readInt32(true));
            case 6: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // url comes before accessHash here, the reverse of the id-then-hash order used for
                // wallpapers.
                String url = stream.readString(true);
                long accessHash = stream.readInt64(true);
                Intrinsics.checkNotNull(url);
                InputWebFileLocationItem inputWebFileLocationItem = new InputWebFileLocationItem();
                inputWebFileLocationItem.url = url;
                inputWebFileLocationItem.accessHash = accessHash;
                return inputWebFileLocationItem;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // One flags word carries nine booleans. Bits 1, 2, 4, 8, 16, 32, 64 and 128 map to
                // the eight request and routing flags in that order, and bit 256 gates both tip
                // fields. For example, d = 257 sets test and hasTips and clears the rest.
                int d = stream.readInt32(true);
                // bit 8 marks the tip fields
                boolean hasTips = (d & 256) != 0;
                boolean z3 = (d & 1) != 0;
                boolean z4 = (d & 2) != 0;
                boolean z5 = (d & 4) != 0;
                boolean z6 = (d & 8) != 0;
                boolean z7 = (d & 16) != 0;
                boolean z8 = (d & 32) != 0;
                boolean z9 = (d & 64) != 0;
                boolean z10 = (d & 128) != 0;
                // currency is read after the flags word and before the prices vector, whatever the
                // flag bits are.
                String f = stream.readString(true);
                // vector header
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(header, expected);
                }
                int count = stream.readInt32(true);
                ArrayList<LabeledPrice> prices = new ArrayList<>();
                for (int j = 0; j < count; j++) {
                    // Prices go through readBare with LabeledPrice.FACTORY, not readObject as in
                    // the attribute and JSON vectors, so these elements use the bare path.
                    prices.add((LabeledPrice) Serializer.readBare(LabeledPrice.FACTORY, stream));
                }
                // Stays null unless the tip bit is set, so callers can tell an absent tip list
                // from an empty one.
                ArrayList<Long> suggestedTipAmounts = null;
                // The max tip int64 must be read before the suggested-tips vector. With d = 1
                // neither is read and maxTipAmount stays null.
                Long valueOf = hasTips ? Long.valueOf(stream.readInt64(true)) : null;
                if (hasTips) {
                    // The tips vector has its own header check. The exception raised here carries
                    // an empty expected array rather than the single expected value used by the
                    // other vectors.
                    int tipsHeader = stream.readInt32(true);
                    if (tipsHeader != 481674261) {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(tipsHeader, expected);
                    }
                    // A tipsCount of zero gives an empty, non-null list, which differs from the
                    // null left when the tip bit is clear.
                    int tipsCount = stream.readInt32(true);
                    suggestedTipAmounts = new ArrayList<>();
                    // The loop body is empty. Serializer.readLongInto reads into
                    // suggestedTipAmounts, and its return value becomes the next j, so the loop
                    // ends only when that return reaches tipsCount.
                    for (int j = 0; j < tipsCount; j = Serializer.readLongInto(stream, true, suggestedTipAmounts, j, 1)) {
                    }
                }
                // currency is checked after the tip fields, so the full payload is consumed before
                // a null currency fails the decode.
                Intrinsics.checkNotNull(f);
                Invoice invoice = new Invoice();
                invoice.test = z3;
                invoice.nameRequested = z4;
                invoice.phoneRequested = z5;
                invoice.emailRequested = z6;
                invoice.shippingAddressRequested = z7;
                invoice.flexible = z8;
                invoice.phoneToProvider = z9;
                invoice.emailToProvider = z10;
                invoice.currency = f;
                invoice.prices = prices;
                invoice.maxTipAmount = valueOf;
                invoice.suggestedTipAmounts = suggestedTipAmounts;
                return invoice;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 of the flags word matters here. When it is clear, no string is read
                // and token is null. The rest of the word is ignored.
                String str = (stream.readInt32(true) & 1) != 0 ? stream.readString(true) : null;
                // The wrapped query is read as a whole object of any type through
                // TlReader.readObject, after the optional token.
                TlObject readObject = TlReader.readObject(stream);
                InvokeWithGooglePlayIntegrity invokeWithGooglePlayIntegrity = new InvokeWithGooglePlayIntegrity();
                invokeWithGooglePlayIntegrity.token = str;
                invokeWithGooglePlayIntegrity.query = readObject;
                return invokeWithGooglePlayIntegrity;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The key string comes first, then the value object read through the JSON_VALUE
                // factory and cast to NullType.
                String key = stream.readString(true);
                NullType value = (NullType) Serializer.readObject(TlFactory.JSON_VALUE, stream);
                Intrinsics.checkNotNull(key);
                return new JsonObjectValue(key, value);
            }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The factory is taken once and reused for every element read below.
                TlFactory factory = TlFactory.JSON_VALUE;
                // vector header
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(header, expected);
                }
                int count = stream.readInt32(true);
                ArrayList<TlJSONValue> values = new ArrayList<>();
                // Each element is a complete JSON value object read through the JSON_VALUE factory
                // and cast to TlJSONValue.
                for (int j = 0; j < count; j++) {
                    values.add((TlJSONValue) Serializer.readObject(factory, stream));
                }
                JsonArray jsonArray = new JsonArray();
                jsonArray.value = values;
                return jsonArray;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Reads one int and maps it to a singleton. -1720552011 yields BoolTrue.INSTANCE
                // and -1132882121 yields BoolFalse.INSTANCE. Any other value throws
                // UnknownConstructorException with an empty expected array.
                int d2 = stream.readInt32(true);
                Object value;
                if (d2 != -1720552011) {
                    if (d2 != -1132882121) {
                        int[] iArr = new int[0];
                        throw new UnknownConstructorException(d2, iArr);
                    }
                    value = BoolFalse.INSTANCE;
                } else {
                    value = BoolTrue.INSTANCE;
                }
                JsonBool jsonBool = new JsonBool();
                jsonBool.value = value;
                return jsonBool;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A single double is the whole payload.
                double value = stream.readDouble(true);
                return new JsonNumber(value);
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // vector header
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(header, expected);
                }
                int count = stream.readInt32(true);
                ArrayList<JsonObjectValue> values = new ArrayList<>();
                for (int j = 0; j < count; j++) {
                    // Elements are read with readBare using JsonObjectValue.KEY_TYPE and cast to
                    // JsonObjectValue.
                    values.add((JsonObjectValue) Serializer.readBare(JsonObjectValue.KEY_TYPE, stream));
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.value = values;
                return jsonObject;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The only field is one string, and it is null-checked before the object is built.
                String value = stream.readString(true);
                Intrinsics.checkNotNull(value);
                return new JsonString(value);
            }
            case 15: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String text = stream.readString(true);
                Intrinsics.checkNotNull(text);
                KeyboardButtonBuy keyboardButtonBuy = new KeyboardButtonBuy();
                keyboardButtonBuy.text = text;
                return keyboardButtonBuy;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The whole flags word is consumed, but only bit 1 is used, as requiresPassword.
                // text and the byte array follow regardless of the flag.
                boolean requiresPassword = (stream.readInt32(true) & 1) != 0;
                String text = stream.readString(true);
                // data is read as a byte array after text, and both are null-checked once both
                // reads are done.
                byte[] data = stream.readByteArray(true);
                Intrinsics.checkNotNull(text);
                Intrinsics.checkNotNull(data);
                KeyboardButtonCallback keyboardButtonCallback = new KeyboardButtonCallback();
                keyboardButtonCallback.requiresPassword = requiresPassword;
                keyboardButtonCallback.text = text;
                keyboardButtonCallback.data = data;
                return keyboardButtonCallback;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String text = stream.readString(true);
                Intrinsics.checkNotNull(text);
                KeyboardButtonItem keyboardButtonItem = new KeyboardButtonItem();
                keyboardButtonItem.text = text;
                return keyboardButtonItem;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String text = stream.readString(true);
                Intrinsics.checkNotNull(text);
                KeyboardButtonRequestGeoLocation keyboardButtonRequestGeoLocation = new KeyboardButtonRequestGeoLocation();
                keyboardButtonRequestGeoLocation.text = text;
                return keyboardButtonRequestGeoLocation;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String text = stream.readString(true);
                Intrinsics.checkNotNull(text);
                KeyboardButtonRequestPhone keyboardButtonRequestPhone = new KeyboardButtonRequestPhone();
                keyboardButtonRequestPhone.text = text;
                return keyboardButtonRequestPhone;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Object quiz;
                // Bit 1 of the flags word decides whether a boolean word follows. If it is set,
                // that word is decoded the same way as the JSON boolean case, so quiz ends up as
                // BoolTrue.INSTANCE, BoolFalse.INSTANCE or null.
                if ((stream.readInt32(true) & 1) != 0) {
                    int d3 = stream.readInt32(true);
                    if (d3 != -1720552011) {
                        if (d3 != -1132882121) {
                            int[] iArr2 = new int[0];
                            throw new UnknownConstructorException(d3, iArr2);
                        }
                        quiz = BoolFalse.INSTANCE;
                    } else {
                        quiz = BoolTrue.INSTANCE;
                    }
                } else {
                    // With the flag clear, no word is read for quiz, so text comes straight after
                    // the flags word.
                    quiz = null;
                }
                // text is read after the optional quiz word on both paths, which keeps the stream
                // aligned.
                String text = stream.readString(true);
                Intrinsics.checkNotNull(text);
                KeyboardButtonRequestPoll keyboardButtonRequestPoll = new KeyboardButtonRequestPoll();
                keyboardButtonRequestPoll.quiz = quiz;
                keyboardButtonRequestPoll.text = text;
                return keyboardButtonRequestPoll;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Each button in the row is read as a full object through the KEYBOARD_BUTTON
                // factory.
                TlFactory factory = TlFactory.KEYBOARD_BUTTON;
                // vector header
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(header, expected);
                }
                int count = stream.readInt32(true);
                ArrayList<KeyboardButton> buttons = new ArrayList<>();
                for (int j = 0; j < count; j++) {
                    // A row with count zero comes back with an empty, non-null buttons list.
                    buttons.add((KeyboardButton) Serializer.readObject(factory, stream));
                }
                KeyboardButtonRow keyboardButtonRow = new KeyboardButtonRow();
                keyboardButtonRow.buttons = buttons;
                return keyboardButtonRow;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 of the flags word becomes samePeer. Two strings, text then query, always
                // follow.
                boolean z3 = (stream.readInt32(true) & 1) != 0;
                String f2 = stream.readString(true);
                String query = stream.readString(true);
                Intrinsics.checkNotNull(f2);
                Intrinsics.checkNotNull(query);
                KeyboardButtonSwitchInline keyboardButtonSwitchInline = new KeyboardButtonSwitchInline();
                keyboardButtonSwitchInline.samePeer = z3;
                keyboardButtonSwitchInline.text = f2;
                keyboardButtonSwitchInline.query = query;
                return keyboardButtonSwitchInline;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String text = stream.readString(true);
                String url = stream.readString(true);
                Intrinsics.checkNotNull(text);
                Intrinsics.checkNotNull(url);
                KeyboardButtonUrl keyboardButtonUrl = new KeyboardButtonUrl();
                keyboardButtonUrl.text = text;
                keyboardButtonUrl.url = url;
                return keyboardButtonUrl;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // i holds 0 or 1 from bit 1 of the flags word and only gates the optional string
                // below.
                int i = 0;
                if ((stream.readInt32(true) & 1) != 0) {
                    i = 1;
                }
                String f3 = stream.readString(true);
                // fwdText sits between text and url on the wire. With flags = 1 the reads are
                // text, fwdText, url, buttonId. With flags = 0 they are text, url, buttonId, and
                // fwdText is null.
                String fwdText = i != 0 ? stream.readString(true) : null;
                String url = stream.readString(true);
                int buttonId = stream.readInt32(true);
                Intrinsics.checkNotNull(f3);
                Intrinsics.checkNotNull(url);
                // fwdText is left nullable and the constructor receives it as read. Only f3 and
                // url are checked before this call.
                return new KeyboardButtonUrlAuth(f3, fwdText, url, buttonId);
            }
            case 25: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String text = stream.readString(true);
                // A string then an int64 user id, in that order.
                long userId = stream.readInt64(true);
                Intrinsics.checkNotNull(text);
                KeyboardButtonUserProfile keyboardButtonUserProfile = new KeyboardButtonUserProfile();
                keyboardButtonUserProfile.text = text;
                keyboardButtonUserProfile.userId = userId;
                return keyboardButtonUserProfile;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String label = stream.readString(true);
                // amount is an int64 read after label. This kind produces the same LabeledPrice
                // type as the prices vector inside the invoice case.
                long amount = stream.readInt64(true);
                Intrinsics.checkNotNull(label);
                LabeledPrice labeledPrice = new LabeledPrice();
                labeledPrice.label = label;
                labeledPrice.amount = amount;
                return labeledPrice;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String langCode = stream.readString(true);
                int fromVersion = stream.readInt32(true);
                int version = stream.readInt32(true);
                // Two int32 values, fromVersion then version, precede the strings vector. Each
                // vector element is read through LANG_PACK_STRING.
                TlFactory factory = TlFactory.LANG_PACK_STRING;
                // vector header
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(header, expected);
                }
                int count = stream.readInt32(true);
                ArrayList<LangPackString> strings = new ArrayList<>();
                for (int j = 0; j < count; j++) {
                    // Elements are read as full objects and cast to LangPackString.
                    strings.add((LangPackString) Serializer.readObject(factory, stream));
                }
                // langCode is checked only after the strings vector is consumed.
                Intrinsics.checkNotNull(langCode);
                LangPackDifference langPackDifference = new LangPackDifference();
                langPackDifference.langCode = langCode;
                langPackDifference.fromVersion = fromVersion;
                langPackDifference.version = version;
                langPackDifference.strings = strings;
                return langPackDifference;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The flags are tested as bit 1 official, bit 2 base code present, bit 4 rtl and
                // bit 8 beta. For example, d4 = 6 gives rtl true, reads baseLangCode, and leaves
                // official and beta false.
                int d4 = stream.readInt32(true);
                boolean official = (d4 & 1) != 0;
                boolean rtl = (d4 & 4) != 0;
                boolean beta = (d4 & 8) != 0;
                boolean hasBaseLangCode = (d4 & 2) != 0;
                String name = stream.readString(true);
                String nativeName = stream.readString(true);
                String langCode = stream.readString(true);
                // baseLangCode is the only optional field and sits between langCode and
                // pluralCode. Without bit 2 it is skipped and stays null, and pluralCode is read
                // next.
                String baseLangCode = hasBaseLangCode ? stream.readString(true) : null;
                String pluralCode = stream.readString(true);
                // Two int32 counts follow pluralCode and come before the final translations URL
                // string.
                int stringsCount = stream.readInt32(true);
                int translatedCount = stream.readInt32(true);
                String translationsUrl = stream.readString(true);
                Intrinsics.checkNotNull(name);
                Intrinsics.checkNotNull(nativeName);
                Intrinsics.checkNotNull(langCode);
                Intrinsics.checkNotNull(pluralCode);
                // Every string except baseLangCode is required to be non-null.
                Intrinsics.checkNotNull(translationsUrl);
                LangPackLanguage langPackLanguage = new LangPackLanguage();
                langPackLanguage.official = official;
                langPackLanguage.rtl = rtl;
                langPackLanguage.beta = beta;
                langPackLanguage.name = name;
                langPackLanguage.nativeName = nativeName;
                langPackLanguage.langCode = langCode;
                langPackLanguage.baseLangCode = baseLangCode;
                langPackLanguage.pluralCode = pluralCode;
                langPackLanguage.stringsCount = stringsCount;
                langPackLanguage.translatedCount = translatedCount;
                langPackLanguage.translationsUrl = translationsUrl;
                return langPackLanguage;
            }
            // Handles every kind without its own case. The payload is a single key string.
            default: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String key = stream.readString(true);
                Intrinsics.checkNotNull(key);
                LangPackStringDeleted langPackStringDeleted = new LangPackStringDeleted();
                langPackStringDeleted.key = key;
                return langPackStringDeleted;
            }
        }
    }

    /**
     * Despite its name, this method calls Serializer.createPartial with the given i and stream,
     * the same call createPartial makes, in every branch.
     */
    @Override
    public final TlObject readPartial(int i, AbstractSerializedData stream) {
        TlObject result;
        switch (this.kind) {
            case 0:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 1:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 2:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 3:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 4:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 5:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 6:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 7:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 8:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 9:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 10:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 11:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 12:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 13:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 14:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 15:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 16:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 17:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 18:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 19:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 20:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 21:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 22:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 23:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 24:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 25:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 26:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 27:
                result = Serializer.createPartial(this, i, stream);
                return result;
            case 28:
                result = Serializer.createPartial(this, i, stream);
                return result;
            default:
                // Kinds outside 0 to 28 take the same call as the numbered cases.
                result = Serializer.createPartial(this, i, stream);
                return result;
        }
    }
}
