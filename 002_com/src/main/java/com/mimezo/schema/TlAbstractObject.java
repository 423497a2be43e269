/*
 * Empty abstract base whose only role is to implement UpdateMarker2.
 */
package com.mimezo.schema;

public abstract class TlAbstractObject implements UpdateMarker2 {
}
