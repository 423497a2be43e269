package com.mimezo.tasks2;

/**
 * Interface with no members, usable only as a type marker.
 */
public interface EmptyMarker {
}
