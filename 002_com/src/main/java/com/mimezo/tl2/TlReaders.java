package com.mimezo.tl2;

import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ObjectDecoder;
import com.mimezo.schema.ObjectDeserializer;
import com.mimezo.schema.ObjectFactory3;
import com.mimezo.schema.TlFactoryUpdates;
import com.mimezo.schema.TlObjectFactory3;
import com.mimezo.schema.UserStatusEmpty;
import com.mimezo.schema.UserStatusLastMonth;
import com.mimezo.schema.UserStatusRecently;
import com.mimezo.schema.WebPageNotModified;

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
        int[] objectFactory3Types = {2, 3, 4, 7, 8, 13, 14, 19, 25, 26, 27, 29};
        for (int typeId : objectFactory3Types) {
            add(readers, new ObjectFactory3(typeId));
        }
        int[] factoryUpdatesTypes = {1, 4, 8, 11, 26, 29};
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
        return Collections.unmodifiableMap(readers);
    }

    private static void add(Map<Integer, BareFactory> readers, BareFactory factory) {
        readers.put(factory.getConstructorId(), factory);
    }
}
