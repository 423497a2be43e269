/*
 * Key that matches nothing but itself, since it inherits identity equals and hashCode.
 */
package com.mimezo.events2;

public final class SimpleEventKey implements EventKey {
}
