/*
 * Writes values to an output stream in the Protocol Buffers wire format and acts as the
 * EncoderContext that struct encoders call back into. encodeValue dispatches on runtime type.
 * Strings and byte arrays are written length-delimited, doubles and floats as little-endian
 * fixed-width values, and other numbers, booleans, Valued objects and enums as varints.
 * Collections become repeated fields and maps become nested entries. Nested messages are encoded
 * twice, first into a byte counter to learn their length and then for real, so encoders must emit
 * the same bytes both times. The output field is swapped during that first pass, so one writer
 * must not be used from several threads at once.
 */
package com.mimezo.encoding2;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;

public final class ObjectWriter implements com.mimezo.encoding.EncoderContext {

  /**
   * Strings are turned into bytes with this charset before their length is written.
   */
  public static final java.nio.charset.Charset UTF_8 = java.nio.charset.Charset.forName("UTF-8");

  /**
   * This single context is reused for every value-encoder call, and encodeValue resets it each
   * time.
   */
  public final com.mimezo.encodingutil.FieldValueContext valueContext =
      new com.mimezo.encodingutil.FieldValueContext(this, 3);

  /**
   * Keyed by exact runtime class, so a subclass of a registered class does not match.
   */
  public final java.util.HashMap structEncoders;

  public final java.util.HashMap valueEncoders;

  /**
   * Used for any value that no earlier branch or registry entry handles.
   */
  public final com.mimezo.encoding.StructEncoder fallbackEncoder;

  /**
   * This field is not final because encodeNested points it at a byte counter for the sizing pass.
   */
  public java.io.OutputStream output;

  /**
   * Reads the field's Protobuf annotation and returns its tag. A field without the annotation
   * throws EncodingException, and any other Protobuf implementation fails the cast.
   */
  public static int tagOf(com.mimezo.encoding.FieldDescriptor field) {
    com.mimezo.encoding2.Protobuf config =
        (com.mimezo.encoding2.Protobuf) field.getAnnotation(com.mimezo.encoding2.Protobuf.class);
    if (config == null) {
      throw new com.mimezo.encoding.EncodingException("Field has no @Protobuf config");
    }
    return ((com.mimezo.encoding2.ProtobufAnnotation) config).tag;
  }

  /**
   * Descriptors for the map-entry key and value, built with ProtobufAnnotation(1) and (2), which
   * EncodingConfig's kind-0 encoder adds for each Map.Entry.
   */
  public static final com.mimezo.encoding.FieldDescriptor KEY_DESCRIPTOR =
      new com.mimezo.encoding.FieldDescriptor(
          "key",
          com.mimezo.core4.ToStringHelper.immutableCopy(
              com.mimezo.format.ByteArrayFormatter.singletonHashMap(
                  com.mimezo.encoding2.Protobuf.class,
                  new com.mimezo.encoding2.ProtobufAnnotation(1))));

  public static final com.mimezo.encoding.FieldDescriptor VALUE_DESCRIPTOR =
      new com.mimezo.encoding.FieldDescriptor(
          "value",
          com.mimezo.core4.ToStringHelper.immutableCopy(
              com.mimezo.format.ByteArrayFormatter.singletonHashMap(
                  com.mimezo.encoding2.Protobuf.class,
                  new com.mimezo.encoding2.ProtobufAnnotation(2))));

  public static final EncodingConfig MAP_ENTRY_ENCODER = EncodingConfig.MAP_ENTRY_ENCODER;

