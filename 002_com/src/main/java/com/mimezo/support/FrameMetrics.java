/*
 * Parcelable value holding five frame measurements, written in a field-tagged layout through the
 * Preconditions helpers.
 */
package com.mimezo.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimezo.parcel.ParcelableBase;

public final class FrameMetrics extends ParcelableBase {
	public static final Parcelable.Creator<FrameMetrics> CREATOR = new ParcelableCreator(8);
	public final int flags;
	public final int x;
	public final int y;
	public final long timestamp;
	public final int quality;

	public FrameMetrics(int flags, int x, int y, long timestamp, int quality) {
		this.flags = flags;
		this.x = x;
		this.y = y;
		this.timestamp = timestamp;
		this.quality = quality;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// Each writeHeader names a field id, 2 to 6, and the byte length of the value written
		// right after it: 4 for each int, 8 for the long timestamp. finishHeader closes the block
		// opened here.
		int n = Preconditions.beginHeader(20293, out);
		Preconditions.writeHeader(out, 2, 4);
		// Writes this.flags, the stored field, not the flags parameter of this method.
		out.writeInt(this.flags);
		Preconditions.writeHeader(out, 3, 4);
		out.writeInt(this.x);
		Preconditions.writeHeader(out, 4, 4);
		out.writeInt(this.y);
		Preconditions.writeHeader(out, 5, 8);
		out.writeLong(this.timestamp);
		Preconditions.writeHeader(out, 6, 4);
		out.writeInt(this.quality);
		Preconditions.finishHeader(n, out);
	}
}
