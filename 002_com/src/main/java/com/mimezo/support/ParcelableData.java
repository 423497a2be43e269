/*
 * Carries a set of values across an Android Parcel, written as one framed object of numbered
 * fields. writeToParcel emits the fields in the order of their numbers, 2 through 18, one number
 * per field, and CREATOR provides the reading side.
 */
package com.mimezo.support;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import com.mimezo.parcel.ParcelableBase;

public final class ParcelableData extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new ParcelableCreator(10);
    public int id;
    public String name;
    public String label;
    public int count;
    public Point[] points;
    public FirstItem firstItem;
    public SecondItem secondItem;
    public ConstructorDescriptorB thirdItem;
    public FourthItem fourthItem;
    public FifthItem fifthItem;
    public SixthItem sixthItem;
    public SeventhItem seventhItem;
    public EighthItem eighthItem;
    public NinthItem ninthItem;
    public byte[] data;
    public boolean enabled;
    public double ratio;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        // The position returned here is what finishObject is given at the end to close the object,
        // so it must be called only after every field is written.
        int headerPosition = ParcelWriter.beginObject(20293, dest);
        // Fixed-size values get a header with their field number and byte size, 4 for an int and 8
        // for a double, and are then written raw with the plain Parcel call; the writeString,
        // writeParcelable and array helpers take only the number.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.id);
        ParcelWriter.writeString(dest, 3, this.name);
        ParcelWriter.writeString(dest, 4, this.label);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.count);
        ParcelWriter.writeTypedArray(dest, 6, this.points, i);
        ParcelWriter.writeParcelable(dest, 7, this.firstItem, i);
        ParcelWriter.writeParcelable(dest, 8, this.secondItem, i);
        ParcelWriter.writeParcelable(dest, 9, this.thirdItem, i);
        ParcelWriter.writeParcelable(dest, 10, this.fourthItem, i);
        ParcelWriter.writeParcelable(dest, 11, this.fifthItem, i);
        ParcelWriter.writeParcelable(dest, 12, this.sixthItem, i);
        ParcelWriter.writeParcelable(dest, 13, this.seventhItem, i);
        ParcelWriter.writeParcelable(dest, 14, this.eighthItem, i);
        ParcelWriter.writeParcelable(dest, 15, this.ninthItem, i);
        ParcelWriter.writeByteArray(dest, 16, this.data);
        ParcelWriter.writeHeader(dest, 17, 4);
        // The boolean goes out as an int, 1 for true and 0 for false.
        dest.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(dest, 18, 8);
        dest.writeDouble(this.ratio);
        ParcelWriter.finishObject(headerPosition, dest);
    }
}
