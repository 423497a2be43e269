/*
 * Reads and writes message objects over AbstractSerializedData streams. decodeMessage picks a
 * reader by constructor id and fills in legacy info when it is missing. encodeMessage writes the
 * message, then a trailer string built from the descriptor's attach path and, in some cases, its
 * params, then an optional forward id. computeSize runs encodeMessage into a shared size buffer to
 * measure the output.
 */
package com.mimezo.support;

import android.text.TextUtils;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.model.Message2;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.MessageEmpty;
import com.mimezo.schema.MessageExtra;
import com.mimezo.schema.MessageItem;
import com.mimezo.schema.ObjectFactory3;
import com.mimezo.schema.ThemeColors;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TlObjectReader;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.RecordSerializer;
import com.mimezo.tl2.UnknownConstructorException;

import java.nio.Buffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class PacketCodec {
    public static final MessageBase decodeMessage(
            int constructor,
            AbstractSerializedData tlStream,
            boolean throwOnError)
            throws UnknownConstructorException {
        MessageBase message;
        try {
            // This constructor is read inline as a flags int, then an int value; bit 0 of the
            // flags says an extra record follows, so flags 5 reads the extra and flags 4 leaves it
            // null.
            if (constructor == -1868117372) {
                boolean hasExtra =
                        (tlStream.readInt(true)
                                & 1)
                                != 0;
                int intValue =
                        tlStream.readInt(true);
                message =
                        new MessageEmpty(
                                intValue,
                                hasExtra
                                        ? (MessageExtra) RecordSerializer.read(
                                        TlFactory.TYPE_26,
                                        tlStream)
                                        : null);
            } else if (constructor == 721967202) {
                message = TlObjectReader.readPartialInfo(
                        tlStream);
            } else if (constructor == 940666592) {
                message = TlObjectReader.readFullInfo(
                        tlStream);
            } else if (constructor == -1654602481) {
                message = ObjectFactory3.readChatRecord(
                        tlStream);
            } else {
                // An unknown id throws here and is handled by the catch below like any other
                // failure.
                throw new UnknownConstructorException(
                        constructor,
                        new int[0]);
            }
            // Legacy info is computed only when the decoded message lacks it, so a value that is
            // already present is kept.
            if (MessageFlags.getLegacyInfo(
                    message)
                    == null)
                MessageFlags.setLegacyInfo(
                        message,
                        MessageFlags.computeLegacyInfo(
                                message));
            return message;
        } catch (Exception e) {
            // In lenient mode any failure, whether malformed data or an unknown id, gives null
            // instead of an exception.
            if (!throwOnError) {
                return null;
            }
            throw e;
        }
    }

    public static final int computeSize(
            MessageBase messageBase) {
        Intrinsics.checkNotNullParameter(
                messageBase,
                "<this>");
        // The size buffer is shared, so its counter is reset before each measurement: in
        // calculate-only mode length restarts at 0, otherwise the backing buffer is rewound so its
        // position starts at 0; without this, sizes from earlier calls would add up.
        NativeByteBuffer buffer =
                (NativeByteBuffer)
                        NativeByteBuffer.sizeBuffer
                                .get();
        if (buffer.calculateOnly) {
            buffer.length = 0;
        } else {
            ((Buffer) buffer.buffer).rewind();
        }
        // Measuring runs the full encode, so it also makes encodeMessage's changes to the
        // descriptor, such as the legacy layer and params.
        encodeMessage(
                messageBase,
                buffer);
        return !buffer.calculateOnly
                ? buffer.buffer.position()
                : buffer.length;
    }

    public static final void encodeMessage(
            MessageBase messageBase,
            AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(
                messageBase,
                "<this>");
        // The message body is written first, and the trailer built below follows it in the stream.
        messageBase.write(tlStream);
        Message2
                descriptor = messageBase.getDescriptor();
        // TextUtils.isEmpty is true for null as well as empty, so a missing path is written as a
        // single space and the string is never empty.
        String str =
                !TextUtils.isEmpty(descriptor.attachPath)
                        ? descriptor.attachPath
                        : " ";
        // A legacy message gets layer 144 and a matching legacy_layer param, with the params map
        // created if absent, before the param check below reads it.
        if (MessageFlags.isLegacy(
                messageBase)) {
            if (descriptor.params == null) {
                descriptor.params =
                        new HashMap<>();
            }
            descriptor.layer = 144;
            descriptor.params.put(
                    "legacy_layer",
                    "144");
        }
        // Extra parameters are serialized as "key|=|value||" pairs in front of the path.
        if (messageBase.getId() < 0
                || descriptor.sendState == 3
                || MessageFlags.isLegacy(
                messageBase)) {
            // Params are added only for a negative id, send state 3 or a legacy message; a legacy
            // message always holds at least legacy_layer by this point, so its trailer always
            // carries params.
            HashMap map =
                    descriptor.params;
            if (map != null && map.size() > 0) {
                // Each entry is folded into str through joinEntry, given the key plus "|=|", the
                // value, "||" and the current str; HashMap iteration order decides the order of
                // the pairs.
                for (Map.Entry entry :
                        (Set<Map.Entry>) descriptor.params
                                .entrySet()) {
                    str =
                            ThemeColors.joinEntry(
                                    new StringBuilder()
                                            .append((String)
                                                    entry
                                                            .getKey())
                                            .append("|=|"),
                                    (String)
                                            entry
                                                    .getValue(),
                                    "||",
                                    str);
                }
                str =
                        ByteArrayFormatter.appendSeparator(
                                "||",
                                str);
            }
        }
        tlStream.writeString(str);
        // The forward id is written only for a MessageItem with fwdFrom set and a negative id, so
        // the length of the stream's tail depends on these three conditions.
        if (messageBase
                instanceof MessageItem
                && ((MessageItem)
                messageBase).fwdFrom
                != null
                && messageBase.getId() < 0) {
            tlStream.writeLong(
                    descriptor.fwdMsgId);
        }
    }
}
