/*
 * Turns protocol objects into text and writes debug or error lines to the network logger for
 * request/response pairs and for incoming buffers. Both logging methods do nothing unless
 * BuildVars.LOGS_ENABLED is set. Both skip GetFile, GetWebFile, SaveFilePart and SaveBigFilePart
 * objects. Both send every object through toLogString. logIncomingBuffer reads the buffer to log
 * it, then moves the position back to where it started, so later readers see the buffer unchanged.
 */
package com.mimezo.util2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.bytes.ByteSequence;
import com.mimezo.cdn.GetFile;
import com.mimezo.cdn.GetWebFile;
import com.mimezo.cdn.SaveBigFilePart;
import com.mimezo.cdn.SaveFilePart;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.logging.BaseLogger;
import com.mimezo.regex.BytesEncoder;
import com.mimezo.regex.TextUtils2;
import com.mimezo.schema.ThemeColors;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tl2.RpcError;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlReader;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public abstract class ProtocolLogUtil {

    public static final String toLogString(TlObject tlObject) {
        if (tlObject == null) {
            return null;
        }
        // The hex id is computed before the try, so the fallback can still show it if the object's
        // toString throws.
        String constructorHex = BytesEncoder.toHex(tlObject.getConstructorId());
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(tlObject);
            builder.append("#0x");
            builder.append(constructorHex);
            return builder.toString();
        } catch (Throwable th) {
            if (BuildVars.LOGS_ENABLED) {
                AndroidLogger.netLogger.errorWithCause("Unable to serialize protocol object: ", th);
            }
            // If anything is thrown while printing, the output becomes the class's simple name and
            // id, marked "<unable to print>".
            StringBuilder builder2 = new StringBuilder();
            builder2.append(tlObject.getClass().getSimpleName());
            builder2.append("#0x");
            builder2.append(constructorHex);
            builder2.append(" <unable to print>");
            return builder2.toString();
        }
    }

    public static final void logRequestResponse(TlObject request, TlObject response, RpcError rpcError, long requestMsgId, int requestToken) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (!BuildVars.LOGS_ENABLED) {
            return;
        }
        BaseLogger baseLogger = AndroidLogger.netLogger;
        // File transfer requests are too frequent to log
        if ((request instanceof GetFile) || (request instanceof GetWebFile) || (request instanceof SaveFilePart) || (request instanceof SaveBigFilePart)) {
            return;
        }
        // When response is null, rpcError is printed on the receive line instead, and a null
        // rpcError makes toLogString return null.
        String message = TextUtils2.trimMargin(ThemeColors.newBuilder("requestMsgId=", requestMsgId, ", requestingTime=")
                .append(System.currentTimeMillis()).append(", requestToken=").append(requestToken)
                .append("\n      |➡️Send: ").append(toLogString(request)).append("\n      |⬅️Recv: ")
                .append(toLogString(response != null ? response : rpcError)).append("\n    ").toString());
        // Whether rpcError is present, not the response, decides between error and debug level.
        if (rpcError != null) {
            baseLogger.error(message);
        } else {
            baseLogger.debug(message);
        }
    }

    public static final void logIncomingBuffer(NativeByteBuffer nativeByteBuffer) {
        TlObject tlObject;
        if (!BuildVars.LOGS_ENABLED) {
            return;
        }
        BaseLogger baseLogger = AndroidLogger.netLogger;
        // The starting position is saved so the final reset can restore it on every path that
        // returns normally.
        int position = nativeByteBuffer.buffer.position();
        nativeByteBuffer.position(position);
        try {
            // A parse failure is swallowed, and the null result sends control to the raw-dump
            // branch.
            tlObject = TlReader.readObject(nativeByteBuffer);
        } catch (Throwable e) {
            tlObject = null;
        }
        try {
            if (tlObject != null) {
                boolean isGetFile = tlObject instanceof GetFile;
                if (!(isGetFile || (tlObject instanceof GetWebFile) || (tlObject instanceof SaveFilePart) || (tlObject instanceof SaveBigFilePart))) {
                    baseLogger.debug("⬅️Recv: " + toLogString(tlObject));
                }
            } else {
                nativeByteBuffer.position(position);
                // Reads the first int at the saved position as the constructor id, then rewinds so
                // the dump starts from that same byte.
                int constructorId = nativeByteBuffer.readInt(false);
                nativeByteBuffer.position(position);
                ByteSequence emptySequence = ByteSequence.EMPTY;
                ByteBuffer byteBuffer = nativeByteBuffer.buffer;
                // Copying the remaining bytes moves the buffer's position forward, and the reset
                // at the end undoes this.
                byte[] bytes = new byte[byteBuffer.remaining()];
                byteBuffer.get(bytes);
                String dump = new ByteSequence(bytes).toDisplayString();
                baseLogger.debug("⬅️Recv: 0x" + BytesEncoder.toHex(constructorId) + " (" + dump + ")");
            }
        } catch (Throwable e) {
            baseLogger.error("Unable to read unparsed message!");
        }
        // Runs after a successful parse, a failed parse, or an exception during the dump, because
        // every Throwable above is caught.
        nativeByteBuffer.position(position);
    }
}
