/*
 * Describes a geographic point with latitude, longitude and an optional accuracy radius, and
 * serializes it as a presence word, both coordinates as doubles, then the radius when present. The
 * coordinates can be changed through setters, while the radius is fixed at construction.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Objects;

public final class InputGeoPointItem implements InputChatBase {
    public double latitude;
    public double longitude;
    public final Integer accuracyRadius;

    public InputGeoPointItem(double latitude, double longitude, Integer accuracyRadius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracyRadius = accuracyRadius;
    }

    /**
     * Defaults to 0.0, 0.0 with no radius, so the presence word written for it is 0.
     */
    public InputGeoPointItem() {
        this(0.0d, 0.0d, null);
    }

    @Override public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }
    @Override public final int getSize() {
        int _size = 0;
        Integer _i_accuracyRadius = accuracyRadius; if (_i_accuracyRadius != null) { _size += 4; }
        // 24 fixed bytes: 4 for the presence word, 8 for each coordinate and 4 outside the body; a
        // radius adds 4 more, giving 32.
        _size += 24;
        return _size;
    }
    @Override public final void writeBody(AbstractSerializedData stream) {
        Integer _val = accuracyRadius;
        // Writes 1 only when accuracyRadius is non-null; the radius itself follows both
        // coordinates, not this word.
        stream.writeInt32(_val == null ? 0 : 1);
        stream.writeDouble(latitude);
        stream.writeDouble(longitude);
        if (_val != null) { Serializer.writeInteger(_val, stream); }
    }

    public static final ObjectReader CREATOR = new ObjectReader(27);

    @Override public final int getConstructorId() { return 1210199983; }
    @Override public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof InputGeoPointItem)) { return false; }
        InputGeoPointItem _i_latitude = this;
        InputGeoPointItem _i_latitude2 = (InputGeoPointItem) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode in hashCode.
        if (Double.compare(_i_latitude.latitude, _i_latitude2.latitude) != 0) { return false; }
        if (Double.compare(_i_latitude.longitude, _i_latitude2.longitude) != 0) { return false; }
        if (!Objects.equals(_i_latitude.accuracyRadius, _i_latitude2.accuracyRadius)) { return false; }
        return true;
    }
    public final void setLatitude(double val) {
        latitude = val;
    }
    public final void setLongitude(double val) {
        longitude = val;
    }
    @Override public final int hashCode() {
        InputGeoPointItem _i_latitude = this; int result = Double.hashCode(_i_latitude.latitude);
        result = result * 31 + Double.hashCode(_i_latitude.longitude);
        Integer _i = _i_latitude.accuracyRadius;
        result = result * 31 + (_i == null ? 0 : _i.hashCode());
        return result;
    }
    @Override public final String toString() {
        // Labels the coordinates lat and long in the text form.
        return ToStringHelper.finishValue(new StringBuilder("InputGeoPointItem(lat=").append(latitude).append(", long=").append(longitude)
                .append(", accuracyRadius="), accuracyRadius, ')');
    }
}
