/*
 * Builds, once, a read-only map from integer constructor id to the BareFactory that handles it,
 * and publishes it as INSTANCE. build creates factory objects in a fixed order and hands each to
 * add, which keys it by its own getConstructorId. The first factories come from one loop per
 * factory class, each loop passing small integer arguments to that class's constructor. Singleton
 * factories taken from static fields follow. Because add relies on HashMap.put, a factory added
 * later replaces any earlier one that reports the same id, so the order of the blocks in build
 * decides which factory wins.
 */
package com.mimezo.tl2;

import com.mimezo.api2.ObjectFactory;
import com.mimezo.channels.ChannelsObjectFactory;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ConstructorDescriptorA;
import com.mimezo.schema.ConstructorDescriptorC;
import com.mimezo.schema.ConstructorDescriptorD;
import com.mimezo.schema.ConstructorFactory;
import com.mimezo.schema.ConstructorFactoryB;
import com.mimezo.schema.ConstructorHolder;
import com.mimezo.schema.ObjectDecoder;
import com.mimezo.schema.ObjectDeserializer;
import com.mimezo.schema.ObjectFactory2;
import com.mimezo.schema.ObjectFactory3;
import com.mimezo.schema.SchemaDeserializer;
import com.mimezo.schema.TlFactoryUpdates;
import com.mimezo.schema.TlObjectCodec;
import com.mimezo.schema.TlObjectFactory3;
import com.mimezo.schema.TlObjectReader2;
import com.mimezo.schema.UserStatusEmpty;
import com.mimezo.schema.UserStatusLastMonth;
import com.mimezo.schema.UserStatusRecently;
import com.mimezo.schema.WebPageNotModified;
import com.mimezo.schema.MessageActionChatDeletePhoto;
import com.mimezo.schema.InputReportReasonViolence;
import com.mimezo.schema.InputMessagesFilterMyMentions;
import com.mimezo.schema.InputPrivacyKeyPhoneNumber;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The registry TlReader looks a constructor id up in: every bare factory of the schema, keyed by the
 * constructor id it reads.
 */
final class TlReaders {
    /**
     * Set by build during class initialization, which the JVM runs once before this field can be
     * read, so every reader sees the completed map. A lookup with an id no factory reported gets
     * null from Map.get, and any write attempt throws UnsupportedOperationException. If build
     * throws, for example because a factory constructor fails, initialization fails with
     * ExceptionInInitializerError and every later use of the class fails as well.
     */
    static final Map<Integer, BareFactory> INSTANCE = build();

    /**
     * Private and empty, and the class is final, so TlReaders is never instantiated and is used
     * only through its static field.
     */
    private TlReaders() {
    }

