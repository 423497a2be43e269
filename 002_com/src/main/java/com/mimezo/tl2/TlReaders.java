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
    static final Map<Integer, BareFactory> INSTANCE = build();

    private TlReaders() {
    }

    private static Map<Integer, BareFactory> build() {
        HashMap<Integer, BareFactory> readers = new HashMap<>();
        int[] decoderTypes = {0, 1, 4, 5, 6, 7, 8, 10, 12, 13, 14, 15, 19, 21, 22, 23, 24, 25, 26, 27, 28, 29};
        for (int typeId : decoderTypes) {
            add(readers, new ObjectDecoder(typeId));
        }
        int[] updateTypes = {0, 1, 3, 5, 8, 9, 11, 13, 14, 16, 18, 21, 22, 23, 24, 26, 27};
        for (int typeId : updateTypes) {
            add(readers, new ObjectDeserializer(typeId));
        }
        int[] factory3Types = {0, 2, 5, 6, 7, 10, 12, 13, 14, 16, 18, 19, 20, 24, 25, 28};
        for (int typeId : factory3Types) {
            add(readers, new TlObjectFactory3(typeId));
        }
        int[] objectFactory2Types = {0, 1, 4, 9, 12, 17, 18, 19, 20, 21, 22, 24, 25, 26, 28, 29};
        for (int typeId : objectFactory2Types) {
            add(readers, new ObjectFactory2(typeId));
        }
        int[] objectFactory3Types = {2, 3, 4, 7, 8, 13, 14, 19, 22, 25, 26, 27, 29};
        for (int typeId : objectFactory3Types) {
            add(readers, new ObjectFactory3(typeId));
        }
        int[] constructorFactoryTypes = {0, 1, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14, 16, 22, 23, 28};
        for (int typeId : constructorFactoryTypes) {
            add(readers, new ConstructorFactory(typeId));
        }
        int[] descriptorCTypes = {1, 5, 6, 9, 11, 20, 23, 24, 28};
        for (int typeId : descriptorCTypes) {
            add(readers, new ConstructorDescriptorC(typeId));
        }
        int[] descriptorDTypes = {0, 1, 5, 6, 10, 15, 20, 22, 23, 27, 28};
        for (int typeId : descriptorDTypes) {
            add(readers, new ConstructorDescriptorD(typeId));
        }
        int[] factoryBTypes = {2, 7, 9};
        for (int typeId : factoryBTypes) {
            add(readers, new ConstructorFactoryB(typeId));
        }
        int[] reader2Types = {5, 10, 12, 15, 21, 24, 25, 26, 28};
        for (int typeId : reader2Types) {
            add(readers, new TlObjectReader2(typeId));
        }
        int[] schemaDeserializerTypes = {0, 1, 3, 7, 8, 9, 13, 14, 15, 16, 17, 21, 22, 23, 25, 26, 28};
        for (int typeId : schemaDeserializerTypes) {
            add(readers, new SchemaDeserializer(typeId));
        }
        int[] api2ObjectFactoryTypes = {0, 1, 2, 3, 5, 12};
        for (int typeId : api2ObjectFactoryTypes) {
            add(readers, new ObjectFactory(typeId));
        }
        int[] channelsFactoryTypes = {22, 23, 24, 25};
        for (int typeId : channelsFactoryTypes) {
            add(readers, new ChannelsObjectFactory(typeId));
        }
        int[] descriptorATypes = {7, 10, 14, 19};
        for (int typeId : descriptorATypes) {
            add(readers, new ConstructorDescriptorA(typeId));
        }
        int[] codecTypes = {2, 12, 14, 16, 29};
        for (int typeId : codecTypes) {
            add(readers, new TlObjectCodec(typeId));
        }
        int[] holderTypes = {4, 15, 26};
        for (int typeId : holderTypes) {
            add(readers, new ConstructorHolder(typeId));
        }
        int[] factoryUpdatesTypes = {1, 4, 8, 9, 11, 26, 29};
        for (int typeId : factoryUpdatesTypes) {
            add(readers, new TlFactoryUpdates(typeId));
        }
        // the constructors without fields read themselves
        add(readers, BoolTrue.INSTANCE);
        add(readers, BoolFalse.INSTANCE);
        add(readers, UserStatusEmpty.EMPTY);
        add(readers, UserStatusLastMonth.INSTANCE);
        add(readers, UserStatusRecently.INSTANCE);
        add(readers, WebPageNotModified.INSTANCE);
        add(readers, MessageActionChatDeletePhoto.INSTANCE);
        add(readers, InputReportReasonViolence.INSTANCE);
        add(readers, InputMessagesFilterMyMentions.INSTANCE);
        add(readers, InputPrivacyKeyPhoneNumber.INSTANCE);
        return Collections.unmodifiableMap(readers);
    }

    private static void add(Map<Integer, BareFactory> readers, BareFactory factory) {
        readers.put(factory.getConstructorId(), factory);
    }
}
