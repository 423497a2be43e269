/*
 * Decodes one of thirty object types from an AbstractSerializedData stream, with an integer kind
 * chosen at construction selecting the variant for every method. read does the field-by-field
 * parsing for that kind: it pulls fixed fields, flag-gated optional fields, boolean markers and
 * counted lists in wire order, then builds the result object. create, createPartial and
 * readPartial instead hand this factory, the id and the stream to Serializer and cast what comes
 * back to the kind's class. getConstructorId reports the kind's own integer id, and the final kind
 * field is the only state, so an instance always decodes the same variant.
 */
package com.mimezo.account;

import com.mimezo.schema.ObjectCodec;
import com.mimezo.schema.BaseThemeArctic;
import com.mimezo.schema.BaseThemeClassic;
import com.mimezo.schema.BaseThemeDay;
import com.mimezo.schema.BaseThemeNight;
import com.mimezo.schema.BaseThemeTinted;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Authorization;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.InputDocumentEmpty;
import com.mimezo.schema.InputDocumentItem;
import com.mimezo.schema.InputFileLocation;
import com.mimezo.schema.InputNotifyBroadcasts;
import com.mimezo.schema.InputNotifyChats;
import com.mimezo.schema.InputNotifyPeerItem;
import com.mimezo.schema.InputNotifyUsers;
import com.mimezo.schema.InputPhotoEmpty;
import com.mimezo.schema.InputPhotoItem;
import com.mimezo.schema.InputDocumentWrapper;
import com.mimezo.schema.InputPrivacyKeyAddedByPhone;
import com.mimezo.schema.InputPrivacyKeyChatInvite;
import com.mimezo.schema.InputPrivacyKeyEmail;
import com.mimezo.schema.InputPrivacyKeyForwards;
import com.mimezo.schema.InputPrivacyKeyPhoneCall;
import com.mimezo.schema.InputPrivacyKeyPhoneNumber;
import com.mimezo.schema.InputPrivacyKeyPhoneP2P;
import com.mimezo.schema.InputPrivacyKeyProfilePhoto;
import com.mimezo.schema.InputPrivacyKeyStatusTimestamp;
import com.mimezo.schema.InputPrivacyKeyTimezone;
import com.mimezo.schema.InputReportReason;
import com.mimezo.schema.InputReportReasonChildAbuse;
import com.mimezo.schema.InputReportReasonCopyright;
import com.mimezo.schema.InputReportReasonFake;
import com.mimezo.schema.InputReportReasonGeoIrrelevant;
import com.mimezo.schema.InputReportReasonIllegalDrugs;
import com.mimezo.schema.InputReportReasonOther;
import com.mimezo.schema.InputReportReasonPersonalDetails;
import com.mimezo.schema.InputReportReasonSpam;
import com.mimezo.schema.InputReportReasonViolence;
import com.mimezo.schema.InputThemeSettings;
import com.mimezo.schema.MessageAction;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.ObjectBaseD;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.account.ObjectFactory;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ReportReason;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TypedObject2;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.WallPaperSettings;
import com.mimezo.schema.FilterArchived;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Acts as a BareFactory whose behaviour is fixed by kind. Each public method is a switch over the
 * same numbering, so kind 0 means the Authorizations variant in create, read, createPartial,
 * readPartial and getConstructorId alike. Any value other than 0 through 28 means the
 * ResetPasswordRequestedWait variant in all of them. Adding a variant means adding the matching
 * case to all five switches, or the numbering no longer lines up between them.
 */
public final class SchemaDeserializer implements BareFactory {
    /**
     * Variant selector read by every switch in the class; being final, it cannot change after
     * construction, so a cached instance keeps decoding the same type.
     */
    public final int kind;

    /**
     * Accepts any int without a range check. For example, new SchemaDeserializer(3) decodes
     * ChangePhone, while 29, 100 or -1 all fall through to the default branches and decode
     * ResetPasswordRequestedWait.
     */
    public SchemaDeserializer(int i) {
        this.kind = i;
    }

    /**
     * Full-decode entry point that reads no fields itself: it passes this factory, the id i, the
     * stream and the optional flag unchanged to Serializer.deserialize, then casts the result to
     * the kind's class. The cast throws ClassCastException if the returned object is of another
     * class.
     */
    @Override
    public TlObject create(int i, AbstractSerializedData stream, boolean optional) {
        switch (this.kind) {
            case 0:
                return (Authorizations) Serializer.deserialize(this, i, stream, optional);
            case 1:
                return (AutoDownloadSettings) Serializer.deserialize(this, i, stream, optional);
            case 2:
                return (ChangeAuthorizationSettings) Serializer.deserialize(this, i, stream, optional);
            case 3:
                return (ChangePhone) Serializer.deserialize(this, i, stream, optional);
            case 4:
                return (CheckUsername) Serializer.deserialize(this, i, stream, optional);
            case 5:
                return (ConfirmPasswordEmail) Serializer.deserialize(this, i, stream, optional);
            case 6:
                return (ConfirmPhone) Serializer.deserialize(this, i, stream, optional);
            case 7:
                return (ContentSettings) Serializer.deserialize(this, i, stream, optional);
            case 8:
                return (CreateTheme) Serializer.deserialize(this, i, stream, optional);
            case 9:
                return (DeleteAccount) Serializer.deserialize(this, i, stream, optional);
            case 10:
                return (FinishTakeoutSession) Serializer.deserialize(this, i, stream, optional);
            case 11:
                return (GetChatThemes) Serializer.deserialize(this, i, stream, optional);
            case 12:
                return (GetMultiWallPapers) Serializer.deserialize(this, i, stream, optional);
            case 13:
                return (GetNotifyExceptions) Serializer.deserialize(this, i, stream, optional);
            case 14:
                return (GetNotifySettings) Serializer.deserialize(this, i, stream, optional);
            case 15:
                return (GetPrivacy) Serializer.deserialize(this, i, stream, optional);
            case 16:
                return (GetThemeRequest) Serializer.deserialize(this, i, stream, optional);
            case 17:
                return (GetThemesRequest) Serializer.deserialize(this, i, stream, optional);
            case 18:
                return (GetWallPaperRequest) Serializer.deserialize(this, i, stream, optional);
            case 19:
                return (GetWallPapers) Serializer.deserialize(this, i, stream, optional);
            case 20:
                return (InitTakeoutSession) Serializer.deserialize(this, i, stream, optional);
            case 21:
                return (InstallTheme) Serializer.deserialize(this, i, stream, optional);
            case 22:
                return (InstallWallPaper) Serializer.deserialize(this, i, stream, optional);
            case 23:
                return (PrivacyRules) Serializer.deserialize(this, i, stream, optional);
            case 24:
                return (RegisterDevice) Serializer.deserialize(this, i, stream, optional);
            case 25:
                return (ReportPeer) Serializer.deserialize(this, i, stream, optional);
            case 26:
                return (ReportProfilePhoto) Serializer.deserialize(this, i, stream, optional);
            case 27:
                return (ResetAuthorization) Serializer.deserialize(this, i, stream, optional);
            case 28:
                return (ResetPasswordFailedWait) Serializer.deserialize(this, i, stream, optional);
            // Default covers kind 29 and every other value outside 0 to 28, matching the defaults
            // of getConstructorId and read, which handle the same type.
            default:
                return (ResetPasswordRequestedWait) Serializer.deserialize(this, i, stream, optional);
        }
    }

