package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Company
import com.mimezo.net.schema.InputCompany
import com.mimezo.tgnet.AbstractSerializedData

/**
 * companies.get: the body is only the company reference; the reply is the Company.
 */
data class Get(
    var company: InputCompany,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = Get.constructor

    // the 4 is this function's own constructor
    override val encodedSize: Int get() = company.encodedSize + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        company.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Company = Company.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<Get> {
        override val constructor: Int = 1951792961

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = Get(InputCompany.unsafeDecodeFull(stream))
    }
}
