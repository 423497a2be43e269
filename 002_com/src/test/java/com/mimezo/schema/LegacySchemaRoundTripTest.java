/*
 * Round-trips objects of the older Java TL classes through NativeByteBuffer. write boxes an object
 * into a buffer sized by getSize and checks it was filled exactly; readBack reads it through
 * TlReader.readObject, which picks the class by constructor id, and checks no bytes are left. The
 * tests cover flags and optional fields, nested vectors, a user read through the schema's
 * hashSetReader, singleton push kinds, and RPC results and errors. They also cover the
 * UnknownConstructorException thrown for ids that no adapter or registry knows, including a
 * damaged vector header, and check that an adapter's create returns null for an id it doesn't own.
 */
package com.mimezo.schema;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.RpcError;
import com.mimezo.tl2.RpcResult;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlReader;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The legacy schema writes objects and reads them back through the factories that pick a class by constructor id. */
public class LegacySchemaRoundTripTest {

    /** Writes the object boxed into a buffer of exactly getSize() bytes and returns those bytes. */
    private static byte[] write(TlObject object) {
        NativeByteBuffer buffer = new NativeByteBuffer(object.getSize());
        object.write(buffer);
        assertEquals("getSize matches what write wrote", 0, buffer.remaining());
        return buffer.toByteArray();
    }

    private static TlObject readBack(byte[] bytes) throws Exception {
        NativeByteBuffer buffer = new NativeByteBuffer(bytes);
        TlObject result = TlReader.readObject(buffer);
        assertEquals("the whole object was read", 0, buffer.remaining());
        return result;
    }

    @Test
    public void objectsOfEveryShapeComeBackEqual() throws Exception {
        Theme theme = new Theme();
        theme.creator = true;
        theme.forChat = true;
        theme.id = 7_000_000_001L;
        theme.accessHash = -42L;
        theme.slug = "night-sky";
        theme.title = "Night sky \u2605";
        theme.emoticon = "\uD83C\uDF19";
        theme.installsCount = 1234;

        StickerPack pack = new StickerPack();
        pack.emoticon = "\uD83D\uDE00";
        // The list is a raw ArrayList of longs, including a negative value and Long.MAX_VALUE, so
        // full 64-bit elements are written.
        pack.documents = new ArrayList(Arrays.asList(1L, -2L, Long.MAX_VALUE));

        StatsURL url = new StatsURL();
        url.url = "https://localhost/stats";
        SubscriptionOrder order = new SubscriptionOrder();
        order.id = 3;
        order.activeUsers = 12;
        order.plan = "team";
        order.quantity = 20;
        // order.state holds another object, so a boxed object is written inside this one.
        order.state = url;

        // The positional constructor is called with three null optional arguments, so their flag
        // bits stay clear.
        StickerSet set = new StickerSet(true, false, true, false, true, 1700000000, 99L, 100L, "Cats", "cats",
                null, null, null, 24, 0x1234);

        for (TlObject object : new TlObject[]{theme, pack, order, set}) {
            TlObject read = readBack(write(object));
            assertEquals(object.getClass(), read.getClass());
            // StickerPack is compared by its two fields, while the loop's other objects are
            // compared with equals.
            if (object instanceof StickerPack) {
                assertEquals(pack.emoticon, ((StickerPack) read).emoticon);
                assertEquals(pack.documents, ((StickerPack) read).documents);
            } else {
                assertEquals(object, read);
            }
        }
    }

