/*
 * Response body whose resCode decides the outcome: 0 means success, and the initial -1 counts as
 * failure unless a value is set. getErrorMessage takes its text from ErrorCodes for that code.
 */
package com.mimezo.upload;

import com.mimezo.binding.AlternateName;
import com.mimezo.errors.ErrorCodes;
import com.mimezo.http.BaseResponse;

class ServerResponse extends BaseResponse {
    @AlternateName("resCode")
    private int resultCode = -1;

    private ServerResponse() {
    }

    @Override
    public final String getErrorMessage() {
        return ErrorCodes.messageFor(resultCode);
    }

    @Override
    public final boolean isSuccess() {
        return resultCode == 0;
    }
}
