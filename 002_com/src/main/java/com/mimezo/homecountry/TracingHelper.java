/*
 * Checks tracer, label and executor for null, then passes a gk.e0 built from executor, tracer,
 * label, block and a fresh f1.z to ic.a.
 */
package com.mimezo.homecountry;

import com.mimezo.support.ic;

import java.util.concurrent.Executor;

public abstract class TracingHelper {
    public static final com.mimezo.i2.k launch(com.mimezo.i2.k tracer, String label, Executor executor, com.mimezo.vn.a block) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tracer, "tracer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executor, "executor");
        com.mimezo.f1.z future = new com.mimezo.f1.z(0);
        ic.a(new com.mimezo.gk.e0(executor, tracer, label, block, future));
        // The value returned is a new i2.k created with 0, not the tracer argument.
        return new com.mimezo.i2.k(0);
    }
}
