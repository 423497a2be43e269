/*
 * Decodes a serialized stream into one of thirty request or result objects. The kind chosen at
 * construction decides which type read decodes, which constructor id is reported, and which cast
 * create and the partial paths apply. read dispatches on kind, and the larger layouts are handled
 * by the static helpers readEntry, readOptionalVectorRecord, readSizedRecord and
 * readPayloadRecord. Those helpers read a flags int32 first and then only the optional fields
 * whose bits are set. Every nested list is read as a tag check, a count, then that many elements,
 * and newList rejects negative counts. create, createPartial and readPartial pass this factory to
 * Serializer and cast the result to the type of the same kind.
 */
package com.mimezo.api;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.Identifiable2;
import com.mimezo.schema.TlDocument;
import com.mimezo.schema.Identifiable6;
import com.mimezo.schema.InputAppEvent;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.ObjectFactory4;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.DocumentEmpty;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.RecentMeUrl;
import com.mimezo.schema.TextEntity;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;

/**
 * Reads the TL objects of this package; {@code kind} selects which type is handled.
 * A tag of 481674261 introduces a vector whose element count follows.
 */
public final class SchemaFactory implements BareFactory {
    /**
     * Fixed at construction. It picks the branch in read, getConstructorId, create, createPartial
     * and readPartial, so one kind value must mean the same type in all five switches. Any value
     * outside 0 to 28, negative ones included, falls to the default branches and is handled as
     * TermsOfService.
     */
    public final int kind;

    /**
     * Decodes an AppUpdateItem in a fixed order: flags, id, version, text, the entities vector,
     * then the document, url and sticker, each only when its bit is set. For example, flags 6
     * gives 6&2=2 and 6&4=4, so a document and a url follow. canNotSkip and hasSticker stay false,
     * and the sticker field stays null.
     */
    public static AppUpdateItem readEntry(AbstractSerializedData stream) throws UnknownConstructorException {
        Identifiable2 instance;
        // Bit values 1, 2, 4 and 8 map to canNotSkip and the presence of document, url and
        // sticker. Clear bits mean those fields are absent from the stream, not empty.
        int flags = stream.readInt32(true);
        boolean canNotSkip = (flags & 1) != 0;
        boolean hasDocument = (flags & 2) != 0;
        boolean hasUrl = (flags & 4) != 0;
        boolean hasSticker = (flags & 8) != 0;
        int id = stream.readInt32(true);
        String version = stream.readString(true);
        String text = stream.readString(true);
        // TYPE_21 decodes every text entity vector in this file, here and in the other helpers and
        // read branches.
        TlFactory entities_factory = TlFactory.TYPE_21;
        // The entities vector is mandatory here. Its tag is checked before any later field is
        // consumed, so a wrong tag fails with nothing past text read.
        int tag = stream.readInt32(true);
        if (tag == 481674261) {
            int len = stream.readInt32(true);
            // newList only validates the count. Elements are appended one by one as the loop reads
            // them, so a count of zero yields an empty list and no element reads.
            ArrayList entities = newList(len);
            for (int i = 0; i < len; i++) {
                TextEntity it = (TextEntity) Serializer.read(entities_factory, stream);
                entities.add(it);
            }
            // The sticker ends up in document and the document ends up in instance. Both are null
            // when their bit is clear, because neither branch reads anything then.
            Identifiable2 document = null;
            if (hasDocument) {
                // Two document tags are accepted. One reads a container through
                // ObjectFactory4.readContainer, the other builds a DocumentEmpty from a single
                // int64. Any other tag throws with an empty expected-tag list.
                int tag2 = stream.readInt32(true);
                if (tag2 == 512177195) {
                    instance = ObjectFactory4.readContainer(stream);
                } else if (tag2 == 922273905) {
                    instance = new DocumentEmpty(stream.readInt64(true));
                } else {
                    throw new UnknownConstructorException(tag2, new int[0]);
                }
            } else {
                instance = null;
            }
            // The url comes after the document in the stream, so the document must be read in full
            // before this line, or the string would start at the wrong offset.
            String url = hasUrl ? stream.readString(true) : null;
            if (hasSticker) {
                // The sticker accepts the same two tags as the document and falls back to the same
                // exception.
                int tag3 = stream.readInt32(true);
                if (tag3 == 512177195) {
                    document = ObjectFactory4.readContainer(stream);
                } else if (tag3 == 922273905) {
                    document = new DocumentEmpty(stream.readInt64(true));
                } else {
                    throw new UnknownConstructorException(tag3, new int[0]);
                }
            }
            // Fields are assigned only after every read succeeds, so a throw anywhere above leaves
            // no partly filled AppUpdateItem behind.
            AppUpdateItem appUpdateItem = new AppUpdateItem();
            appUpdateItem.canNotSkip = canNotSkip;
            appUpdateItem.id = id;
            appUpdateItem.version = version;
            appUpdateItem.text = text;
            appUpdateItem.entities = entities;
            appUpdateItem.document = instance;
            appUpdateItem.url = url;
            appUpdateItem.sticker = document;
            return appUpdateItem;
        }
        // Reached only when the entities tag is not the vector tag, and the exception carries the
        // expected tag.
        throw new UnknownConstructorException(tag, new int[]{481674261});
    }

