package com.mimezo.callbacks2;

import com.mimezo.core2.Marker2;

/**
 * Простой интерфейс для функций с тремя аргументами и одним результатом
 */
public interface TriFunction extends Marker2 {
    /**
     * All three arguments and the result are Object, with no type checks here.
     */
    Object invoke(Object t, Object u, Object v);
}
