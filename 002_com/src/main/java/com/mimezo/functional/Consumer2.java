package com.mimezo.functional;

/**
 * Простой функциональный интерфейс потребителя
 */
public interface Consumer2 {
    /**
     * The argument is untyped, so implementations must cast and check it themselves.
     */
    void accept(Object t);
}
