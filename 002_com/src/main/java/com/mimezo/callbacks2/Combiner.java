package com.mimezo.callbacks2;

import com.mimezo.core2.Marker2;

/**
 * Простой интерфейс для функций с двумя аргументами и одним результатом
 */
public interface Combiner extends Marker2 {
    /**
     * The arguments and the result are untyped, so implementations cast them as needed.
     */
    Object combine(Object t, Object u);
}
