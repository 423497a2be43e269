/*
 * Empty marker type with no members; GroupCallConfiguration implements it.
 */
package com.mimezo.groupcall;

public interface GroupCallState {
}
