/*
 * Implements the context operations of a single coroutine element: lookup by key, removal by key,
 * and joining with another context, with keys compared by null-safe equality.
 */
package com.mimezo.homecountry;

import com.mimezo.tasks.FunctionDispatcher;
import com.mimezo.coroutines.CoroutineContext;
import com.mimezo.coroutines.CoroutineElement;
import com.mimezo.coroutines.CoroutineKey;
import com.mimezo.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineContextHelper {
    public static CoroutineElement getElement(CoroutineElement coroutine_element, CoroutineKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A key match returns the element itself, and any other key returns null.
        return Intrinsics.areEqual(coroutine_element.getKey(), key) ? coroutine_element : null;
    }

    public static CoroutineContext minusKey(CoroutineElement coroutine_element_this, CoroutineKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing the element's own key leaves the empty context; any other key returns the
        // element unchanged.
        return Intrinsics.areEqual(coroutine_element_this.getKey(), key) ? EmptyCoroutineContext.INSTANCE : coroutine_element_this;
    }

    public static CoroutineContext plus(CoroutineElement coroutine_element, CoroutineContext coroutine_context) {
        Intrinsics.checkNotNullParameter(coroutine_context, "context");
        // Against the empty context, compared by identity, the result is the element alone; any
        // other context is folded, starting from the element.
        return coroutine_context == EmptyCoroutineContext.INSTANCE ? coroutine_element : (CoroutineContext) coroutine_context.fold(coroutine_element, new FunctionDispatcher(7));
    }
}
