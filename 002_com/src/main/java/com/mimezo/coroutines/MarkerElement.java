/*
 * Element subtype that adds no members beyond those of CoroutineElement.
 */
package com.mimezo.coroutines;

public interface MarkerElement extends CoroutineElement {
}
