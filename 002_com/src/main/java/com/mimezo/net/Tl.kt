/*
 * Sizing and writing both dispatch on the value's runtime type in the same branch order. Null
 * costs 0 bytes and writes nothing, an encoder object is checked before the plain types, and any
 * other type throws IllegalArgumentException. The extension members resolve only with Tl as the
 * receiver, which invoke or with provides. The Int32, Int64 and String objects each gather one
 * type's size, encoding and decoding under a name.
 */
package com.mimezo.net

import com.mimezo.tgnet.AbstractSerializedData

/**
 * Sizes and codecs of the wire's plain values, for the schema classes: a 32-bit number takes 4
 * bytes, a 64-bit number or a double 8, a byte string or a string its length prefix (1 byte below
 * 254 bytes, else 4), its bytes and zero padding to a multiple of 4; an object its encodedSize.
 * Used as `Tl.sizeOf(x)`, or as a scope (`Tl { x.encodedSize }`, `with(Tl) { x.encode(stream) }`).
 */
object Tl {
    const val intSize = 4
    const val intLength = 4

    /**
     * Runs the block with Tl as its receiver, so its extension members are in scope. Being inline,
     * it creates no lambda object.
     */
    inline operator fun <R> invoke(block: Tl.() -> R): R = block()

    /** Size of a byte string whose content is byteCount bytes; no bytes at all when null. */
    fun ByteSize(byteCount: () -> Int?): Int = byteCount()?.let { AbstractSerializedData.byteArraySize(it) } ?: 0

    fun byteString(value: ByteArray): Int = AbstractSerializedData.byteArraySize(value.size)

    /**
     * Takes the string's encoded byte count from TlString, not its character count, then applies
     * the byte-string sizing.
     */
    fun bytesEncodedSize(value: kotlin.String): Int = AbstractSerializedData.byteArraySize(TlString.encodedSize(value))

    /**
     * flag(3, true) is 8 and flag(3, false) is 0, so the results of several calls OR together into
     * one flags word.
     */
    fun flag(bit: Int, value: Boolean): Int = if (value) 1 shl bit else 0

    /**
     * With mask 10 (binary 1010), bit 1 gives true and bit 0 gives false.
     */
    fun flag(mask: Int, bit: Int): Boolean = (mask and (1 shl bit)) != 0

    /**
     * An absent message adds nothing to a size.
     */
    fun getEncodedSize(message: TlMessageEncoder?): Int = message?.encodedSize ?: 0

    fun sizeOf(value: Any?): Int = encodedSize(value)

    /**
     * A Boolean is sized as 4 bytes, like an Int. Because null gives 0, an absent optional field
     * adds nothing to a sum.
     */
    fun encodedSize(value: Any?): Int = when (value) {
        null -> 0
        is TlMessageEncoder -> value.encodedSize
        is kotlin.Int -> 4
        is kotlin.Long, is Double -> 8
        is Boolean -> 4
        is kotlin.String -> bytesEncodedSize(value)
        is ByteArray -> byteString(value)
        else -> throw IllegalArgumentException("No wire size for ${value::class.java.name}")
    }

    /**
     * Its branches match encodedSize's type for type, so each value is sized and written by the
     * same case.
     */
    fun encode(stream: AbstractSerializedData, value: Any?) {
        when (value) {
            null -> Unit
            is TlMessageEncoder -> value.encodeFull(stream)
            is kotlin.Int -> stream.writeInt32(value)
            is kotlin.Long -> stream.writeInt64(value)
            is Double -> stream.writeDouble(value)
            is Boolean -> stream.writeBool(value)
            is kotlin.String -> stream.writeString(value)
            is ByteArray -> stream.writeByteArray(value)
            else -> throw IllegalArgumentException("No wire form for ${value::class.java.name}")
        }
    }

