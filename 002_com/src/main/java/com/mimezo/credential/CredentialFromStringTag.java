/*
 * A BaseApiCall that reports the name credentialFromString and nothing more.
 */
package com.mimezo.credential;

import com.mimezo.apicall.BaseApiCall;

public final class CredentialFromStringTag extends BaseApiCall {
    @Override
    public String getName() {
        return "credentialFromString";
    }
}
