package com.mimezo.callbacks2;

import com.mimezo.core2.Marker2;

/**
 * Простой интерфейс для обратных вызовов
 */
public interface Action extends Marker2 {
    /**
     * AnimationCompletionListener and DebounceContext ignore the returned Object.
     */
    Object run();
}
