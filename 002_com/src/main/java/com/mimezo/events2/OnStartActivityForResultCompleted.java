/*
 * An event holding a possibly null Intent and a success flag. All instances share the static
 * Companion key, and equality and hashing use both fields.
 */
package com.mimezo.events2;

import com.mimezo.core4.ToStringHelper;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class OnStartActivityForResultCompleted implements Event {

	public static final SimpleEventKey Companion = new SimpleEventKey();
	public final Intent data;
	public final boolean success;

	public OnStartActivityForResultCompleted(Intent data, boolean success) {
		this.data = data;
		this.success = success;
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
		if (!(o instanceof OnStartActivityForResultCompleted)) {
			return false;
		}
		OnStartActivityForResultCompleted other = (OnStartActivityForResultCompleted) o;
		if (!Intrinsics.areEqual(data, other.data)) {
			return false;
		}
		if (success != other.success) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Intent data = this.data;
		// 1231 and 1237 are the Boolean.hashCode values for true and false, and a null data counts
		// as 0, so a null Intent with success true hashes to 1231.
		return (success ? 1231 : 1237) + ((data == null ? 0 : data.hashCode()) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("OnStartActivityForResultCompleted(data=");
		sb.append(data);
		sb.append(", success=");
		return ToStringHelper.appendAndClose(sb, success, ')');
	}
}