    /**
     * Returns the fixed integer id tied to the current kind, such as 1275039392 for kind 0 or
     * 1891839707 for kind 3; the values are constants and are never taken from the stream.
     */
    @Override
    public int getConstructorId() {
        switch (this.kind) {
            case 0:
                return 1275039392;
            case 1:
                return 1674235686;
            case 2:
                return 1089766498;
            case 3:
                return 1891839707;
            case 4:
                return 655677548;
            case 5:
                return -1881204448;
            case 6:
                return 1596029123;
            case 7:
                return 1474462241;
            case 8:
                return 1697530880;
            case 9:
                return 1099779595;
            case 10:
                return 489050862;
            case 11:
                return -700916087;
            case 12:
                return 1705865692;
            case 13:
                return 1398240377;
            case 14:
                return 313765169;
            case 15:
                return -623130288;
            case 16:
                return -1919060949;
            case 17:
                return 1913054296;
            case 18:
                return -57811990;
            case 19:
                return 127302966;
            case 20:
                return -262453244;
            case 21:
                return -953697477;
            case 22:
                return -18000023;
            case 23:
                return 1352683077;
            case 24:
                return -326762118;
            case 25:
                return -977650298;
            case 26:
                return -91437323;
            case 27:
                return -545786948;
            case 28:
                return -478701471;
            // Same fallback as the other switches: any kind outside 0 to 28 reports -370148227,
            // pairing with the ResetPasswordRequestedWait branch of read.
            default:
                return -370148227;
        }
    }

