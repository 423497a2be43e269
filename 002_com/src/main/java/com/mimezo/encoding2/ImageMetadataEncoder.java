/*
 * Writes the seven fields of an ImageMetadata into an EncoderContext. Each field is written under
 * a shared FieldDescriptor whose properties carry a ProtobufAnnotation tag numbered 1 to 7. The
 * static block builds the descriptors once, at class load, so every encode call reuses the same
 * objects. Callers use the single INSTANCE.
 */
package com.mimezo.encoding2;

import java.io.IOException;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.FieldDescriptor;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.util.ByteArrayFormatter;

public final class ImageMetadataEncoder implements StructEncoder {
    public static final FieldDescriptor DURATION_MS;
    public static final ImageMetadataEncoder INSTANCE = new ImageMetadataEncoder();
    public static final FieldDescriptor IMAGE_BYTE_SIZE;
    public static final FieldDescriptor IMAGE_FORMAT;
    public static final FieldDescriptor IMAGE_HEIGHT;
    public static final FieldDescriptor IMAGE_SOURCE;
    public static final FieldDescriptor IMAGE_WIDTH;
    public static final FieldDescriptor ROTATION_DEGREES;

    static {
        // Each descriptor pairs a field name with a one-entry property map that maps
        // Protobuf.class to its tag. For example, durationMs gets tag 1 and rotationDegrees gets
        // tag 7.
        DURATION_MS = new FieldDescriptor("durationMs", ToStringHelper.propertiesOf(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(1))));
        IMAGE_SOURCE = new FieldDescriptor("imageSource", ToStringHelper.propertiesOf(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(2))));
        IMAGE_FORMAT = new FieldDescriptor("imageFormat", ToStringHelper.propertiesOf(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(3))));
        IMAGE_BYTE_SIZE = new FieldDescriptor("imageByteSize", ToStringHelper.propertiesOf(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(4))));
        IMAGE_WIDTH = new FieldDescriptor("imageWidth", ToStringHelper.propertiesOf(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(5))));
        IMAGE_HEIGHT = new FieldDescriptor("imageHeight", ToStringHelper.propertiesOf(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(6))));
        ROTATION_DEGREES = new FieldDescriptor("rotationDegrees", ToStringHelper.propertiesOf(ByteArrayFormatter.mapOf(Protobuf.class, new ProtobufAnnotation(7))));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if a caller passes any other types, and they do so
        // before anything is written to the context.
        ImageMetadata imageMetadata = (ImageMetadata) obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        // The fields are added in ascending tag order, 1 through 7, so each add call lines up with
        // the descriptor numbering above.
        objectEncoderContext.add(DURATION_MS, imageMetadata.durationMs);
        objectEncoderContext.add(IMAGE_SOURCE, imageMetadata.imageSource);
        objectEncoderContext.add(IMAGE_FORMAT, imageMetadata.imageFormat);
        objectEncoderContext.add(IMAGE_BYTE_SIZE, imageMetadata.imageByteSize);
        objectEncoderContext.add(IMAGE_WIDTH, imageMetadata.imageWidth);
        objectEncoderContext.add(IMAGE_HEIGHT, imageMetadata.imageHeight);
        objectEncoderContext.add(ROTATION_DEGREES, imageMetadata.rotationDegrees);
    }
}
