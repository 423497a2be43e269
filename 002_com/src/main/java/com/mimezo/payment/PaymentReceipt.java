/*
 * Reply carrying a payment receipt. It holds a date, bot and provider ids, title, description,
 * optional photo, invoice, and optional requested info, shipping option and tip. It also holds
 * currency, total amount, credentials title and a users list. writeBody builds a flags word from
 * which optional fields are set, then writes everything in a fixed order, including optional parts
 * only when flagged, and ends with the users vector. getSize adds up the same pieces, so order and
 * conditions in the two methods must change together. equals, hashCode and toString cover every
 * field.
 */
package com.mimezo.payment;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Invoice;
import com.mimezo.schema.PaymentRequestedInfo;
import com.mimezo.schema.ShippingOption;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.WebPageInfo;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class PaymentReceipt implements TlSerializable, TlObject {

   public static final SchemaFactory CREATOR = new SchemaFactory(6);
   public int date;
   public long botId;
   public long providerId;
   public String title;
   public String description;
   public WebPageInfo photo;
   public Invoice invoice;
   public PaymentRequestedInfo info;
   public ShippingOption shipping;
   /**
    * Boxed so that null can mean no tip. A null tip clears flag 8, is skipped on write and counts
    * 0 in getSize, while any non-null value, 0 included, is written.
    */
   public Long tipAmount;
   public String currency;
   public long totalAmount;
   public String credentialsTitle;
   public ArrayList<TlObject> users;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Long tipAmount = this.tipAmount;
      ShippingOption shipping = this.shipping;
      PaymentRequestedInfo info = this.info;
      Intrinsics.checkNotNullParameter(stream, "stream");
      TlObject photo = this.photo;
      boolean hasPhoto;
      if(photo != null) {
         hasPhoto = true;
      } else {
         hasPhoto = false;
      }

      boolean hasInfo;
      if(info != null) {
         hasInfo = true;
      } else {
         hasInfo = false;
      }

      boolean hasShipping;
      if(shipping != null) {
         hasShipping = true;
      } else {
         hasShipping = false;
      }

      boolean hasTip;
      if(tipAmount != null) {
         hasTip = true;
      } else {
         hasTip = false;
      }

      // Bits: 1 info, 2 shipping, 4 photo, 8 tip. Example: a receipt with photo and tip but no
      // info or shipping gives 8 | 4 = 12.
      int flags = (hasTip ? 8 : 0) | ((hasPhoto ? 4 : 0) | (hasInfo ? 1 : 0) | (hasShipping ? 2 : 0));
      stream.writeInt32(flags);
      stream.writeInt32(this.date);
      stream.writeInt64(this.botId);
      stream.writeInt64(this.providerId);
      // title, description, currency and credentialsTitle are written without a presence check, so
      // each must be non-null for writeBody and getSize.
      stream.writeString(this.title);
      stream.writeString(this.description);
      // The photo sits between description and invoice, so its position matters even though it is
      // optional.
      if(hasPhoto) {
         Intrinsics.checkNotNull(photo);
         photo.write(stream);
      }

      Serializer.writeObject(this.invoice, stream);
      if(hasInfo) {
         Intrinsics.checkNotNull(info);
         Serializer.writeObject(info, stream);
      }

      if(hasShipping) {
         Intrinsics.checkNotNull(shipping);
         Serializer.writeObject(shipping, stream);
      }

      if(hasTip) {
         // Only reached with a non-null tip, so writeOptionalLong always gets a value here;
         // getSize counts 8 bytes for it.
         Serializer.writeOptionalLong(tipAmount, stream);
      }

      stream.writeString(this.currency);
      stream.writeInt64(this.totalAmount);
      stream.writeString(this.credentialsTitle);
      // Users are written last, after the credentials title; the loop writes each element of the
      // iterator that writeVector returns.
      Iterator iterator = Serializer.writeVector(stream, 481674261, this.users);
      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }
   }

   @Override
   public final int getConstructorId() {
      return 1891958275;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PaymentReceipt)) {
         return false;
      } else {
         PaymentReceipt that = (PaymentReceipt)other;
         if(this.date != that.date) {
            return false;
         } else if(this.botId != that.botId) {
            return false;
         } else if(this.providerId != that.providerId) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if(!Intrinsics.areEqual(this.photo, that.photo)) {
            return false;
         } else if(!Intrinsics.areEqual(this.invoice, that.invoice)) {
            return false;
         } else if(!Intrinsics.areEqual(this.info, that.info)) {
            return false;
         } else if(!Intrinsics.areEqual(this.shipping, that.shipping)) {
            return false;
         } else if(!Intrinsics.areEqual(this.tipAmount, that.tipAmount)) {
            return false;
         } else if(!Intrinsics.areEqual(this.currency, that.currency)) {
            return false;
         } else if(this.totalAmount != that.totalAmount) {
            return false;
         } else if(!Intrinsics.areEqual(this.credentialsTitle, that.credentialsTitle)) {
            return false;
         } else if(!Intrinsics.areEqual(this.users, that.users)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order with multiplier 31. Longs use (int)(x ^ x >>> 32),
      // nullable objects add 0 when absent, and strings go through Serializer.hashField; invoice
      // and users are dereferenced directly.
      int result = this.date * 31;
      long botId = this.botId;
      long providerId = this.providerId;
      result = Serializer.hashField(Serializer.hashField(((result + (int)(botId ^ botId >>> 32)) * 31 + (int)(providerId ^ providerId >>> 32)) * 31, 31, this.title), 31, this.description);
      WebPageInfo photo = this.photo;
      result = (result + (photo == null ? 0 : photo.hashCode())) * 31;
      result = (this.invoice.hashCode() + result) * 31;
      PaymentRequestedInfo info = this.info;
      result = (result + (info == null ? 0 : info.hashCode())) * 31;
      ShippingOption shipping = this.shipping;
      result = (result + (shipping == null ? 0 : shipping.hashCode())) * 31;
      Long tipAmount = this.tipAmount;
      result = Serializer.hashField((result + (tipAmount != null ? tipAmount.hashCode() : 0)) * 31, 31, this.currency);
      long totalAmount = this.totalAmount;
      result = Serializer.hashField((result + (int)(totalAmount ^ totalAmount >>> 32)) * 31, 31, this.credentialsTitle);
      return this.users.hashCode() + result;
   }

   @Override 
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("PaymentReceipt(date=")).append(this.date).append(", botId=").append(this.botId).append(", providerId=").append(this.providerId).append(", title=").append(this.title).append(", description=").append(this.description).append(", photo=").append(this.photo).append(", invoice=").append(this.invoice).append(", info=").append(this.info).append(", shipping=").append(this.shipping).append(", tipAmount=").append(this.tipAmount).append(", currency=").append(this.currency).append(", totalAmount=").append(this.totalAmount).append(", credentialsTitle=").append(this.credentialsTitle).append(", users=");
      return ToStringAndHash.appendList(builder, this.users, ')');
   }

   @Override 
   public final int getSize() {
      // each string: length prefix, bytes, padding to 4
      PaymentRequestedInfo info = this.info;
      int infoSize = info != null ? info.getSize() : 0;
      int usersSize = 8;
      ShippingOption shipping = this.shipping;
      int size = infoSize + 8 + (shipping != null ? shipping.getSize() : 0);
      TlObject photo = this.photo;
      // The 8 above, the 20 here and the 8 given to Serializer.sum in the currency step total 36.
      // That matches flags and date (8), the longs botId, providerId and totalAmount (24), and the
      // tag (4); a present tip adds another 8.
      size = size + (photo != null ? photo.getSize() : 0) + (this.tipAmount == null ? 0 : 8) + 20;

      int titleLength = Utf8Utils.utf8Length(this.title);
      if(titleLength < 254) {
         titleLength++;
      } else {
         titleLength += 4;
      }

      int titleRemainder = titleLength & 3;
      // Example: a 10-byte title becomes 11 with its one-byte prefix; remainder 3 means padding 1,
      // adding 12.
      size = titleLength + (titleRemainder == 0 ? 0 : 4 - titleRemainder) + size;

      int descriptionLength = Utf8Utils.utf8Length(this.description);
      if(descriptionLength < 254) {
         descriptionLength++;
      } else {
         // At 254 bytes or more the prefix grows to 4, so a 300-byte description takes 304 bytes
         // with no padding.
         descriptionLength += 4;
      }

      int descriptionRemainder = descriptionLength & 3;
      size = descriptionLength + (descriptionRemainder == 0 ? 0 : 4 - descriptionRemainder) + size;
      size = this.invoice.getSize() + size;

      int currencyLength = Utf8Utils.utf8Length(this.currency);
      if(currencyLength < 254) {
         currencyLength++;
      } else {
         currencyLength += 4;
      }

      int currencyRemainder = currencyLength & 3;
      // currency is sized the same way; a 3-byte code becomes 4 with its prefix and needs no
      // padding.
      size = Serializer.sum(currencyLength, currencyRemainder == 0 ? 0 : 4 - currencyRemainder, size, 8);

      int credentialsLength = Utf8Utils.utf8Length(this.credentialsTitle);
      if(credentialsLength < 254) {
         credentialsLength++;
      } else {
         credentialsLength += 4;
      }

      int credentialsRemainder = credentialsLength & 3;
      size = credentialsLength + (credentialsRemainder != 0 ? 4 - credentialsRemainder : 0) + size;

      // usersSize was seeded with 8, so an empty users list still contributes 8 bytes.
      for(TlObject user : this.users) {
         usersSize += user.getSize();
      }

      return size + usersSize;
   }
}
