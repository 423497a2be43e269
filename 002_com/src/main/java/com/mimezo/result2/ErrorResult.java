/*
 * Result holding a single int cause. Equality and hashCode use only that value, so instances with
 * the same cause are interchangeable, and toString prints Error(cause=N).
 */
package com.mimezo.result2;

import com.mimezo.core4.ToStringHelper;

/**
 * Failure variant carrying an error cause code.
 */
public final class ErrorResult implements Result {
	public final int cause;

	public ErrorResult(int cause) {
		this.cause = cause;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		return o instanceof ErrorResult && cause == ((ErrorResult) o).cause;
	}

	@Override
	public final int hashCode() {
		return cause;
	}

	@Override
	public final String toString() {
		return ToStringHelper.appendIntAndChar(new StringBuilder("Error(cause="), cause, ')');
	}
}
