/*
 * Holds a subscription record: four int counters, a polymorphic state object and a list of orders.
 * They are serialized in a fixed order: a zero int32, id, activeUsers, inactiveUsers,
 * totalQuantity, state, then the orders vector. getSize mirrors that layout piece by piece, so the
 * two must change together. equals and hashCode cover all six fields and assume state and orders
 * are set.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import java.util.ArrayList;
import java.util.Iterator;

public final class BusinessSubscription implements com.mimezo.tl2.TlPayload {
   public static final ObjectCodec FACTORY = new ObjectCodec(18);
   public int id;
   public int activeUsers;
   public int inactiveUsers;
   public int totalQuantity;
   /**
    * Declared as Object but cast to TlObject in writeBody and getSize, so it must hold a TlObject.
    * equals and hashCode also dereference it, so it must not be null.
    */
   public Object state;
   /**
    * Each element is cast to TlObject on write and when sizing. The list must be non-null, because
    * equals, hashCode, writeBody and getSize all dereference it.
    */
   public ArrayList orders;

   @Override
   public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      // Constant zero word ahead of the fields. getSize counts it among its 24 fixed bytes, so
      // dropping it here means changing that figure too.
      stream.writeInt32(0);
      stream.writeInt32(this.id);
      stream.writeInt32(this.activeUsers);
      stream.writeInt32(this.inactiveUsers);
      stream.writeInt32(this.totalQuantity);
      ((com.mimezo.tl2.TlObject)this.state).write(stream);
      // startVector takes the list and writes the header before the loop. Each order then writes
      // itself in list order.
      Iterator iterator = com.mimezo.tl.helper.Serializer.startVector(stream, 481674261, this.orders);
      while (iterator.hasNext()) {
         ((com.mimezo.tl2.TlObject)iterator.next()).write(stream);
      }
   }

   @Override
   public final int getConstructorId() {
      return -686379141;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BusinessSubscription) {
            BusinessSubscription subscription = (BusinessSubscription)other;
            if (this.id == subscription.id && this.activeUsers == subscription.activeUsers && this.inactiveUsers == subscription.inactiveUsers && this.totalQuantity == subscription.totalQuantity && this.state.equals(subscription.state) && this.orders.equals(subscription.orders)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int result = (((this.id * 31 + this.activeUsers) * 31 + this.inactiveUsers) * 31 + this.totalQuantity) * 31;
      int withState = (this.state.hashCode() + result) * 31;
      return this.orders.hashCode() + withState;
   }

   @Override
   public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
      com.mimezo.tl.helper.Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return ToStringHelper.closeWithObject(new StringBuilder("BusinessSubscription(id=").append(this.id).append(", activeUsers=").append(this.activeUsers).append(", inactiveUsers=").append(this.inactiveUsers).append(", totalQuantity=").append(this.totalQuantity).append(", state=").append(this.state).append(", orders="), this.orders, ')');
   }

   @Override
   public final int getSize() {
      // 24 is the 4 bytes counted outside the body plus the zero word and the four int32 fields (5
      // × 4 = 20).
      int size = ((com.mimezo.tl2.TlObject)this.state).getSize() + 24;
      // Starts at 8 for the vector header ahead of the elements. For example, two orders of 12
      // bytes each give 8 + 24 = 32.
      int ordersSize = 8;
      for (com.mimezo.tl2.TlObject order : (ArrayList<com.mimezo.tl2.TlObject>)this.orders) {
         ordersSize += order.getSize();
      }
      return size + ordersSize;
   }
}
