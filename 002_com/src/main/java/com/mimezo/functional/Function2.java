package com.mimezo.functional;

/**
 * Простой функциональный интерфейс функции с одним аргументом
 */
public interface Function2 {
    /**
     * Both the argument and the result are Object, so callers cast the returned value.
     */
    Object apply(Object t);
}
