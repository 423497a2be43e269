/*
 * Encodes objects into protobuf wire format on the out stream. Each field descriptor must carry a
 * ClassHolder config whose ChainLink tag is the field number. encodeValue picks the wire encoding
 * from the value's runtime type and sends maps, registered classes and unknown classes through
 * encodeNested. encodeNested swaps out for a byte counter to learn the length prefix, then encodes
 * again for real. Because out and valueContext change during encoding, one instance must not serve
 * overlapping calls.
 */
package com.mimezo.homecountry;

import com.mimezo.schema.ThemeColors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderContext implements com.mimezo.a9.e {

    /**
     * Tags 1 and 2 match the key and value field numbers that protobuf uses inside a map entry
     * message.
     */
    public static final com.mimezo.a9.c KEY_DESCRIPTOR =
            new com.mimezo.a9.c(
                    "key",
                    com.mimezo.a0.b.u(ThemeColors.singletonMap(ClassHolder.class, new ChainLink(1))));

    public static final com.mimezo.a9.c VALUE_DESCRIPTOR =
            new com.mimezo.a9.c(
                    "value",
                    com.mimezo.a0.b.u(ThemeColors.singletonMap(ClassHolder.class, new ChainLink(2))));

    public static final MapEntryEncoder MAP_ENTRY_ENCODER =
            MapEntryEncoder.INSTANCE;

    /**
     * Not final because encodeNested swaps in a counting stream for its measuring pass and
     * restores it afterwards.
     */
    public OutputStream out;
    /**
     * Looked up by the value's exact class, so a subclass does not match its parent's entry;
     * checked before valueEncoders.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final com.mimezo.a9.d fallbackEncoder;
    public final com.mimezo.d9.h valueContext = new com.mimezo.d9.h(this, 1);

    public ProtoEncoderContext(
            ByteArrayOutputStream out,
            HashMap objectEncoders,
            HashMap valueEncoders,
            com.mimezo.a9.d fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Returns the ChainLink tag of the field's ClassHolder config; a field without one throws.
     */
    public static int fieldNumber(com.mimezo.a9.c f) {
        ClassHolder s = (ClassHolder) f.b(ClassHolder.class);
        if (s == null) throw new com.mimezo.a9.b("Field has no @Protobuf config");
        return ((ChainLink) s).tag;
    }

    @Override
    public final com.mimezo.a9.e a(com.mimezo.a9.c f, long v) throws IOException {
        // Zero is never written here. Field 3 with 300 writes tag byte 0x18 (wire type 0), then
        // 0xAC 0x02.
        if (v != 0L) {
            ClassHolder s = (ClassHolder) f.b(ClassHolder.class);
            if (s == null) throw new com.mimezo.a9.b("Field has no @Protobuf config");
            writeVarint32(((ChainLink) s).tag << 3);
            writeVarint64(v);
        }
        return this;
    }

    @Override
    public final com.mimezo.a9.e b(com.mimezo.a9.c f, int v) throws IOException {
        encodeIntField(f, v, true);
        return this;
    }

    @Override
    public final com.mimezo.a9.e c(com.mimezo.a9.c f, Object o) throws IOException {
        encodeValue(f, o, true);
        return this;
    }

    public final void encodeValue(com.mimezo.a9.c f, Object value, boolean skipDefaults)
            throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence seq = (CharSequence) value;
            // Empty text is dropped only for a singular field; collection items arrive with
            // skipDefaults false and are kept.
            if (skipDefaults && seq.length() == 0) {
                return;
            }
            int number = fieldNumber(f);
            writeVarint32(number << 3 | 2);
            // The length prefix counts UTF-8 bytes, not chars, so "é" has length 2.
            byte[] bytes = seq.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else if (value instanceof Collection) {
            Collection<?> collection = (Collection<?>) value;
            // Repeated field: each item goes under the same field number, with defaults kept.
            for (Object item : collection) {
                encodeValue(f, item, false);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                encodeNested(MAP_ENTRY_ENCODER, f, entry, false);
            }
        } else if (value instanceof Double) {
            double doubleValue = ((Double) value).doubleValue();
            if (!skipDefaults || doubleValue != 0.0) {
                int number = fieldNumber(f);
                writeVarint32((number << 3) | 1); // wiretype 1: 64-bit
                out.write(ByteBuffer.allocate(8)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putDouble(doubleValue)
                        .array());
            }
        } else if (value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            if (!skipDefaults || floatValue != 0.0f) {
                int number = fieldNumber(f);
                writeVarint32((number << 3) | 5); // wiretype 5: 32-bit
                out.write(ByteBuffer.allocate(4)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putFloat(floatValue)
                        .array());
            }
        } else if (value instanceof Number) {
            // Handles the remaining Number types by widening to long; a negative value fills all
            // 64 bits and so takes ten varint bytes.
            long longValue = ((Number) value).longValue();
            if (!skipDefaults || longValue != 0L) {
                ClassHolder s = (ClassHolder) f.b(ClassHolder.class);
                if (s == null) throw new com.mimezo.a9.b("Field has no @Protobuf config");
                writeVarint32(((ChainLink) s).tag << 3);
                writeVarint64(longValue);
            }
        } else if (value instanceof Boolean) {
            encodeIntField(f, ((Boolean) value).booleanValue() ? 1 : 0, skipDefaults);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefaults && bytes.length == 0) {
                return;
            }
            int number = fieldNumber(f);
            writeVarint32((number << 3) | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else {
            // Lookup order: exact-class object encoder, exact-class value encoder, NumberedEnum,
            // plain enum, then fallbackEncoder.
            com.mimezo.a9.d enc = (com.mimezo.a9.d) objectEncoders.get(value.getClass());
            if (enc != null) {
                encodeNested(enc, f, value, skipDefaults);
                return;
            }
            com.mimezo.a9.a valueEnc = (com.mimezo.a9.f) valueEncoders.get(value.getClass());
            if (valueEnc != null) {
                com.mimezo.d9.h vc = valueContext;
                vc.b = false;
                vc.d = f;
                vc.c = skipDefaults;
                valueEnc.a(value, vc);
            } else if (value instanceof NumberedEnum) {
                // Passes true regardless of skipDefaults, so an enum whose number or ordinal is 0
                // is never written, even inside a collection.
                encodeIntField(f, ((NumberedEnum) value).getNumber(), true);
            } else if (value instanceof Enum) {
                encodeIntField(f, ((Enum) value).ordinal(), true);
            } else {
                encodeNested(fallbackEncoder, f, value, skipDefaults);
            }
        }
    }

    public final void encodeIntField(com.mimezo.a9.c f, int v, boolean skipDefaults) throws IOException {
        // Shared by int, boolean and enum values; with skipDefaults, a zero writes neither tag nor
        // value.
        if (skipDefaults && v == 0) {
            return;
        }
        ClassHolder s = (ClassHolder) f.b(ClassHolder.class);
        if (s == null) throw new com.mimezo.a9.b("Field has no @Protobuf config");
        writeVarint32(((ChainLink) s).tag << 3);
        writeVarint32(v);
    }

    public final void encodeNested(com.mimezo.a9.d enc, com.mimezo.a9.c f, Object value, boolean skipDefaults)
            throws IOException {
        long size;
        // First pass only measures the encoded length of the nested message.
        try (com.mimezo.d9.b counter = new com.mimezo.d9.b(1)) {
            counter.b = 0L;
            OutputStream realOut = out;
            // During this pass, every write made by enc lands in the counter instead of the real
            // stream.
            out = counter;
            try {
                enc.a(value, this);
            } finally {
                // Restored in finally so that an encoder exception cannot leave the counter
                // installed as out.
                out = realOut;
            }
            size = counter.b;
        }
        // An empty nested message is left out for singular fields but kept for collection and map
        // items, where skipDefaults is false.
        if (skipDefaults && size == 0L) {
            return;
        }
        int number = fieldNumber(f);
        writeVarint32((number << 3) | 2);
        writeVarint64(size);
        // The second call writes the bytes for real, so enc must produce identical output on both
        // calls or the length prefix will not match.
        enc.a(value, this);
    }

    /**
     * Emits 7 bits per byte, lowest first, and sets the high bit on every byte but the last: 150
     * becomes 0x96 0x01.
     */
    public final void writeVarint32(int v) throws IOException {
        while ((v & 0xFFFFFF80) != 0) {
            out.write((v & 0x7F) | 0x80);
            // The unsigned shift brings a value with the sign bit set down to zero, so the loop
            // ends.
            v >>>= 7;
        }
        out.write(v & 0x7F);
    }

    public final void writeVarint64(long v) throws IOException {
        while ((v & 0xFFFFFFFFFFFFFF80L) != 0) {
            out.write(((int) v & 0x7F) | 0x80);
            v >>>= 7;
        }
        out.write((int) v & 0x7F);
    }

    public static final Charset UTF8 = Charset.forName("UTF-8");
}
