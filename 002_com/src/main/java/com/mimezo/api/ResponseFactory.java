/*
 * Rebuilds reply objects for a given id i. create goes through Serializer.createObject, and
 * createPartial compares i against the ids known for the current kind and decodes the remaining
 * fields by hand. Each branch maps an id to a shared singleton or a freshly built item, and an
 * unmatched id ends in UnknownConstructorException. That checked exception escapes createPartial,
 * which declares none, through the rethrow helper.
 */
package com.mimezo.api;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Timezone;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;

/**
 * Decodes result types by kind: 0 AppUpdate, 1 CountriesListType, 2 DialogsPromo, 3
 * TermsOfServiceUpdate. In create, any other kind is cast to TimezonesList. The FACTORY_*
 * constants are shared instances for each kind.
 */
public final class ResponseFactory implements Factory {
    /**
     * FACTORY_FOUR has kind 4, which falls to the default branches, so it decodes TimezonesList
     * results.
     */
    public static final ResponseFactory FACTORY_FOUR = new ResponseFactory(4);
    public static final ResponseFactory FACTORY_ONE = new ResponseFactory(1);
    public static final ResponseFactory FACTORY_THREE = new ResponseFactory(3);
    public static final ResponseFactory FACTORY_TWO = new ResponseFactory(2);
    public static final ResponseFactory FACTORY_ZERO = new ResponseFactory(0);
    /**
     * Chosen at construction and never changed; it alone selects the branch in create and
     * createPartial.
     */
    public final int kind;

    public ResponseFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        switch (this.kind) {
            case 0:
                // Each cast throws ClassCastException when Serializer.createObject returns an
                // object outside that kind's result type.
                return (AppUpdate) Serializer.createObject(this, i, tlStream, z);
            case 1:
                return (CountriesListType) Serializer.createObject(this, i, tlStream, z);
            case 2:
                return (DialogsPromo) Serializer.createObject(this, i, tlStream, z);
            case 3:
                return (TermsOfServiceUpdate) Serializer.createObject(this, i, tlStream, z);
            default:
                return (TimezonesList) Serializer.createObject(this, i, tlStream, z);
        }
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        try {
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    // Kind 0: one id yields the NoAppUpdate singleton, and another delegates to
                    // SchemaFactory.readEntry.
                    if (i == -1000708810) {
                        return NoAppUpdate.INSTANCE;
                    }
                    if (i != -860107216) {
                        throw new UnknownConstructorException(i, new int[0]);
                    }
                    return SchemaFactory.readEntry(tlStream);
                case 1:
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    if (i == -2016381538) {
                        // After the matching id, a second int must equal 481674261. Otherwise
                        // UnknownConstructorException reports it with that value as the one
                        // expected. The next int is the element count.
                        int readInt = tlStream.readInt32(true);
                        if (readInt == 481674261) {
                            int readInt2 = tlStream.readInt32(true);
                            // A count of 0 gives an empty list, and a negative count makes the
                            // ArrayList constructor throw IllegalArgumentException, which passes
                            // through the catch below. Each element is read as a Country before
                            // the trailing hash int.
                            ArrayList arrayList = new ArrayList(readInt2);
                            for (int i2 = 0; i2 < readInt2; i2++) {
                                arrayList.add((Country) Serializer.readFrom(Country.CREATOR, tlStream));
                            }
                            int readInt3 = tlStream.readInt32(true);
                            CountriesListItem countriesListItem = new CountriesListItem();
                            countriesListItem.countries = arrayList;
                            countriesListItem.hash = readInt3;
                            return countriesListItem;
                        }
                        throw new UnknownConstructorException(readInt, new int[]{481674261});
                    } else if (i != -1815339214) {
                        throw new UnknownConstructorException(i, new int[0]);
                    } else {
                        return CountriesListNotModified.INSTANCE;
                    }
                case 2:
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    if (i != -761236209) {
                        if (i != -548317740) {
                            if (i != 919750240) {
                                throw new UnknownConstructorException(i, new int[0]);
                            }
                            return DialogsPromoNotModified.INSTANCE;
                        }
                        return DialogsPromoEmpty.INSTANCE;
                    }
                    // Same logic as GetDialogsPromo.parseResponse, except that i arrives as a
                    // parameter instead of being read here.
                    return SchemaFactory.readSizedRecord(tlStream);
                case 3:
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    if (i == -483352705) {
                        // The empty update carries only an expires int. The full update reads
                        // expires first and then a TermsOfService, matching the order in which
                        // TermsOfServiceUpdateItem.writeBody writes them.
                        int readInt4 = tlStream.readInt32(true);
                        TermsOfServiceUpdateEmpty termsOfServiceUpdateEmpty = new TermsOfServiceUpdateEmpty();
                        termsOfServiceUpdateEmpty.expires = readInt4;
                        return termsOfServiceUpdateEmpty;
                    } else if (i != 686618977) {
                        throw new UnknownConstructorException(i, new int[0]);
                    } else {
                        int readInt5 = tlStream.readInt32(true);
                        TermsOfService termsOfService = (TermsOfService) Serializer.readFrom(TermsOfService.FACTORY, tlStream);
                        // Fails with an exception if Serializer.readFrom returned null, so no item
                        // is built without its terms.
                        Intrinsics.checkNotNullParameter(termsOfService, "termsOfService");
                        TermsOfServiceUpdateItem termsOfServiceUpdateItem = new TermsOfServiceUpdateItem();
                        termsOfServiceUpdateItem.expires = readInt5;
                        termsOfServiceUpdateItem.termsOfService = termsOfService;
                        return termsOfServiceUpdateItem;
                    }
                default:
                    Intrinsics.checkNotNullParameter(tlStream, "stream");
                    if (i == -1761146676) {
                        return TimezonesListNotModified.INSTANCE;
                    }
                    if (i != 2071260529) {
                        throw new UnknownConstructorException(i, new int[0]);
                    }
                    // Same layout as TypeFactory kind 2: the 481674261 check, a count, that many
                    // Timezone entries, then the hash.
                    int readInt6 = tlStream.readInt32(true);
                    if (readInt6 == 481674261) {
                        int readInt7 = tlStream.readInt32(true);
                        ArrayList arrayList2 = new ArrayList(readInt7);
                        for (int i3 = 0; i3 < readInt7; i3++) {
                            arrayList2.add((Timezone) Serializer.readFrom(Timezone.TYPE, tlStream));
                        }
                        int readInt8 = tlStream.readInt32(true);
                        TimezonesListItem timezonesListItem = new TimezonesListItem();
                        timezonesListItem.timezones = arrayList2;
                        timezonesListItem.hash = readInt8;
                        return timezonesListItem;
                    }
                    throw new UnknownConstructorException(readInt6, new int[]{481674261});
            }
        } catch (Throwable throwable) {
            // Catches everything, checked or not, and rethrows it unchanged. The throw keyword
            // only satisfies the compiler, since rethrow never returns.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable leaves as it is. The
        // RuntimeException return type exists only to let callers write throw rethrow(x).
        throw (T) thrown;
    }
}
