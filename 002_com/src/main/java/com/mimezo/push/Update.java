/*
 * Memberless marker type that push value classes such as DcUpdate and Skip implement.
 */
package com.mimezo.push;

public interface Update {
}
