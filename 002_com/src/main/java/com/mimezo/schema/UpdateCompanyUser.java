/*
 * Holds a company id and a CompanyUser, writing the id as a 32-bit integer followed by the user's
 * own encoding. getSize adds the user's size to 8, and equals, hashCode and toString use both
 * fields.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class UpdateCompanyUser implements Update2 {
   public static final ConstructorFactory CONSTRUCTOR;
   public int companyId;
   public CompanyUser user;

   static {
      CONSTRUCTOR = new ConstructorFactory(1);
   }

   @Override
   public final int getConstructorId() {
      return -1132230941;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The id goes before the user object, and user must be non-null at write time because its
      // write is called directly.
      stream.writeInt32(this.companyId);
      this.user.write(stream);
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateCompanyUser)) {
         return false;
      } else {
         UpdateCompanyUser that = (UpdateCompanyUser)other;
         if (this.companyId != that.companyId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.user, that.user);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hash is companyId * 31 plus the user's hash, so user must be non-null; for example,
      // companyId 2 with a user hash of 5 gives 67.
      return this.user.hashCode() + this.companyId * 31;
   }

   @Override
   public final int getSize() {
      TlObject userObject = this.user;
      int size;
      if (userObject != null) {
         size = userObject.getSize();
      } else {
         size = 0;
      }

      // 8 is 4 for companyId plus 4 written outside writeBody, and a null user counts 0. Example:
      // a 16-byte user gives 24.
      return size + 8;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("UpdateCompanyUser(companyId=");
      builder.append(this.companyId);
      builder.append(", user=");
      builder.append(this.user);
      builder.append(")");
      return builder.toString();
   }
}
