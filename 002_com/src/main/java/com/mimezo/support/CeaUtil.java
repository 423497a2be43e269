/*
 * Scans SEI messages in a byte buffer and forwards caption payloads to the track outputs.
 * parseSeiNalUnits reads each message's type and size and checks a short header to decide whether
 * the body holds caption data. It hands caption bodies to parseCcPayload, then jumps to the end of
 * the message. parseCcPayload copies the same caption bytes into each output and records a sample
 * for each one when a time is given.
 */
package com.mimezo.support;

import com.mimezo.extractor.TrackOutput;
import com.mimezo.tl.helper.ByteReader;
import com.mimezo.tl.helper.LogHelper;

public abstract class CeaUtil {
    
	static public void parseSeiNalUnits(long timeUs, ByteReader buffer, TrackOutput[] outputs) {
      while (true) {
        // Stops when one byte or fewer remains, so a lone trailing byte is never read as a message
        // header.
        if (buffer.bytesLeft() <= 1) {
          return;
        }
        // Payload type and size are each a run of 0xFF bytes followed by a final byte
        int payloadType = 0;
        while (true) {
          if (buffer.bytesLeft() == 0) {
            payloadType = -1;
            break;
          }
          int typeByte = buffer.readUnsignedByte();
          payloadType += typeByte;
          if (typeByte != 255) {
            break;
          }
        }
        int payloadSize = 0;
        while (true) {
          if (buffer.bytesLeft() == 0) {
            payloadSize = -1;
            break;
          }
          int sizeByte = buffer.readUnsignedByte();
          payloadSize += sizeByte;
          if (sizeByte != 255) {
            break;
          }
        }
        // The end is fixed before the body is read, so partial parsing never shifts where the next
        // message starts; for example, size bytes 0xFF then 0x10 sum to 271.
        int nextPosition = buffer.position + payloadSize;
        if (payloadSize == -1 || payloadSize > buffer.bytesLeft()) {
          LogHelper.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
          nextPosition = buffer.limit;
        } else if (payloadType == 4 && payloadSize >= 8) {
          int countryCode = buffer.readUnsignedByte();
          int providerCode = (buffer.readUnsignedByte() << 8) | buffer.readUnsignedByte();
          int userIdentifier = providerCode == 49 ? buffer.readInt() : 0;
          int userDataTypeCode = buffer.readUnsignedByte();
          if (providerCode == 47) {
            buffer.skipBytes(1);
          }
          boolean isCaptionData = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
          if (providerCode == 49) {
            isCaptionData &= userIdentifier == 1195456820;
          }
          if (isCaptionData) {
            parseCcPayload(timeUs, buffer, outputs);
          }
        }
        buffer.setPosition(nextPosition);
      }
    }

    static public void parseCcPayload(long timeUs, ByteReader buffer, TrackOutput[] outputs) {
      int flags = buffer.readUnsignedByte();
      if ((flags & 64) != 0) {
        buffer.skipBytes(1);
        // Bit 64 gates the copy, and the low five bits count three-byte entries: flags 0x45 gives
        // 5 entries, which is 15 bytes.
        int size = (flags & 31) * 3;
        int start = buffer.position;
        for (TrackOutput output : outputs) {
          buffer.setPosition(start);
          output.sampleData(size, buffer);
          if (timeUs != -9223372036854775807L) {
            output.sampleMetadata(timeUs, 1, size, 0, null);
          }
        }
      }
    }
}
