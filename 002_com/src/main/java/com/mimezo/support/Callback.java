/*
 * Abstract receiver that is handed either a failure or a MetadataRepo result.
 */
package com.mimezo.support;

import com.mimezo.homecountry.MetadataRepo;

public abstract class Callback {
    public abstract void onError(Throwable t);

    public abstract void onResult(MetadataRepo result);
}
