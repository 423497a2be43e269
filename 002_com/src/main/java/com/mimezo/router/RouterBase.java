/*
 * Abstract class with no members; it serves only as a type.
 */
package com.mimezo.router;

public abstract class RouterBase {
}
