/*
 * Encodes and decodes a payment form: flag bits, ids, the invoice, the provider url, optional
 * native provider data, saved info and credentials, and a list of users. encodedSize, encodeBody
 * and unsafeDecodeBody agree on one layout. It runs flags, formId, botId, invoice, providerId,
 * url, the native pair, savedInfo, savedCredentials, then users as a hand-written vector
 * (constructor, count, each user). Because flag bits decide which optional parts exist, these
 * three members must change together. equals, hashCode and toString are written out over the same
 * twelve properties.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.Invoice
import com.mimezo.net.schema.PaymentRequestedInfo
import com.mimezo.net.schema.PaymentSavedCredentials
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Payment form, the reply of [GetPaymentForm]. Id and layout as the legacy schema's
 * payment.PaymentForm writes them: nativeProvider and nativeParams share flag bit 16 and go out
 * only together.
 */
public class PaymentForm(
  public var canSaveCredentials: Boolean,
  public var passwordMissing: Boolean,
  public var formId: Long,
  public var botId: Long,
  public var invoice: Invoice,
  public var providerId: Long,
  public var url: String,
  public var nativeProvider: String?,
  public var nativeParams: DataJSON?,
  public var savedInfo: PaymentRequestedInfo?,
  public var savedCredentials: PaymentSavedCredentials?,
  public var users: ArrayList<TlMessage>,
) : TlType, TlMessage {
  /**
   * Compares all twelve properties; users is compared element by element as an ArrayList.
   */
  override public fun equals(other: Any?): Boolean = other is PaymentForm &&
    canSaveCredentials == other.canSaveCredentials && passwordMissing == other.passwordMissing &&
    formId == other.formId && botId == other.botId && invoice == other.invoice &&
    providerId == other.providerId && url == other.url && nativeProvider == other.nativeProvider &&
    nativeParams == other.nativeParams && savedInfo == other.savedInfo &&
    savedCredentials == other.savedCredentials && users == other.users

  override public fun hashCode(): Int {
    // Combines the properties equals uses with the 31-multiplier pattern, taking 0 for each null,
    // so equal forms hash equal.
    var result = canSaveCredentials.hashCode()
    result = 31 * result + passwordMissing.hashCode()
    result = 31 * result + formId.hashCode()
    result = 31 * result + botId.hashCode()
    result = 31 * result + invoice.hashCode()
    result = 31 * result + providerId.hashCode()
    result = 31 * result + url.hashCode()
    result = 31 * result + (nativeProvider?.hashCode() ?: 0)
    result = 31 * result + (nativeParams?.hashCode() ?: 0)
    result = 31 * result + (savedInfo?.hashCode() ?: 0)
    result = 31 * result + (savedCredentials?.hashCode() ?: 0)
    result = 31 * result + users.hashCode()
    return result
  }

  override public fun toString(): String = "PaymentForm(canSaveCredentials=$canSaveCredentials, passwordMissing=$passwordMissing, formId=$formId, botId=$botId, invoice=$invoice, providerId=$providerId, url=$url, nativeProvider=$nativeProvider, nativeParams=$nativeParams, savedInfo=$savedInfo, savedCredentials=$savedCredentials, users=$users)"

  override public val constructor: Int get() = Companion.constructor

  /**
   * True only when both are set. With only one set, neither is sized or written and flag 16 stays
   * clear, so decoding gives both as null.
   */
  private val hasNative: Boolean get() = nativeProvider != null && nativeParams != null

  override public val encodedSize: Int
    get() = with(Tl) {
      // constructor, flags, formId, botId, providerId
      var size = 4 + 4 + 8 + 8 + 8
      size += invoice.encodedSize
      // The size of url, a String, comes from the encodedSize that the with(Tl) scope supplies.
      size += url.encodedSize
      if (hasNative) {
        size += nativeProvider!!.encodedSize + nativeParams!!.encodedSize
      }
      size += savedInfo?.encodedSize ?: 0
      size += savedCredentials?.encodedSize ?: 0
      // vector constructor and count, then each user
      size += 8
      for (user in users) {
        size += user.encodedSize
      }
      size
    }

  override public fun encodeBody(stream: AbstractSerializedData) {
    // Bit values are 1 savedInfo, 2 savedCredentials, 4 canSaveCredentials, 8 passwordMissing and
    // 16 the native pair. For example, saved info plus canSaveCredentials gives 1 or 4 = 5.
    val flags = (if (savedInfo != null) 1 else 0) or
      (if (savedCredentials != null) 2 else 0) or
      (if (canSaveCredentials) 4 else 0) or
      (if (passwordMissing) 8 else 0) or
      (if (hasNative) 16 else 0)
    // The body starts at the flags; the constructor counted in encodedSize is not written here.
    stream.writeInt32(flags)
    stream.writeInt64(formId)
    stream.writeInt64(botId)
    invoice.encodeFull(stream)
    stream.writeInt64(providerId)
    stream.writeString(url)
    if (hasNative) {
      stream.writeString(nativeProvider!!)
      nativeParams!!.encodeFull(stream)
    }
    savedInfo?.encodeFull(stream)
    savedCredentials?.encodeFull(stream)
    // 481674261 equals TlVector.CONSTRUCTOR (0x1cb5c415) as a decimal int, and the decoder checks
    // for the same value.
    stream.writeInt32(481674261)
    stream.writeInt32(users.size)
    for (user in users) {
      user.encodeFull(stream)
    }
  }

  public companion object : TlMessageDecoder<PaymentForm> {
    override public val constructor: Int get() = 378828315

    override public fun unsafeDecodeBody(stream: AbstractSerializedData): PaymentForm {
      val flags = stream.readInt32(true)
      val formId = stream.readInt64(true)
      val botId = stream.readInt64(true)
      val invoice = Invoice.unsafeDecodeFull(stream)
      val providerId = stream.readInt64(true)
      val url = stream.readString(true)
      // One flag gates both native fields, so they are read as a pair, string first.
      val hasNative = (flags and 16) != 0
      val nativeProvider = if (hasNative) stream.readString(true) else null
      val nativeParams = if (hasNative) DataJSON.unsafeDecodeFull(stream) else null
      val savedInfo = if ((flags and 1) != 0) PaymentRequestedInfo.unsafeDecodeFull(stream) else null
      val savedCredentials = if ((flags and 2) != 0) PaymentSavedCredentials.unsafeDecodeFull(stream) else null
      // Any value other than the vector constructor stops decoding with UnknownConstructor, which
      // is given the value read and the one expected.
      val vectorConstructor = stream.readInt32(true)
      if (vectorConstructor != 481674261) {
        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
      }
      // A zero or negative count leaves users empty, since the loop runs from 0 until count.
      val count = stream.readInt32(true)
      val users = ArrayList<TlMessage>()
      for (index in 0 until count) {
        // Each element is read as a full User with its own constructor, though the list is typed
        // TlMessage.
        users.add(User.unsafeDecodeFull(stream))
      }
      return PaymentForm(
        canSaveCredentials = (flags and 4) != 0,
        passwordMissing = (flags and 8) != 0,
        formId = formId,
        botId = botId,
        invoice = invoice,
        providerId = providerId,
        url = url,
        nativeProvider = nativeProvider,
        nativeParams = nativeParams,
        savedInfo = savedInfo,
        savedCredentials = savedCredentials,
        users = users,
      )
    }
  }
}