    /**
     * The property form, the call form and the String.encodedSize(value) form all give the same
     * byte-string size.
     */
    val kotlin.String.encodedSize: kotlin.Int get() = bytesEncodedSize(this)
    fun kotlin.String.encodedSize(): kotlin.Int = bytesEncodedSize(this)
    fun kotlin.String.Companion.encodedSize(value: kotlin.String): kotlin.Int = bytesEncodedSize(value)
    val ByteArray.encodedSize: kotlin.Int get() = byteString(this)
    fun ByteArray.encodedSize(): kotlin.Int = byteString(this)
    fun TlMessageEncoder.encodedSize(): kotlin.Int = encodedSize
    fun kotlin.Int.encodedSize(): kotlin.Int = 4
    fun kotlin.Long.encodedSize(): kotlin.Int = 8
    /**
     * These are fixed at 8 and 4 and do not depend on any value.
     */
    val kotlin.Long.Companion.constructorSize: kotlin.Int get() = 8
    val kotlin.Int.Companion.constructorSize: kotlin.Int get() = 4

    fun Boolean.toInt(): kotlin.Int = if (this) 1 else 0
    fun Boolean.toBitMask(): kotlin.Int = toInt()
    /**
     * true.toIf(4) is 4 and false.toIf(4) is 0, so it builds one flag's part of a mask.
     */
    fun Boolean.toIf(mask: kotlin.Int): kotlin.Int = if (this) mask else 0
    /**
     * The lambda runs only when the receiver is true. Otherwise the result is null without calling
     * it.
     */
    fun <T> Boolean.toIf(value: () -> T): T? = if (this) value() else null
    /**
     * An empty string still counts as present; only null does not.
     */
    fun kotlin.String?.isPresent(): Boolean = this != null
    /**
     * isSet takes a mask and getBit takes a bit index. For 5, isSet(4) is true because bit 2 is
     * set, while getBit(4) is false because 16 is not set.
     */
    fun kotlin.Int.isSet(mask: kotlin.Int): Boolean = (this and mask) != 0
    fun kotlin.Int.getBit(bit: kotlin.Int): Boolean = flag(this, bit)
    fun kotlin.String.tlEncodedSize(): kotlin.Int = encodedSize()

    fun kotlin.Int.encode(stream: AbstractSerializedData) = stream.writeInt32(this)
    fun kotlin.Long.encode(stream: AbstractSerializedData) = stream.writeInt64(this)
    fun kotlin.String.encode(stream: AbstractSerializedData) = stream.writeString(this)
    fun ByteArray.encode(stream: AbstractSerializedData) = stream.writeByteArray(this)
    fun TlMessageEncoder.encode(stream: AbstractSerializedData) = encodeFull(stream)
    fun List<TlMessageEncoder>.encode(stream: AbstractSerializedData) = TlVector.encode(stream, this)
    fun List<TlMessageEncoder>.encodedSize(): kotlin.Int = TlVector.encodedSize(this)

    fun AbstractSerializedData.writeTlObject(value: TlMessageEncoder) = value.encodeFull(this)

    val AbstractSerializedData.int32: kotlin.Int get() = readInt32(true)
    val AbstractSerializedData.long: kotlin.Long get() = readInt64(true)
    val AbstractSerializedData.string: kotlin.String get() = readString(true)
    val AbstractSerializedData.byteArray: ByteArray get() = readByteArray(true)

    object Int32 {
        fun encodedSize(value: kotlin.Int): kotlin.Int = 4
        fun encodeFull(stream: AbstractSerializedData, value: kotlin.Int) = stream.writeInt32(value)
        fun unsafeDecodeFull(stream: AbstractSerializedData): kotlin.Int = stream.readInt32(true)
    }

    object Int64 {
        fun encodedSize(value: kotlin.Long): kotlin.Int = 8
        fun encodeFull(stream: AbstractSerializedData, value: kotlin.Long) = stream.writeInt64(value)
        fun unsafeDecodeFull(stream: AbstractSerializedData): kotlin.Long = stream.readInt64(true)
    }

    object String {
        fun encodedSize(value: kotlin.String): kotlin.Int = bytesEncodedSize(value)
        /**
         * Unlike encodedSize, this accepts null and returns 0 for it.
         */
        fun sizeOf(value: kotlin.String?): kotlin.Int = value?.let { bytesEncodedSize(it) } ?: 0
        fun encodeFull(stream: AbstractSerializedData, value: kotlin.String) = stream.writeString(value)
        fun unsafeDecodeFull(stream: AbstractSerializedData): kotlin.String = stream.readString(true)
    }
}
