/*
 * Bare factory that rebuilds four record types from their field bytes, chosen by kind: 0
 * TermsOfServiceUpdateEmpty, 1 TermsOfServiceUpdateItem, 2 TimezonesListItem, and any other value
 * UserInfoItem. getConstructorId reports the id for the current kind, and read decodes the fields
 * with no leading id. create, createPartial and readPartial delegate to Serializer and cast to the
 * kind's class. The field layouts read here match the ResponseFactory branches that handle the
 * same ids, so a change to one must be mirrored in the other.
 */
package com.mimezo.api;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.TextEntity;
import com.mimezo.schema.Timezone;
import com.mimezo.schema.TlFactory;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;

public final class TypeFactory implements BareFactory {
    /**
     * Fixed at construction; kinds 0 and 1 are the deserializer instances of
     * TermsOfServiceUpdateEmpty and TermsOfServiceUpdateItem.
     */
    public final int kind;

    public TypeFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Reads a UserInfoItem body in wire order: message string, the fixed 481674261 value, an
     * entity count and that many TextEntity objects via TlFactory.MESSAGE_ENTITY, then the author
     * string and the date int. A mismatch in the fixed value throws UnknownConstructorException
     * before the list is made.
     */
    public static UserInfoItem readTermsInfo(AbstractSerializedData tlStream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        String readString = tlStream.readString(true);
        TlFactory entityFactory = TlFactory.MESSAGE_ENTITY;
        int readInt = tlStream.readInt32(true);
        if (readInt != 481674261) {
            throw new UnknownConstructorException(readInt, new int[]{481674261});
        }
        int readInt2 = tlStream.readInt32(true);
        // Zero entities give an empty list, and a negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        ArrayList arrayList = new ArrayList(readInt2);
        for (int i = 0; i < readInt2; i++) {
            arrayList.add((TextEntity) Serializer.readTyped(entityFactory, tlStream));
        }
        String readString2 = tlStream.readString(true);
        int readInt3 = tlStream.readInt32(true);
        // Both strings are checked only after the whole body is read, so a null message or author
        // throws after the stream has moved past the record.
        Intrinsics.checkNotNull(readString);
        Intrinsics.checkNotNull(readString2);
        UserInfoItem userInfoItem = new UserInfoItem();
        userInfoItem.message = readString;
        userInfoItem.entities = arrayList;
        userInfoItem.author = readString2;
        userInfoItem.date = readInt3;
        return userInfoItem;
    }

    @Override
    public final int getConstructorId() {
        // Ids for kinds 0 and 1 equal those returned by TermsOfServiceUpdateEmpty and
        // TermsOfServiceUpdateItem. 2071260529 is the id ResponseFactory accepts for a full
        // timezone list.
        switch (this.kind) {
            case 0:
                return -483352705;
            case 1:
                return 686618977;
            case 2:
                return 2071260529;
            default:
                return 32192344;
        }
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        switch (this.kind) {
            case 0:
                return (TermsOfServiceUpdateEmpty) Serializer.createObject(this, i, tlStream, z);
            case 1:
                return (TermsOfServiceUpdateItem) Serializer.createObject(this, i, tlStream, z);
            case 2:
                return (TimezonesListItem) Serializer.createObject(this, i, tlStream, z);
            default:
                // Every kind outside 0 to 2, not only 3, lands here and is cast to UserInfoItem.
                return (UserInfoItem) Serializer.createObject(this, i, tlStream, z);
        }
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        switch (this.kind) {
            case 0:
                TermsOfServiceUpdateEmpty termsOfServiceUpdateEmpty = (TermsOfServiceUpdateEmpty) Serializer.createPartialObject(this, i, tlStream);
                return termsOfServiceUpdateEmpty;
            case 1:
                TermsOfServiceUpdateItem termsOfServiceUpdateItem = (TermsOfServiceUpdateItem) Serializer.createPartialObject(this, i, tlStream);
                return termsOfServiceUpdateItem;
            case 2:
                TimezonesListItem timezonesListItem = (TimezonesListItem) Serializer.createPartialObject(this, i, tlStream);
                return timezonesListItem;
            default:
                UserInfoItem userInfoItem = (UserInfoItem) Serializer.createPartialObject(this, i, tlStream);
                return userInfoItem;
        }
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) throws UnknownConstructorException {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Kind 0 reads one int. Kind 1 reads expires, then a TermsOfService, failing if
                // that object is null, in the same order TermsOfServiceUpdateItem.writeBody writes
                // them.
                int readInt = tlStream.readInt32(true);
                TermsOfServiceUpdateEmpty termsOfServiceUpdateEmpty = new TermsOfServiceUpdateEmpty();
                termsOfServiceUpdateEmpty.expires = readInt;
                return termsOfServiceUpdateEmpty;
            case 1:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int readInt2 = tlStream.readInt32(true);
                TermsOfService termsOfService = (TermsOfService) Serializer.readFrom(TermsOfService.FACTORY, tlStream);
                Intrinsics.checkNotNullParameter(termsOfService, "termsOfService");
                TermsOfServiceUpdateItem termsOfServiceUpdateItem = new TermsOfServiceUpdateItem();
                termsOfServiceUpdateItem.expires = readInt2;
                termsOfServiceUpdateItem.termsOfService = termsOfService;
                return termsOfServiceUpdateItem;
            case 2:
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int readInt3 = tlStream.readInt32(true);
                // Kind 2 expects the fixed 481674261 value, then a count, that many Timezone
                // entries through Timezone.TYPE, and a trailing hash int. Example: count 2 reads
                // two Timezones and then the hash.
                if (readInt3 != 481674261) {
                    throw new UnknownConstructorException(readInt3, new int[]{481674261});
                }
                int readInt4 = tlStream.readInt32(true);
                ArrayList arrayList = new ArrayList(readInt4);
                for (int i = 0; i < readInt4; i++) {
                    arrayList.add((Timezone) Serializer.readFrom(Timezone.TYPE, tlStream));
                }
                int readInt5 = tlStream.readInt32(true);
                TimezonesListItem timezonesListItem = new TimezonesListItem();
                timezonesListItem.timezones = arrayList;
                timezonesListItem.hash = readInt5;
                return timezonesListItem;
            default:
                return readTermsInfo(tlStream);
        }
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        // Same per-kind casts as createPartial; a wrong result type throws ClassCastException.
        switch (this.kind) {
            case 0:
                TermsOfServiceUpdateEmpty termsOfServiceUpdateEmpty = (TermsOfServiceUpdateEmpty) Serializer.createPartialObject(this, i, tlStream);
                return termsOfServiceUpdateEmpty;
            case 1:
                TermsOfServiceUpdateItem termsOfServiceUpdateItem = (TermsOfServiceUpdateItem) Serializer.createPartialObject(this, i, tlStream);
                return termsOfServiceUpdateItem;
            case 2:
                TimezonesListItem timezonesListItem = (TimezonesListItem) Serializer.createPartialObject(this, i, tlStream);
                return timezonesListItem;
            default:
                UserInfoItem userInfoItem = (UserInfoItem) Serializer.createPartialObject(this, i, tlStream);
                return userInfoItem;
        }
    }
}