    @Test
    public void nestedRowsFlagsAndStringVectorsComeBackThroughTheirFactories() throws Exception {
        KeyboardButtonItem yes = new KeyboardButtonItem();
        yes.text = "Yes";
        KeyboardButtonBuy buy = new KeyboardButtonBuy();
        buy.text = "Buy \u20ac";
        KeyboardButtonRow row = new KeyboardButtonRow();
        row.buttons = new ArrayList(Arrays.asList(yes, buy));
        ReplyKeyboardMarkup markup = new ReplyKeyboardMarkup();
        markup.resize = true;
        markup.persistent = true;
        markup.rows = new ArrayList(Arrays.asList(row));
        markup.placeholder = "Choose";

        LangPackStringPluralized plural = new LangPackStringPluralized();
        plural.key = "minutes";
        plural.oneValue = "%d minute";
        plural.manyValue = "%d minutes!";
        plural.otherValue = "%d minutes";

        // Two version strings form a string vector between the integer and boolean fields.
        PhoneCallProtocol protocol = new PhoneCallProtocol(65, 92,
                new ArrayList(Arrays.asList("4.0.0", "11.0.0")), true, false);

        UpdateDeleteCompanyUser removed = new UpdateDeleteCompanyUser();
        removed.companyId = 12;
        // 1L << 40 needs more than 32 bits, so the user id must survive as a full 64-bit value.
        removed.userId = 1L << 40;

        for (TlObject object : new TlObject[]{markup, plural, protocol, removed}) {
            TlObject read = readBack(write(object));
            assertEquals(object.getClass(), read.getClass());
            assertEquals(object, read);
        }
        ReplyKeyboardMarkup readMarkup = (ReplyKeyboardMarkup) readBack(write(markup));
        // Flags set on write come back true, and the flags never set come back false.
        assertTrue(readMarkup.resize && readMarkup.persistent && !readMarkup.selective && !readMarkup.singleUse);
        assertEquals(Arrays.asList(yes, buy), ((KeyboardButtonRow) readMarkup.rows.get(0)).buttons);
        LangPackStringPluralized readPlural = (LangPackStringPluralized) readBack(write(plural));
        // zero and few were never set, so they stay null after reading, while many keeps its own
        // distinct text.
        assertNull(readPlural.zeroValue);
        assertNull(readPlural.fewValue);
        assertEquals("%d minutes!", readPlural.manyValue);
    }

    @Test
    public void aUserWithPhotoStatusAndFlagsComesBackThroughTheUserReader() throws Exception {
        // A long positional constructor: the id 1L << 33 exceeds 32 bits, the photo and status are
        // nested objects, and several optional strings are null.
        UserItem user = new UserItem(true, true, false, false, false, false, false, true, false, false,
                false, false, false, false, false, 1L << 33, -77L, "Ada", "L\u00f6vel", "ada", "15550001",
                new UserProfilePhotoItem(true, 9_000_000_001L, null, 2), new UserStatusOnline(1700000123),
                null, null, null, "en", "ada@localhost", null, true, false, null, false, true, "team");
        NativeByteBuffer buffer = new NativeByteBuffer(write(user));
        // the user type's reader picks UserItem, UserEmpty or the older layouts by constructor id
        TlObject read = Serializer.readObject(com.mimezo.schema.TlReader.hashSetReader, buffer);
        assertEquals("the whole user was read", 0, buffer.remaining());
        assertEquals(user, read);
        UserItem readUser = (UserItem) read;
        assertTrue(readUser.self && readUser.contact && readUser.verified && readUser.guest && readUser.verifiedIdentity);
        assertEquals("ada@localhost", readUser.email);
        assertEquals(user.photo, readUser.photo);
        // The status is read back as the online variant, and its expiry is preserved.
        assertEquals(1700000123, ((UserStatusOnline) readUser.status).expires);
    }

