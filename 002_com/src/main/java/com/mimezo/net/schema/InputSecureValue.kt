/*
 * Serializes and deserializes a TL secure value made of a required type and seven optional parts,
 * with a flags word marking which parts are present. The decoder reads the flags first, then the
 * type, then each part whose bit is set. encodeBody rebuilds the flags from which fields are
 * non-null and writes the parts in that same order. Wire order follows the schema line, not bit
 * order: translation (bit 0x40) comes before files (bit 0x10). encodedSize adds up the same
 * pieces.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

// flags:# type:SecureValueType data:flags.0?SecureData front_side:flags.1?InputSecureFile reverse_side:flags.2?InputSecureFile selfie:flags.3?InputSecureFile translation:flags.6?Vector<InputSecureFile> files:flags.4?Vector<InputSecureFile> plain_data:flags.5?SecurePlainData = InputSecureValue;
class InputSecureValue(
    private val type: SecureValueType,
    private val data: SecureData?,
    private val frontSide: InputSecureFile?,
    private val reverseSide: InputSecureFile?,
    private val selfie: InputSecureFile?,
    private val translation: ArrayList<InputSecureFile>?,
    private val files: ArrayList<InputSecureFile>?,
    private val plainData: SecurePlainData?
) : TlMessage {
    companion object : TlMessageDecoder<InputSecureValue> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputSecureValue {
            // Bit 0x1 gates data, 0x2 front side, 0x4 reverse side, 0x8 selfie, 0x10 files, 0x20
            // plain data and 0x40 translation. In the constructor call below, `data` holds the
            // decoded SecureValueType, passed as `type`.
            val flags = stream.readInt32(true)
            val typeFlag = flags and 1 != 0
            val frontSideFlag = flags and 2 != 0
            val reverseSideFlag = flags and 4 != 0
            val selfieFlag = flags and 8 != 0
            val filesFlag = flags and 16 != 0
            val plainDataFlag = flags and 32 != 0
            val translationFlag = flags and 64 != 0

            // The type has no flag bit, so it is always read, directly after the flags word.
            val data = SecureValueType.unsafeDecodeFull(stream)
            val secureData = if (typeFlag) SecureData.unsafeDecodeFull(stream) as SecureData else null
            val front = if (frontSideFlag) InputSecureFile.unsafeDecodeFull(stream) else null
            val reverse = if (reverseSideFlag) InputSecureFile.unsafeDecodeFull(stream) else null
            val self = if (selfieFlag) InputSecureFile.unsafeDecodeFull(stream) else null
            // Translation is read before files to match the wire order that encodeBody uses.
            val trans = if (translationFlag) {
                val vectorConstructor = stream.readInt32(true)
                // A vector starts with its own constructor word; any other value stops decoding
                // with UnknownConstructor.
                if (vectorConstructor != 0x1cb5c415)
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                val size = stream.readInt32(true)
                // A count of zero is accepted and yields an empty list, which differs from null:
                // an empty list still sets the flag on re-encoding.
                require(size >= 0) { "Negative vector size: $size" }
                val list = ArrayList<InputSecureFile>()
                repeat(size) { list.add(InputSecureFile.unsafeDecodeFull(stream)) }
                list
            } else null
            val fil = if (filesFlag) {
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 0x1cb5c415)
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                val size = stream.readInt32(true)
                require(size >= 0) { "Negative vector size: $size" }
                val list = ArrayList<InputSecureFile>()
                repeat(size) { list.add(InputSecureFile.unsafeDecodeFull(stream)) }
                list
            } else null
            val plain = if (plainDataFlag) SecurePlainData.unsafeDecodeFull(stream) else null

            // Argument order follows the class constructor, so trans goes into translation and fil
            // into files, even though they were decoded in the other order relative to their bits.
            return InputSecureValue(data, secureData, front, reverse, self, trans, fil, plain)
        }

        override val constructor: Int
            get() = 0xdb21d0a7.toInt()
    }

    override val constructor: Int
        get() = 0xdb21d0a7.toInt()

    /**
     * The leading 8 bytes are the constructor and the flags word. Absent parts add 0. Each present
     * vector adds 8 plus its items, so an empty files list still adds 8.
     */
    override val encodedSize: Int get() =
        2 * Int.SIZE_BYTES +
                type.encodedSize +
                (data?.encodedSize ?: 0) +
                (frontSide?.encodedSize ?: 0) +
                (reverseSide?.encodedSize ?: 0) +
                (selfie?.encodedSize ?: 0) +
                // vectors: constructor and count, then the items
                (files?.let { list -> 8 + list.sumOf { it.encodedSize } } ?: 0) +
                (plainData?.encodedSize ?: 0) +
                (translation?.let { list -> 8 + list.sumOf { it.encodedSize } } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) =
        with(stream) {
            val hasData = data != null
            val hasFrontSide = frontSide != null
            val hasReverseSide = reverseSide != null
            val hasSelfie = selfie != null
            val hasTranslation = translation != null
            val hasFiles = files != null
            val hasPlainData = plainData != null

            // Each bit is set exactly when its field is non-null, so the flags always agree with
            // what is written below. Example: only data and files present gives 0x1 or 0x10 =
            // 0x11.
            val flags = (if (hasPlainData) 0x20 else 0) or
                    (if (hasFrontSide) 0x2 else 0) or
                    (if (hasData) 0x1 else 0) or
                    (if (hasReverseSide) 0x4 else 0) or
                    (if (hasSelfie) 0x8 else 0) or
                    (if (hasTranslation) 0x40 else 0) or
                    (if (hasFiles) 0x10 else 0)

            writeInt32(flags)
            // The type is written unconditionally and first, matching the decoder, which reads it
            // right after the flags.
            type.encodeFull(stream)

            if (hasData)
                data!!.encodeFull(stream)

            if (hasFrontSide)
                frontSide!!.encodeFull(stream)
            if (hasReverseSide)
                reverseSide!!.encodeFull(stream)

            if (hasSelfie)
                selfie!!.encodeFull(stream)

            // Translation must be written before files; swapping these blocks would make the
            // decoder read each list into the other field.
            if (hasTranslation) {
                val list = translation!!
                // Each vector is written as its constructor word, then the count, then each item
                // in full.
                writeInt32(0x1cb5c415)
                writeInt32(list.size)
                for (item in list) item.encodeFull(stream)
            }
            if (hasFiles) {
                val list = files!!
                writeInt32(0x1cb5c415)
                writeInt32(list.size)
                for (item in list) item.encodeFull(stream)
            }

            if (hasPlainData)
                plainData!!.encodeFull(stream)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is InputSecureValue && type == other.type &&
                data == other.data &&
                frontSide == other.frontSide &&
                reverseSide == other.reverseSide &&
                selfie == other.selfie &&
                translation == other.translation &&
                files == other.files &&
                plainData == other.plainData
    }

    override fun hashCode(): Int {
        // The usual 31-multiplier combination, with 0 for each absent part, keeps hashCode
        // consistent with equals.
        var result = type.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (frontSide?.hashCode() ?: 0)
        result = 31 * result + (reverseSide?.hashCode() ?: 0)
        result = 31 * result + (selfie?.hashCode() ?: 0)
        result = 31 * result + (translation?.hashCode() ?: 0)
        result = 31 * result + (files?.hashCode() ?: 0)
        result = 31 * result + (plainData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "InputSecureValue(type=$type, data=$data, frontSide=$frontSide, reverseSide=$reverseSide, selfie=$selfie, translation=$translation, files=$files, plainData=$plainData)"
}