  public ObjectWriter(
      java.io.ByteArrayOutputStream out,
      java.util.HashMap structEncoders,
      java.util.HashMap valueEncoders,
      com.mimezo.encoding.StructEncoder fallbackEncoder) {
    this.output = out;
    this.structEncoders = structEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Passes true, so a null, empty or zero value writes no bytes.
   */
  @Override
  public final com.mimezo.encoding.EncoderContext add(
      com.mimezo.encoding.FieldDescriptor field, Object value)
      throws java.io.IOException {
    encodeValue(field, value, true);
    return this;
  }

  @Override
  public final com.mimezo.encoding.EncoderContext addInt(
      com.mimezo.encoding.FieldDescriptor field, int value) throws java.io.IOException {
    encodeInt(field, value, true);
    return this;
  }

  /**
   * Writes a varint field, wire type 0. For example, tag 3 and value 300 give the bytes 0x18,
   * 0xAC, 0x02, and a value of 0 writes nothing.
   */
  @Override
  public final com.mimezo.encoding.EncoderContext addLong(
      com.mimezo.encoding.FieldDescriptor field, long value) throws java.io.IOException {
    if (value != 0) {
      int tag = tagOf(field);
      writeVarint32(tag << 3);
      writeVarint64(value);
    }
    return this;
  }

  public final void encodeValue(
      com.mimezo.encoding.FieldDescriptor field,
      Object value,
      boolean writeDefaults)
      throws java.io.IOException {
    // Nulls are dropped everywhere, including inside collections and maps.
    if (value == null) {
      return;
    }
    // Wire type 2. The length is the UTF-8 byte count, not the char count, so "é" has length 2.
    if (value instanceof CharSequence) {
      java.lang.CharSequence c = (CharSequence) value;
      if (writeDefaults && c.length() == 0) return;
      int tag = tagOf(field);
      writeVarint32((tag << 3) | 2);
      byte[] bytes = c.toString().getBytes(UTF_8);
      writeVarint32(bytes.length);
      output.write(bytes);
      return;
    } else if (value instanceof Collection) {
      java.util.Collection<?> items = (java.util.Collection<?>) value;
      for (java.lang.Object v : items) {
        encodeValue(field, v, false);
      }
    } else if (value instanceof java.util.Map) {
      java.util.Map<?, ?> m = (java.util.Map<?, ?>) value;
      for (java.util.Map.Entry<?, ?> v : m.entrySet()) {
        encodeNested(MAP_ENTRY_ENCODER, field, v, false);
      }
    } else if (value instanceof Double) {
      java.lang.Double d = (java.lang.Double) value;
      if (writeDefaults && d == 0.0) return;
      int tag = tagOf(field);
      writeVarint32((tag << 3) | 1);
      output.write(
          ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
      return;
    } else if (value instanceof Float) {
      java.lang.Float f = (java.lang.Float) value;
      if (writeDefaults && f == 0.0) return;
      int tag = tagOf(field);
      writeVarint32((tag << 3) | 5);
      output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
      return;
    } else if (value instanceof Number) {
      java.lang.Number n = (java.lang.Number) value;
      long longValue = n.longValue();
      if (writeDefaults && longValue == 0) return;
      int tag = tagOf(field);
      writeVarint32(tag << 3);
      writeVarint64(longValue);
    } else if (value instanceof Boolean) {
      encodeInt(field, (java.lang.Boolean) value ? 1 : 0, writeDefaults);
    } else if (value instanceof byte[]) {
      byte[] bytes = (byte[]) value;
      if (writeDefaults && bytes.length == 0) return;
      int tag = tagOf(field);
      writeVarint32((tag << 3) | 2);

      writeVarint32(bytes.length);
      output.write(bytes);
    } else {
      // Registered struct encoders win over the Valued and Enum checks below.
      Object encoder = structEncoders.get(value.getClass());
      if (encoder != null) {
        encodeNested((com.mimezo.encoding.StructEncoder) encoder, field, value, writeDefaults);
        return;
      }
      Object valueEncoder = valueEncoders.get(value.getClass());
      if (valueEncoder != null) {
        // The shared context must be reset before each call because the previous call may have
        // left encoded, field and skipDefault set.
        com.mimezo.encodingutil.FieldValueContext ctx = valueContext;
        ctx.encoded = false;
        ctx.field = field;
        ctx.skipDefault = writeDefaults;
        ((com.mimezo.encoding.ValueEncoder) valueEncoder).encode(value, ctx);
        return;
      }
      if (value instanceof Valued) {
        // Both branches pass true, so a zero value or ordinal is omitted even when writeDefaults
        // is false, as for a collection element.
        encodeInt(field, ((Valued) value).getValue(), true);
        return;
      } else if (value instanceof Enum) {
        encodeInt(field, ((Enum<?>) value).ordinal(), true);
        return;
      }
      encodeNested(fallbackEncoder, field, value, writeDefaults);
    }
  }

  /**
   * Writes a varint field, wire type 0, from the int's 32-bit pattern, so -1 takes five bytes. A
   * zero is skipped only when writeDefaults is true.
   */
  public final void encodeInt(
      com.mimezo.encoding.FieldDescriptor field, int value, boolean writeDefaults)
      throws java.io.IOException {

    if (value == 0 && writeDefaults) return;
    int tag = tagOf(field);
    writeVarint32(tag << 3);
    writeVarint32(value);
  }

  public final void encodeNested(
      com.mimezo.encoding.StructEncoder nestedEncoder,
      com.mimezo.encoding.FieldDescriptor field,
      Object value,
      boolean writeDefaults)
      throws java.io.IOException {
    // First pass: run the encoder against a counting stream to learn the nested length, which the
    // header needs before the body.
    long size = 0;
    try (com.mimezo.encodingutil.ByteCountingStream counter =
        new com.mimezo.encodingutil.ByteCountingStream(3)) {
      counter.count = 0L;
      OutputStream realOutput = output;
      // The finally restores the real stream even if the encoder throws, so later writes never go
      // to the counter.
      output = counter;
      try {
        nestedEncoder.encode(value, this);
      } finally {
        output = realOutput;
      }
      size = counter.count;
    }
    // An empty nested message is dropped only when writeDefaults is true.
    if (writeDefaults && size == 0) return;
    int tag = tagOf(field);
    writeVarint32((tag << 3) | 2);
    writeVarint64(size);
    // Second pass writes the body for real, so its byte count must match the first pass or the
    // length prefix is wrong.
    nestedEncoder.encode(value, this);
  }

  /**
   * Emits 7 bits per byte, lowest group first, with the high bit set on every byte but the last.
   * For example, 300 gives 0xAC then 0x02. The unsigned shift makes the loop end for negative
   * input.
   */
  public final void writeVarint32(int value) throws java.io.IOException {
    java.lang.Integer varInt = value;
    while ((varInt & ~0x7F) != 0) {
      output.write((varInt & 0x7F) | 0x80);
      varInt >>>= 7;
    }
    output.write(varInt & 0x7F);
  }

  /**
   * Same scheme for longs, up to ten bytes for a negative value.
   */
  public final void writeVarint64(long value) throws java.io.IOException {
    long varInt = value;
    while ((varInt & ~0x7FL) != 0L) {
      output.write(((int) varInt & 0x7F) | 0x80);
      varInt >>>= 7;
    }
    output.write((int) varInt & 0x7F);
  }
}