    public SchemaFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Decodes a DeepLinkInfoItem. It reads flags, a message that is always present, then an
     * entities vector only when bit value 2 is set. With flags 1, updateApp is true and entities
     * stays null. With flags 3, both hold and the vector is read after the message.
     */
    public static DeepLinkInfoItem readOptionalVectorRecord(AbstractSerializedData stream) throws UnknownConstructorException {
        int flags = stream.readInt32(true);
        boolean updateApp = (flags & 1) != 0;
        boolean hasEntities = (flags & 2) != 0;
        String message = stream.readString(true);
        ArrayList entityList = null;
        // When the bit is clear, no tag is read at all, so the stream must hold nothing for the
        // entities here. The result's entities field is then null rather than an empty list.
        if (hasEntities) {
            TlFactory entities_factory = TlFactory.TYPE_21;
            int tag = stream.readInt32(true);
            if (tag == 481674261) {
                int len = stream.readInt32(true);
                ArrayList entities = newList(len);
                for (int i = 0; i < len; i++) {
                    TextEntity it = (TextEntity) Serializer.read(entities_factory, stream);
                    entities.add(it);
                }
                entityList = entities;
            } else {
                // A present but mistagged vector throws with the expected tag, even though the
                // field itself is optional.
                throw new UnknownConstructorException(tag, new int[]{481674261});
            }
        }
        DeepLinkInfoItem deepLinkInfoItem = new DeepLinkInfoItem();
        deepLinkInfoItem.updateApp = updateApp;
        deepLinkInfoItem.message = message;
        deepLinkInfoItem.entities = entityList;
        return deepLinkInfoItem;
    }

    /**
     * Decodes a DialogsPromoItem. It reads flags, id as int64, pos, optional expires, title,
     * optional title entities, subtitle, optional subtitle entities, psaMessage and an optional
     * document, in that order. For example, flags 10 gives 10&2=2 and 10&8=8, so title entities
     * and a document are read. hidden is false, expires is null and subtitle entities stay null.
     */
    public static DialogsPromoItem readSizedRecord(AbstractSerializedData stream) throws UnknownConstructorException {
        TlFactory entities_factory = TlFactory.TYPE_21;
        int flags = stream.readInt32(true);
        // The flag bits do not follow field order. Bit 16 is hidden, 1 is expires, 2 is title
        // entities, 4 is subtitle entities and 8 is the document.
        boolean hidden = (flags & 16) != 0;
        boolean hasExpires = (flags & 1) != 0;
        boolean hasTitleEntities = (flags & 2) != 0;
        boolean hasDocument = (flags & 8) != 0;
        boolean hasSubtitleEntities = (flags & 4) != 0;
        long id = stream.readInt64(true);
        int pos = stream.readInt32(true);
        // Boxed so that an absent expires is null and stays distinct from a transmitted 0.
        Integer expires = hasExpires ? Integer.valueOf(stream.readInt32(true)) : null;
        String title = stream.readString(true);
        ArrayList titleEntities = null;
        if (hasTitleEntities) {
            int tag = stream.readInt32(true);
            if (tag == 481674261) {
                int len = stream.readInt32(true);
                ArrayList result = newList(len);
                for (int i = 0; i < len; i++) {
                    TextEntity it = (TextEntity) Serializer.read(entities_factory, stream);
                    result.add(it);
                }
                titleEntities = result;
            } else {
                throw new UnknownConstructorException(tag, new int[]{481674261});
            }
        }
        // The subtitle sits between the two optional vectors, so the title entities must be fully
        // consumed before it is read.
        String subtitle = stream.readString(true);
        ArrayList subtitleEntities = null;
        if (hasSubtitleEntities) {
            int tag2 = stream.readInt32(true);
            if (tag2 == 481674261) {
                int len2 = stream.readInt32(true);
                ArrayList result2 = newList(len2);
                for (int i2 = 0; i2 < len2; i2++) {
                    TextEntity it2 = (TextEntity) Serializer.read(entities_factory, stream);
                    result2.add(it2);
                }
                subtitleEntities = result2;
            } else {
                throw new UnknownConstructorException(tag2, new int[]{481674261});
            }
        }
        // psaMessage has no flag and is read in every case, before the optional document.
        String psaMessage = stream.readString(true);
        TlDocument document = null;
        if (hasDocument) {
            // Same two accepted document tags as in readEntry. One goes to
            // ObjectFactory4.readContainer, the other to DocumentEmpty with one int64.
            int tag3 = stream.readInt32(true);
            if (tag3 == 512177195) {
                document = ObjectFactory4.readContainer(stream);
            } else if (tag3 == 922273905) {
                document = new DocumentEmpty(stream.readInt64(true));
            } else {
                throw new UnknownConstructorException(tag3, new int[0]);
            }
        }
        // Arguments follow the constructor's parameter order, not the stream order. hidden is
        // passed third even though it comes from the flags read first.
        return new DialogsPromoItem(id, pos, hidden, expires, title, titleEntities, subtitle, subtitleEntities, psaMessage, document);
    }

