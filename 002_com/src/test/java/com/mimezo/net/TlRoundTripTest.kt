/*
 * Round-trips messages of the generated TL schema through NativeByteBuffer and checks that they
 * decode equal. encode writes into a buffer of exactly encodedSize bytes and checks it was filled.
 * decode reads from bytes alone through TlSchemaMessage, which picks a decoder by constructor id.
 * assertRoundTrip joins the two and also checks that the decoded copy reports the same size. Other
 * tests decode through a type's own decoder, a function's response decoder or the signaling
 * decoder; they also check that gzip-packed data is unpacked and that an unknown constructor id,
 * at the top or nested, throws UnknownConstructor.
 */
package com.mimezo.net

import com.mimezo.net.schema.Authorization
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.BotCommand
import com.mimezo.net.schema.BotInfo
import com.mimezo.net.schema.Channel
import com.mimezo.net.schema.ChannelFull
import com.mimezo.net.schema.ChannelLocationItem
import com.mimezo.net.schema.ChatPhotoItem
import com.mimezo.net.schema.DocumentAttributeFilename
import com.mimezo.net.schema.DocumentItem
import com.mimezo.net.schema.GeoPointItem
import com.mimezo.net.schema.InputBotInlineMessage
import com.mimezo.net.schema.InputBotInlineMessageGame
import com.mimezo.net.schema.InputBotInlineResult
import com.mimezo.net.schema.InputBotInlineResultGame
import com.mimezo.net.schema.InputEncryptedFileLocation
import com.mimezo.net.schema.InputFileLocation
import com.mimezo.net.schema.InputPhotoLegacyFileLocation
import com.mimezo.net.schema.KeyboardButton
import com.mimezo.net.schema.KeyboardButtonGame
import com.mimezo.net.schema.MessageEntityBold
import com.mimezo.net.schema.MessageEntityTextUrl
import com.mimezo.net.schema.MessageItem
import com.mimezo.net.schema.MessageMediaPoll
import com.mimezo.net.schema.Page
import com.mimezo.net.schema.PasswordKdfAlgo
import com.mimezo.net.schema.PasswordKdfAlgoSHA256SHA256PBKDF2HMACSHA512iter100000SHA256ModPow
import com.mimezo.net.schema.PeerChannel
import com.mimezo.net.schema.PeerNotifySettings
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.PhotoEmpty
import com.mimezo.net.schema.PhotoSizeEmpty
import com.mimezo.net.schema.PhotoSizeItem
import com.mimezo.net.schema.Poll
import com.mimezo.net.schema.PollAnswer
import com.mimezo.net.schema.PollAnswerVoters
import com.mimezo.net.schema.PollResults
import com.mimezo.net.schema.SendMessageAction
import com.mimezo.net.schema.SendMessageGamePlayAction
import com.mimezo.net.schema.StickerPack
import com.mimezo.net.schema.StickerSet
import com.mimezo.net.schema.UpdateReadHistoryInbox
import com.mimezo.net.schema.UpdateUserName
import com.mimezo.net.schema.UpdatesItem
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.UserProfilePhotoItem
import com.mimezo.net.schema.UserStatusOnline
import com.mimezo.net.schema.WebPage
import com.mimezo.net.schema.WebPageItem
import com.mimezo.net.schema.account.Authorizations
import com.mimezo.net.schema.call.Offer
import com.mimezo.net.schema.call.SdpMessageV2
import com.mimezo.net.schema.call.SignalingMessage
import com.mimezo.net.schema.messages.ChatFull as MessagesChatFull
import com.mimezo.net.schema.messages.StickerSetItem
import com.mimezo.net.schema.photos.DeletePhotos
import com.mimezo.net.vector.TlVector
import com.mimezo.net.vector.TlVectorOfLong
import com.mimezo.tgnet.NativeByteBuffer
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class TlRoundTripTest {

    /** Encodes into a buffer of exactly encodedSize bytes, as the program sizes its buffers. */
    private fun encode(message: TlMessageEncoder): ByteArray {
        // The buffer is sized from encodedSize, so a message that writes a different number of
        // bytes than it reports fails the position check below.
        val buffer = NativeByteBuffer(message.encodedSize)
        message.encodeFull(buffer)
        assertEquals("bytes written against encodedSize", message.encodedSize, buffer.position)
        return buffer.toByteArray()
    }

    /** Decodes as the program does when it only has bytes: TlSchemaMessage finds the decoder by constructor id. */
    private fun decode(bytes: ByteArray): TlMessage? = TlSchemaMessage.unsafeDecodeFull(NativeByteBuffer(bytes))

    /**
     * Checks both equality and that the decoded copy reports the encoded length, so size
     * computation agrees with what the decoder consumed.
     */
    private fun assertRoundTrip(message: TlMessage) {
        val bytes = encode(message)
        val decoded = decode(bytes)
        assertEquals(message, decoded)
        // If decode returned null, decoded!! fails the test with a NullPointerException.
        assertEquals(bytes.size, decoded!!.encodedSize)
    }

    /**
     * Every value is fixed except the device model and current flag. The app name contains é and
     * €, so strings with multi-byte UTF-8 characters are encoded.
     */
    private fun authorization(deviceModel: String, current: Boolean) = Authorization(
        current = current, officialApp = true, passwordPending = false, encryptedRequestsDisabled = false,
        callRequestsDisabled = true, unconfirmed = false, hash = 0x1122334455667788L, deviceModel = deviceModel,
        platform = "android", systemVersion = "SDK 35", apiId = 6, appName = "Messenger \u00e9\u20ac",
        appVersion = "1.0", dateCreated = 1_700_000_000, dateActive = 1_700_000_100, ip = "127.0.0.1",
        country = "", region = "Dubai", businessUser = true,
    )

    @Test
    fun flagsStringsAndAVectorOfObjectsComeBackEqual() {
        // The second authorization's 300-character device model is longer than a one-byte length
        // prefix can give, so the longer string length form is exercised too.
        assertRoundTrip(Authorizations(30, arrayListOf(authorization("Pixel", true), authorization("x".repeat(300), false))))
    }

    @Test
    fun aGzipPackedMessageIsUnpackedAndDecodedInItsPlace() {
        // The inner message is gzip-compressed and wrapped in GzipPacked. Decoding must yield the
        // inner authorization itself, not the wrapper.
        val inner = encode(authorization("Tablet", false))
        val packed = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(inner) } }.toByteArray()
        assertEquals(authorization("Tablet", false), decode(encode(GzipPacked(packed))))
    }

    @Test
    fun anUnknownConstructorInsideAMessageEndsInUnknownConstructor() {
        // BoolTrue decodes to the same singleton instance, not a copy.
        assertSame(BoolTrue, decode(encode(BoolTrue)))
        // the first authorization's id sits after the outer id, the ttl and the vector header
        val bytes = encode(Authorizations(30, arrayListOf(authorization("Pixel", true))))
        // At offset 16 the outer id, the ttl, the vector id and the count have each taken 4 bytes.
        // Overwriting the nested element's constructor id there makes decoding fail partway in.
        NativeByteBuffer(bytes).apply { position(16); writeInt32(0x0badcafe) }
        val error = assertThrows(UnknownConstructor::class.java) { decode(bytes) }
        // The exception carries the unknown id as unsigned, so it is compared with
        // 0x0badcafe.toUInt().
        assertEquals(0x0badcafe.toUInt(), error.constructor)
        // Eight bytes: the unknown id followed by a zero. Bool's own decoder also rejects an id
        // that is not one of its variants.
        val unknown = NativeByteBuffer(8).apply { writeInt32(0x0badcafe); writeInt32(0) }.toByteArray()
        assertThrows(UnknownConstructor::class.java) { Bool.unsafeDecodeFull(NativeByteBuffer(unknown)) }
    }

    /**
     * The thumbs mix a sized photo and an empty one, so two variants of the thumb type are
     * encoded. The pack's emoticon is a surrogate pair and the document carries a byte array and a
     * filename attribute.
     */
    private fun stickerSet(title: String) = StickerSetItem(
        set = StickerSet(
            archived = false, official = true, masks = false, animated = true, videos = false,
            installedDate = 1_700_000_000, id = 77L, accessHash = -5L, title = title, shortName = "pack_1",
            thumbs = arrayListOf(PhotoSizeItem("s", 100, 100, 2048), PhotoSizeEmpty("m")), thumbDcId = 2,
            thumbVersion = 9, count = 1, hash = 0x5eed,
        ),
        packs = arrayListOf(StickerPack("\ud83d\ude00", arrayListOf(11L, 12L))),
        documents = arrayListOf(DocumentItem(11L, 7L, byteArrayOf(1, 2, 3), 1_700_000_001, "image/webp", 4096,
            null, null, 2, arrayListOf(DocumentAttributeFilename("sticker.webp")))),
    )

    @Test
    fun aStickerSetWithItsPacksAndDocumentsComesBackEqual() {
        // A short title with é and a 300-character title cover both string length forms inside a
        // nested set.
        for (message in listOf(stickerSet("Cats \u00e9"), stickerSet("x".repeat(300)))) {
            assertRoundTrip(message)
        }
    }

    @Test
    fun aLinkPreviewKeepsItsOptionalFieldsAndRejectsAnUnknownKind() {
        // The fields set to null come back null and the others survive the round trip.
        val page = WebPageItem(
            id = 5L, url = "https://example.org/a", displayUrl = "example.org/a", hash = 1, type = "article",
            siteName = null, title = "T", description = null, photo = null, embedUrl = "https://example.org/e",
            embedType = "iframe", embedWidth = 640, embedHeight = 360, duration = null, author = "A",
            document = null, attributes = null,
        )
        assertRoundTrip(page)
        val bytes = encode(page)
        // the older constructor carries the same fields; its own decoder reads them into the same class
        val older = bytes.copyOf().also { NativeByteBuffer(it).writeInt32(-392411726) }
        assertEquals(page, WebPage.unsafeDecodeFull(NativeByteBuffer(older)))
        val unknown = NativeByteBuffer(4).apply { writeInt32(0x0badcafe) }.toByteArray()
        // WebPage's decoder throws for an id that matches none of its variants.
        assertThrows(UnknownConstructor::class.java) { WebPage.unsafeDecodeFull(NativeByteBuffer(unknown)) }
    }

    @Test
    fun anOlderLinkPreviewWithACachedPageReadsOnToItsAttributes() {
        // This is the expected result. The cached page in the older layout is read and not kept,
        // leaving the id, the two URLs, the hash and an empty attributes list.
        val page = WebPageItem(5L, "https://example.org/a", "example.org/a", 1, null, null, null, null, null, null,
            null, null, null, null, null, null, arrayListOf())
        val cached = Page(false, false, true, "https://example.org/a", arrayListOf(), arrayListOf(), arrayListOf(), 9)
        // These bytes are hand-built in the older layout: id, flags, the fields those flags select
        // and the encoded cached page. The last two int32 values must be read as the empty
        // attributes list, so decoding has to consume the whole cached page to reach them.
        val older = NativeByteBuffer(128).apply {
            writeInt32(-392411726); writeInt32(0x1000 or 0x400); writeInt64(5L); writeString("https://example.org/a")
            writeString("example.org/a"); writeInt32(1); cached.encodeFull(this); writeInt32(481674261); writeInt32(0)
        }.toByteArray()
        assertEquals(page, WebPage.unsafeDecodeFull(NativeByteBuffer(older)))
    }

    /** Decodes through the decoder of the message's type, which picks the variant by its constructor id. */
    private fun assertDecodedBy(decoder: TlDecoder<*>, message: TlMessage) {
        assertEquals(message, decoder.unsafeDecodeFull(NativeByteBuffer(encode(message))))
    }

    @Test
    fun aGameInlineMessageComesBackThroughItsTypesDecoder() {
        // Each of these variants is decoded through its abstract type's decoder, so that decoder
        // must know the variant's id.
        assertDecodedBy(InputBotInlineMessage, InputBotInlineMessageGame(null))
    }

    @Test
    fun aGameInlineResultComesBackThroughItsTypesDecoder() {
        assertDecodedBy(InputBotInlineResult, InputBotInlineResultGame("r1", "chess", InputBotInlineMessageGame(null)))
    }

    @Test
    fun aGameButtonComesBackThroughItsTypesDecoder() {
        assertDecodedBy(KeyboardButton, KeyboardButtonGame("Play"))
    }

    @Test
    fun theGamePlayActionComesBackThroughItsTypesDecoder() {
        // The game-play action has no fields and is passed as its single instance.
        assertDecodedBy(SendMessageAction, SendMessageGamePlayAction)
    }

    @Test
    fun anEncryptedAndALegacyPhotoFileLocationComeBackThroughTheirTypesDecoder() {
        assertDecodedBy(InputFileLocation, InputEncryptedFileLocation(5L, -7L))
        assertDecodedBy(InputFileLocation, InputPhotoLegacyFileLocation(1L, 2L, byteArrayOf(1, 2, 3), 4L, 5, 6L))
    }

    @Test
    fun theModPowPasswordAlgorithmComesBackThroughItsTypesDecoder() {
        // The last parameter is a 256-byte array of 0 through 255, long enough to need the longer
        // length prefix. The salts are short, so both byte-string length forms are written.
        assertDecodedBy(PasswordKdfAlgo, PasswordKdfAlgoSHA256SHA256PBKDF2HMACSHA512iter100000SHA256ModPow(
            byteArrayOf(1, 2), byteArrayOf(3), 3, ByteArray(256) { it.toByte() }))
    }

    @Test
    fun aChannelPostWithAPollComesBackEqual() {
        // A quiz with closePeriod null and closeDate set, so only one of the two optional close
        // fields is present.
        val poll = Poll(
            id = 9L, closed = false, publicVoters = true, multipleChoice = false, quiz = true, question = "Lunch?",
            answers = arrayListOf(PollAnswer("Rice", byteArrayOf(0)), PollAnswer("Bread", byteArrayOf(1))),
            closePeriod = null, closeDate = 1_700_003_600,
        )
        val results = PollResults(
            min = false, results = arrayListOf(PollAnswerVoters(true, true, byteArrayOf(0), 3)), totalVoters = 3,
            recentVoters = arrayListOf(41L, 42L), solution = "Rice it is", solutionEntities = arrayListOf(MessageEntityBold(0, 4)),
        )
        // Most flags and optional fields are set. The text is over 260 characters with an é, and
        // the media, entities and peers nest further objects.
        val message = MessageItem(
            out = false, mentioned = false, mediaUnread = true, silent = false, post = true, fromScheduled = false,
            legacy = false, editHide = false, pinned = true, noforwards = false, id = 1201, fromId = PeerUser(7L),
            peerId = PeerChannel(-100L), fwdFrom = null, viaBotId = null, broadcastList = false, replyTo = null,
            date = 1_700_000_000, message = "Vote \u00e9 " + "x".repeat(260), media = MessageMediaPoll(poll, results),
            replyMarkup = null, entities = arrayListOf(MessageEntityTextUrl(0, 4, "https://example.org/p")),
            views = 10, forwards = 2, replies = null, editDate = 1_700_000_050, postAuthor = "Desk", groupedId = 77L,
            reactions = null, restrictionReason = null, ttlPeriod = 86_400, pending = true,
        )
        assertRoundTrip(message)
    }

    private fun channel() = Channel(
        creator = false, left = false, broadcast = false, verified = true, megagroup = true, restricted = false,
        signatures = false, min = false, scam = false, hasLink = false, hasGeo = true, slowmodeEnabled = true,
        callActive = false, callNotEmpty = false, fake = false, gigagroup = false, noforwards = false,
        broadcastList = false, id = 100L, accessHash = 9L, title = "Group", username = null,
        photo = ChatPhotoItem(false, 8L, null, 2), date = 1_700_000_000, restrictionReason = null,
        adminRights = null, bannedRights = null, defaultBannedRights = null, participantsCount = 12,
    )

    /**
     * Built with the no-argument constructor and assigned fields. Fields left unset keep their
     * defaults and must also come back equal.
     */
    private fun user() = UserItem().apply {
        id = 7L; accessHash = 3L; firstName = "Bot"; username = "helper_bot"
        photo = UserProfilePhotoItem(false, 6L, null, 2); status = UserStatusOnline(1_700_000_500)
    }

    @Test
    fun aChannelsFullInfoWithItsChatAndUsersComesBackEqual() {
        // availableReactions mixes an emoji with a 300-character string, and many nullable fields
        // are left null so their flag bits stay clear.
        val full = ChannelFull(
            canViewParticipants = true, canSetUsername = false, canSetStickers = true, hiddenPrehistory = false,
            canSetLocation = false, hasScheduled = true, canViewStats = false, blocked = false, id = 100L,
            about = "About \u00e9", participantsCount = 12, adminsCount = null, kickedCount = 1, bannedCount = 2,
            onlineCount = 3, readInboxMaxId = 40, readOutboxMaxId = 41, unreadCount = 0, chatPhoto = PhotoEmpty(8L),
            notifySettings = PeerNotifySettings(BoolTrue, null, 0, "default"), exportedInvite = null,
            botInfo = arrayListOf(BotInfo(7L, "helper", arrayListOf(BotCommand("start", "Start")))),
            migratedFromChatId = 55L, migratedFromMaxId = 900, pinnedMsgId = 39, stickerset = null,
            availableMinId = null, folderId = 1, linkedChatId = null,
            location = ChannelLocationItem(GeoPointItem(55.27, 25.2, 3L, null), "Dubai"), slowmodeSeconds = 30,
            slowmodeNextSendDate = null, statsDc = 2, pts = 1000, call = null, ttlPeriod = 86_400,
            pendingSuggestions = arrayListOf("CONVERT_GIGAGROUP"), groupcallDefaultJoinAs = PeerUser(7L),
            themeEmoticon = null, requestsPending = 2, recentRequesters = arrayListOf(70L, 71L),
            defaultSendAs = PeerChannel(100L), availableReactions = arrayListOf("\ud83d\udc4d", "x".repeat(300)),
        )
        // The full info is wrapped with a chat list and a user list, so three different kinds of
        // nested objects share one message.
        assertRoundTrip(MessagesChatFull(full, arrayListOf(channel()), arrayListOf(user())))
    }

    @Test
    fun updatesWithTheirUsersAndChatsComeBackEqualAlsoInsideAVector() {
        val updates = UpdatesItem(
            updates = arrayListOf(
                UpdateReadHistoryInbox(folderId = 1, peer = PeerChannel(100L), maxId = 40, stillUnreadCount = 2, pts = 5, ptsCount = 1),
                UpdateUserName(7L, "Bot", "", "helper_bot"),
            ),
            users = arrayListOf(user()), chats = arrayListOf(channel()), date = 1_700_000_600, seq = 3,
        )
        assertRoundTrip(updates)
        // a bare vector at the top is read element by element, each by its own id
        val vector = TlVector<TlMessage>(2).apply { add(updates); add(BoolTrue) }
        val decoded = decode(encode(vector))
        // The decoded vector compares equal to a plain list holding the same elements in order.
        assertEquals(listOf(updates, BoolTrue), decoded)
    }

    @Test
    fun aCallOfferComesBackEqualThroughTheSignalingDecoder() {
        // The SDP text carries CRLF line breaks; Offer marks the kind of description.
        val offer = SdpMessageV2(true, "call-1", 3, "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\n", Offer)
        val bytes = encode(offer)
        // SignalingMessage's decoder returns a non-null value, so encodedSize is read below
        // without !!.
        val decoded = SignalingMessage.unsafeDecodeFull(NativeByteBuffer(bytes))
        assertEquals(offer, decoded)
        assertEquals(bytes.size, decoded.encodedSize)
    }

    @Test
    fun theReplyToADeletePhotosIsReadAsItsVectorOfIds() {
        val reply = TlVectorOfLong(2).apply { add(11L); add(12L) }
        // The request object's decodeResponse reads the reply as the function's result type, here
        // a vector of longs, and it must equal the vector written.
        assertEquals(reply, DeletePhotos().decodeResponse(NativeByteBuffer(encode(reply))))
    }
}
