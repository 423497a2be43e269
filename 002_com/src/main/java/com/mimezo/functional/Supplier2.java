package com.mimezo.functional;

/**
 * Простой функциональный интерфейс поставщика значений
 */
public interface Supplier2 {
    /**
     * The result is untyped, so callers cast it to the expected type.
     */
    Object get();
}
