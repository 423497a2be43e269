/*
 * Subclass of AppContext that adds only tagged logging: asLogger builds a logger for this
 * instance, and getTag returns the fixed tag HuaweiApplicationLoader.
 */
package com.mimezo.messenger;

import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tasks2.AppContext;

public final class HuaweiApplicationLoader extends AppContext implements TaggedLogging {

    public static final int DEFAULT_VALUE = 0;
    public final String tag = "HuaweiApplicationLoader";

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    @Override
    public final String getTag() {
        return tag;
    }
}