    @Test
    public void unknownConstructorIdEndsInUnknownConstructorException() {
        NativeByteBuffer buffer = new NativeByteBuffer(4);
        // Read through Serializer with Theme's adapter, an id that the adapter doesn't own throws,
        // and the id is kept in constructorId.
        buffer.writeInt32(0x0badf00d);
        try {
            Serializer.readObject(Theme.ADAPTER, new NativeByteBuffer(buffer.toByteArray()));
            fail("an unknown constructor id was read");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof UnknownConstructorException);
            assertEquals(0x0badf00d, ((UnknownConstructorException) e).constructorId);
        }
    }

    @Test
    public void anUnknownConstructorIdEndsInUnknownConstructorExceptionThroughTheRegistry() {
        NativeByteBuffer buffer = new NativeByteBuffer(4);
        buffer.writeInt32(0x0badf00d);
        try {
            // The registry's readObject, with no adapter given, throws the same exception with the
            // same id.
            TlReader.readObject(new NativeByteBuffer(buffer.toByteArray()));
            fail("an unknown constructor id was read");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof UnknownConstructorException);
            assertEquals(0x0badf00d, ((UnknownConstructorException) e).constructorId);
        }
    }

    @Test
    public void createWithoutExceptionGivesNullForAnotherId() {
        // The body is eight zero bytes. create is given StatsURL's id, which Theme's adapter
        // doesn't own, and with false as its last argument it returns null and leaves the position
        // at 0.
        NativeByteBuffer buffer = new NativeByteBuffer(new byte[8]);
        assertNull(Theme.ADAPTER.create(new StatsURL().getConstructorId(), buffer, false));
        assertEquals("nothing was read", 0, buffer.getPosition());
    }

    @Test
    public void clearFlagsLeaveTheOptionalFieldsOut() throws Exception {
        Theme theme = new Theme();
        theme.id = 1;
        theme.accessHash = 2;
        theme.slug = "s";
        theme.title = "t";
        byte[] bytes = write(theme);
        // constructor id, flags, id, access hash, two one-byte strings padded to 4 bytes each
        assertEquals(4 + 4 + 8 + 8 + 4 + 4, bytes.length);
        // No flag bits were set, so the 32 bytes hold only the required fields, and the three
        // optional fields read back as null.
        Theme read = (Theme) readBack(bytes);
        assertNull(read.emoticon);
        assertNull(read.installsCount);
        assertNull(read.settings);
        assertEquals(theme, read);
    }

    @Test
    public void aVectorMustStartWithTheVectorId() {
        StickerPack pack = new StickerPack();
        pack.emoticon = "x";
        pack.documents = new ArrayList(Arrays.asList(5L));
        byte[] bytes = write(pack);
        // constructor id (4), the one-byte string padded to 4, then the vector id
        bytes[8] ^= 1;
        // Flipping one bit of the vector id means the list cannot be read, so readBack throws
        // UnknownConstructorException.
        try {
            readBack(bytes);
            fail("a broken vector header was read");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof UnknownConstructorException);
            // A fresh write shows which four bytes sat at offset 8, confirming that the flipped
            // bit lay inside the vector header.
            assertArrayEquals(new byte[]{0x15, (byte) 0xc4, (byte) 0xb5, 0x1c},
                    Arrays.copyOfRange(write(pack), 8, 12));
        }
    }

    @Test
    public void anRpcResultComesBackAsAResultAndAnRpcErrorAsAnError() throws Exception {
        RpcResult result = new RpcResult();
        // The request id exceeds 32 bits, and the result is a singleton push kind nested inside
        // the RPC result.
        result.reqMsgId = 0x12345678_9abcdefL;
        result.result = PushKindChannelMessageGif.INSTANCE;
        assertEquals(result, readBack(write(result)));
        RpcError error = new RpcError();
        error.code = 420;
        error.message = "FLOOD_WAIT_3";
        assertEquals(error, readBack(write(error)));
    }

    @Test
    public void pushKindsAreReadBackAsPushKinds() {
        for (TlObject kind : new TlObject[]{PushKindChatMessageNotext.INSTANCE, PushKindMessageDocs.INSTANCE,
                PushKindPinnedGif.INSTANCE, PushKindChannelMessageGif.INSTANCE}) {
            // Reading through the singleton reader returns the very same instance, not a new
            // object.
            assertSame(kind, (PushKind) Serializer.readBoxed(com.mimezo.schema.TlReader.singletonReader, new NativeByteBuffer(write(kind))));
        }
    }

    @Test
    public void aPollUpdateIsSizedAsItIsWritten() {
        UpdateMessagePoll update = new UpdateMessagePoll();
        update.pollId = 9L;
        update.results = new PollResults();
        // Only write is called. Its exact-size check is the assertion here, for an update whose
        // results object keeps its defaults.
        write(update);
    }
}
