/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.mimezo.support;

public abstract class MarkerBase
{
}
