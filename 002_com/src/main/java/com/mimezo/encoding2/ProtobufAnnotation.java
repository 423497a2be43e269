/*
 * Implements the Protobuf annotation as a plain object holding one int tag, so that tags can be
 * placed into maps and compared by value.
 */
package com.mimezo.encoding2;

public final class ProtobufAnnotation implements Protobuf {
    public final int tag;

    public ProtobufAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class<Protobuf> annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Protobuf)) {
            return false;
        } else {
            // Two instances are equal exactly when their tags match; the IntEncoding check
            // compares DEFAULT with itself.
            int i = ((ProtobufAnnotation) ((Protobuf) obj)).tag;
            int i2 = this.tag;
            if (i2 == i) {
                IntEncoding intEncoding = IntEncoding.DEFAULT;
                if (intEncoding.equals(intEncoding)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity-based, so the total varies between runs. Only the tag part is
        // fixed: for tag 1, 1 ^ 14552422 gives 14552423.
        int hashCode = IntEncoding.DEFAULT.hashCode();
        int i = this.tag;
        return (i ^ 14552422) + (hashCode ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        // The text includes the tag and DEFAULT, for example "tag=3".
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + ", intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
