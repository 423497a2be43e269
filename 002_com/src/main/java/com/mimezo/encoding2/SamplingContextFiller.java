/*
 * Fills in a computed sample rate on a sampling context, creating the context when null, and
 * returns it; an existing non-null d is left untouched.
 */
package com.mimezo.encoding2;

public abstract class SamplingContextFiller {

    public static io.sentry.c applySamplingDecision(
            io.sentry.c samplingContext,
            Boolean sampled,
            Double sampleRate,
            Double random) {
        if (samplingContext == null) {
            samplingContext = new io.sentry.c();
        }

        if (samplingContext.d == null) {
            final Double contextRate = samplingContext.c;
            // A non-null c takes precedence over the sampleRate argument, and a non-null random is
            // returned by computeSampleRate as it is.
            final Double backingSampleRate = contextRate != null ? contextRate : sampleRate;
            final Double computedRate =
                    SamplingRates.computeSampleRate(random, backingSampleRate, sampled);

            if (samplingContext.e) {
                samplingContext.d = computedRate;
            }
        }

        return samplingContext;
    }
}
