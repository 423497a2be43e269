/*
 * Converts a long from one TimeUnitKind to another by calling convert on the target's timeUnit
 * with the source's timeUnit. Both kinds must be non-null.
 */
package com.mimezo.homecountry;

import com.mimezo.go.TimeUnitKind;
import kotlin.jvm.internal.Intrinsics;

public abstract class UnitConverter {
    public static final long convert(long value, TimeUnitKind sourceUnit, TimeUnitKind targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }
}