    /**
     * Decodes the fields of the type picked by kind. No branch reads the id from getConstructorId;
     * each starts at that type's first field. Each branch must consume exactly its type's fields
     * in stream order, or every later read from the stream is misaligned.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        // Shared by the entity vectors in case 8 and the default branch. patterns is declared
        // outside the switch and is only assigned in case 4.
        TlFactory entities_factory = TlFactory.TYPE_21;
        ArrayList patterns = null;
        switch (this.kind) {
            case 0:
                // Kind 0 holds a single DataJSON read with readBare and wrapped in
                // AcceptTermsOfService.
                return new AcceptTermsOfService((DataJSON) Serializer.readBare(DataJSON.FACTORY, stream));
            case 1:
                return readEntry(stream);
            case 2:
                // Kind 2 reads a mandatory countries vector followed by a hash int32. The hash
                // comes only after the whole list, so every Country must be read completely first.
                int tag = stream.readInt32(true);
                if (tag == 481674261) {
                    int len = stream.readInt32(true);
                    ArrayList countries = newList(len);
                    for (int i = 0; i < len; i++) {
                        // Each element is a Country read with readBare through Country.CREATOR.
                        Country it = (Country) Serializer.readBare(Country.CREATOR, stream);
                        countries.add(it);
                    }
                    int hash = stream.readInt32(true);
                    CountriesListItem countriesListItem = new CountriesListItem();
                    countriesListItem.countries = countries;
                    countriesListItem.hash = hash;
                    return countriesListItem;
                }
                throw new UnknownConstructorException(tag, new int[]{481674261});
            case 3:
                // Bit value 1 sets hidden and bit value 2 gates only the name string. The
                // countryCodes vector after it is read whatever the flags hold. For example, flags
                // 2 gives hidden false and reads name.
                int flags = stream.readInt32(true);
                boolean hidden = (flags & 1) != 0;
                boolean hasCountryCodes = (flags & 2) != 0;
                String iso2 = stream.readString(true);
                String defaultName = stream.readString(true);
                String name = hasCountryCodes ? stream.readString(true) : null;
                int tag2 = stream.readInt32(true);
                if (tag2 == 481674261) {
                    int len2 = stream.readInt32(true);
                    ArrayList countryCodes = newList(len2);
                    for (int i2 = 0; i2 < len2; i2++) {
                        // Each code is read with readBare through CountryCode.CREATOR, whose
                        // layout is case 4.
                        CountryCode it2 = (CountryCode) Serializer.readBare(CountryCode.CREATOR, stream);
                        countryCodes.add(it2);
                    }
                    Country country = new Country();
                    country.hidden = hidden;
                    country.iso2 = iso2;
                    country.defaultName = defaultName;
                    country.name = name;
                    country.countryCodes = countryCodes;
                    return country;
                }
                throw new UnknownConstructorException(tag2, new int[]{481674261});
            case 4:
                // Kind 4 has two optional string vectors after the country code. For example,
                // flags2 of 2 leaves prefixes null and reads patterns. A wrong tag in either
                // vector throws with an empty expected-tag list.
                int flags2 = stream.readInt32(true);
                boolean hasPrefixes = (flags2 & 1) != 0;
                boolean hasPatterns = (flags2 & 2) != 0;
                String countryCode = stream.readString(true);
                ArrayList prefixes = null;
                if (hasPrefixes) {
                    int tag3 = stream.readInt32(true);
                    if (tag3 == 481674261) {
                        int len3 = stream.readInt32(true);
                        ArrayList prefixes2 = newList(len3);
                        for (int i3 = 0; i3 < len3; i3++) {
                            // Prefix and pattern elements are raw strings with no per-element tag.
                            String prefix = stream.readString(true);
                            prefixes2.add(prefix);
                        }
                        prefixes = prefixes2;
                    } else {
                        throw new UnknownConstructorException(tag3, new int[0]);
                    }
                }
                if (hasPatterns) {
                    int tag4 = stream.readInt32(true);
                    if (tag4 == 481674261) {
                        int len4 = stream.readInt32(true);
                        ArrayList result = newList(len4);
                        for (int i4 = 0; i4 < len4; i4++) {
                            String it3 = stream.readString(true);
                            result.add(it3);
                        }
                        patterns = result;
                    } else {
                        throw new UnknownConstructorException(tag4, new int[0]);
                    }
                }
                CountryCode countryCode2 = new CountryCode();
                countryCode2.countryCode = countryCode;
                countryCode2.prefixes = prefixes;
                countryCode2.patterns = patterns;
                return countryCode2;
            case 5:
                // Kind 5 is handled by readOptionalVectorRecord and kind 6 by readSizedRecord, so
                // changes to those layouts belong in the helpers.
                return readOptionalVectorRecord(stream);
            case 6:
                return readSizedRecord(stream);
            case 7:
                // Reads a peer through TYPE_8, then the suggestion string, with no flags word.
                Peer3 peer = (Peer3) Serializer.read(TlFactory.TYPE_8, stream);
                String suggestion = stream.readString(true);
                DismissSuggestion dismissSuggestion = new DismissSuggestion();
                dismissSuggestion.peer = peer;
                dismissSuggestion.suggestion = suggestion;
                return dismissSuggestion;
            case 8:
                // Reads the user through TYPE_13 and then the message. Unlike kind 5 there are no
                // flags, so the entities vector tag must always be present.
                InputPaymentCredentialsBase userId = (InputPaymentCredentialsBase) Serializer.read(TlFactory.TYPE_13, stream);
                String message = stream.readString(true);
                int tag5 = stream.readInt32(true);
                if (tag5 == 481674261) {
                    int len5 = stream.readInt32(true);
                    ArrayList entities = newList(len5);
                    for (int i5 = 0; i5 < len5; i5++) {
                        TextEntity it4 = (TextEntity) Serializer.read(entities_factory, stream);
                        entities.add(it4);
                    }
                    EditUserInfo editUserInfo = new EditUserInfo();
                    editUserInfo.userId = userId;
                    editUserInfo.message = message;
                    editUserInfo.entities = entities;
                    return editUserInfo;
                }
                throw new UnknownConstructorException(tag5, new int[]{481674261});
            case 9:
                // Kinds 9, 10, 13, 15, 20 and 28 each consist of one string and nothing else.
                String prev_app_version = stream.readString(true);
                GetAppChangelog getAppChangelog = new GetAppChangelog();
                getAppChangelog.prevAppVersion = prev_app_version;
                return getAppChangelog;
            case 10:
                String source = stream.readString(true);
                GetAppUpdate getAppUpdate = new GetAppUpdate(0);
                getAppUpdate.source = source;
                return getAppUpdate;
            case 11:
                // Three fields in order: an int32, then two strings.
                int api_id = stream.readInt32(true);
                String app_version = stream.readString(true);
                String source2 = stream.readString(true);
                GetAppUpdateWithDetails getAppUpdateWithDetails = new GetAppUpdateWithDetails();
                getAppUpdateWithDetails.apiId = api_id;
                getAppUpdateWithDetails.appVersion = app_version;
                getAppUpdateWithDetails.source = source2;
                return getAppUpdateWithDetails;
            case 12:
                String name2 = stream.readString(true);
                // A string followed by an int32, the reverse of kind 26.
                int value = stream.readInt32(true);
                BotInfo botInfo = new BotInfo();
                botInfo.name = name2;
                botInfo.value = value;
                return botInfo;
            case 13:
                String text = stream.readString(true);
                GetDeepLinkInfo getDeepLinkInfo = new GetDeepLinkInfo();
                getDeepLinkInfo.path = text;
                return getDeepLinkInfo;
            case 14:
                int hash2 = stream.readInt32(true);
                // Kinds 14 and 16 each read a single hash int32; kind 18 reads a single int64 id.
                return new GetDialogsPromo(hash2);
            case 15:
                String referer = stream.readString(true);
                GetRecentMeUrls getRecentMeUrls = new GetRecentMeUrls();
                getRecentMeUrls.referer = referer;
                return getRecentMeUrls;
            case 16:
                int hash3 = stream.readInt32(true);
                GetTimezonesList getTimezonesList = new GetTimezonesList();
                getTimezonesList.hash = hash3;
                return getTimezonesList;
            case 17:
                InputPaymentCredentialsBase userId2 = (InputPaymentCredentialsBase) Serializer.read(TlFactory.TYPE_13, stream);
                GetUserInfo getUserInfo = new GetUserInfo();
                getUserInfo.userId = userId2;
                return getUserInfo;
            case 18:
                long id2 = stream.readInt64(true);
                return new HideDialogsPromo(id2);
            case 19:
                // Same peer factory as kind 7, with no suggestion after it.
                Peer3 peer2 = (Peer3) Serializer.read(TlFactory.TYPE_8, stream);
                HidePromoData hidePromoData = new HidePromoData();
                hidePromoData.peer = peer2;
                return hidePromoData;
            case 20:
                String message2 = stream.readString(true);
                InviteText inviteText = new InviteText();
                inviteText.message = message2;
                return inviteText;
            case 21:
                int hash4 = stream.readInt32(true);
                // The hash precedes the DataJSON, which is read with readBare as in kind 0 and the
                // default branch.
                DataJSON countriesLangs = (DataJSON) Serializer.readBare(DataJSON.FACTORY, stream);
                PassportConfigItem passportConfigItem = new PassportConfigItem();
                passportConfigItem.hash = hash4;
                passportConfigItem.countriesLangs = countriesLangs;
                return passportConfigItem;
            case 22:
                // A single int32 with no flags word.
                int expires = stream.readInt32(true);
                PromoDataEmpty promoDataEmpty = new PromoDataEmpty();
                promoDataEmpty.expires = expires;
                return promoDataEmpty;
            case 23:
                // Kind 23 is handled by readPayloadRecord.
                return readPayloadRecord(stream);
            case 24:
                // Kind 24 reads three mandatory vectors in a row: urls through
                // TlReader.stringIntReader, chats through ObjectDecoder2.idStringReader, then
                // users. A bad tag on any of them throws with that tag.
                TlReader tlReader = TlReader.stringIntReader;
                int tag6 = stream.readInt32(true);
                if (tag6 == 481674261) {
                    int len6 = stream.readInt32(true);
                    ArrayList urls = newList(len6);
                    for (int i6 = 0; i6 < len6; i6++) {
                        RecentMeUrl it5 = (RecentMeUrl) Serializer.read(tlReader, stream);
                        urls.add(it5);
                    }
                    ObjectDecoder2 chatsReader = ObjectDecoder2.idStringReader;
                    int tag7 = stream.readInt32(true);
                    if (tag7 == 481674261) {
                        int len7 = stream.readInt32(true);
                        ArrayList chats = newList(len7);
                        for (int i7 = 0; i7 < len7; i7++) {
                            Identifiable it6 = (Identifiable) Serializer.read(chatsReader, stream);
                            chats.add(it6);
                        }
                        int tag8 = stream.readInt32(true);
                        if (tag8 == 481674261) {
                            int len8 = stream.readInt32(true);
                            ArrayList users = newList(len8);
                            for (int i8 = 0; i8 < len8; i8++) {
                                Object userObject;
                                // Each user element carries its own tag. Four tags are accepted,
                                // and one of them builds a UserEmpty here from a single int64 id.
                                // An unknown tag throws with an empty expected list, discarding
                                // the partly filled users list.
                                int tag9 = stream.readInt32(true);
                                if (tag9 == -1102610904) {
                                    userObject = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                                } else if (tag9 == -742634630) {
                                    UserEmpty userEmpty = new UserEmpty();
                                    userEmpty.id = stream.readInt64(true);
                                    userObject = userEmpty;
                                } else if (tag9 == -526645546) {
                                    userObject = UserItemL141Parser.INSTANCE.read(stream);
                                } else if (tag9 == 1073147056) {
                                    userObject = UserItemL139Parser.INSTANCE.read(stream);
                                } else {
                                    throw new UnknownConstructorException(tag9, new int[0]);
                                }
                                users.add(userObject);
                            }
                            RecentMeUrls recentMeUrls = new RecentMeUrls();
                            recentMeUrls.urls = urls;
                            recentMeUrls.chats = chats;
                            recentMeUrls.users = users;
                            return recentMeUrls;
                        }
                        // The three throws unwind from the innermost vector outward: tag8 is for
                        // users, tag7 for chats and tag6 for urls.
                        throw new UnknownConstructorException(tag8, new int[]{481674261});
                    }
                    throw new UnknownConstructorException(tag7, new int[]{481674261});
                }
                throw new UnknownConstructorException(tag6, new int[]{481674261});
            case 25:
                int tag10 = stream.readInt32(true);
                if (tag10 == 481674261) {
                    int len9 = stream.readInt32(true);
                    ArrayList events = newList(len9);
                    for (int i9 = 0; i9 < len9; i9++) {
                        // Events are read with readBare through InputAppEvent.FACTORY, so no
                        // per-element tag is checked here.
                        InputAppEvent it7 = (InputAppEvent) Serializer.readBare(InputAppEvent.FACTORY, stream);
                        events.add(it7);
                    }
                    SaveAppLog saveAppLog = new SaveAppLog();
                    saveAppLog.events = events;
                    return saveAppLog;
                }
                throw new UnknownConstructorException(tag10, new int[]{481674261});
            case 26:
                // An int32 count followed by a message string.
                int pendingUpdatesCount = stream.readInt32(true);
                String message3 = stream.readString(true);
                SetBotUpdatesStatus setBotUpdatesStatus = new SetBotUpdatesStatus();
                setBotUpdatesStatus.pendingUpdatesCount = pendingUpdatesCount;
                setBotUpdatesStatus.message = message3;
                return setBotUpdatesStatus;
            case 27:
                // The phone number is followed by exactly one tagged user. It uses the same four
                // accepted tags and the same inline UserEmpty path as the user vectors.
                String phoneNumber = stream.readString(true);
                Identifiable6 user;
                int tag11 = stream.readInt32(true);
                if (tag11 == -1102610904) {
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                } else if (tag11 == -742634630) {
                    UserEmpty userEmpty2 = new UserEmpty();
                    userEmpty2.id = stream.readInt64(true);
                    user = userEmpty2;
                } else if (tag11 == -526645546) {
                    user = UserItemL141Parser.INSTANCE.read(stream);
                } else if (tag11 == 1073147056) {
                    user = UserItemL139Parser.INSTANCE.read(stream);
                } else {
                    throw new UnknownConstructorException(tag11, new int[0]);
                }
                Support support = new Support();
                support.phoneNumber = phoneNumber;
                support.user = user;
                return support;
            case 28:
                String name3 = stream.readString(true);
                SupportName supportName = new SupportName();
                supportName.name = name3;
                return supportName;
            default:
                // Any kind outside 0 to 28 lands here. Bit value 1 sets flag and bit value 2 means
                // a count int32 follows the entities vector. For example, flags3 of 3 gives flag
                // true and count read; flags3 of 0 leaves count null.
                int flags3 = stream.readInt32(true);
                boolean flag = (flags3 & 1) != 0;
                boolean hasExpires2 = (flags3 & 2) != 0;
                // The DataJSON is read with readBare before the text, so its length decides where
                // the text starts.
                DataJSON id3 = (DataJSON) Serializer.readBare(DataJSON.FACTORY, stream);
                String text2 = stream.readString(true);
                int tag12 = stream.readInt32(true);
                if (tag12 == 481674261) {
                    int len10 = stream.readInt32(true);
                    ArrayList entities2 = newList(len10);
                    for (int i10 = 0; i10 < len10; i10++) {
                        TextEntity it8 = (TextEntity) Serializer.read(entities_factory, stream);
                        entities2.add(it8);
                    }
                    // The optional count is the last field and is only read after the whole
                    // entities vector.
                    Integer count = hasExpires2 ? Integer.valueOf(stream.readInt32(true)) : null;
                    TermsOfService entityPayload = new TermsOfService();
                    entityPayload.flag = flag;
                    entityPayload.data = id3;
                    entityPayload.text = text2;
                    entityPayload.entities = entities2;
                    entityPayload.count = count;
                    return entityPayload;
                }
                throw new UnknownConstructorException(tag12, new int[]{481674261});
        }
    }

    /**
     * The constructor id written for each kind. Each case must stay aligned with the read branch
     * of the same kind, because read assumes the stream holds that type's fields. The default id
     * pairs with the TermsOfService branch.
     */
    @Override
    public final int getConstructorId() {
        switch (this.kind) {
            case 0:
                return -294455398;
            case 1:
                return -860107216;
            case 2:
                return -2016381538;
            case 3:
                return -1014526429;
            case 4:
                return 1107543535;
            case 5:
                return 1783556146;
            case 6:
                return -761236209;
            case 7:
                return -183649631;
            case 8:
                return 1723407216;
            case 9:
                return -1877938321;
            case 10:
                return 1378703997;
            case 11:
                return -837032314;
            case 12:
                return 1935116200;
            case 13:
                return 1072547679;
            case 14:
                return -1925957732;
            case 15:
                return 1036054804;
            case 16:
                return 1236468288;
            case 17:
                return 59377875;
            case 18:
                return 718430688;
            case 19:
                return 505748629;
            case 20:
                return 415997816;
            case 21:
                return -1600596305;
            case 22:
                return -1728664459;
            case 23:
                return -1942390465;
            case 24:
                return 235081943;
            case 25:
                return 1862465352;
            case 26:
                return -333262899;
            case 27:
                return 398898678;
            case 28:
                return -1945767479;
            default:
                return 2013922064;
        }
    }

