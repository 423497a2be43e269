package com.mimezo.homecountry

import com.mimezo.jn.j
import java.util.Collections

/**
 * Finalizes the builder's backing map and returns the builder,
 * or the shared empty instance when it holds nothing.
 */
public fun buildMap(builder: j): j {
    val backing = builder.a
    backing.b()
    backing.m = true
    // An empty result returns the shared j.b, not the given builder.
    return if (backing.i > 0) builder else j.b
}

/**
 * Creates a new read-only Set containing [element].
 */
public fun singletonSet(element: Any?): Set<Any?> {
    return Collections.singleton(element)
}
