/*
 * Decodes protocol-buffer wire format from a byte array. Each reader takes a start offset, stores
 * its decoded value in the shared ParseResult (intValue, longValue or objectValue), and returns
 * the offset just past what it consumed. Callers chain calls by passing each returned offset into
 * the next call. Length-delimited readers first read a varint length; skipField dispatches on the
 * tag's wire type, keeps skipped data in UnknownFields, and recurses into groups.
 */
package com.mimezo.homecountry;

import com.mimezo.parsing.ParseResult;
import com.mimezo.wireformat.ByteString;
import com.mimezo.wireformat.IntList;
import com.mimezo.wireformat.Internal;
import com.mimezo.wireformat.MessageList;
import com.mimezo.wireformat.MessageSchema;
import com.mimezo.wireformat.StringCodec;
import com.mimezo.wireformat.UnknownFields;
import com.mimezo.wireformat.WireFormatException;

public abstract class WireReader {
   public static int readBytes(final byte[] bytes, final int offset, final ParseResult result) throws WireFormatException {
      int position = readVarint32(bytes, offset, result);
      int length = result.intValue;
      if (length < 0) {
         throw WireFormatException.negativeSize();
      } else if (length > bytes.length - position) {
         throw WireFormatException.truncatedMessage();
      } else if (length == 0) {
         // A zero length reuses the shared empty ByteString instead of copying.
         result.objectValue = ByteString.EMPTY;
         return position;
      } else {
         result.objectValue = ByteString.copyFrom(position, length, bytes);
         return position + length;
      }
   }

   public static int readFixed32(int offset, byte[] bytes) {
      // The bytes are read little-endian: 0x01 0x02 0x00 0x00 gives 0x0201 = 513. Masking with 255
      // stops negative bytes from sign-extending into the higher bits.
      return bytes[offset] & 255 | (bytes[offset + 1] & 255) << 8 | (bytes[offset + 2] & 255) << 16 | (bytes[offset + 3] & 255) << 24;
   }

   public static long readFixed64(int offset, byte[] bytes) {
      // Each byte is widened to long before shifting, because an int shift by 32 or more wraps
      // modulo 32 and would lose the upper four bytes.
      return (long)(bytes[offset] & 255)
         | (long)(bytes[offset + 1] & 255) << 8
         | (long)(bytes[offset + 2] & 255) << 16
         | (long)(bytes[offset + 3] & 255) << 24
         | (long)(bytes[offset + 4] & 255) << 32
         | (long)(bytes[offset + 5] & 255) << 40
         | (long)(bytes[offset + 6] & 255) << 48
         | (long)(bytes[offset + 7] & 255) << 56;
   }

   public static int readRepeatedMessage(MessageSchema schema, int tag, byte[] bytes, int offset, int limit, MessageList list, ParseResult result) throws WireFormatException {
      // The caller has already consumed the first element's tag; each later element is preceded by
      // its own tag, which is checked below.
      Object message = schema.newInstance();
      int position = readMessage(message, schema, bytes, offset, limit, result);
      schema.makeImmutable(message);
      result.objectValue = message;
      list.add(message);

      while (position < limit) {
         int next = readVarint32(bytes, position, result);
         // A different tag ends the run, and position still points before that tag so the caller
         // reads it again.
         if (tag != result.intValue) {
            break;
         }

         message = schema.newInstance();
         position = readMessage(message, schema, bytes, next, limit, result);
         schema.makeImmutable(message);
         result.objectValue = message;
         list.add(message);
      }

      return position;
   }

   public static int readString(final byte[] bytes, final int offset, final ParseResult result) throws WireFormatException {
      int position = readVarint32(bytes, offset, result);
      int length = result.intValue;
      if (length < 0) {
         throw WireFormatException.negativeSize();
      } else if (length == 0) {
         result.objectValue = "";
         return position;
      } else {
         result.objectValue = new String(bytes, position, length, Internal.UTF_8);
         return position + length;
      }
   }

   public static int readStringRequireUtf8(final byte[] bytes, final int offset, final ParseResult result) throws WireFormatException {
      int position = readVarint32(bytes, offset, result);
      int length = result.intValue;
      if (length < 0) {
         throw WireFormatException.negativeSize();
      } else if (length == 0) {
         result.objectValue = "";
         return position;
      } else {
         // Decoding goes through StringCodec here, whereas readString uses the String constructor.
         result.objectValue = StringCodec.INSTANCE.decode(position, length, bytes);
         return position + length;
      }
   }

