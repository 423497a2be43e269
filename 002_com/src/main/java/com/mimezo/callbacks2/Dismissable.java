/*
 * Declares no members; it only extends the Marker2 interface.
 */
package com.mimezo.callbacks2;

import com.mimezo.core2.Marker2;

public interface Dismissable extends Marker2 {
}
