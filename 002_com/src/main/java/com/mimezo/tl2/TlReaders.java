package com.mimezo.tl2;

import com.mimezo.schema.ObjectDecoder;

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
        int[] decoderTypes = {0, 1, 4, 5, 6, 8, 10, 13, 14, 15, 19, 21, 22, 23, 24, 27, 29};
        for (int typeId : decoderTypes) {
            add(readers, new ObjectDecoder(typeId));
        }
        return Collections.unmodifiableMap(readers);
    }

    private static void add(Map<Integer, BareFactory> readers, BareFactory factory) {
        readers.put(factory.getConstructorId(), factory);
    }
}
