/*
 * Empty abstract class with no members or behaviour.
 */
package com.mimezo.context;

public abstract class ContextProvider {
}
