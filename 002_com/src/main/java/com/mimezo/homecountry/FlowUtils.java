/*
 * Wraps a FlowSource in a new FlowCollector after a Kotlin null check that reports the parameter
 * as the receiver.
 */
package com.mimezo.homecountry;

import com.mimezo.gp.FlowCollector;
import com.mimezo.gp.FlowSource;
import kotlin.jvm.internal.Intrinsics;

public abstract class FlowUtils {
    public static final FlowCollector asFlow(FlowSource source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new FlowCollector(source);
    }
}
