/*
 * Wraps a single Subscription as an update. Encoding delegates entirely to the nested value's
 * encodeFull, and decoding to Subscription.unsafeDecodeFull, so the body layout is whatever that
 * type defines. Equality and hashing also defer to the nested value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateSubscription(
  public var subscription: Subscription,
) : Update {
  public override fun encodeBody(stream: AbstractSerializedData): Unit {
    subscription.encodeFull(stream)
  }

  public override val encodedSize: Int
    get() = 4 + subscription.encodedSize

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateSubscription) return false
    if (subscription != other.subscription) return false
    return true
  }

  public override val constructor: Int
    get() = UpdateSubscription.constructor

  override fun hashCode(): Int = subscription.hashCode()

  override fun toString(): String = "UpdateSubscription(subscription=$subscription)"

  public companion object : TlMessageDecoder<UpdateSubscription> {
    public override val constructor: Int
      get() = -1002691395

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateSubscription {
      val subscription = Subscription.unsafeDecodeFull(stream)
      return UpdateSubscription(subscription)
    }
  }
}
