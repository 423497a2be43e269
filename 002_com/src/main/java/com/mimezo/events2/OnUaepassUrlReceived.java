/*
 * An event carrying a url string. It implements EventKey, yet getKey returns the static Companion
 * key, so all instances share that one key; equality compares url null-safely.
 */
package com.mimezo.events2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class OnUaepassUrlReceived implements Event, EventKey {

	public static final SimpleEventKey Companion = new SimpleEventKey();
	public final String url;

	public OnUaepassUrlReceived(String url) {
		this.url = url;
	}

	@Override
	public final EventKey getKey() {
		// Returned for every instance, whatever url it holds.
		return Companion;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OnUaepassUrlReceived)) {
			return false;
		}
		OnUaepassUrlReceived other = (OnUaepassUrlReceived) o;
		// Two null urls compare equal here.
		if (!Intrinsics.areEqual(url, other.url)) {
			return false;
		}
		return true;
	}

	/**
	 * hashCode dereferences url, so it must be non-null; equals goes through Intrinsics.areEqual.
	 */
	@Override
	public final int hashCode() {
		return url.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder s = new StringBuilder("OnUaepassUrlReceived(url=");
		return ToStringHelper.closeWithObject(s, url, ')');
	}
}
