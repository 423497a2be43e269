/*
 * Collects call attributes as strings in an insertion-ordered map under the keys apiName,
 * callTime, errorMsg and statusCode, and leaves getName to subclasses. markCallTime also records a
 * System.nanoTime start mark in startNanos.
 */
package com.mimezo.apicall;

import java.util.LinkedHashMap;

public abstract class BaseApiCall implements ApiCall {
    public long startNanos;
    /**
     * This is a raw LinkedHashMap, so a second put of the same key replaces the value but keeps
     * the key's first position.
     */
    public final LinkedHashMap params = new LinkedHashMap();

    public final void setApiName(String name) {
        params.put("apiName", name);
    }

    public final void markCallTime() {
        startNanos = System.nanoTime();
        String callTime = String.valueOf(System.currentTimeMillis());
        params.put("callTime", callTime);
    }

    public final void setErrorMsg(String errorMsg) {
        params.put("errorMsg", errorMsg);
    }

    public final void setStatusCode(int error) {
        String statusCode = String.valueOf(error);
        params.put("statusCode", statusCode);
    }
}
