/*
 * Parcelable pair of strings, written as fields 1 and 2 inside a header block.
 */
package com.mimezo.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimezo.parcel.ParcelableBase;

public final class StringPair extends ParcelableBase {
	public static final Parcelable.Creator<StringPair> CREATOR = new ParcelableCreator(24);
	public final String first;
	public final String second;

	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The value from beginHeader goes back to finishHeader to close the block; first and then
		// second are written between the two calls.
		int headerStart = Preconditions.beginHeader(20293, dest);
		Preconditions.writeString(dest, 1, this.first);
		Preconditions.writeString(dest, 2, this.second);
		Preconditions.finishHeader(headerStart, dest);
	}
}