    /**
     * Parses the body of the current kind's object from the stream in a fixed order and returns
     * it. The order of reads is the wire layout, so swapping any two reads in a branch would
     * misalign every later field. It throws UnknownConstructorException when a marker, list header
     * or nested type id is not one the branch accepts, and each branch first fails if the stream
     * is null.
     */
    @Override
    public TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.kind) {
            // Layout is a 32-bit TTL in days, then a list: a header that must equal 481674261, a
            // 32-bit count, and count boxed Authorization entries read with Authorization.CREATOR.
            case 0:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int ttlDays = stream.readInt32(true);
                int vectorId = stream.readInt32(true);
                // A header other than 481674261 aborts before the count is read, reporting the bad
                // value together with the single accepted one.
                if (vectorId != 481674261) {
                    int[] expected = new int[]{481674261};
                    throw new UnknownConstructorException(vectorId, expected);
                }
                int count = stream.readInt32(true);
                // The count sizes the list up front. A count of 0 yields an empty list and skips
                // the loop, while a negative count makes the ArrayList constructor throw
                // IllegalArgumentException before any element is read.
                ArrayList list1 = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    list1.add((Authorization) Serializer.readBoxed(Authorization.CREATOR, stream));
                }
                // Fields are assigned only after every read has succeeded, so a failure part way
                // through never produces a half-filled result.
                Authorizations authorizations = new Authorizations();
                authorizations.authorizationTtlDays = ttlDays;
                authorizations.authorizations = list1;
                return authorizations;
            // Three boxed settings read back to back with the same factory and assigned in read
            // order to low, medium and high; a null from any of the reads fails the non-null
            // checks below.
            case 1:
                Intrinsics.checkNotNullParameter(stream, "stream");
                ObjectCodec presetFactory = com.mimezo.schema.AutoDownloadSettings.FACTORY;
                com.mimezo.schema.AutoDownloadSettings low = (com.mimezo.schema.AutoDownloadSettings) Serializer.readBoxed(presetFactory, stream);
                com.mimezo.schema.AutoDownloadSettings medium = (com.mimezo.schema.AutoDownloadSettings) Serializer.readBoxed(presetFactory, stream);
                com.mimezo.schema.AutoDownloadSettings high = (com.mimezo.schema.AutoDownloadSettings) Serializer.readBoxed(presetFactory, stream);
                Intrinsics.checkNotNullParameter(low, "low");
                Intrinsics.checkNotNullParameter(medium, "medium");
                Intrinsics.checkNotNullParameter(high, "high");
                AutoDownloadSettings autoDownloadSettings = new AutoDownloadSettings();
                autoDownloadSettings.low = low;
                autoDownloadSettings.medium = medium;
                autoDownloadSettings.high = high;
                return autoDownloadSettings;
            // Flags come first and gate later fields: bit 1 means a first boolean follows, bit 2 a
            // second, and bit 8 is only kept as a flag. For flags2 = 11 (binary 1011) all three
            // are true, so two boolean ids are read after the 64-bit hash. For flags2 = 0 only the
            // hash is read and both settings stay null.
            case 2:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags2 = stream.readInt32(true);
                boolean hasFlag8 = (flags2 & 8) != 0;
                boolean hasFirstSetting = (flags2 & 1) != 0;
                boolean hasSecondSetting = (flags2 & 2) != 0;
                // The hash is unconditional and sits between the flags and the optional booleans,
                // so it must be read before either flag-gated field.
                long authorizationHash = stream.readInt64(true);
                ObjectBaseA firstSetting = null;
                ObjectBaseA secondSetting = null;
                if (hasFirstSetting) {
                    int firstBoolId = stream.readInt32(true);
                    // The nested ternary gives BoolTrue.INSTANCE when the id equals BOOL_TRUE,
                    // BoolFalse.INSTANCE when it equals BOOL_FALSE, and null otherwise. A null
                    // result leads to the exception below with an empty list of expected ids.
                    ObjectBaseA parsedFirst = firstBoolId != AbstractSerializedData.BOOL_TRUE ? firstBoolId != AbstractSerializedData.BOOL_FALSE ? null : BoolFalse.INSTANCE : BoolTrue.INSTANCE;
                    if (parsedFirst != null) {
                        firstSetting = parsedFirst;
                    } else {
                        int[] expected2 = new int[0];
                        throw new UnknownConstructorException(firstBoolId, expected2);
                    }
                }
                // The second boolean is decoded exactly like the first and follows it on the wire
                // when both bits are set.
                if (hasSecondSetting) {
                    int secondBoolId = stream.readInt32(true);
                    ObjectBaseA parsedSecond = secondBoolId != AbstractSerializedData.BOOL_TRUE ? secondBoolId != AbstractSerializedData.BOOL_FALSE ? null : BoolFalse.INSTANCE : BoolTrue.INSTANCE;
                    if (parsedSecond != null) {
                        secondSetting = parsedSecond;
                    } else {
                        int[] expected3 = new int[0];
                        throw new UnknownConstructorException(secondBoolId, expected3);
                    }
                }
                return new ChangeAuthorizationSettings(hasFlag8, authorizationHash, firstSetting, secondSetting);
            // Three strings are read in the order phone number, code hash, code; each must be
            // non-null, and the checks run only after all three reads.
            case 3:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String phoneNumber = stream.readString(true);
                String changePhoneCodeHash = stream.readString(true);
                String changePhoneCode = stream.readString(true);
                Intrinsics.checkNotNull(phoneNumber);
                Intrinsics.checkNotNull(changePhoneCodeHash);
                Intrinsics.checkNotNull(changePhoneCode);
                return new ChangePhone(phoneNumber, changePhoneCodeHash, changePhoneCode);
            // A single string; the same read, null check and field assignment pattern repeats in
            // the one-string branches that follow.
            case 4:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String username = stream.readString(true);
                Intrinsics.checkNotNull(username);
                CheckUsername checkUsername = new CheckUsername();
                checkUsername.username = username;
                return checkUsername;
            case 5:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String emailCode = stream.readString(true);
                Intrinsics.checkNotNull(emailCode);
                ConfirmPasswordEmail confirmPasswordEmail = new ConfirmPasswordEmail();
                confirmPasswordEmail.code = emailCode;
                return confirmPasswordEmail;
            // Two strings, code hash first and code second, matching the assignment into
            // phoneCodeHash and phoneCode.
            case 6:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String confirmCodeHash = stream.readString(true);
                String confirmCode = stream.readString(true);
                Intrinsics.checkNotNull(confirmCodeHash);
                Intrinsics.checkNotNull(confirmCode);
                ConfirmPhone confirmPhone = new ConfirmPhone();
                confirmPhone.phoneCodeHash = confirmCodeHash;
                confirmPhone.phoneCode = confirmCode;
                return confirmPhone;
            // Only a flags word is read, and both booleans come from its bits; for flags3 = 2
            // sensitiveEnabled is false and sensitiveCanChange is true. All other bits are
            // ignored.
            case 7:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags3 = stream.readInt32(true);
                ContentSettings contentSettings = new ContentSettings();
                boolean sensitiveEnabled = (flags3 & 1) != 0;
                boolean sensitiveCanChange = (flags3 & 2) != 0;
                contentSettings.sensitiveEnabled = sensitiveEnabled;
                contentSettings.sensitiveCanChange = sensitiveCanChange;
                return contentSettings;
            // Flag bit 4 marks a document and bit 8 a settings list. The unconditional strings
            // slug and title come before either optional part on the wire, so they are read right
            // after the flags.
            case 8:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags4 = stream.readInt32(true);
                boolean hasDocument = (flags4 & 4) != 0;
                boolean hasThemeSettings = (flags4 & 8) != 0;
                String slug = stream.readString(true);
                String title = stream.readString(true);
                InputDocument inputDocument = null;
                if (hasDocument) {
                    int documentConstructor = stream.readInt32(true);
                    // 448771445 introduces a full document of 64-bit id, 64-bit access hash and
                    // file reference bytes, while 1928391342 gives the empty singleton and
                    // consumes nothing more; any other id throws.
                    if (documentConstructor == 448771445) {
                        long documentId = stream.readInt64(true);
                        long documentAccessHash = stream.readInt64(true);
                        byte[] documentFileReference = stream.readByteArray(true);
                        Intrinsics.checkNotNull(documentFileReference);
                        inputDocument = new InputDocumentItem(documentId, documentAccessHash, documentFileReference);
                    } else if (documentConstructor == 1928391342) {
                        inputDocument = InputDocumentEmpty.INSTANCE;
                    } else {
                        int[] expected4 = new int[0];
                        throw new UnknownConstructorException(documentConstructor, expected4);
                    }
                }
                // Stays null when flag bit 8 is clear, which differs from an empty list: a list
                // that is present with count 0 yields an empty ArrayList.
                ArrayList arrayList = null;
                if (hasThemeSettings) {
                    int settingsVectorId = stream.readInt32(true);
                    if (settingsVectorId != 481674261) {
                        int[] expected5 = {481674261};
                        throw new UnknownConstructorException(settingsVectorId, expected5);
                    }
                    int count2 = stream.readInt32(true);
                    ArrayList list2 = new ArrayList(count2);
                    for (int i = 0; i < count2; i++) {
                        // Each settings entry is read boxed through
                        // InputThemeSettings.constructorInfo, one directly after another.
                        list2.add((InputThemeSettings) Serializer.readBoxed(InputThemeSettings.constructorInfo, stream));
                    }
                    arrayList = list2;
                }
                Intrinsics.checkNotNull(slug);
                Intrinsics.checkNotNull(title);
                CreateTheme createTheme = new CreateTheme();
                createTheme.slug = slug;
                createTheme.title = title;
                createTheme.document = inputDocument;
                createTheme.settings = arrayList;
                return createTheme;
            // One reason string; DeleteAccount is built with the argument 0 and then has its
            // reason set.
            case 9:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String reason = stream.readString(true);
                Intrinsics.checkNotNull(reason);
                DeleteAccount deleteAccount = new DeleteAccount(0);
                deleteAccount.reason = reason;
                return deleteAccount;
            // The whole body is one flags word, and success is true exactly when bit 1 is set: a
            // value of 3 gives true, a value of 2 gives false.
            case 10:
                Intrinsics.checkNotNullParameter(stream, "stream");
                FinishTakeoutSession finishTakeoutSession = new FinishTakeoutSession();
                finishTakeoutSession.success = (stream.readInt32(true) & 1) != 0;
                return finishTakeoutSession;
            // One 64-bit hash and nothing else, stored as read; kind 19 has the same shape.
            case 11:
                Intrinsics.checkNotNullParameter(stream, "stream");
                GetChatThemes getChatThemes = new GetChatThemes();
                getChatThemes.hash = stream.readInt64(true);
                return getChatThemes;
            // A list of wallpapers under the same 481674261 header check, with each element read
            // through Serializer.readObject and TlFactory.TYPE_14 rather than a boxed read.
            case 12:
                Intrinsics.checkNotNullParameter(stream, "stream");
                TlFactory wallPaperFactory = TlFactory.TYPE_14;
                int wallPapersVectorId = stream.readInt32(true);
                if (wallPapersVectorId != 481674261) {
                    int[] expected6 = {481674261};
                    throw new UnknownConstructorException(wallPapersVectorId, expected6);
                }
                int count3 = stream.readInt32(true);
                ArrayList list3 = new ArrayList(count3);
                for (int i = 0; i < count3; i++) {
                    list3.add((InputFileLocation) Serializer.readObject(wallPaperFactory, stream));
                }
                GetMultiWallPapers getMultiWallPapers = new GetMultiWallPapers();
                getMultiWallPapers.wallpapers = list3;
                return getMultiWallPapers;
            // Bit 2 of the flags sets compareSound and bit 1 says a peer follows; with bit 1 clear
            // the peer stays null and nothing further is read.
            case 13:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags5 = stream.readInt32(true);
                boolean compareSound = (flags5 & 2) != 0;
                ObjectBaseD objectBaseD = null;
                if ((flags5 & 1) != 0) {
                    int ctorId = stream.readInt32(true);
                    // Three of the four accepted ids are singletons that read nothing more; only
                    // -1195615476 consumes further bytes, a nested Peer3 read through
                    // TlFactory.TYPE_8.
                    switch (ctorId) {
                        case -1311015810:
                            objectBaseD = InputNotifyBroadcasts.INSTANCE;
                            break;
                        case -1195615476:
                            objectBaseD = new InputNotifyPeerItem((Peer3) Serializer.readObject(TlFactory.TYPE_8, stream));
                            break;
                        case 423314455:
                            objectBaseD = InputNotifyUsers.INSTANCE;
                            break;
                        case 1251338318:
                            objectBaseD = InputNotifyChats.INSTANCE;
                            break;
                        default:
                            int[] expected7 = new int[0];
                            throw new UnknownConstructorException(ctorId, expected7);
                    }
                }
                GetNotifyExceptions getNotifyExceptions = new GetNotifyExceptions();
                getNotifyExceptions.compareSound = compareSound;
                getNotifyExceptions.peer = objectBaseD;
                return getNotifyExceptions;
            // Same four peer ids as the previous branch, but here the peer is mandatory, so an
            // unknown id throws instead of leaving the peer null.
            case 14:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int notifyPeerId = stream.readInt32(true);
                // Read the ternary as a chain of tests: each "id != x ? next : value" yields value
                // when the id equals x. For notifyPeerId = 423314455 the result is
                // InputNotifyUsers.INSTANCE, and an unmatched id runs to the end of the chain and
                // gives null.
                ObjectBaseD objectBaseD2 = notifyPeerId != -1311015810 ? notifyPeerId != -1195615476 ? notifyPeerId != 423314455 ? notifyPeerId != 1251338318 ? null : InputNotifyChats.INSTANCE : InputNotifyUsers.INSTANCE : new InputNotifyPeerItem((Peer3) Serializer.readObject(TlFactory.TYPE_8, stream)) : InputNotifyBroadcasts.INSTANCE;
                if (objectBaseD2 != null) {
                    return new GetNotifySettings(objectBaseD2);
                }
                int[] expected8 = new int[0];
                throw new UnknownConstructorException(notifyPeerId, expected8);
            // Ten key ids each map to a singleton, and none of them reads further bytes. For
            // example, 1461304012 gives InputPrivacyKeyProfilePhoto.INSTANCE and -1529000952 gives
            // InputPrivacyKeyForwards.INSTANCE; any other id ends in null and throws below.
            case 15:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int privacyKeyId = stream.readInt32(true);
                ReportReason reportReason = privacyKeyId != -1529000952 ? privacyKeyId != -1107622874 ? privacyKeyId != -786326563 ? privacyKeyId != -610373422 ? privacyKeyId != -88417185 ? privacyKeyId != 55761658 ? privacyKeyId != 334945393 ? privacyKeyId != 507103586 ? privacyKeyId != 1335282456 ? privacyKeyId != 1461304012 ? null : InputPrivacyKeyProfilePhoto.INSTANCE : InputPrivacyKeyStatusTimestamp.INSTANCE : InputPrivacyKeyEmail.INSTANCE : InputPrivacyKeyTimezone.INSTANCE : InputPrivacyKeyPhoneNumber.INSTANCE : InputPrivacyKeyPhoneCall.INSTANCE : InputPrivacyKeyPhoneP2P.INSTANCE : InputPrivacyKeyAddedByPhone.INSTANCE : InputPrivacyKeyChatInvite.INSTANCE : InputPrivacyKeyForwards.INSTANCE;
                if (reportReason != null) {
                    GetPrivacy getPrivacy = new GetPrivacy();
                    getPrivacy.key = reportReason;
                    return getPrivacy;
                }
                int[] expected9 = new int[0];
                throw new UnknownConstructorException(privacyKeyId, expected9);
            // Wire order is a format string, a theme object read via TlFactory.TYPE_12, then a
            // 64-bit document id; the null checks run only after all three are read.
            case 16:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String themeFormat = stream.readString(true);
                InputReportReason theme = (InputReportReason) Serializer.readObject(TlFactory.TYPE_12, stream);
                long themeDocumentId = stream.readInt64(true);
                Intrinsics.checkNotNull(themeFormat);
                Intrinsics.checkNotNullParameter(theme, "theme");
                GetThemeRequest getThemeRequest = new GetThemeRequest();
                getThemeRequest.format = themeFormat;
                getThemeRequest.theme = theme;
                getThemeRequest.documentId = themeDocumentId;
                return getThemeRequest;
            // A format string followed by a 64-bit hash.
            case 17:
                Intrinsics.checkNotNullParameter(stream, "stream");
                String themesFormat = stream.readString(true);
                long themesHash = stream.readInt64(true);
                Intrinsics.checkNotNull(themesFormat);
                GetThemesRequest getThemesRequest = new GetThemesRequest();
                getThemesRequest.format = themesFormat;
                getThemesRequest.hash = themesHash;
                return getThemesRequest;
            // A single wallpaper read through TlFactory.TYPE_14, the same reader used for the list
            // elements of kind 12.
            case 18:
                Intrinsics.checkNotNullParameter(stream, "stream");
                InputFileLocation wallpaper = (InputFileLocation) Serializer.readObject(TlFactory.TYPE_14, stream);
                Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
                GetWallPaperRequest getWallPaperRequest = new GetWallPaperRequest();
                getWallPaperRequest.wallpaper = wallpaper;
                return getWallPaperRequest;
            case 19:
                Intrinsics.checkNotNullParameter(stream, "stream");
                GetWallPapers getWallPapers = new GetWallPapers();
                getWallPapers.hash = stream.readInt64(true);
                return getWallPapers;
            // Six flag bits become booleans: 1 contacts, 2 message users, 4 message chats, 8
            // megagroups, 16 channels, 32 files. Only the files bit gates an extra read, a 32-bit
            // max size. For flags6 = 33, contacts and files are true and the size is read; for
            // flags6 = 1, fileMaxSize stays null.
            case 20:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags6 = stream.readInt32(true);
                boolean files = (flags6 & 32) != 0;
                boolean contacts = (flags6 & 1) != 0;
                boolean messageUsers = (flags6 & 2) != 0;
                boolean messageChats = (flags6 & 4) != 0;
                boolean messageMegagroups = (flags6 & 8) != 0;
                boolean messageChannels = (flags6 & 16) != 0;
                Integer fileMaxSize = files ? Integer.valueOf(stream.readInt32(true)) : null;
                InitTakeoutSession initTakeoutSession = new InitTakeoutSession();
                initTakeoutSession.contacts = contacts;
                initTakeoutSession.messageUsers = messageUsers;
                initTakeoutSession.messageChats = messageChats;
                initTakeoutSession.messageMegagroups = messageMegagroups;
                initTakeoutSession.messageChannels = messageChannels;
                initTakeoutSession.files = files;
                initTakeoutSession.fileMaxSize = fileMaxSize;
                return initTakeoutSession;
            // Bit 1 is the dark flag, and bits 2, 4 and 8 gate the theme, the format string and
            // the base theme id, which are read in that order. For flags7 = 13 (binary 1101) dark
            // is true, the theme is skipped, and a string then a base theme id are read.
            case 21:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags7 = stream.readInt32(true);
                boolean dark = (flags7 & 1) != 0;
                boolean hasFormat = (flags7 & 4) != 0;
                boolean hasBaseTheme = (flags7 & 8) != 0;
                InputReportReason installedTheme = (flags7 & 2) != 0 ? (InputReportReason) Serializer.readObject(TlFactory.TYPE_12, stream) : null;
                String installFormat = hasFormat ? stream.readString(true) : null;
                Object baseTheme = null;
                if (hasBaseTheme) {
                    int baseThemeId = stream.readInt32(true);
                    // Five base theme ids map to singletons with no extra bytes; any other id
                    // throws, even though the flag said a base theme was present.
                    switch (baseThemeId) {
                        case -1212997976:
                            baseTheme = BaseThemeNight.INSTANCE;
                            break;
                        case -1012849566:
                            baseTheme = BaseThemeClassic.INSTANCE;
                            break;
                        case -69724536:
                            baseTheme = BaseThemeDay.INSTANCE;
                            break;
                        case 1527845466:
                            baseTheme = BaseThemeArctic.INSTANCE;
                            break;
                        case 1834973166:
                            baseTheme = BaseThemeTinted.INSTANCE;
                            break;
                        default:
                            int[] expected10 = new int[0];
                            throw new UnknownConstructorException(baseThemeId, expected10);
                    }
                }
                InstallTheme installTheme = new InstallTheme();
                installTheme.dark = dark;
                installTheme.theme = installedTheme;
                installTheme.format = installFormat;
                installTheme.baseTheme = baseTheme;
                return installTheme;
            // A wallpaper via TlFactory.TYPE_14 followed by boxed WallPaperSettings; both must be
            // non-null once read.
            case 22:
                Intrinsics.checkNotNullParameter(stream, "stream");
                InputFileLocation installWallpaper = (InputFileLocation) Serializer.readObject(TlFactory.TYPE_14, stream);
                WallPaperSettings wallPaperSettings = (WallPaperSettings) Serializer.readBoxed(WallPaperSettings.FACTORY, stream);
                Intrinsics.checkNotNullParameter(installWallpaper, "wallpaper");
                Intrinsics.checkNotNullParameter(wallPaperSettings, "settings");
                InstallWallPaper installWallPaper = new InstallWallPaper();
                installWallPaper.wallpaper = installWallpaper;
                installWallPaper.settings = wallPaperSettings;
                return installWallPaper;
            // Three lists in fixed order (rules, chats, then users), each with its own 481674261
            // header and count; a bad header in any one of them stops the whole read.
            case 23:
                Intrinsics.checkNotNullParameter(stream, "stream");
                TlReader ruleReader = TlReader.vectorReader;
                int rulesVectorId = stream.readInt32(true);
                if (rulesVectorId != 481674261) {
                    int[] expected11 = {481674261};
                    throw new UnknownConstructorException(rulesVectorId, expected11);
                }
                int count4 = stream.readInt32(true);
                ArrayList list4 = new ArrayList(count4);
                for (int i = 0; i < count4; i++) {
                    // Rule elements come through TlReader.vectorReader and are cast to
                    // TypedObject2.
                    list4.add((TypedObject2) Serializer.readObject(ruleReader, stream));
                }
                // Chat elements are decoded through ObjectDecoder2.idStringReader and cast to
                // Identifiable.
                ObjectDecoder2 chatReader = ObjectDecoder2.idStringReader;
                int chatsVectorId = stream.readInt32(true);
                if (chatsVectorId != 481674261) {
                    int[] expected12 = {481674261};
                    throw new UnknownConstructorException(chatsVectorId, expected12);
                }
                int count5 = stream.readInt32(true);
                ArrayList list5 = new ArrayList(count5);
                for (int i = 0; i < count5; i++) {
                    list5.add((Identifiable) Serializer.readObject(chatReader, stream));
                }
                int usersVectorId = stream.readInt32(true);
                if (usersVectorId != 481674261) {
                    int[] expected13 = {481674261};
                    throw new UnknownConstructorException(usersVectorId, expected13);
                }
                int count6 = stream.readInt32(true);
                ArrayList list6 = new ArrayList(count6);
                for (int i = 0; i < count6; i++) {
                    // User elements each start with their own id, and four ids are handled inline.
                    // -742634630 builds a UserEmpty from a 64-bit id alone, while the other three
                    // hand the rest of the element to UserItem.DEFAULT_INSTANCE,
                    // UserItemL141Parser or UserItemL139Parser. Any other id throws and discards
                    // the lists read so far.
                    int userConstructor = stream.readInt32(true);
                    Object user;
                    switch (userConstructor) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630:
                            long userId = stream.readInt64(true);
                            UserEmpty userEmpty = new UserEmpty();
                            userEmpty.id = userId;
                            user = userEmpty;
                            break;
                        case -526645546:
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        case 1073147056:
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        default:
                            int[] expected14 = new int[0];
                            throw new UnknownConstructorException(userConstructor, expected14);
                    }
                    list6.add(user);
                }
                PrivacyRules privacyRules = new PrivacyRules();
                privacyRules.rules = list4;
                privacyRules.chats = list5;
                privacyRules.users = list6;
                return privacyRules;
            // Four flag bits are kept as booleans, but none of them gates a read, so the layout is
            // fixed: flags, 32-bit token type, token string, boolean marker, secret bytes, then a
            // list of 64-bit ids.
            case 24:
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags8 = stream.readInt32(true);
                boolean flagBit1 = (flags8 & 1) != 0;
                boolean flagBit2 = (flags8 & 2) != 0;
                boolean flagBit4 = (flags8 & 4) != 0;
                boolean flagBit8 = (flags8 & 8) != 0;
                int tokenType = stream.readInt32(true);
                String token = stream.readString(true);
                int appSandboxId = stream.readInt32(true);
                // The boolean marker uses the same BOOL_TRUE and BOOL_FALSE mapping as kind 2; an
                // unrecognised value skips the rest of the read and throws with that value.
                ObjectBaseA appSandbox = appSandboxId != AbstractSerializedData.BOOL_TRUE ? appSandboxId != AbstractSerializedData.BOOL_FALSE ? null : BoolFalse.INSTANCE : BoolTrue.INSTANCE;
                if (appSandbox != null) {
                    byte[] secret = stream.readByteArray(true);
                    int idsVectorId = stream.readInt32(true);
                    if (idsVectorId != 481674261) {
                        int[] expected15 = new int[0];
                        throw new UnknownConstructorException(idsVectorId, expected15);
                    }
                    int count7 = stream.readInt32(true);
                    ArrayList list7 = new ArrayList(count7);
                    int index = 0;
                    // Each element is a raw 64-bit value stored boxed as a Long; a count of 0
                    // gives an empty list.
                    for (; index < count7; index++) {
                        list7.add(stream.readInt64(true));
                    }
                    Intrinsics.checkNotNull(token);
                    Intrinsics.checkNotNull(secret);
                    // Token and secret are checked for null only here, after the id list has been
                    // read.
                    return new RegisterDevice(flagBit1, flagBit2, flagBit4, flagBit8, tokenType, token, appSandbox, secret, list7);
                }
                int[] expected16 = new int[0];
                throw new UnknownConstructorException(appSandboxId, expected16);
            // The peer is read first, then a reason id. The message string is read only once the
            // reason is recognised, so an unknown reason throws with the message still unread.
            case 25:
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 reportedPeer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int peerReasonId = stream.readInt32(true);
                // Ten reason ids map to singletons through the nested ternary; for example,
                // 1490799288 gives InputReportReasonSpam.INSTANCE and -1685456582 gives
                // InputReportReasonCopyright.INSTANCE.
                MessageAction peerReportReason = peerReasonId != -1685456582 ? peerReasonId != -1631091139 ? peerReasonId != -1376497949 ? peerReasonId != -1041980751 ? peerReasonId != -606798099 ? peerReasonId != -170010905 ? peerReasonId != 177124030 ? peerReasonId != 505595789 ? peerReasonId != 777640226 ? peerReasonId != 1490799288 ? null : InputReportReasonSpam.INSTANCE : FilterArchived.INSTANCE : InputReportReasonViolence.INSTANCE : InputReportReasonIllegalDrugs.INSTANCE : InputReportReasonFake.INSTANCE : InputReportReasonGeoIrrelevant.INSTANCE : InputReportReasonOther.INSTANCE : InputReportReasonChildAbuse.INSTANCE : InputReportReasonPersonalDetails.INSTANCE : InputReportReasonCopyright.INSTANCE;
                if (peerReportReason != null) {
                    String peerReportMessage = stream.readString(true);
                    Intrinsics.checkNotNull(peerReportMessage);
                    return new ReportPeer(reportedPeer, peerReportReason, peerReportMessage);
                }
                int[] expected17 = new int[0];
                throw new UnknownConstructorException(peerReasonId, expected17);
            // Layout is peer, photo, reason id, message. The photo id picks between
            // InputPhotoEmpty, which reads nothing more, and a full photo of 64-bit id, 64-bit
            // access hash and file reference bytes.
            case 26:
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 photoPeer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);
                int photoConstructor = stream.readInt32(true);
                InputDocumentWrapper inputPhotoItem;
                if (photoConstructor == 483901197) {
                    inputPhotoItem = InputPhotoEmpty.INSTANCE;
                } else if (photoConstructor == 1001634122) {
                    long photoId = stream.readInt64(true);
                    long photoAccessHash = stream.readInt64(true);
                    byte[] photoFileReference = stream.readByteArray(true);
                    Intrinsics.checkNotNull(photoFileReference);
                    inputPhotoItem = new InputPhotoItem(photoId, photoAccessHash, photoFileReference);
                } else {
                    int[] expected19 = new int[0];
                    throw new UnknownConstructorException(photoConstructor, expected19);
                }
                int photoReasonId = stream.readInt32(true);
                // Same ten-way reason mapping as kind 25, stored here as an Object.
                Object photoReportReason = photoReasonId != -1685456582 ? photoReasonId != -1631091139 ? photoReasonId != -1376497949 ? photoReasonId != -1041980751 ? photoReasonId != -606798099 ? photoReasonId != -170010905 ? photoReasonId != 177124030 ? photoReasonId != 505595789 ? photoReasonId != 777640226 ? photoReasonId != 1490799288 ? null : InputReportReasonSpam.INSTANCE : FilterArchived.INSTANCE : InputReportReasonViolence.INSTANCE : InputReportReasonIllegalDrugs.INSTANCE : InputReportReasonFake.INSTANCE : InputReportReasonGeoIrrelevant.INSTANCE : InputReportReasonOther.INSTANCE : InputReportReasonChildAbuse.INSTANCE : InputReportReasonPersonalDetails.INSTANCE : InputReportReasonCopyright.INSTANCE;
                if (photoReportReason != null) {
                    String photoReportMessage = stream.readString(true);
                    Intrinsics.checkNotNull(photoReportMessage);
                    // The peer null check runs only after every field has been read.
                    Intrinsics.checkNotNullParameter(photoPeer, "peer");
                    ReportProfilePhoto reportProfilePhoto = new ReportProfilePhoto();
                    reportProfilePhoto.peer = photoPeer;
                    reportProfilePhoto.photoId = inputPhotoItem;
                    reportProfilePhoto.reason = photoReportReason;
                    reportProfilePhoto.message = photoReportMessage;
                    return reportProfilePhoto;
                }
                int[] expected18 = new int[0];
                throw new UnknownConstructorException(photoReasonId, expected18);
            // One 64-bit value passed straight to the ResetAuthorization constructor.
            case 27:
                Intrinsics.checkNotNullParameter(stream, "stream");
                return new ResetAuthorization(stream.readInt64(true));
            // One 32-bit value stored as retryDate.
            case 28:
                Intrinsics.checkNotNullParameter(stream, "stream");
                ResetPasswordFailedWait resetPasswordFailedWait = new ResetPasswordFailedWait();
                resetPasswordFailedWait.retryDate = stream.readInt32(true);
                return resetPasswordFailedWait;
            // Reached for kind 29 and any out-of-range kind; reads one 32-bit value into
            // untilDate.
            default:
                Intrinsics.checkNotNullParameter(stream, "stream");
                ResetPasswordRequestedWait resetPasswordRequestedWait = new ResetPasswordRequestedWait();
                resetPasswordRequestedWait.untilDate = stream.readInt32(true);
                return resetPasswordRequestedWait;
        }
    }

    /**
     * Partial-decode entry point: passes this factory, the id i and the stream to
     * Serializer.deserializePartial and casts the result to the kind's class. Unlike create, no
     * optional flag is passed along.
     */
    @Override
    public TlObject createPartial(int i, AbstractSerializedData inputSerializedData) {
        switch (this.kind) {
            case 0:
                return (Authorizations) Serializer.deserializePartial(this, i, inputSerializedData);
            case 1:
                return (AutoDownloadSettings) Serializer.deserializePartial(this, i, inputSerializedData);
            case 2:
                return (ChangeAuthorizationSettings) Serializer.deserializePartial(this, i, inputSerializedData);
            case 3:
                return (ChangePhone) Serializer.deserializePartial(this, i, inputSerializedData);
            case 4:
                return (CheckUsername) Serializer.deserializePartial(this, i, inputSerializedData);
            case 5:
                return (ConfirmPasswordEmail) Serializer.deserializePartial(this, i, inputSerializedData);
            case 6:
                return (ConfirmPhone) Serializer.deserializePartial(this, i, inputSerializedData);
            case 7:
                return (ContentSettings) Serializer.deserializePartial(this, i, inputSerializedData);
            case 8:
                return (CreateTheme) Serializer.deserializePartial(this, i, inputSerializedData);
            case 9:
                return (DeleteAccount) Serializer.deserializePartial(this, i, inputSerializedData);
            case 10:
                return (FinishTakeoutSession) Serializer.deserializePartial(this, i, inputSerializedData);
            case 11:
                return (GetChatThemes) Serializer.deserializePartial(this, i, inputSerializedData);
            case 12:
                return (GetMultiWallPapers) Serializer.deserializePartial(this, i, inputSerializedData);
            case 13:
                return (GetNotifyExceptions) Serializer.deserializePartial(this, i, inputSerializedData);
            case 14:
                return (GetNotifySettings) Serializer.deserializePartial(this, i, inputSerializedData);
            case 15:
                return (GetPrivacy) Serializer.deserializePartial(this, i, inputSerializedData);
            case 16:
                return (GetThemeRequest) Serializer.deserializePartial(this, i, inputSerializedData);
            case 17:
                return (GetThemesRequest) Serializer.deserializePartial(this, i, inputSerializedData);
            case 18:
                return (GetWallPaperRequest) Serializer.deserializePartial(this, i, inputSerializedData);
            case 19:
                return (GetWallPapers) Serializer.deserializePartial(this, i, inputSerializedData);
            case 20:
                return (InitTakeoutSession) Serializer.deserializePartial(this, i, inputSerializedData);
            case 21:
                return (InstallTheme) Serializer.deserializePartial(this, i, inputSerializedData);
            case 22:
                return (InstallWallPaper) Serializer.deserializePartial(this, i, inputSerializedData);
            case 23:
                return (PrivacyRules) Serializer.deserializePartial(this, i, inputSerializedData);
            case 24:
                return (RegisterDevice) Serializer.deserializePartial(this, i, inputSerializedData);
            case 25:
                return (ReportPeer) Serializer.deserializePartial(this, i, inputSerializedData);
            case 26:
                return (ReportProfilePhoto) Serializer.deserializePartial(this, i, inputSerializedData);
            case 27:
                return (ResetAuthorization) Serializer.deserializePartial(this, i, inputSerializedData);
            case 28:
                return (ResetPasswordFailedWait) Serializer.deserializePartial(this, i, inputSerializedData);
            default:
                return (ResetPasswordRequestedWait) Serializer.deserializePartial(this, i, inputSerializedData);
        }
    }

    /**
     * Runs the same code as createPartial, case for case, so both give the same outcome for the
     * same kind, id and stream; a change to one switch needs the same change in the other.
     */
    @Override
    public TlObject readPartial(int i, AbstractSerializedData inputSerializedData) {
        switch (this.kind) {
            case 0:
                return (Authorizations) Serializer.deserializePartial(this, i, inputSerializedData);
            case 1:
                return (AutoDownloadSettings) Serializer.deserializePartial(this, i, inputSerializedData);
            case 2:
                return (ChangeAuthorizationSettings) Serializer.deserializePartial(this, i, inputSerializedData);
            case 3:
                return (ChangePhone) Serializer.deserializePartial(this, i, inputSerializedData);
            case 4:
                return (CheckUsername) Serializer.deserializePartial(this, i, inputSerializedData);
            case 5:
                return (ConfirmPasswordEmail) Serializer.deserializePartial(this, i, inputSerializedData);
            case 6:
                return (ConfirmPhone) Serializer.deserializePartial(this, i, inputSerializedData);
            case 7:
                return (ContentSettings) Serializer.deserializePartial(this, i, inputSerializedData);
            case 8:
                return (CreateTheme) Serializer.deserializePartial(this, i, inputSerializedData);
            case 9:
                return (DeleteAccount) Serializer.deserializePartial(this, i, inputSerializedData);
            case 10:
                return (FinishTakeoutSession) Serializer.deserializePartial(this, i, inputSerializedData);
            case 11:
                return (GetChatThemes) Serializer.deserializePartial(this, i, inputSerializedData);
            case 12:
                return (GetMultiWallPapers) Serializer.deserializePartial(this, i, inputSerializedData);
            case 13:
                return (GetNotifyExceptions) Serializer.deserializePartial(this, i, inputSerializedData);
            case 14:
                return (GetNotifySettings) Serializer.deserializePartial(this, i, inputSerializedData);
            case 15:
                return (GetPrivacy) Serializer.deserializePartial(this, i, inputSerializedData);
            case 16:
                return (GetThemeRequest) Serializer.deserializePartial(this, i, inputSerializedData);
            case 17:
                return (GetThemesRequest) Serializer.deserializePartial(this, i, inputSerializedData);
            case 18:
                return (GetWallPaperRequest) Serializer.deserializePartial(this, i, inputSerializedData);
            case 19:
                return (GetWallPapers) Serializer.deserializePartial(this, i, inputSerializedData);
            case 20:
                return (InitTakeoutSession) Serializer.deserializePartial(this, i, inputSerializedData);
            case 21:
                return (InstallTheme) Serializer.deserializePartial(this, i, inputSerializedData);
            case 22:
                return (InstallWallPaper) Serializer.deserializePartial(this, i, inputSerializedData);
            case 23:
                return (PrivacyRules) Serializer.deserializePartial(this, i, inputSerializedData);
            case 24:
                return (RegisterDevice) Serializer.deserializePartial(this, i, inputSerializedData);
            case 25:
                return (ReportPeer) Serializer.deserializePartial(this, i, inputSerializedData);
            case 26:
                return (ReportProfilePhoto) Serializer.deserializePartial(this, i, inputSerializedData);
            case 27:
                return (ResetAuthorization) Serializer.deserializePartial(this, i, inputSerializedData);
            case 28:
                return (ResetPasswordFailedWait) Serializer.deserializePartial(this, i, inputSerializedData);
            default:
                return (ResetPasswordRequestedWait) Serializer.deserializePartial(this, i, inputSerializedData);
        }
    }
}
