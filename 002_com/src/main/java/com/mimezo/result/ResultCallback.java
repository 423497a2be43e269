/*
 * Callback receiving one result object on failure or on success.
 */
package com.mimezo.result;

import com.huawei.location.lite.common.chain.a;

public interface ResultCallback {
    void onFailure(a p0);

    void onSuccess(a p0);
}
