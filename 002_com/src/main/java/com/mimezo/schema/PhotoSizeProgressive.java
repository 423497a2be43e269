/*
 * Immutable progressive photo-size entry holding a type string, width, height and a list of int
 * sizes. writeBody writes type, width, height and then the sizes through vectorIteratorWithHeader,
 * each element as a 4-byte int. getSize follows that same layout, and getType returns the type
 * string. The constructor keeps the list reference it receives.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoSizeProgressive implements PhotoSize {

    public static final ConstructorDescriptorE constructorInfo = new ConstructorDescriptorE(3);
    
    public final int height;
    public final String type;
    public final int width;
    /**
     * Must be non-null and hold Numbers: hashCode and getSize use it without checks and read each
     * element with intValue.
     */
    public final ArrayList sizes;

    @Override 
    public final void writeBody(AbstractSerializedData tlStream) {
        
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.type);
        tlStream.writeInt32(this.width);
        tlStream.writeInt32(this.height);
        ArrayList sizes = this.sizes;
        // Unlike vectorIterator, this helper takes the stream first and the list last.
        Iterator i = Serializer.vectorIteratorWithHeader(tlStream, 481674261, sizes);
        while (i.hasNext()) {
            tlStream.writeInt32(((Number) i.next()).intValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return -96535659;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoSizeProgressive)) {
            return false;
        }
        PhotoSizeProgressive that = (PhotoSizeProgressive) other;
        return Intrinsics.areEqual(this.type, that.type) && this.width == that.width && this.height == that.height && Intrinsics.areEqual(this.sizes, that.sizes);
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Same value as a 31-multiplier hash over type, width, height and sizes, with sizes added
        // last.
        return this.sizes.hashCode() + ((((this.type.hashCode() * 31) + this.width) * 31) + this.height) * 31;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }
    
    @Override
    public final String toString() {
        StringBuilder typeHolder = new StringBuilder("PhotoSizeProgressive(type=");
        typeHolder.append(this.type);
        typeHolder.append(", w=");
        typeHolder.append(this.width);
        typeHolder.append(", h=");
        typeHolder.append(this.height);
        typeHolder.append(", sizes=");
        return ArrayToString.appendList(typeHolder, (ArrayList) this.sizes, ')');
    }

    @Override 
    public final int getSize() {
        // string length prefix (1 or 4 bytes), then padding to 4 bytes
        int length = Utf8Utils.utf8Length(this.type);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int padding = length & 3;
        // 12 covers width, height and 4 bytes writeBody does not write.
        int stringSize = length + (padding == 0 ? 0 : 4 - padding) + 12;
        // 8 for the vector header, then 4 per element.
        int outSizesSize = 8;
        for (Number element : (ArrayList<Number>) this.sizes) {
            element.intValue();
            outSizesSize += 4;
        }
        // Example: a 1-byte type and two sizes give 1 + 1 = 2, padded to 4, plus 12 = 16, and 8 +
        // 8 = 16 for the vector, 32 in all.
        return stringSize + outSizesSize;
    }

    /**
     * The list is stored without copying, so later changes to it alter this object's equality,
     * hash and size.
     */
    public PhotoSizeProgressive(String type, int w, int h, ArrayList sizes) {
        this.type = type;
        this.width = w;
        this.height = h;
        this.sizes = sizes;
    }



}
