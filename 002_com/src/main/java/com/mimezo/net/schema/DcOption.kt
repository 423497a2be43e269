/*
 * Holds one data-center connection option and converts it to and from a binary stream. encodeBody
 * packs five booleans and the presence of a secret into one flags word, then writes the fields in
 * a fixed order. The companion decoder reads them back in that same order, and encodedSize
 * predicts the byte count.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class DcOption(

    @JvmField var ipv6: Boolean,

    @JvmField var mediaOnly: Boolean,

    @JvmField var tcpoOnly: Boolean,

    @JvmField var cdn: Boolean,

    @JvmField var static: Boolean,

    @JvmField var id: Int,

    @JvmField var ipAddress: String,

    @JvmField var port: Int,

    @JvmField var secret: ByteArray?,

    ) : TlType, TlMessage {





    /**
     * Secrets are compared by content, so two null secrets, or two arrays with equal bytes, count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DcOption) return false
        return ipv6 == other.ipv6 && mediaOnly == other.mediaOnly && tcpoOnly == other.tcpoOnly && cdn == other.cdn && static == other.static && id == other.id && ipAddress == other.ipAddress && port == other.port && secret.contentEquals(other.secret)
    }

    
    
    
    

    override val encodedSize: Int get() {
		// length prefix and padding of the optional secret
		val secret = secret
		var secretSize = 0
		if (secret != null) {
			secretSize = secret.size
			// Example: a 16-byte secret takes 1 prefix byte, giving 17; 17 and 3 is 1, so 3
			// padding bytes round it up to 20.
			secretSize += if (secretSize < 254) 1 else 4
			val secretPadding = secretSize and 3
			secretSize += if (secretPadding == 0) 0 else 4 - secretPadding
		}
		// length prefix and padding of the address string
		var ipAddressSize = TlString.encodedSize(ipAddress)
		ipAddressSize += if (ipAddressSize < 254) 1 else 4
		val ipAddressPadding = ipAddressSize and 3
		ipAddressSize += if (ipAddressPadding == 0) 0 else 4 - ipAddressPadding
		// Adds both padded variable parts to a fixed 16 bytes.
		return secretSize +
		4+8+
		ipAddressSize+
		4
	}
    
    override fun encodeBody(stream: AbstractSerializedData) {
		// Bits 0 to 4 carry the booleans and bit 10 marks a present secret; unsafeDecodeBody tests
		// these same bits.
		val flags = (if (ipv6) 1 else 0) or
		(if (mediaOnly) 2 else 0) or
		(if (tcpoOnly) 4 else 0) or
		(if (cdn) 8 else 0) or
		(if (static) 16 else 0) or
		(if (secret != null) 1024 else 0)
		stream.writeInt32(flags)
		
		// The write order must match the read order in unsafeDecodeBody, or every later field is
		// read from the wrong bytes.
		stream.writeInt32(id)
		stream.writeString(ipAddress)
		stream.writeInt32(port)
        
		if(secret != null) stream.writeByteArray(secret!!)
	}

	override fun hashCode(): Int {
		// Uses the secret's content hash so that objects equal under equals also hash alike.
		return Objects.hash(ipv6,mediaOnly,tcpoOnly,cdn,static,id,ipAddress,port,secret.contentHashCode())
	}

	override val constructor: Int get() {
		return 0x18b7a10d
	}
	
	
	
	
	

    companion object : TlMessageDecoder<DcOption> {
		override val constructor: Int get() {
			return 0x18b7a10d
		}
		
		override fun unsafeDecodeBody(stream: AbstractSerializedData): DcOption {
			val flags = stream.readInt32(true)
			// The secret is read only when bit 10 is set; otherwise it is left null.
			return DcOption(	(flags and (1 shl 0)) != 0,
							(flags and (1 shl 1)) != 0,
							(flags and (1 shl 2)) != 0,
							(flags and (1 shl 3)) != 0,
							(flags and (1 shl 4)) != 0,
							stream.readInt32(true),	stream.readString(true),	stream.readInt32(true),	if((flags and (1 shl 10)) != 0) stream.readByteArray(true) else null)
		}
	}

	override fun toString(): String {
		return "DcOption(ipv6=$ipv6, mediaOnly=$mediaOnly, tcpoOnly=$tcpoOnly, cdn=$cdn, static=$static, id=$id, ipAddress=$ipAddress, port=$port, secret=${secret.contentToString()})"
	}


}
