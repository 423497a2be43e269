/*
 * Holds a contact to send as media: a phone number, first and last name, and a vcard. writeBody
 * writes the four strings in that order. getSize sums each string's prefixed, padded length plus
 * the constructor id, and counts a null string as 0 bytes. The no-argument constructor starts
 * every field as an empty string, and the setters update the fields one at a time before
 * serialization.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;

public final class InputMediaContact implements InputMedia3 {

	public static final ConstructorDescriptorA CREATOR = new ConstructorDescriptorA(7);
	public String phoneNumber;
	public String firstName;
	public String lastName;
	public String vcard;

	public InputMediaContact(String phoneNumber, String firstName, String lastName, String vcard) {
		this.phoneNumber = phoneNumber;
		this.firstName = firstName;
		this.lastName = lastName;
		this.vcard = vcard;
	}

	public InputMediaContact() {
		// Empty strings rather than nulls keep hashCode, which calls hashCode on each field, from
		// throwing on a fresh instance.
		this("", "", "", "");
	}

	@Override
	public void writeBody(AbstractSerializedData stream) {
		stream.writeString(this.phoneNumber);
		stream.writeString(this.firstName);
		stream.writeString(this.lastName);
		stream.writeString(this.vcard);

	}

	@Override
	public int getConstructorId() {
		return -122978821;
	}

	/**
	 * Only phoneNumber, firstName and lastName have setters; vcard is changed through the public
	 * field.
	 */
	public final void setPhoneNumber(String s) {
		phoneNumber = s;
	}

	public final void setFirstName(String s) {
		firstName = s;
	}

	public final void setLastName(String s) {
		lastName = s;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof InputMediaContact)) {
			return false;
		}
		InputMediaContact that = (InputMediaContact) other;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, that.firstName)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, that.lastName)) {
			return false;
		}
		return kotlin.jvm.internal.Intrinsics.areEqual(this.vcard, that.vcard);
	}

	public int hashCode() {
		// The fields are combined in declaration order, so reordering them changes the hash.
		int result = Serializer.combineHash(Serializer.combineHash(phoneNumber.hashCode() * 31, 31, firstName), 31, lastName);
		return vcard.hashCode() + result;

	}

	@Override
	public void write(AbstractSerializedData stream) {
		Serializer.writeObject(this, stream);
	}

	public String toString() {

		StringBuilder sb = new StringBuilder();
		sb.append("InputMediaContact(phoneNumber=").append(this.phoneNumber).append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", vcard=").append(this.vcard).append(')');

		return sb.toString();
	}

	@Override
	public int getSize() {
		// 4 bytes of constructor id plus each string with its length prefix, padded to 4 bytes.
		String str = this.phoneNumber;
		// Starts at 0, so a null vcard adds nothing to the total.
		int containerSize = 0;
		int r_;
		if (str == null) {
			r_ = 0;
		} else {
			int result = Utf8Utils.utf8Length(str);
			// A string below 254 bytes takes a 1-byte prefix, otherwise 4; 11 bytes become 12,
			// needing no padding.
			result = result < 254 ? result + 1 : result + 4;
			int mod = result & 3;
			r_ = result + (mod == 0 ? 0 : 4 - mod);
		}
		String str2 = this.firstName;
		int r_2;
		if (str2 == null) {
			r_2 = 0;
		} else {
			int result2 = Utf8Utils.utf8Length(str2);
			result2 = result2 < 254 ? result2 + 1 : result2 + 4;
			int mod = result2 & 3;
			r_2 = result2 + (mod == 0 ? 0 : 4 - mod);
		}
		String str3 = this.lastName;
		int r_3;
		if (str3 == null) {
			r_3 = 0;
		} else {
			int result3 = Utf8Utils.utf8Length(str3);
			result3 = result3 < 254 ? result3 + 1 : result3 + 4;
			int mod = result3 & 3;
			r_3 = result3 + (mod == 0 ? 0 : 4 - mod);
		}
		String str4 = this.vcard;
		if (str4 != null) {
			int sz = Utf8Utils.utf8Length(str4);
			int containerSize2 = sz < 254 ? sz + 1 : sz + 4;
			int mod = containerSize2 & 3;
			if (mod != 0) {
				// The padding is computed first and the prefixed length is added after; an empty
				// vcard becomes 1, and 3 bytes of padding make it 4.
				containerSize = 4 - mod;
			}
			containerSize += containerSize2;
		}
		// An 11-byte phone number, "Ann" and two empty strings give 12 + 4 + 4 + 4 + 4 = 28.
		return r_ + 4 + r_2 + r_3 + containerSize;
	}
}