   public static int skipField(int tag, byte[] bytes, int offset, int limit, UnknownFields fields, ParseResult result) throws WireFormatException {
      // A tag below 8 means field number 0, which is rejected.
      if (tag >>> 3 == 0) {
         throw WireFormatException.invalidTag();
      }
      int wireType = tag & 7;
      if (wireType == 0) {
         int position = readVarint64(bytes, offset, result);
         fields.addField(tag, result.longValue);
         return position;
      }
      if (wireType == 1) {
         // Fixed-width values take 8 or 4 bytes starting at offset, so the returned position moves
         // by exactly that many bytes.
         fields.addField(tag, readFixed64(offset, bytes));
         return offset + 8;
      }
      if (wireType == 2) {
         int position = readVarint32(bytes, offset, result);
         int length = result.intValue;
         if (length < 0) {
            throw WireFormatException.negativeSize();
         }
         if (length > bytes.length - position) {
            throw WireFormatException.truncatedMessage();
         }
         if (length == 0) {
            fields.addField(tag, ByteString.EMPTY);
         } else {
            fields.addField(tag, ByteString.copyFrom(position, length, bytes));
         }
         return position + length;
      }
      if (wireType == 3) {
         UnknownFields group = UnknownFields.create();
         // The end tag keeps the field number and sets wire type 4; for example, field 5 starts
         // with tag 43 (5<<3|3) and must end with tag 44.
         int endTag = tag & ~7 | 4;
         int nestedTag = 0;
         // read nested fields until the matching end-group tag
         for (; offset < limit; offset = skipField(nestedTag, bytes, offset, limit, group, result)) {
            offset = readVarint32(bytes, offset, result);
            nestedTag = result.intValue;
            if (nestedTag == endTag) {
               break;
            }
         }
         // Going past limit, or stopping without seeing the end tag, means the group was never
         // closed.
         if (offset > limit || nestedTag != endTag) {
            throw WireFormatException.malformedGroup();
         }
         fields.addField(tag, group);
         return offset;
      }
      if (wireType == 5) {
         fields.addField(tag, readFixed32(offset, bytes));
         return offset + 4;
      }
      // Wire types 4, 6 and 7 land here; a bare end-group tag is consumed only by the group loop
      // above.
      throw WireFormatException.invalidTag();
   }

   // continues a varint whose first byte (already read) had the continuation bit set
   public static int readVarint32Slow(int firstByte, byte[] bytes, int offset, ParseResult result) {
      // Each byte carries seven payload bits, least significant group first; for example, 0xAC
      // 0x02 gives 0x2C | 2<<7 = 300.
      int value = firstByte & 0x7f;
      int position = offset;
      byte current = bytes[position++];
      // A non-negative byte has its continuation bit clear, so it is the last byte of the varint.
      if (current >= 0) {
         result.intValue = value | current << 7;
         return position;
      }
      value |= (current & 0x7f) << 7;
      current = bytes[position++];
      if (current >= 0) {
         result.intValue = value | current << 14;
         return position;
      }
      value |= (current & 0x7f) << 14;
      current = bytes[position++];
      if (current >= 0) {
         result.intValue = value | current << 21;
         return position;
      }
      value |= (current & 0x7f) << 21;
      current = bytes[position++];
      if (current >= 0) {
         // The fifth byte is shifted by 28, so only its low four bits fit in 32 bits and the
         // higher bits fall off.
         result.intValue = value | current << 28;
         return position;
      }
      value |= (current & 0x7f) << 28;
      // skip the remaining bytes of an over-long varint
      while (bytes[position++] < 0) {
      }
      // Negative int32 values are written as ten-byte varints; the extra bytes carry only sign
      // bits and do not change the 32-bit result.
      result.intValue = value;
      return position;
   }

   public static int readVarint32(byte[] bytes, int offset, ParseResult result) {
      int position = offset + 1;
      byte first = bytes[offset];
      if (first >= 0) {
         result.intValue = first;
         return position;
      } else {
         return readVarint32Slow(first, bytes, position, result);
      }
   }

   public static int readPackedInt32s(int tag, byte[] bytes, int offset, int limit, MessageList list, ParseResult result) {
      IntList ints = (IntList)list;
      int position = readVarint32(bytes, offset, result);
      // The caller consumed the first value's tag. Each later value must be preceded by the same
      // tag; any other tag stops the loop and leaves position before that tag.
      ints.addInt(result.intValue);

      while (position < limit) {
         int next = readVarint32(bytes, position, result);
         if (tag != result.intValue) {
            break;
         }

         position = readVarint32(bytes, next, result);
         ints.addInt(result.intValue);
      }

      return position;
   }

   public static int readVarint64(byte[] bytes, int offset, ParseResult result) {
      int position = offset + 1;
      // The byte is sign-extended to long, which is why only its low seven bits are kept below.
      long first = bytes[offset];
      if (first >= 0L) {
         result.longValue = first;
         return position;
      }
      int next = offset + 2;
      byte current = bytes[position];
      long value = first & 0x7fL | (long)(current & 0x7f) << 7;
      int shift = 7;
      // The loop runs only while continuation bits stay set; for example, 0x96 0x01 gives 0x16 |
      // 1<<7 = 150 without entering the loop.
      while (current < 0) {
         current = bytes[next];
         shift += 7;
         value |= (long)(current & 0x7f) << shift;
         next++;
      }
      result.longValue = value;
      return next;
   }

   public static int readMessage(Object message, MessageSchema schema, byte[] bytes, int offset, int limit, ParseResult result) throws WireFormatException {
      int position = offset + 1;
      // The length prefix is read in place: one byte when it is below 128, otherwise the slow
      // varint path continues from the next byte.
      int length = bytes[offset];
      if (length < 0) {
         position = readVarint32Slow(length, bytes, position, result);
         length = result.intValue;
      }

      // The message has to fit before limit, not just inside the array.
      if (length < 0 || length > limit - position) {
         throw WireFormatException.truncatedMessage();
      }

      int end = position + length;
      // The schema parses only the range [position, end), and end is returned so the caller
      // resumes right after the message.
      schema.mergeFrom(message, bytes, position, end, result);
      result.objectValue = message;
      return end;
   }
}
