/*
 * Formats network traffic for the network log, and only while network logging is on: raw incoming
 * buffers, request/response pairs with timing, and single protocol objects. Objects are dumped
 * either through the schema decoder or as JSON from a Gson instance that drops private field
 * names. File-transfer requests are never written. onUnparsedMessage restores the buffer position
 * it found, so its caller can keep reading.
 */
package com.mimezo.core.logging

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mimezo.messenger.BuildVars.LOGS_NETWORK_ENABLED
import com.mimezo.messenger.SharedConfig
import com.mimezo.net.RpcError
import com.mimezo.net.TlMessage
import com.mimezo.net.TlSchemaMessage
import com.mimezo.net.schema.upload.GetFile
import com.mimezo.net.schema.upload.GetWebFile
import com.mimezo.net.schema.upload.SaveBigFilePart
import com.mimezo.net.schema.upload.SaveFilePart
import com.mimezo.tgnet.NativeByteBuffer
import com.mimezo.tgnet.TLObject
import com.mimezo.tgnet.TLRPC.TL_upload_getFile
import com.mimezo.tgnet.TLRPC.TL_upload_getWebFile
import com.mimezo.tgnet.TLRPC.TL_upload_saveBigFilePart
import com.mimezo.tgnet.TLRPC.TL_upload_saveFilePart
import okio.ByteString.Companion.toByteString
import kotlin.text.toHexString
import kotlin.text.trimMargin

// Fields holding private data are left out of logged objects.
internal val gson: Gson by lazy {
    // Matching is by field name only, in any class, so every field called "message" is dropped;
    // shouldSkipClass excludes no class.
    val privateFields = hashSetOf<String>().apply {
        add("message")
        add("phone")
        add("about")
        add("status_text")
        add("bytes")
        add("secret")
        add("stripped_thumb")
        add("networkType")
        add("disableFree")
    }
    GsonBuilder()
        .addSerializationExclusionStrategy(
            object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes): Boolean {
                    return f.name in privateFields
                }

                override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                    return false
                }
            }
        )
        .create()
}

internal fun onUnparsedMessage(buff: NativeByteBuffer) {
    if (!LOGS_NETWORK_ENABLED) {
        return
    }
    val logger = Logger.network
    // Saved so each exit path puts the buffer back where it was.
    val position = buff.position()
    buff.position(position)
    try {
        val parsedMessage = TlSchemaMessage.unsafeDecodeFull(buff)
        // When the schema decoder can't read it, the log shows the first int32 as the constructor
        // in hex plus a hex dump of the buffer.
        if (parsedMessage == null) {
            buff.position(position)
            val constructor = buff.readInt32(false)
            buff.position(position)
            val body = buff.buffer.toByteString().hex()
            logger.d("⬅️Recv: 0x${constructor.toHexString()} ($body)")
        } else {
            if (!parsedMessage.isObjectNotAllowed()) {
                logger.d("⬅️Recv: ${parsedMessage.dumpObject()}")
            } else {
                buff.position(position)
                return
            }
        }
    } catch (err: Throwable) {
        // The failure is logged without the throwable; the position is still restored below.
        logger.e("Unable to read unparsed message!")
    }
    buff.position(position)
}

internal fun dumpResponseAndRequest(
    request: TlMessage,
    message: TlMessage?,
    rpcError: RpcError?,
    requestMsgId: Long,
    requestingTimeStart: Long,
    requestToken: Int,
) {
    if (!LOGS_NETWORK_ENABLED) {
        return
    }
    val logger = Logger.network
    // Only the request decides whether the pair is skipped, so the reply to a file-transfer
    // request is never logged either.
    val isNotAllowed = request.isObjectNotAllowed()
    if (!isNotAllowed) {
        // trimMargin strips everything up to "|" on the indented lines and drops the blank last
        // line, leaving three lines. A start of 1000 with the clock at 1250 gives
        // requestingTime=250.
        val msg = buildString {
            append("requestMsgId=").append(requestMsgId)
            append(", requestingTime=").append(System.currentTimeMillis() - requestingTimeStart)
            append(", requestToken=").append(requestToken)
            append("\n      |➡️Send: ").append(request.dumpObject())
            // If both message and rpcError are null, the Recv line reads null.
            append("\n      |⬅️Recv: ").append((message ?: rpcError).dumpObject())
            append("\n    ")
        }.trimMargin()
        if (rpcError != null) {
            logger.e(msg)
        } else {
            logger.d(msg)
        }
    }
}

internal fun TlMessage?.dumpObject(): String? {
    if (this == null) return null
    // The object is encoded into a buffer sized by getEncodedSize, rewound and decoded by the
    // schema decoder. A successful decode is dumped; otherwise it falls back to the Gson form
    // below.
    if (SharedConfig.debugEnableBetaFeatures == true && this is TLObject) {
        // Re-encode the object and decode it with the schema decoder for a richer dump.
        val buffer = NativeByteBuffer(getEncodedSize())
        try {
            buffer.forceMatchSchema = true
            val position = buffer.position()
            serializeToStream(buffer)
            buffer.position(position)
            val messageLibrary = TlSchemaMessage.unsafeDecodeFull(buffer)
            buffer.reuse()
            if (messageLibrary != null) {
                return messageLibrary.dumpObject()
            }
        } catch (err: Throwable) {
            // The failure log includes a hex dump of the buffer; if building that fails too, both
            // errors are logged instead.
            if (LOGS_NETWORK_ENABLED) {
                runCatching {
                    val hex = buffer.buffer.toByteString().hex()
                    Logger.network.e(
                        "Unable to serialize protocol object ${javaClass.simpleName}#0x${getConstructor().toHexString()} of size ${getEncodedSize()}: $hex",
                        err
                    )
                    buffer.reuse()
                }.onFailure { e->
                    Logger.network.e(e)
                    Logger.network.e("Unable to serialize protocol object", err)
                }
            }
        }
    }
    // Int.toHexString pads to eight digits, so constructor 255 prints as 0x000000ff.
    val value = getConstructor().toHexString()
    // A TLObject prints as JSON without the excluded fields, plus its class name and constructor;
    // other messages use toString. A throw yields a placeholder.
    return runCatching {
        if (this is TLObject) {
            "${gson.toJson(this)}#${javaClass.simpleName}#0x$value"
        } else {
            "${toString()}#0x$value"
        }
    }.getOrElse { err ->
        if (LOGS_NETWORK_ENABLED) {
            Logger.network.e("Unable to serialize protocol object: ", err)
        }
        "${javaClass.simpleName}#0x$value <unable to print>"
    }
}

// File transfer requests are not logged.
internal fun TlMessage.isObjectNotAllowed(): Boolean {
    // Four transfer operations are listed twice, once as TLRPC classes and once as schema classes,
    // so either encoding is matched.
    return this is TL_upload_getFile ||
        this is TL_upload_getWebFile ||
        this is TL_upload_saveFilePart ||
        this is TL_upload_saveBigFilePart ||
        this is GetFile ||
        this is GetWebFile ||
        this is SaveFilePart ||
        this is SaveBigFilePart
}
