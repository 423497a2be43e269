/*
 * Decodes TL objects from a stream. readObject reads a 32-bit constructor id and passes it to
 * deserialize. deserialize handles vectors, gzip-packed data, RPC errors and RPC results itself,
 * and sends every other id to a BareFactory taken from a lazily built map. Vector items, packed
 * contents and RPC result payloads are read by recursing into readObject, so objects can nest.
 */
package com.mimezo.tl2;

import com.mimezo.vectors.ObjectList;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public abstract class TlReader {

    /**
     * The map from constructor id to BareFactory is built once, on first lookup, from
     * TlReaders.INSTANCE.
     */
    public static final kotlin.Lazy readers = kotlin.LazyKt.lazy(() -> TlReaders.INSTANCE);

    public static TlObject deserialize(int constructorId, AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        Intrinsics.checkNotNullParameter(stream, "stream");

        if (constructorId == Vector_ID) {
            int count = stream.readInt32(true);
            // Initial capacity is capped at 1024 so a large count read from the stream does not
            // preallocate; the list still grows to hold every item, and a count of 0 gives an
            // empty list.
            ObjectList list = new ObjectList(Math.min(count, 1024));
            for (int i = 0; i < count; i++) {
                // Each element carries its own constructor id, so one vector may hold objects of
                // mixed types.
                list.add(readObject(stream));
            }
            return list;
        }
        if (constructorId == GZIP_PACKED_ID) {
            // The packed payload is a byte array holding a gzip stream, whose decompressed bytes
            // are decoded as one object with its own constructor id.
            byte[] data = stream.readByteArray(true);
            Intrinsics.checkNotNullExpressionValue(data, "readByteArray(...)");
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
            TlObject result;
            try {
                // available() on an inflating stream reports only 0 or 1, so the starting capacity
                // is 8192 in practice; the output buffer grows as needed.
                int maxOutputSize = Math.max(8192, gzipInputStream.available());
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(maxOutputSize);
                byte[] buffer = new byte[8192];
                int bytesRead = gzipInputStream.read(buffer);
                while (bytesRead >= 0) {
                    outputStream.write(buffer, 0, bytesRead);
                    bytesRead = gzipInputStream.read(buffer);
                }
                byte[] bytes = outputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
                // The decompressed bytes go into a fresh NativeByteBuffer, so the outer stream
                // stays positioned just past the packed array.
                result = readObject(new NativeByteBuffer(bytes));
            } catch (Throwable th) {
                // On any failure the gzip stream is closed with the original error kept as
                // primary, and that error is then rethrown; the success path closes it below.
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(gzipInputStream, th);
                }
            }
            gzipInputStream.close();
            return result;
        }

        if (constructorId == RPC_ERROR_ID) {
            int code = stream.readInt32(true);
            String message = stream.readString(true);
            // A null message read from the stream fails here instead of producing an RpcError with
            // a null message.
            Intrinsics.checkNotNull(message);
            RpcError error = new RpcError();
            error.code = code;
            error.message = message;
            return error;
        }
        if (constructorId == RPC_RESULT_ID) {
            long reqMsgId = stream.readInt64(true);
            TlObject result = readObject(stream);
            RpcResult rpcResult = new RpcResult();
            rpcResult.reqMsgId = reqMsgId;
            rpcResult.result = result;
            return rpcResult;
        }

        // Boxed id lookup. Any id not handled above must be registered in the map, or decoding
        // stops with an UnknownConstructorException that lists no expected ids.
        BareFactory reader = ((Map<Integer, BareFactory>) readers.getValue()).get(constructorId);
        if (reader == null) {
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        return reader.read(stream);
    }

    public static TlObject readObject(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int id = stream.readInt32(true);
        TlObject result = deserialize(id, stream);
        // A null from deserialize fails here, so readObject never returns null.
        Intrinsics.checkNotNull(result);
        return result;
    }

    public static final int Vector_ID = 481674261;
    private static final int GZIP_PACKED_ID = 812830625;
    private static final int RPC_ERROR_ID = 558156313;
    private static final int RPC_RESULT_ID = -212046591;
}