    /**
     * Delegates to Serializer with this factory. The cast makes a result of the wrong type for
     * this kind fail with ClassCastException here instead of later.
     */
    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        // i, tlStream and z pass through to Serializer.create unchanged. Only the cast differs per
        // kind, and it must name the same type that the read branch of that kind returns.
        switch (this.kind) {
            case 0:
                return (AcceptTermsOfService) Serializer.create(this, i, tlStream, z);
            case 1:
                return (AppUpdateItem) Serializer.create(this, i, tlStream, z);
            case 2:
                return (CountriesListItem) Serializer.create(this, i, tlStream, z);
            case 3:
                return (Country) Serializer.create(this, i, tlStream, z);
            case 4:
                return (CountryCode) Serializer.create(this, i, tlStream, z);
            case 5:
                return (DeepLinkInfoItem) Serializer.create(this, i, tlStream, z);
            case 6:
                return (DialogsPromoItem) Serializer.create(this, i, tlStream, z);
            case 7:
                return (DismissSuggestion) Serializer.create(this, i, tlStream, z);
            case 8:
                return (EditUserInfo) Serializer.create(this, i, tlStream, z);
            case 9:
                return (GetAppChangelog) Serializer.create(this, i, tlStream, z);
            case 10:
                return (GetAppUpdate) Serializer.create(this, i, tlStream, z);
            case 11:
                return (GetAppUpdateWithDetails) Serializer.create(this, i, tlStream, z);
            case 12:
                return (BotInfo) Serializer.create(this, i, tlStream, z);
            case 13:
                return (GetDeepLinkInfo) Serializer.create(this, i, tlStream, z);
            case 14:
                return (GetDialogsPromo) Serializer.create(this, i, tlStream, z);
            case 15:
                return (GetRecentMeUrls) Serializer.create(this, i, tlStream, z);
            case 16:
                return (GetTimezonesList) Serializer.create(this, i, tlStream, z);
            case 17:
                return (GetUserInfo) Serializer.create(this, i, tlStream, z);
            case 18:
                return (HideDialogsPromo) Serializer.create(this, i, tlStream, z);
            case 19:
                return (HidePromoData) Serializer.create(this, i, tlStream, z);
            case 20:
                return (InviteText) Serializer.create(this, i, tlStream, z);
            case 21:
                return (PassportConfigItem) Serializer.create(this, i, tlStream, z);
            case 22:
                return (PromoDataEmpty) Serializer.create(this, i, tlStream, z);
            case 23:
                return (PromoDataItem) Serializer.create(this, i, tlStream, z);
            case 24:
                return (RecentMeUrls) Serializer.create(this, i, tlStream, z);
            case 25:
                return (SaveAppLog) Serializer.create(this, i, tlStream, z);
            case 26:
                return (SetBotUpdatesStatus) Serializer.create(this, i, tlStream, z);
            case 27:
                return (Support) Serializer.create(this, i, tlStream, z);
            case 28:
                return (SupportName) Serializer.create(this, i, tlStream, z);
            default:
                return (TermsOfService) Serializer.create(this, i, tlStream, z);
        }
    }

    /**
     * Same dispatch as create, but without the boolean argument. The cast for each kind has to
     * stay in step with read and create when a kind is added or renumbered.
     */
    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        switch (this.kind) {
            case 0:
                return (AcceptTermsOfService) Serializer.createPartial(this, i, tlStream);
            case 1:
                return (AppUpdateItem) Serializer.createPartial(this, i, tlStream);
            case 2:
                return (CountriesListItem) Serializer.createPartial(this, i, tlStream);
            case 3:
                return (Country) Serializer.createPartial(this, i, tlStream);
            case 4:
                return (CountryCode) Serializer.createPartial(this, i, tlStream);
            case 5:
                return (DeepLinkInfoItem) Serializer.createPartial(this, i, tlStream);
            case 6:
                return (DialogsPromoItem) Serializer.createPartial(this, i, tlStream);
            case 7:
                return (DismissSuggestion) Serializer.createPartial(this, i, tlStream);
            case 8:
                return (EditUserInfo) Serializer.createPartial(this, i, tlStream);
            case 9:
                return (GetAppChangelog) Serializer.createPartial(this, i, tlStream);
            case 10:
                return (GetAppUpdate) Serializer.createPartial(this, i, tlStream);
            case 11:
                return (GetAppUpdateWithDetails) Serializer.createPartial(this, i, tlStream);
            case 12:
                return (BotInfo) Serializer.createPartial(this, i, tlStream);
            case 13:
                return (GetDeepLinkInfo) Serializer.createPartial(this, i, tlStream);
            case 14:
                return (GetDialogsPromo) Serializer.createPartial(this, i, tlStream);
            case 15:
                return (GetRecentMeUrls) Serializer.createPartial(this, i, tlStream);
            case 16:
                return (GetTimezonesList) Serializer.createPartial(this, i, tlStream);
            case 17:
                return (GetUserInfo) Serializer.createPartial(this, i, tlStream);
            case 18:
                return (HideDialogsPromo) Serializer.createPartial(this, i, tlStream);
            case 19:
                return (HidePromoData) Serializer.createPartial(this, i, tlStream);
            case 20:
                return (InviteText) Serializer.createPartial(this, i, tlStream);
            case 21:
                return (PassportConfigItem) Serializer.createPartial(this, i, tlStream);
            case 22:
                return (PromoDataEmpty) Serializer.createPartial(this, i, tlStream);
            case 23:
                return (PromoDataItem) Serializer.createPartial(this, i, tlStream);
            case 24:
                return (RecentMeUrls) Serializer.createPartial(this, i, tlStream);
            case 25:
                return (SaveAppLog) Serializer.createPartial(this, i, tlStream);
            case 26:
                return (SetBotUpdatesStatus) Serializer.createPartial(this, i, tlStream);
            case 27:
                return (Support) Serializer.createPartial(this, i, tlStream);
            case 28:
                return (SupportName) Serializer.createPartial(this, i, tlStream);
            default:
                return (TermsOfService) Serializer.createPartial(this, i, tlStream);
        }
    }

    /**
     * Behaves exactly like createPartial: every kind goes through Serializer.createPartial with
     * the same cast.
     */
    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        // When a kind is added, its cast here must match the one in createPartial, since both call
        // the same Serializer method.
        switch (this.kind) {
            case 0:
                return (AcceptTermsOfService) Serializer.createPartial(this, i, tlStream);
            case 1:
                return (AppUpdateItem) Serializer.createPartial(this, i, tlStream);
            case 2:
                return (CountriesListItem) Serializer.createPartial(this, i, tlStream);
            case 3:
                return (Country) Serializer.createPartial(this, i, tlStream);
            case 4:
                return (CountryCode) Serializer.createPartial(this, i, tlStream);
            case 5:
                return (DeepLinkInfoItem) Serializer.createPartial(this, i, tlStream);
            case 6:
                return (DialogsPromoItem) Serializer.createPartial(this, i, tlStream);
            case 7:
                return (DismissSuggestion) Serializer.createPartial(this, i, tlStream);
            case 8:
                return (EditUserInfo) Serializer.createPartial(this, i, tlStream);
            case 9:
                return (GetAppChangelog) Serializer.createPartial(this, i, tlStream);
            case 10:
                return (GetAppUpdate) Serializer.createPartial(this, i, tlStream);
            case 11:
                return (GetAppUpdateWithDetails) Serializer.createPartial(this, i, tlStream);
            case 12:
                return (BotInfo) Serializer.createPartial(this, i, tlStream);
            case 13:
                return (GetDeepLinkInfo) Serializer.createPartial(this, i, tlStream);
            case 14:
                return (GetDialogsPromo) Serializer.createPartial(this, i, tlStream);
            case 15:
                return (GetRecentMeUrls) Serializer.createPartial(this, i, tlStream);
            case 16:
                return (GetTimezonesList) Serializer.createPartial(this, i, tlStream);
            case 17:
                return (GetUserInfo) Serializer.createPartial(this, i, tlStream);
            case 18:
                return (HideDialogsPromo) Serializer.createPartial(this, i, tlStream);
            case 19:
                return (HidePromoData) Serializer.createPartial(this, i, tlStream);
            case 20:
                return (InviteText) Serializer.createPartial(this, i, tlStream);
            case 21:
                return (PassportConfigItem) Serializer.createPartial(this, i, tlStream);
            case 22:
                return (PromoDataEmpty) Serializer.createPartial(this, i, tlStream);
            case 23:
                return (PromoDataItem) Serializer.createPartial(this, i, tlStream);
            case 24:
                return (RecentMeUrls) Serializer.createPartial(this, i, tlStream);
            case 25:
                return (SaveAppLog) Serializer.createPartial(this, i, tlStream);
            case 26:
                return (SetBotUpdatesStatus) Serializer.createPartial(this, i, tlStream);
            case 27:
                return (Support) Serializer.createPartial(this, i, tlStream);
            case 28:
                return (SupportName) Serializer.createPartial(this, i, tlStream);
            default:
                return (TermsOfService) Serializer.createPartial(this, i, tlStream);
        }
    }

    /**
     * Decodes a PromoDataItem: flags, an expires int32, a peer through TYPE_26, mandatory chats
     * and users vectors, then an optional psaType and psaMessage. Bit value 1 is proxy, 2 gates
     * psaType and 4 gates psaMessage. For example, flags 5 gives proxy true, psaType null and
     * psaMessage read.
     */
    public static PromoDataItem readPayloadRecord(AbstractSerializedData stream) throws UnknownConstructorException {
        Object tlObject;
        int flags = stream.readInt32(true);
        boolean proxy = (flags & 1) != 0;
        boolean hasExpires = (flags & 2) != 0;
        boolean hasPsaMessage = (flags & 4) != 0;
        // expires is read in every case; the bit named hasExpires only controls the psaType string
        // further on.
        int expires = stream.readInt32(true);
        MessageEntityBase peer = (MessageEntityBase) Serializer.read(TlFactory.TYPE_26, stream);
        ObjectDecoder2 chatsReader = ObjectDecoder2.idStringReader;
        int tag = stream.readInt32(true);
        if (tag == 481674261) {
            int len = stream.readInt32(true);
            ArrayList chats = newList(len);
            for (int i = 0; i < len; i++) {
                // Chats use ObjectDecoder2.idStringReader, the same reader as kind 24.
                Identifiable it = (Identifiable) Serializer.read(chatsReader, stream);
                chats.add(it);
            }
            int tag2 = stream.readInt32(true);
            if (tag2 == 481674261) {
                int len2 = stream.readInt32(true);
                ArrayList users = newList(len2);
                for (int i2 = 0; i2 < len2; i2++) {
                    // Same four user tags as kind 24 and kind 27. An unrecognised tag stops the
                    // whole record with an empty expected list.
                    int tag3 = stream.readInt32(true);
                    if (tag3 == -1102610904) {
                        tlObject = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    } else if (tag3 == -742634630) {
                        UserEmpty userEmpty = new UserEmpty();
                        userEmpty.id = stream.readInt64(true);
                        tlObject = userEmpty;
                    } else if (tag3 == -526645546) {
                        tlObject = UserItemL141Parser.INSTANCE.read(stream);
                    } else if (tag3 == 1073147056) {
                        tlObject = UserItemL139Parser.INSTANCE.read(stream);
                    } else {
                        throw new UnknownConstructorException(tag3, new int[0]);
                    }
                    users.add(tlObject);
                }
                // Both optional strings come after the users vector, psaType first, so their order
                // here must match the stream.
                String psaType = hasExpires ? stream.readString(true) : null;
                String psaMessage = hasPsaMessage ? stream.readString(true) : null;
                PromoDataItem promoDataItem = new PromoDataItem();
                promoDataItem.proxy = proxy;
                promoDataItem.expires = expires;
                promoDataItem.peer = peer;
                promoDataItem.chats = chats;
                promoDataItem.users = users;
                promoDataItem.psaType = psaType;
                promoDataItem.psaMessage = psaMessage;
                return promoDataItem;
            }
            // The inner throw reports a bad users tag and the outer one a bad chats tag, each with
            // the vector tag as the expected value.
            throw new UnknownConstructorException(tag2, new int[]{481674261});
        }
        throw new UnknownConstructorException(tag, new int[]{481674261});
    }

    /**
     * Used by every vector read in this file. A negative count from the stream throws
     * IllegalArgumentException with the count in its message. Zero returns an empty list, and the
     * caller's loop then reads nothing.
     */
    private static ArrayList newList(int len) {
        if (len < 0) {
            throw new IllegalArgumentException("Illegal Capacity: " + len);
        }
        // No capacity is reserved from len, so a large count allocates nothing until its elements
        // are actually read and appended.
        return new ArrayList();
    }
}
