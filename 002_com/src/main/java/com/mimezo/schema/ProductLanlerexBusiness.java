/*
 * Represents a stateless value with no fields, shared through INSTANCE. Deserializing goes through
 * read, which returns that one shared object, or through create, createPartial and readPartial,
 * which pass the work to Serializer and cast the result to this class. Serialized, the value takes
 * 4 bytes, none of them from writeBody.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ProductLanlerexBusiness implements TlPayload, BareFactory {
   public static final ProductLanlerexBusiness INSTANCE = new ProductLanlerexBusiness();

   public ProductLanlerexBusiness() {
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // Only the non-null check happens, because there is no body.
      Intrinsics.checkNotNullParameter(stream, "stream");
   }

   @Override
   public int getConstructorId() {
      return -2120727038;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Type-based equality: every instance, including any made through the public constructor,
         // equals INSTANCE.
         return other instanceof ProductLanlerexBusiness;
      }
   }

   @Override
   public TlObject create(int constructorId, AbstractSerializedData stream, boolean withCid) {
      return (ProductLanlerexBusiness)Serializer.create(this, constructorId, stream, withCid);
   }

   @Override
   public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      return (ProductLanlerexBusiness)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public int hashCode() {
      // A fixed hash, so hashCode agrees with the type-only equals.
      return 399393420;
   }

   @Override
   public TlObject read(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Leaves the stream untouched and hands back the shared instance.
      return INSTANCE;
   }

   @Override
   public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      return (ProductLanlerexBusiness)Serializer.readPartial(this, constructorId, stream);
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "ProductLanlerexBusiness";
   }

   @Override
   public int getSize() {
      return 4;
   }
}
