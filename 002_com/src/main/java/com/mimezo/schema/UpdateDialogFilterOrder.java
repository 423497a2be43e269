/*
 * Wraps a list of ints and writes it as a vector. Serializer.writeVectorHeader writes the header
 * for the list and returns an iterator, and each element is then written as a 4-byte int. getSize
 * counts the header plus 4 bytes per element, and equals compares the lists element by element
 * through the null-safe Intrinsics.areEqual.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateDialogFilterOrder implements Update2 {
  public static final ConstructorFactory CREATOR = new ConstructorFactory(8);

  public ArrayList order;

  @Override
  public final int getConstructorId() {
    return -1512627963;
  }

  @Override
  public final void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    Iterator iterator=Serializer.writeVectorHeader(stream,481674261,order);
    while(iterator.hasNext()) {
      // Every element must be a Number, or the cast throws ClassCastException; getSize applies the
      // same cast.
      int value=((Number)iterator.next()).intValue();
      stream.writeInt32(value);
    }
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof UpdateDialogFilterOrder)) return false;
    UpdateDialogFilterOrder that=(UpdateDialogFilterOrder)other;
    if(!Intrinsics.areEqual(this.order, that.order)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int value=0;
    value=31*value+(order.hashCode());
    return value;
  }

  @Override
  public final void write(AbstractSerializedData stream) {
    Serializer.writeBoxed(this, stream);
  }

  @Override
  public final int getSize() {
    int total=4;
    int size;
    // A null list adds no bytes here, giving a size of 4.
    if(order == null) {
      size=0;
    } else {
      // Vector header: constructor id and element count.
      size=8;
      for(Number number : (Iterable<Number>)order) {
        number.intValue();
        // Example: three elements give 8 + 3 * 4 = 20 bytes, so getSize returns 24.
        size+=4;
      }
    }
    total+=size;
    return total;
  }

  @Override
  public final String toString() {
    StringBuilder sb=new StringBuilder();
    sb.append("UpdateDialogFilterOrder(");
    sb.append("order");
    sb.append('=');
    sb.append(order);
    sb.append(')');
    return sb.toString();
  }
}
