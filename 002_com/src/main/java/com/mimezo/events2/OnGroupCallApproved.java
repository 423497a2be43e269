/*
 * An event carrying an InputGroupCall. All instances report the one static Companion key, and
 * equality, hashing and text follow the carried value.
 */
package com.mimezo.events2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputGroupCall;

public final class OnGroupCallApproved implements Event {

	public static final SimpleEventKey Companion = new SimpleEventKey();
	public final InputGroupCall inputGroupCall;

	public OnGroupCallApproved(InputGroupCall inputGroupCall) {
		this.inputGroupCall = inputGroupCall;
	}

	@Override
	public final EventKey getKey() {
		return Companion;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OnGroupCallApproved)) {
			return false;
		}
		OnGroupCallApproved other = (OnGroupCallApproved) o;
		// Null-safe comparison: two null calls compare equal.
		if (!Intrinsics.areEqual(inputGroupCall, other.inputGroupCall)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Dereferences inputGroupCall, so it must be non-null here despite the null-safe equals.
		return inputGroupCall.hashCode();
	}

	@Override
	public final String toString() {
		return "OnGroupCallApproved(inputGroupCall=" + inputGroupCall + ")";
	}
}
