/*
 * Reply to a payment-form request. It holds form and bot ids, the invoice, provider id and url,
 * optional native-provider data, optional saved info and credentials, two booleans, and a list of
 * users. writeBody derives a flags word from which optional parts are present and from the
 * booleans, writes the fixed fields in a set order, appends only the flagged optional parts, and
 * ends with the users vector. getSize recomputes the same layout byte by byte, so any change to
 * writeBody's order or conditions must be matched there. equals and hashCode cover every field.
 */
package com.mimezo.payment;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.Invoice;
import com.mimezo.schema.PaymentRequestedInfo;
import com.mimezo.schema.PaymentSavedCredentialsCard;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class PaymentForm implements TlSerializable, TlObject {

   public static final SchemaFactory CREATOR = new SchemaFactory(5);
   public boolean canSaveCredentials;
   public boolean passwordMissing;
   public long formId;
   public long botId;
   public Invoice invoice;
   public long providerId;
   public String url;
   public String nativeProvider;
   public DataJSON nativeParams;
   public PaymentRequestedInfo savedInfo;
   public PaymentSavedCredentialsCard savedCredentials;
   public ArrayList<TlObject> users;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      PaymentSavedCredentialsCard savedCredentials = this.savedCredentials;
      PaymentRequestedInfo savedInfo = this.savedInfo;
      DataJSON nativeParams = this.nativeParams;
      Intrinsics.checkNotNullParameter(stream, "stream");
      String nativeProvider = this.nativeProvider;
      boolean hasNative;
      // nativeProvider and nativeParams are written only as a pair. If either is null, neither is
      // written and flag 16 stays clear, although equals still compares both fields.
      if(nativeProvider != null && nativeParams != null) {
         hasNative = true;
      } else {
         hasNative = false;
      }

      boolean hasSavedInfo;
      if(savedInfo != null) {
         hasSavedInfo = true;
      } else {
         hasSavedInfo = false;
      }

      boolean hasSavedCredentials;
      if(savedCredentials != null) {
         hasSavedCredentials = true;
      } else {
         hasSavedCredentials = false;
      }

      // Bits: 1 saved info, 2 saved credentials, 4 canSaveCredentials, 8 passwordMissing, 16
      // native pair. Example: canSaveCredentials true with saved info present and nothing else
      // gives 4 | 1 = 5.
      int flags = (hasSavedCredentials ? 2 : 0) | (this.canSaveCredentials ? 4 : 0) | (hasNative ? 16 : 0)
            | (this.passwordMissing ? 8 : 0) | (hasSavedInfo ? 1 : 0);
      stream.writeInt32(flags);
      stream.writeInt64(this.formId);
      stream.writeInt64(this.botId);
      // invoice and url are written unconditionally, so both must be non-null; equals and hashCode
      // also dereference them.
      Serializer.writeObject(this.invoice, stream);
      stream.writeInt64(this.providerId);
      stream.writeString(this.url);
      // The provider string and its params are written in two blocks guarded by the same flag,
      // keeping the string-then-object order.
      if(hasNative) {
         Intrinsics.checkNotNull(nativeProvider);
         stream.writeString(nativeProvider);
      }

      if(hasNative) {
         Intrinsics.checkNotNull(nativeParams);
         Serializer.writeObject(nativeParams, stream);
      }

      if(hasSavedInfo) {
         Intrinsics.checkNotNull(savedInfo);
         Serializer.writeObject(savedInfo, stream);
      }

      if(hasSavedCredentials) {
         Intrinsics.checkNotNull(savedCredentials);
         Serializer.writeObject(savedCredentials, stream);
      }

      // writeVector takes the constant 481674261 and the users list and returns an iterator; each
      // element it yields then writes itself, so users must be non-null.
      Iterator iterator = Serializer.writeVector(stream, 481674261, this.users);
      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }
   }

   @Override
   public final int getConstructorId() {
      return 378828315;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PaymentForm)) {
         return false;
      } else {
         PaymentForm that = (PaymentForm)other;
         return this.canSaveCredentials == that.canSaveCredentials && this.passwordMissing == that.passwordMissing && this.formId == that.formId && this.botId == that.botId && this.invoice.equals(that.invoice) && this.providerId == that.providerId && this.url.equals(that.url) && Intrinsics.areEqual(this.nativeProvider, that.nativeProvider) && Intrinsics.areEqual(this.nativeParams, that.nativeParams) && Intrinsics.areEqual(this.savedInfo, that.savedInfo) && Intrinsics.areEqual(this.savedCredentials, that.savedCredentials) && this.users.equals(that.users);
      }
   }

   @Override
   public final int hashCode() {
      // Booleans hash to 1231 or 1237 and longs fold as (int)(x ^ x >>> 32), the same values
      // Boolean.hashCode and Long.hashCode give. Nullable fields add 0 when absent, and
      // nativeParams contributes its data's hash.
      int result = ((this.canSaveCredentials ? 1231 : 1237) * 31 + (this.passwordMissing ? 1231 : 1237)) * 31;
      long formId = this.formId;
      long botId = this.botId;
      result = (this.invoice.hashCode() + ((result + (int)(formId ^ formId >>> 32)) * 31 + (int)(botId ^ botId >>> 32)) * 31) * 31;
      long providerId = this.providerId;
      result = Serializer.hashField((result + (int)(providerId ^ providerId >>> 32)) * 31, 31, this.url);
      String nativeProvider = this.nativeProvider;
      result = (result + (nativeProvider == null ? 0 : nativeProvider.hashCode())) * 31;
      DataJSON nativeParams = this.nativeParams;
      result = (result + (nativeParams == null ? 0 : nativeParams.data.hashCode())) * 31;
      PaymentRequestedInfo savedInfo = this.savedInfo;
      result = (result + (savedInfo == null ? 0 : savedInfo.hashCode())) * 31;
      PaymentSavedCredentialsCard savedCredentials = this.savedCredentials;
      result = (result + (savedCredentials != null ? savedCredentials.hashCode() : 0)) * 31;
      return this.users.hashCode() + result;
   }

   @Override 
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("PaymentForm(canSaveCredentials=")).append(this.canSaveCredentials).append(", passwordMissing=").append(this.passwordMissing).append(", formId=").append(this.formId).append(", botId=").append(this.botId).append(", invoice=").append(this.invoice).append(", providerId=").append(this.providerId).append(", url=").append(this.url).append(", nativeProvider=").append(this.nativeProvider).append(", nativeParams=").append(this.nativeParams).append(", savedInfo=").append(this.savedInfo).append(", savedCredentials=").append(this.savedCredentials).append(", users=");
      return ToStringAndHash.appendList(builder, this.users, ')');
   }

   @Override 
   public final int getSize() {
      DataJSON nativeParams = this.nativeParams;
      PaymentRequestedInfo savedInfo = this.savedInfo;
      int savedInfoSize = savedInfo != null ? savedInfo.getSize() : 0;
      // The users part is seeded with 8 and grows by each user's getSize in the final loop, so an
      // empty list still costs 8.
      int usersSize = 8;
      PaymentSavedCredentialsCard savedCredentials = this.savedCredentials;
      // This 8, the 16 added below and the 8 after invoice make 32 fixed bytes: flags (4), formId,
      // botId and providerId (24), and the tag (4).
      int size = savedInfoSize + 8 + (savedCredentials != null ? savedCredentials.getSize() : 0);
      String nativeProvider = this.nativeProvider;
      int nativeSize;
      // Counted only when both native fields are set, the same test writeBody uses, so the size
      // agrees with what is written.
      if(nativeProvider != null && nativeParams != null) {
         // string: length prefix, bytes, padding to 4
         int length = Utf8Utils.utf8Length(nativeProvider);
         if(length < 254) {
            length++;
         } else {
            length += 4;
         }

         int remainder = length & 3;
         // Example: a 6-byte provider name becomes 7 with its prefix; remainder 3 pads it to 8.
         int padded = length + (remainder == 0 ? 0 : 4 - remainder);
         nativeSize = nativeParams.getSize() + padded;
      } else {
         nativeSize = 0;
      }

      size = size + nativeSize + 16;
      size = this.invoice.getSize() + size + 8;
      int urlLength = Utf8Utils.utf8Length(this.url);
      if(urlLength < 254) {
         urlLength++;
      } else {
         urlLength += 4;
      }

      int urlRemainder = urlLength & 3;
      // url is sized like any string: a 20-byte url becomes 21, and remainder 1 pads it to 24.
      size = urlLength + (urlRemainder != 0 ? 4 - urlRemainder : 0) + size;

      for(TlObject user : this.users) {
         usersSize += user.getSize();
      }

      return size + usersSize;
   }
}
