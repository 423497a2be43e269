package com.mimezo.encoding2;

import com.mimezo.tasks.DependencyHolder;

public abstract class SamplingRates {

    /**
     * Returns {@code holder} itself if its computed rate is set, otherwise a copy of it with a newly
     * computed rate.
     */
    public static DependencyHolder ensureSampleRate(DependencyHolder holder) {
        if ((Double) holder.computedRate != null) {
            // already calculated
            return holder;
        }
        // The first argument is null, so a fresh random value is always drawn.
        final Double computedRate =
                computeSampleRate(null, (Double) holder.sampleRate, (Boolean) holder.sampled);

        return new DependencyHolder(
                (Boolean) holder.sampled,
                (Double) holder.sampleRate,
                computedRate,
                (Boolean) holder.tracesEnabled,
                (Double) holder.randomValue);
    }

    public static Double computeSampleRate(
            Double sampleRate,
            Double samplerSampleRate,
            Boolean parentSampled) {
        if (sampleRate != null) {
            return sampleRate;
        }
        final double randomNumber = io.sentry.util.i.a().c();
        // With no rate or no parent decision, the raw random value is returned.
        if (samplerSampleRate == null || parentSampled == null) {
            return randomNumber;
        }
        // Sampled: scale the random value below the rate; not sampled: scale it above the rate.
        if (parentSampled) {
            return samplerSampleRate * randomNumber;
        } else {
            return samplerSampleRate + randomNumber * (1.0 - samplerSampleRate);
        }
    }

    public static boolean isValidSampleRate(Double rate, boolean allowOutsideRange) {
        if (rate == null) {
            return allowOutsideRange;
        } else if (rate.isNaN() || rate < 0.0 || rate > 1.0) {
            return false;
        }
        return true;
    }
}
