/*
 * A BaseApiCall that reports the name crypto and adds nothing else.
 */
package com.mimezo.credential;

import com.mimezo.apicall.BaseApiCall;

public final class CryptoTag extends BaseApiCall {
    @Override
    public String getName() {
        return "crypto";
    }
}