    /**
     * Entries arrive in three stages: the loops over int arguments, ten singletons added one by
     * one, then the fieldless array. Keys always come from getConstructorId, not from the int
     * arguments, so an argument and the key it ends up under need not match.
     */
    private static Map<Integer, BareFactory> build() {
        // A local that escapes only inside the unmodifiable wrapper returned at the end. No
        // initial capacity is given, so the HashMap resizes as the entries pile up; that affects
        // speed only, not lookups.
        HashMap<Integer, BareFactory> readers = new HashMap<>();
        // Each value is one constructor argument. There are 22 of them, ascending, none repeated
        // and all between 0 and 29, so this block creates 22 ObjectDecoder objects.
        int[] decoderTypes = {0, 1, 4, 5, 6, 7, 8, 10, 12, 13, 14, 15, 19, 21, 22, 23, 24, 25, 26, 27, 28, 29};
        // One new factory per array element, added in array order. That order only matters if two
        // of them report the same constructor id.
        for (int typeId : decoderTypes) {
            // Worked case: typeId 4 gives new ObjectDecoder(4), and add stores it under whatever
            // that object's getConstructorId returns, not under 4.
            add(readers, new ObjectDecoder(typeId));
        }
        // 17 arguments. Values left out, such as 2, 4 and 6, create no ObjectDeserializer at all;
        // the array alone decides which instances exist.
        int[] updateTypes = {0, 1, 3, 5, 8, 9, 11, 13, 14, 16, 18, 21, 22, 23, 24, 26, 27};
        for (int typeId : updateTypes) {
            add(readers, new ObjectDeserializer(typeId));
        }
        // 16 arguments for the imported com.mimezo.schema.TlObjectFactory3. Its entries go in
        // after the ObjectDeserializer ones, so on a shared id they would replace them.
        int[] factory3Types = {0, 2, 5, 6, 7, 10, 12, 13, 14, 16, 18, 19, 20, 24, 25, 28};
        for (int typeId : factory3Types) {
            add(readers, new TlObjectFactory3(typeId));
        }
        // 16 arguments for the imported com.mimezo.schema.ObjectFactory2, starting 0, 1, 4, 9.
        int[] objectFactory2Types = {0, 1, 4, 9, 12, 17, 18, 19, 20, 21, 22, 24, 25, 26, 28, 29};
        for (int typeId : objectFactory2Types) {
            add(readers, new ObjectFactory2(typeId));
        }
        // The imported com.mimezo.schema.ObjectFactory3 gets 13 arguments, none of them 0, 1, 5 or
        // 6.
        int[] objectFactory3Types = {2, 3, 4, 7, 8, 13, 14, 19, 22, 25, 26, 27, 29};
        for (int typeId : objectFactory3Types) {
            add(readers, new ObjectFactory3(typeId));
        }
        // 16 ConstructorFactory instances, the highest argument being 28.
        int[] constructorFactoryTypes = {0, 1, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14, 16, 22, 23, 28};
        for (int typeId : constructorFactoryTypes) {
            add(readers, new ConstructorFactory(typeId));
        }
        // Nine ConstructorDescriptorC instances, from argument 1 up to 28.
        int[] descriptorCTypes = {1, 5, 6, 9, 11, 20, 23, 24, 28};
        for (int typeId : descriptorCTypes) {
            add(readers, new ConstructorDescriptorC(typeId));
        }
        // Eleven ConstructorDescriptorD instances.
        int[] descriptorDTypes = {0, 1, 5, 6, 10, 15, 20, 22, 23, 27, 28};
        for (int typeId : descriptorDTypes) {
            add(readers, new ConstructorDescriptorD(typeId));
        }
        // Exactly three ConstructorFactoryB objects, built with 2, 7 and 9.
        int[] factoryBTypes = {2, 7, 9};
        for (int typeId : factoryBTypes) {
            add(readers, new ConstructorFactoryB(typeId));
        }
        // Nine TlObjectReader2 instances, the lowest argument being 5.
        int[] reader2Types = {5, 10, 12, 15, 21, 24, 25, 26, 28};
        for (int typeId : reader2Types) {
            add(readers, new TlObjectReader2(typeId));
        }
        // 17 SchemaDeserializer instances.
        int[] schemaDeserializerTypes = {0, 1, 3, 7, 8, 9, 13, 14, 15, 16, 17, 21, 22, 23, 25, 26, 28};
        for (int typeId : schemaDeserializerTypes) {
            add(readers, new SchemaDeserializer(typeId));
        }
        // The simple name ObjectFactory resolves to the imported com.mimezo.api2.ObjectFactory, so
        // com.mimezo.schema.ObjectFactory further down has to be written with its package. Six
        // arguments here.
        int[] api2ObjectFactoryTypes = {0, 1, 2, 3, 5, 12};
        for (int typeId : api2ObjectFactoryTypes) {
            add(readers, new ObjectFactory(typeId));
        }
        // Four contiguous arguments, 22 through 25.
        int[] channelsFactoryTypes = {22, 23, 24, 25};
        for (int typeId : channelsFactoryTypes) {
            add(readers, new ChannelsObjectFactory(typeId));
        }
        // Four ConstructorDescriptorA instances: 7, 10, 14 and 19.
        int[] descriptorATypes = {7, 10, 14, 19};
        for (int typeId : descriptorATypes) {
            add(readers, new ConstructorDescriptorA(typeId));
        }
        // Five TlObjectCodec instances.
        int[] codecTypes = {2, 12, 14, 16, 29};
        for (int typeId : codecTypes) {
            add(readers, new TlObjectCodec(typeId));
        }
        // Three ConstructorHolder instances: 4, 15 and 26.
        int[] holderTypes = {4, 15, 26};
        for (int typeId : holderTypes) {
            add(readers, new ConstructorHolder(typeId));
        }
        // This is the imported com.mimezo.schema.TlFactoryUpdates. com.mimezo.ti.TlFactoryUpdates,
        // added later, is a different class and is written with its package.
        int[] factoryUpdatesTypes = {1, 4, 8, 9, 11, 26, 29};
        for (int typeId : factoryUpdatesTypes) {
            add(readers, new TlFactoryUpdates(typeId));
        }
        // the first commit's factories, for the ids the ones above don't read: each kind a class's own
        // factory field names (its constructor id is the class's)
        int[] api2PacketFactoryTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                21, 22, 23, 24, 25, 26, 27, 28, 29};
        // From here on the classes are named by full package, which is required where a simple
        // name is already taken by an import, as with ObjectFactory and TlFactoryUpdates. All 30
        // values from 0 to 29 appear, giving 30 PacketFactory instances. Any of their ids that
        // match an earlier key replace that entry.
        for (int typeId : api2PacketFactoryTypes) {
            add(readers, new com.mimezo.api2.PacketFactory(typeId));
        }
        // Full range again: 30 ReaderFactory instances, arguments 0 through 29.
        int[] api2ReaderFactoryTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                21, 22, 23, 24, 25, 26, 27, 28, 29};
        for (int typeId : api2ReaderFactoryTypes) {
            add(readers, new com.mimezo.api2.ReaderFactory(typeId));
        }
        // com.mimezo.api2.SchemaReader. The com.mimezo.updates.SchemaReader near the end is a
        // separate class with the same simple name, and each is keyed only by its own ids.
        int[] api2SchemaReaderTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
                22, 23, 24, 25, 26, 27, 28, 29};
        for (int typeId : api2SchemaReaderTypes) {
            add(readers, new com.mimezo.api2.SchemaReader(typeId));
        }
        // 28 values: 1 and 25 are left out, so TlObjectFactory(1) and TlObjectFactory(25) are
        // never built.
        int[] api2TlObjectFactoryTypes = {0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
                22, 23, 24, 26, 27, 28, 29};
        for (int typeId : api2TlObjectFactoryTypes) {
            add(readers, new com.mimezo.api2.TlObjectFactory(typeId));
        }
        // 30 TypeReader instances over the full 0 to 29 range.
        int[] api2TypeReaderTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
                22, 23, 24, 25, 26, 27, 28, 29};
        for (int typeId : api2TypeReaderTypes) {
            add(readers, new com.mimezo.api2.TypeReader(typeId));
        }
        // 13 ConstructorDescriptorB instances.
        int[] schemaConstructorDescriptorBTypes = {2, 4, 5, 6, 10, 11, 12, 18, 19, 20, 24, 27, 29};
        for (int typeId : schemaConstructorDescriptorBTypes) {
            add(readers, new com.mimezo.schema.ConstructorDescriptorB(typeId));
        }
        // 15 ConstructorDescriptorE instances.
        int[] schemaConstructorDescriptorETypes = {2, 3, 5, 6, 7, 8, 10, 11, 13, 14, 15, 16, 17, 23, 27};
        for (int typeId : schemaConstructorDescriptorETypes) {
            add(readers, new com.mimezo.schema.ConstructorDescriptorE(typeId));
        }
        // 20 ConstructorHolderTwentyOne instances.
        int[] schemaConstructorHolderTwentyOneTypes = {0, 1, 2, 3, 4, 6, 7, 8, 9, 11, 13, 14, 16, 18, 19, 20, 22,
                23, 27, 29};
        for (int typeId : schemaConstructorHolderTwentyOneTypes) {
            add(readers, new com.mimezo.schema.ConstructorHolderTwentyOne(typeId));
        }
        // Eight MessageActionFactory arguments, the highest being 21.
        int[] schemaMessageActionFactoryTypes = {0, 10, 12, 15, 16, 17, 18, 21};
        for (int typeId : schemaMessageActionFactoryTypes) {
            add(readers, new com.mimezo.schema.MessageActionFactory(typeId));
        }
        // 30 values, 0 to 29.
        int[] schemaObjectCodecTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                21, 22, 23, 24, 25, 26, 27, 28, 29};
        for (int typeId : schemaObjectCodecTypes) {
            add(readers, new com.mimezo.schema.ObjectCodec(typeId));
        }
        // 14 ObjectCodec2 instances.
        int[] schemaObjectCodec2Types = {3, 4, 7, 8, 9, 11, 13, 17, 18, 19, 21, 24, 25, 26};
        for (int typeId : schemaObjectCodec2Types) {
            add(readers, new com.mimezo.schema.ObjectCodec2(typeId));
        }
        // com.mimezo.schema.ObjectFactory, distinct from the imported api2 class of the same
        // simple name. It gets 28 arguments, skipping 4 and 26.
        int[] schemaObjectFactoryTypes = {0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
                22, 23, 24, 25, 27, 28, 29};
        for (int typeId : schemaObjectFactoryTypes) {
            add(readers, new com.mimezo.schema.ObjectFactory(typeId));
        }
        // 30 values, 0 to 29.
        int[] schemaObjectFactory4Types = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                21, 22, 23, 24, 25, 26, 27, 28, 29};
        for (int typeId : schemaObjectFactory4Types) {
            add(readers, new com.mimezo.schema.ObjectFactory4(typeId));
        }
        // 30 ObjectReader instances.
        int[] schemaObjectReaderTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                21, 22, 23, 24, 25, 26, 27, 28, 29};
        for (int typeId : schemaObjectReaderTypes) {
            add(readers, new com.mimezo.schema.ObjectReader(typeId));
        }
        // 13 TlFactoryScheduled instances.
        int[] schemaTlFactoryScheduledTypes = {2, 4, 6, 7, 10, 12, 15, 17, 19, 20, 25, 28, 29};
        for (int typeId : schemaTlFactoryScheduledTypes) {
            add(readers, new com.mimezo.schema.TlFactoryScheduled(typeId));
        }
        // Eight TlFactoryStatsGroup instances.
        int[] schemaTlFactoryStatsGroupTypes = {2, 3, 9, 11, 16, 17, 18, 20};
        for (int typeId : schemaTlFactoryStatsGroupTypes) {
            add(readers, new com.mimezo.schema.TlFactoryStatsGroup(typeId));
        }
        // 29 arguments; of 0 to 29 only 2 is missing.
        int[] schemaTlObjectFactoryTypes = {0, 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                21, 22, 23, 24, 25, 26, 27, 28, 29};
        for (int typeId : schemaTlObjectFactoryTypes) {
            add(readers, new com.mimezo.schema.TlObjectFactory(typeId));
        }
        // 26 arguments; 7, 10, 14 and 19 are skipped.
        int[] schemaTlObjectFactory2Types = {0, 1, 2, 3, 4, 5, 6, 8, 9, 11, 12, 13, 15, 16, 17, 18, 20, 21, 22, 23,
                24, 25, 26, 27, 28, 29};
        for (int typeId : schemaTlObjectFactory2Types) {
            add(readers, new com.mimezo.schema.TlObjectFactory2(typeId));
        }
        // Full range, 30 TlObjectFactory4 instances.
        int[] schemaTlObjectFactory4Types = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
        for (int typeId : schemaTlObjectFactory4Types) {
            add(readers, new com.mimezo.schema.TlObjectFactory4(typeId));
        }
        // 27 arguments; 2, 7 and 9 are skipped.
        int[] schemaTlObjectReaderTypes = {0, 1, 3, 4, 5, 6, 8, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
                23, 24, 25, 26, 27, 28, 29};
        for (int typeId : schemaTlObjectReaderTypes) {
            add(readers, new com.mimezo.schema.TlObjectReader(typeId));
        }
        // Full range, 30 TypedObjectFactory instances.
        int[] schemaTypedObjectFactoryTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                20, 21, 22, 23, 24, 25, 26, 27, 28, 29};
        for (int typeId : schemaTypedObjectFactoryTypes) {
            add(readers, new com.mimezo.schema.TypedObjectFactory(typeId));
        }
        // 13 UpdateConstructorHolder instances.
        int[] schemaUpdateConstructorHolderTypes = {2, 3, 9, 17, 18, 19, 20, 21, 24, 25, 26, 27, 29};
        for (int typeId : schemaUpdateConstructorHolderTypes) {
            add(readers, new com.mimezo.schema.UpdateConstructorHolder(typeId));
        }
        // Seven contiguous arguments, 0 through 6.
        int[] schemaWebPageFactoryTypes = {0, 1, 2, 3, 4, 5, 6};
        for (int typeId : schemaWebPageFactoryTypes) {
            add(readers, new com.mimezo.schema.WebPageFactory(typeId));
        }
        // com.mimezo.ti.TlFactoryUpdates, not the imported class. Its seven arguments repeat none
        // of the imported class's list (1, 4, 8, 9, 11, 26, 29). Whether the two classes' keys
        // collide depends only on what getConstructorId returns.
        int[] tiTlFactoryUpdatesTypes = {3, 15, 17, 21, 22, 23, 27};
        for (int typeId : tiTlFactoryUpdatesTypes) {
            add(readers, new com.mimezo.ti.TlFactoryUpdates(typeId));
        }
        // Ten contiguous arguments, 0 through 9. This is the last argument loop, so its entries
        // outrank earlier factories on a shared id unless a singleton added below reports that id
        // too.
        int[] updatesSchemaReaderTypes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        for (int typeId : updatesSchemaReaderTypes) {
            add(readers, new com.mimezo.updates.SchemaReader(typeId));
        }
        // the constructors without fields read themselves
        add(readers, BoolTrue.INSTANCE);
        // These ten singletons are added before the array below. If any of them shares an id with
        // an array element, the array element, added later, is the one left in the map.
        add(readers, BoolFalse.INSTANCE);
        // UserStatusEmpty exposes its instance as EMPTY rather than INSTANCE. add only needs a
        // BareFactory, so the field name makes no difference here.
        add(readers, UserStatusEmpty.EMPTY);
        add(readers, UserStatusLastMonth.INSTANCE);
        add(readers, UserStatusRecently.INSTANCE);
        add(readers, WebPageNotModified.INSTANCE);
        add(readers, MessageActionChatDeletePhoto.INSTANCE);
        add(readers, InputReportReasonViolence.INSTANCE);
        add(readers, InputMessagesFilterMyMentions.INSTANCE);
        add(readers, InputPrivacyKeyPhoneNumber.INSTANCE);
        // Typed BareFactory[], so every element must be a BareFactory at compile time. Field names
        // vary by class (INSTANCE, instance, EMPTY). If any field read here is still null when
        // this runs, add throws NullPointerException at getConstructorId and TlReaders fails to
        // initialize.
        BareFactory[] fieldless = {
                com.mimezo.account.CancelPasswordEmail.INSTANCE, com.mimezo.account.DeclinePasswordReset.instance,
                com.mimezo.account.GetContactSignUpNotification.INSTANCE,
                com.mimezo.account.ResendPasswordEmail.INSTANCE, com.mimezo.account.ResetNotifySettings.INSTANCE,
                com.mimezo.account.ResetPasswordOk.INSTANCE, com.mimezo.account.ResetWallPapers.INSTANCE,
                com.mimezo.account.ResetWebAuthorizations.INSTANCE, com.mimezo.account.ThemesNotModified.INSTANCE,
                com.mimezo.account.WallPapersNotModified.INSTANCE,
                com.mimezo.api.CountriesListNotModified.INSTANCE, com.mimezo.api.DeepLinkInfoEmpty.INSTANCE,
                com.mimezo.api.DialogsPromoEmpty.INSTANCE, com.mimezo.api.DialogsPromoNotModified.INSTANCE,
                com.mimezo.api.NoAppUpdate.INSTANCE, com.mimezo.api.PassportConfigNotModified.INSTANCE,
                com.mimezo.api.TimezonesListNotModified.INSTANCE, com.mimezo.api.UserInfoEmpty.INSTANCE,
                com.mimezo.api2.AllStickersNotModified.INSTANCE,
                com.mimezo.api2.AvailableReactionsNotModified.INSTANCE, com.mimezo.api2.ClearAllDrafts.INSTANCE,
                com.mimezo.api2.FavedStickersNotModified.INSTANCE,
                com.mimezo.api2.FoundStickerSetsNotModified.INSTANCE, com.mimezo.api2.GetSplitRanges.INSTANCE,
                com.mimezo.api2.RecentStickersNotModified.INSTANCE, com.mimezo.api2.SavedGifsNotModified.INSTANCE,
                com.mimezo.api2.StickerSetInstallResultArchiveEmpty.INSTANCE,
                com.mimezo.api2.StickerSetNotModified.INSTANCE, com.mimezo.api2.StickersNotModified.INSTANCE,
                com.mimezo.auth2.AuthorizationSignUpApprovalRequired.instance,
                com.mimezo.auth2.CodeTypeCall.INSTANCE, com.mimezo.auth2.CodeTypeFlashCall.INSTANCE,
                com.mimezo.auth2.CodeTypeMissedCall.INSTANCE, com.mimezo.auth2.CodeTypeSms.INSTANCE,
                com.mimezo.auth2.CodeTypeWhatsApp.INSTANCE, com.mimezo.auth2.EmptyPuzzle.INSTANCE,
                com.mimezo.auth2.GetPassword.instance,
                com.mimezo.auth2.LinkUaepassAccountResultSignInRequired.INSTANCE,
                com.mimezo.auth2.LinkUaepassAccountResultSuccess.INSTANCE,
                com.mimezo.auth2.ResetAuthorizations.INSTANCE, com.mimezo.auth2.SignUpApprovalPending.INSTANCE,
                com.mimezo.auth2.SignUpApprovalRevoked.INSTANCE, com.mimezo.auth2.VerificationEmpty.INSTANCE,
                com.mimezo.auth2.VerificationRetry.INSTANCE, com.mimezo.auth2.VerificationSuccess.INSTANCE,
                com.mimezo.channels.ChannelParticipantsNotModified.instance,
                com.mimezo.company.ContactsNotModified.INSTANCE,
                com.mimezo.company.InputUsersFilterActive.INSTANCE,
                com.mimezo.company.InputUsersFilterEmpty.INSTANCE,
                com.mimezo.company.InputUsersFilterInactive.INSTANCE,
                com.mimezo.company.InputUsersFilterPendingSignUp.INSTANCE,
                com.mimezo.config.ConfigNotModified.INSTANCE, com.mimezo.contacts.ContactsNotModified.INSTANCE,
                com.mimezo.contacts.TopPeersDisabled.INSTANCE, com.mimezo.contacts.TopPeersNotModified.INSTANCE,
                com.mimezo.filetype.FileGif.INSTANCE, com.mimezo.filetype.FileJpeg.INSTANCE,
                com.mimezo.filetype.FileMov.INSTANCE, com.mimezo.filetype.FileMp3.INSTANCE,
                com.mimezo.filetype.FileMp4.INSTANCE, com.mimezo.filetype.FilePartial.INSTANCE,
                com.mimezo.filetype.FilePdf.INSTANCE, com.mimezo.filetype.FilePng.INSTANCE,
                com.mimezo.filetype.FileUnknown.INSTANCE, com.mimezo.filetype.FileWebp.INSTANCE,
                com.mimezo.groupcall3.GroupParticipantsTooLong.INSTANCE,
                com.mimezo.schema.BaseThemeArctic.INSTANCE, com.mimezo.schema.BaseThemeClassic.INSTANCE,
                com.mimezo.schema.BaseThemeDay.INSTANCE, com.mimezo.schema.BaseThemeNight.INSTANCE,
                com.mimezo.schema.BaseThemeTinted.INSTANCE, com.mimezo.schema.BoolTrue2.INSTANCE,
                com.mimezo.schema.BotCommandScopeChatAdmins.INSTANCE,
                com.mimezo.schema.BotCommandScopeChats.INSTANCE, com.mimezo.schema.BotCommandScopeDefault.INSTANCE,
                com.mimezo.schema.BotCommandScopeUsers.INSTANCE,
                com.mimezo.schema.ChannelAdminLogEventActionParticipantJoin.INSTANCE,
                com.mimezo.schema.ChannelAdminLogEventActionParticipantLeave.INSTANCE,
                com.mimezo.schema.ChannelLocationEmpty.EMPTY,
                com.mimezo.schema.ChannelMessagesFilterEmpty.INSTANCE,
                com.mimezo.schema.ChannelParticipantsAdmins.INSTANCE,
                com.mimezo.schema.ChannelParticipantsBots.INSTANCE,
                com.mimezo.schema.ChannelParticipantsRecent.INSTANCE, com.mimezo.schema.ChatPhotoEmpty.INSTANCE,
                com.mimezo.schema.CompaniesNotModified.INSTANCE,
                com.mimezo.schema.DocumentAttributeAnimated.INSTANCE,
                com.mimezo.schema.DocumentAttributeHasStickers.INSTANCE,
                com.mimezo.schema.ExportedCompanySignUpInviteDisabled.INSTANCE,
                com.mimezo.schema.FilterArchived.INSTANCE, com.mimezo.schema.GeoPointEmpty.INSTANCE,
                com.mimezo.schema.InlineQueryPeerTypeBroadcast.INSTANCE,
                com.mimezo.schema.InlineQueryPeerTypeChat.INSTANCE,
                com.mimezo.schema.InlineQueryPeerTypeMegagroup.INSTANCE,
                com.mimezo.schema.InlineQueryPeerTypePM.EMPTY,
                com.mimezo.schema.InlineQueryPeerTypeSameBotPM.INSTANCE,
                com.mimezo.schema.InputChannelEmpty.INSTANCE, com.mimezo.schema.InputChatPhotoEmpty.INSTANCE,
                com.mimezo.schema.InputCompanyEmpty.INSTANCE, com.mimezo.schema.InputCompanyPhotoEmpty.INSTANCE,
                com.mimezo.schema.InputCompanySelf.INSTANCE, com.mimezo.schema.InputDocumentEmpty.INSTANCE,
                com.mimezo.schema.InputGeoPointEmpty.INSTANCE, com.mimezo.schema.InputMediaEmpty.INSTANCE,
                com.mimezo.schema.InputMessagePinned.INSTANCE,
                com.mimezo.schema.InputMessagesFilterChatPhotos.INSTANCE,
                com.mimezo.schema.InputMessagesFilterContacts.INSTANCE,
                com.mimezo.schema.InputMessagesFilterDocument.INSTANCE,
                com.mimezo.schema.InputMessagesFilterEmpty.INSTANCE,
                com.mimezo.schema.InputMessagesFilterGeo.INSTANCE,
                com.mimezo.schema.InputMessagesFilterGif.INSTANCE,
                com.mimezo.schema.InputMessagesFilterMusic.INSTANCE,
                com.mimezo.schema.InputMessagesFilterPhotoVideo.INSTANCE,
                com.mimezo.schema.InputMessagesFilterPhotos.INSTANCE,
                com.mimezo.schema.InputMessagesFilterPinned.INSTANCE,
                com.mimezo.schema.InputMessagesFilterRoundVideo.INSTANCE,
                com.mimezo.schema.InputMessagesFilterRoundVoice.INSTANCE,
                com.mimezo.schema.InputMessagesFilterUrl.INSTANCE,
                com.mimezo.schema.InputMessagesFilterVideo.INSTANCE,
                com.mimezo.schema.InputMessagesFilterVoice.INSTANCE,
                com.mimezo.schema.InputNotifyBroadcasts.INSTANCE, com.mimezo.schema.InputNotifyChats.INSTANCE,
                com.mimezo.schema.InputNotifyUsers.INSTANCE, com.mimezo.schema.InputPasswordEmpty.INSTANCE,
                com.mimezo.schema.InputPeerEmpty.INSTANCE, com.mimezo.schema.InputPeerSelf.INSTANCE,
                com.mimezo.schema.InputPhotoEmpty.INSTANCE, com.mimezo.schema.InputPrivacyKeyAddedByPhone.INSTANCE,
                com.mimezo.schema.InputPrivacyKeyChatInvite.INSTANCE,
                com.mimezo.schema.InputPrivacyKeyEmail.INSTANCE,
                com.mimezo.schema.InputPrivacyKeyForwards.INSTANCE,
                com.mimezo.schema.InputPrivacyKeyPhoneCall.INSTANCE,
                com.mimezo.schema.InputPrivacyKeyPhoneP2P.INSTANCE,
                com.mimezo.schema.InputPrivacyKeyProfilePhoto.INSTANCE,
                com.mimezo.schema.InputPrivacyKeyStatusTimestamp.INSTANCE,
                com.mimezo.schema.InputPrivacyKeyTimezone.INSTANCE,
                com.mimezo.schema.InputPrivacyValueAllowAll.INSTANCE,
                com.mimezo.schema.InputPrivacyValueAllowContacts.INSTANCE,
                com.mimezo.schema.InputPrivacyValueDisallowAll.INSTANCE,
                com.mimezo.schema.InputPrivacyValueDisallowContacts.INSTANCE,
                com.mimezo.schema.InputProductApp.INSTANCE,
                com.mimezo.schema.InputProductLanlerexBusiness.INSTANCE,
                com.mimezo.schema.InputReportReasonChildAbuse.INSTANCE,
                com.mimezo.schema.InputReportReasonCopyright.INSTANCE,
                com.mimezo.schema.InputReportReasonFake.INSTANCE,
                com.mimezo.schema.InputReportReasonGeoIrrelevant.INSTANCE,
                com.mimezo.schema.InputReportReasonIllegalDrugs.INSTANCE,
                com.mimezo.schema.InputReportReasonOther.INSTANCE,
                com.mimezo.schema.InputReportReasonPersonalDetails.INSTANCE,
                com.mimezo.schema.InputReportReasonSpam.INSTANCE,
                com.mimezo.schema.InputStickerSetAnimatedEmoji.INSTANCE,
                com.mimezo.schema.InputStickerSetAnimatedEmojiAnimations.INSTANCE,
                com.mimezo.schema.InputStickerSetEmpty.INSTANCE,
                com.mimezo.schema.InputTakeoutFileLocation.INSTANCE, com.mimezo.schema.InputUserEmpty.INSTANCE,
                com.mimezo.schema.InputUserSelf.INSTANCE, com.mimezo.schema.JsonNull.INSTANCE,
                com.mimezo.schema.MessageActionChatJoinedByRequest.INSTANCE,
                com.mimezo.schema.MessageActionContactSignUp.INSTANCE,
                com.mimezo.schema.MessageActionEmpty.INSTANCE,
                com.mimezo.schema.MessageActionHistoryClear.INSTANCE,
                com.mimezo.schema.MessageActionPinMessage.INSTANCE, com.mimezo.schema.MessageMediaEmpty.INSTANCE,
                com.mimezo.schema.MessageMediaUnsupported.INSTANCE, com.mimezo.schema.NotifyBroadcasts.INSTANCE,
                com.mimezo.schema.NotifyChats.INSTANCE, com.mimezo.schema.NotifyUsers.INSTANCE,
                com.mimezo.schema.NullValue.INSTANCE, com.mimezo.schema.PasswordKdfAlgoUnknown.INSTANCE,
                com.mimezo.schema.PhoneCallDiscardReasonBusy.INSTANCE,
                com.mimezo.schema.PhoneCallDiscardReasonDisconnect.INSTANCE,
                com.mimezo.schema.PhoneCallDiscardReasonHangup.INSTANCE,
                com.mimezo.schema.PhoneCallDiscardReasonMissed.INSTANCE,
                com.mimezo.schema.PhoneCallDiscardReasonNoPermissions.INSTANCE,
                com.mimezo.schema.PhoneCallDiscardReasonOtherCall.INSTANCE,
                com.mimezo.schema.PrivacyKeyAddedByPhone.INSTANCE, com.mimezo.schema.PrivacyKeyChatInvite.INSTANCE,
                com.mimezo.schema.PrivacyKeyForwards.INSTANCE, com.mimezo.schema.PrivacyKeyPhoneCall.INSTANCE,
                com.mimezo.schema.PrivacyKeyPhoneNumber.INSTANCE, com.mimezo.schema.PrivacyKeyPhoneP2P.INSTANCE,
                com.mimezo.schema.PrivacyKeyProfilePhoto.INSTANCE,
                com.mimezo.schema.PrivacyKeyStatusTimestamp.INSTANCE,
                com.mimezo.schema.PrivacyValueAllowAll.INSTANCE,
                com.mimezo.schema.PrivacyValueAllowContacts.INSTANCE,
                com.mimezo.schema.PrivacyValueDisallowAll.INSTANCE,
                com.mimezo.schema.PrivacyValueDisallowContacts.INSTANCE,
                com.mimezo.schema.ProductLanlerex.INSTANCE, com.mimezo.schema.ProductLanlerexBusiness.INSTANCE,
                com.mimezo.schema.PushKindAuthRegion.INSTANCE, com.mimezo.schema.PushKindAuthUnknown.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageAudio.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageContact.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageDoc.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageDocs.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageFwds.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageGeo.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageGeolive.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageGif.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageNotext.INSTANCE,
                com.mimezo.schema.PushKindChannelMessagePhoto.INSTANCE,
                com.mimezo.schema.PushKindChannelMessagePhotos.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageRound.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageSticker.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageText.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageVideo.INSTANCE,
                com.mimezo.schema.PushKindChannelMessageVideos.INSTANCE,
                com.mimezo.schema.PushKindChannelMessages.INSTANCE,
                com.mimezo.schema.PushKindChatAddMember.INSTANCE, com.mimezo.schema.PushKindChatAddYou.INSTANCE,
                com.mimezo.schema.PushKindChatCreated.INSTANCE,
                com.mimezo.schema.PushKindChatDeleteMember.INSTANCE,
                com.mimezo.schema.PushKindChatDeleteYou.INSTANCE, com.mimezo.schema.PushKindChatJoined.INSTANCE,
                com.mimezo.schema.PushKindChatLeft.INSTANCE, com.mimezo.schema.PushKindChatMessageAudio.INSTANCE,
                com.mimezo.schema.PushKindChatMessageContact.INSTANCE,
                com.mimezo.schema.PushKindChatMessageDoc.INSTANCE,
                com.mimezo.schema.PushKindChatMessageDocs.INSTANCE,
                com.mimezo.schema.PushKindChatMessageFwds.INSTANCE,
                com.mimezo.schema.PushKindChatMessageGeo.INSTANCE,
                com.mimezo.schema.PushKindChatMessageGeolive.INSTANCE,
                com.mimezo.schema.PushKindChatMessageGif.INSTANCE,
                com.mimezo.schema.PushKindChatMessageNotext.INSTANCE,
                com.mimezo.schema.PushKindChatMessagePhoto.INSTANCE,
                com.mimezo.schema.PushKindChatMessagePhotos.INSTANCE,
                com.mimezo.schema.PushKindChatMessageRound.INSTANCE,
                com.mimezo.schema.PushKindChatMessageSticker.INSTANCE,
                com.mimezo.schema.PushKindChatMessageText.INSTANCE,
                com.mimezo.schema.PushKindChatMessageVideo.INSTANCE,
                com.mimezo.schema.PushKindChatMessageVideos.INSTANCE,
                com.mimezo.schema.PushKindChatMessages.INSTANCE,
                com.mimezo.schema.PushKindChatPhotoEdited.INSTANCE,
                com.mimezo.schema.PushKindChatReturned.INSTANCE,
                com.mimezo.schema.PushKindChatTitleEdited.INSTANCE,
                com.mimezo.schema.PushKindChatVoicechatEnd.INSTANCE,
                com.mimezo.schema.PushKindChatVoicechatInvite.INSTANCE,
                com.mimezo.schema.PushKindChatVoicechatInviteYou.INSTANCE,
                com.mimezo.schema.PushKindChatVoicechatStart.INSTANCE,
                com.mimezo.schema.PushKindContactJoined.INSTANCE, com.mimezo.schema.PushKindDcUpdate.INSTANCE,
                com.mimezo.schema.PushKindGeoLivePending.INSTANCE,
                com.mimezo.schema.PushKindLockedMessage.INSTANCE,
                com.mimezo.schema.PushKindMessageAnnouncement.INSTANCE,
                com.mimezo.schema.PushKindMessageAudio.INSTANCE, com.mimezo.schema.PushKindMessageContact.INSTANCE,
                com.mimezo.schema.PushKindMessageDelete.INSTANCE,
                com.mimezo.schema.PushKindMessageDeleted.INSTANCE, com.mimezo.schema.PushKindMessageDoc.INSTANCE,
                com.mimezo.schema.PushKindMessageDocs.INSTANCE, com.mimezo.schema.PushKindMessageFwds.INSTANCE,
                com.mimezo.schema.PushKindMessageGeo.INSTANCE, com.mimezo.schema.PushKindMessageGeolive.INSTANCE,
                com.mimezo.schema.PushKindMessageGif.INSTANCE, com.mimezo.schema.PushKindMessageMuted.INSTANCE,
                com.mimezo.schema.PushKindMessageNotext.INSTANCE, com.mimezo.schema.PushKindMessagePhoto.INSTANCE,
                com.mimezo.schema.PushKindMessagePhotoSecret.INSTANCE,
                com.mimezo.schema.PushKindMessagePhotos.INSTANCE, com.mimezo.schema.PushKindMessageRound.INSTANCE,
                com.mimezo.schema.PushKindMessageScreenshot.INSTANCE,
                com.mimezo.schema.PushKindMessageSticker.INSTANCE, com.mimezo.schema.PushKindMessageText.INSTANCE,
                com.mimezo.schema.PushKindMessageVideo.INSTANCE,
                com.mimezo.schema.PushKindMessageVideoSecret.INSTANCE, com.mimezo.schema.PushKindMessages.INSTANCE,
                com.mimezo.schema.PushKindMessagesDeleted.INSTANCE, com.mimezo.schema.PushKindMiniAppText.INSTANCE,
                com.mimezo.schema.PushKindPhoneCallMissed.INSTANCE,
                com.mimezo.schema.PushKindPhoneCallRequest.INSTANCE,
                com.mimezo.schema.PushKindPinnedAudio.INSTANCE, com.mimezo.schema.PushKindPinnedContact.INSTANCE,
                com.mimezo.schema.PushKindPinnedDoc.INSTANCE, com.mimezo.schema.PushKindPinnedGeo.INSTANCE,
                com.mimezo.schema.PushKindPinnedGeolive.INSTANCE, com.mimezo.schema.PushKindPinnedGif.INSTANCE,
                com.mimezo.schema.PushKindPinnedNotext.INSTANCE, com.mimezo.schema.PushKindPinnedPhoto.INSTANCE,
                com.mimezo.schema.PushKindPinnedRound.INSTANCE, com.mimezo.schema.PushKindPinnedSticker.INSTANCE,
                com.mimezo.schema.PushKindPinnedText.INSTANCE, com.mimezo.schema.PushKindPinnedVideo.INSTANCE,
                com.mimezo.schema.PushKindReadHistory.INSTANCE, com.mimezo.schema.PushKindSessionRevoke.INSTANCE,
                com.mimezo.schema.SendMessageCancelAction.INSTANCE,
                com.mimezo.schema.SendMessageChooseContactAction.INSTANCE,
                com.mimezo.schema.SendMessageChooseStickerAction.INSTANCE,
                com.mimezo.schema.SendMessageGeoLocationAction.INSTANCE,
                com.mimezo.schema.SendMessageRecordAudioAction.INSTANCE,
                com.mimezo.schema.SendMessageRecordRoundAction.INSTANCE,
                com.mimezo.schema.SendMessageRecordVideoAction.INSTANCE,
                com.mimezo.schema.SendMessageTypingAction.INSTANCE,
                com.mimezo.schema.SpeakingInGroupCallAction.INSTANCE,
                com.mimezo.schema.SubscriptionStateActive.INSTANCE,
                com.mimezo.schema.SubscriptionStateSuspended.INSTANCE,
                com.mimezo.schema.TopPeerCategoryBotsInline.INSTANCE,
                com.mimezo.schema.TopPeerCategoryBotsPM.INSTANCE,
                com.mimezo.schema.TopPeerCategoryChannels.INSTANCE,
                com.mimezo.schema.TopPeerCategoryCorrespondents.INSTANCE,
                com.mimezo.schema.TopPeerCategoryForwardChats.INSTANCE,
                com.mimezo.schema.TopPeerCategoryForwardUsers.INSTANCE,
                com.mimezo.schema.TopPeerCategoryGroups.INSTANCE,
                com.mimezo.schema.TopPeerCategoryPhoneCalls.INSTANCE,
                com.mimezo.schema.UaepassAccountTypeBasic.INSTANCE,
                com.mimezo.schema.UaepassAccountTypeVerified.INSTANCE,
                com.mimezo.schema.UaepassAccountTypeVerifiedEnhanced.INSTANCE,
                com.mimezo.schema.UpdateConfig.INSTANCE, com.mimezo.schema.UpdateContactsReset.INSTANCE,
                com.mimezo.schema.UpdateDialogFilters.INSTANCE, com.mimezo.schema.UpdateFavedStickers.INSTANCE,
                com.mimezo.schema.UpdateLoginToken.INSTANCE, com.mimezo.schema.UpdatePtsChanged.INSTANCE,
                com.mimezo.schema.UpdateReadFeaturedStickers.INSTANCE,
                com.mimezo.schema.UpdateRecentStickers.INSTANCE, com.mimezo.schema.UpdateResetState.INSTANCE,
                com.mimezo.schema.UpdateSavedGifs.INSTANCE, com.mimezo.schema.UpdateStickerSets.INSTANCE,
                com.mimezo.schema.UpdatesTooLong.INSTANCE, com.mimezo.schema.UrlAuthResultDefault.INSTANCE,
                com.mimezo.schema.UserProfilePhotoEmpty.INSTANCE, com.mimezo.schema.UserStatusLastWeek.INSTANCE
        };
        // Insertion follows array order, so for a shared id the element nearest the end of the
        // array is the one kept.
        for (BareFactory factory : fieldless) {
            add(readers, factory);
        }
        // The wrapper rejects writes. Since readers is a local that no other code holds, the
        // published map cannot change after this return.
        return Collections.unmodifiableMap(readers);
    }

    /**
     * Stores factory under the int its getConstructorId returns, boxed to Integer.
     */
    private static void add(Map<Integer, BareFactory> readers, BareFactory factory) {
        // put replaces any earlier value for the same key, and its return value is discarded, so a
        // repeated id is neither reported nor rejected. Example: if two factories both reported id
        // 7, only the one added second would be found by get(7).
        readers.put(factory.getConstructorId(), factory);
    }
}
