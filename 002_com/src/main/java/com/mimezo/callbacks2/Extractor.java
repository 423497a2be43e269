package com.mimezo.callbacks2;

import com.mimezo.core2.Marker2;

/**
 * Простой интерфейс для функций с одним аргументом и результатом
 */
public interface Extractor extends Marker2 {
    /**
     * PropertyExtractor implements this, and ExtractorFunction adapts it to
     * java.util.function.Function.
     */
    Object extract(Object obj);
}
