/*
 * Holds a required key and otherValue plus five optional strings: zeroValue, oneValue, twoValue,
 * fewValue and manyValue. writeBody writes a flags word with one bit per non-null optional string,
 * then key, then the present optional strings in a fixed order, and otherValue last. getSize adds
 * up the padded length of each of those strings, so it must stay in step with writeBody. getKey
 * exposes key through KeyedObject, and equals, hashCode and toString cover all seven strings.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class LangPackStringPluralized implements KeyedObject {

    public static final ConstructorDescriptorC CREATOR = new ConstructorDescriptorC(1);
    public String key;
    public String zeroValue;
    public String oneValue;
    public String twoValue;
    public String fewValue;
    public String manyValue;
    public String otherValue;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Each optional value is read into a local once, so the flag bits and the conditional
        // writes below agree.
        final String manyValue = this.manyValue;
        final String fewValue = this.fewValue;
        final String twoValue = this.twoValue;
        final String oneValue = this.oneValue;
        Intrinsics.checkNotNullParameter(stream, "stream");
        final String zeroValue = this.zeroValue;
        // one flag bit per optional value: zero=1, one=2, two=4, few=8, many=16
        stream.writeInt32(((fewValue == null) ? 0 : 8) | ((zeroValue == null) ? 0 : 1) | ((oneValue == null) ? 0 : 2) | ((twoValue == null) ? 0 : 4) | ((manyValue == null) ? 0 : 16));
        // key and otherValue have no flag bit and are always written: key directly after the
        // flags, otherValue after all optional values.
        stream.writeString(key);
        // The optional values follow in the same order as their bits (1, 2, 4, 8, 16).
        if (zeroValue != null) {
            Intrinsics.checkNotNull(zeroValue);
            stream.writeString(zeroValue);
        }
        if (oneValue != null) {
            Intrinsics.checkNotNull(oneValue);
            stream.writeString(oneValue);
        }
        if (twoValue != null) {
            Intrinsics.checkNotNull(twoValue);
            stream.writeString(twoValue);
        }
        if (fewValue != null) {
            Intrinsics.checkNotNull(fewValue);
            stream.writeString(fewValue);
        }
        if (manyValue != null) {
            Intrinsics.checkNotNull(manyValue);
            stream.writeString(manyValue);
        }
        stream.writeString(otherValue);
    }

    @Override
    public final int getConstructorId() {
        return 1816636575;
    }

    @Override
    public final boolean equals(final Object o) {
        // Every field, optional or not, takes part in equality through the null-tolerant
        // Intrinsics.areEqual, so two nulls match.
        return this == o || (o instanceof LangPackStringPluralized && Intrinsics.areEqual(key, ((LangPackStringPluralized) o).key) && kotlin.jvm.internal.Intrinsics.areEqual(zeroValue, ((LangPackStringPluralized) o).zeroValue) && kotlin.jvm.internal.Intrinsics.areEqual(oneValue, ((LangPackStringPluralized) o).oneValue) && kotlin.jvm.internal.Intrinsics.areEqual(twoValue, ((LangPackStringPluralized) o).twoValue) && kotlin.jvm.internal.Intrinsics.areEqual(fewValue, ((LangPackStringPluralized) o).fewValue) && kotlin.jvm.internal.Intrinsics.areEqual(manyValue, ((LangPackStringPluralized) o).manyValue) && kotlin.jvm.internal.Intrinsics.areEqual(otherValue, ((LangPackStringPluralized) o).otherValue));
    }

    @Override
    public final String getKey() {
        // Returns the key field as stored.
        return key;
    }

    @Override
    public final int hashCode() {
        // key and otherValue are hashed directly, so they must be non-null; each optional value
        // contributes 0 when null. The terms combine in field order with the usual multiply-by-31
        // chain.
        final int hashCode = key.hashCode();
        final String zeroValue = this.zeroValue;
        int hashCode2 = 0;
        int n;
        if (zeroValue == null) {
            n = 0;
        } else {
            n = zeroValue.hashCode();
        }
        final int n2 = 31 * (hashCode * 31 + n);
        int n3;
        if (oneValue == null) {
            n3 = 0;
        } else {
            n3 = oneValue.hashCode();
        }
        final int n4 = 31 * (n2 + n3);
        int n5;
        if (twoValue == null) {
            n5 = 0;
        } else {
            n5 = twoValue.hashCode();
        }
        final int n6 = 31 * (n4 + n5);
        int n7;
        if (fewValue == null) {
            n7 = 0;
        } else {
            n7 = fewValue.hashCode();
        }
        final int n8 = 31 * (n6 + n7);
        if (manyValue != null) {
            hashCode2 = manyValue.hashCode();
        }
        return (n8 + hashCode2) * 31 + otherValue.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }


    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("LangPackStringPluralized(key=");
        sb.append(key);
        sb.append(", zeroValue=");
        sb.append(zeroValue);
        sb.append(", oneValue=");
        sb.append(oneValue);
        sb.append(", twoValue=");
        sb.append(twoValue);
        sb.append(", fewValue=");
        sb.append(fewValue);
        sb.append(", manyValue=");
        sb.append(manyValue);
        sb.append(", otherValue=");
        // otherValue and the closing parenthesis are appended by Serializer.finishWithString.
        return Serializer.finishWithString(sb, otherValue, ')');
    }

    @Override
    public final int getSize() {
        // each string: length prefix, padded to a multiple of 4
        final String zeroValue = this.zeroValue;
        // Each optional value adds 0 when null, which keeps the size in line with writeBody
        // skipping it.
        int zeroValueSize = 0;
        String string;
        int length;
        int n3;
        if (zeroValue == null) {
            zeroValueSize = 0;
        } else {
            string = zeroValue;
            // Under 254 UTF-8 bytes the length prefix is 1 byte, otherwise 4. Example: "hello" has
            // 5 bytes, 5 + 1 = 6, and 6 & 3 = 2, so 2 padding bytes bring it to 8.
            if ((length = Utf8Utils.utf8Length(string)) < 254) {
                ++length;
            } else {
                length += 4;
            }
            n3 = (length & 0x3);
            zeroValueSize = length;
            if (n3 != 0) {
                zeroValueSize = length + (4 - n3);
            }
        }
        final String oneValue = this.oneValue;
        int oneValueSize = 0;
        if (oneValue == null) {
            oneValueSize = 0;
        } else {
            string = oneValue;
            if ((length = Utf8Utils.utf8Length(string)) < 254) {
                ++length;
            } else {
                length += 4;
            }
            n3 = (length & 0x3);
            oneValueSize = length;
            if (n3 != 0) {
                oneValueSize = length + (4 - n3);
            }
        }

        // The 8 is the 4-byte flags word plus the 4 bytes counted beyond the body.
        int result2 = 8 + zeroValueSize + oneValueSize;
        final String twoValue = this.twoValue;
        int n5;
        if (twoValue == null) {
            n5 = 0;
        } else {
            if ((n5 = Utf8Utils.utf8Length(twoValue)) < 254) {
                ++n5;
            } else {
                n5 += 4;
            }
            final int n6 = (n5 & 0x3);
            int n7 = n5;
            if (n6 != 0) {
                n7 = n5 + (4 - n6);
            }
            n5 = n7;
        }

        final int n8 = n5 + result2;
        final String fewValue = this.fewValue;
        int n10;
        int n11;
        if (fewValue == null) {
            n10 = 0;
        } else {
            // fewValue uses the same prefix-and-padding rule: a 254-byte value becomes 258, and
            // 258 & 3 = 2, so it is padded to 260.
            if ((n10 = Utf8Utils.utf8Length(fewValue)) < 254) {
                ++n10;
            } else {
                n10 += 4;
            }
            n11 = (n10 & 0x3);
            if (n11 != 0) {
                n10 += 4 - n11;
            }
        }

        final int n12 = n10 + n8;
        final String manyValue = this.manyValue;
        int manyValueSize = 0;
        if (manyValue == null) {
            manyValueSize = 0;
        } else {
            string = manyValue;
            if ((length = Utf8Utils.utf8Length(string)) < 254) {
                ++length;
            } else {
                length += 4;
            }
            n3 = (length & 0x3);
            manyValueSize = length;
            if (n3 != 0) {
                manyValueSize = length + (4 - n3);
            }
        }

        final int n13 = manyValueSize + n12;
        final String utf8Length = this.key;
        int length2;
        // The local named utf8Length holds key, not a length. key is always present, so its size
        // is added without a null check.
        if ((length2 = Utf8Utils.utf8Length(utf8Length)) < 254) {
            ++length2;
        } else {
            length2 += 4;
        }
        final int n14 = (length2 & 0x3);
        int n15 = length2;
        if (n14 != 0) {
            n15 = length2 + (4 - n14);
        }
        final int n16 = n15 + n13;
        final String utf8Length2 = this.otherValue;
        int length3;
        // The local utf8Length2 holds otherValue, which, like key, is always counted.
        if ((length3 = Utf8Utils.utf8Length(utf8Length2)) < 254) {
            ++length3;
        } else {
            length3 += 4;
        }
        final int n17 = length3 & 0x3;
        final int n18 = n16 + (length3 + ((n17 == 0) ? 0 : (4 - n17)));

        // Example: key "a" takes 1 + 1 = 2, padded to 4, and otherValue "items" takes 6, padded to
        // 8. With no optional values the total is 8 + 4 + 8 = 20.
        return n18;
    }

}
