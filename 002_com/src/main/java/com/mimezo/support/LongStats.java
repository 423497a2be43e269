/*
 * Copies six values out of a RawFields object into final Long fields, in the same order.
 */
package com.mimezo.support;

import com.mimezo.data.RawFields;

public final class LongStats {
    public final Long first;
    public final Long second;
    public final Long third;
    public final Long fourth;
    public final Long fifth;
    public final Long sixth;

    public LongStats(RawFields valueMap) {
        // Each cast keeps null as null but throws ClassCastException if the stored value is not a
        // Long.
        this.first = (Long) valueMap.firstValue;
        this.second = (Long) valueMap.secondValue;
        this.third = (Long) valueMap.thirdValue;
        this.fourth = (Long) valueMap.fourthValue;
        this.fifth = (Long) valueMap.fifthValue;
        this.sixth = (Long) valueMap.sixthValue;
    }
}
