/*
 * Reads and rebuilds photo-size objects of several TypedObject3 subtypes through instanceof
 * chains, so callers need no per-type code. The getters return a fixed fallback (0, 50 or null)
 * for types that lack a field, and the copy methods build new objects and leave the argument
 * unchanged.
 */
package com.mimezo.support;

import com.mimezo.checks.NullChecks;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.PhotoCachedSize;
import com.mimezo.schema.PhotoPathSize;
import com.mimezo.schema.PhotoSizeEmpty;
import com.mimezo.schema.PhotoSizeItem;
import com.mimezo.schema.PhotoSizeProgressive;
import com.mimezo.schema.PhotoStrippedSize;
import com.mimezo.schema.TypedObject3;

import java.util.ArrayList;

public abstract class MediaItemExtKt
{
	/**
	 * Returns the width field of the size types that have one. Stripped sizes give 50 and any
	 * other type gives 0.
	 */
	public static final int getWidth(TypedObject3 photoSize)
	{
		int i5;
		NullChecks.checkParameter(photoSize, "<this>");
		if (photoSize instanceof PhotoSizeItem)
		{
			PhotoSizeItem photoSizeItem = (PhotoSizeItem) photoSize;
			i5 = photoSizeItem.width;
		} else if (photoSize instanceof PhotoCachedSize) {
			PhotoCachedSize photoCachedSize = (PhotoCachedSize) photoSize;
			i5 = photoCachedSize.width;
		} else if (photoSize instanceof PhotoSizeProgressive) {
			PhotoSizeProgressive photoSizeProgressive = (PhotoSizeProgressive) photoSize;
			i5 = photoSizeProgressive.width;
		} else if (photoSize instanceof PhotoStrippedSize) {
			i5 = 50;
		} else {
			i5 = 0;
		}
		return i5;
	}

	/**
	 * PhotoSizeItem yields its size field, and a progressive size yields the Integer that
	 * Serializer.elementFromEnd picks from its sizes list with argument 1; every other case yields
	 * 0.
	 */
	public static final int getStartIndex(TypedObject3 typedObject3)
	{
		int i5;
		NullChecks.checkParameter(typedObject3, "<this>");
		if (typedObject3 instanceof PhotoSizeItem) {
			i5 = ((PhotoSizeItem) typedObject3).size;
		} else {
			i5 = 0;
			if (typedObject3 instanceof PhotoSizeProgressive)
			{
				ArrayList sizes = ((PhotoSizeProgressive) typedObject3).sizes;
				// The list is checked for emptiness first, so an empty list gives null and leaves
				// the result at 0.
				Integer num = (Integer) (sizes.isEmpty() ? null : Serializer.elementFromEnd(1, sizes));
				if (num != null)
				{
					i5 = num.intValue();
				}
			}
		}
		return i5;
	}

	/**
	 * Returns the type string of each of the six listed subtypes; any other TypedObject3 gives
	 * null.
	 */
	public static final String getTitle(TypedObject3 typedObject3)
	{
		String str;
		NullChecks.checkParameter(typedObject3, "<this>");
		if (typedObject3 instanceof PhotoSizeItem)
			str = ((PhotoSizeItem) typedObject3).type;
		else if (typedObject3 instanceof PhotoSizeEmpty)
			str = ((PhotoSizeEmpty) typedObject3).type;
		else if (typedObject3 instanceof PhotoCachedSize)
			str = ((PhotoCachedSize) typedObject3).type;
		else if (typedObject3 instanceof PhotoStrippedSize)
			str = ((PhotoStrippedSize) typedObject3).type;
		else if (typedObject3 instanceof PhotoSizeProgressive)
			str = ((PhotoSizeProgressive) typedObject3).type;
		else if (typedObject3 instanceof PhotoPathSize)
			str = ((PhotoPathSize) typedObject3).type;
		else
			str = null;
		return str;
	}

	/**
	 * Same dispatch as getWidth: stripped sizes report 50 and unlisted types 0.
	 */
	public static final int getHeight(TypedObject3 photoSize)
	{
		int i5;
		NullChecks.checkParameter(photoSize, "<this>");
		if (photoSize instanceof PhotoSizeItem)
		{
			PhotoSizeItem photoSizeItem = (PhotoSizeItem) photoSize;
			i5 = photoSizeItem.height;
		} else if (photoSize instanceof PhotoCachedSize) {
			PhotoCachedSize photoCachedSize = (PhotoCachedSize) photoSize;
			i5 = photoCachedSize.height;
		} else if (photoSize instanceof PhotoSizeProgressive) {
			PhotoSizeProgressive photoSizeProgressive = (PhotoSizeProgressive) photoSize;
			i5 = photoSizeProgressive.height;
		} else if (photoSize instanceof PhotoStrippedSize) {
			i5 = 50;
		} else {
			i5 = 0;
		}
		return i5;
	}

	/**
	 * Only PhotoSizeItem is rebuilt, keeping its type, width and height, with size set to
	 * 0xFFFFFFFF, which is -1 as an int; other types come back as the same object.
	 */
	public static final TypedObject3 resetPosition(TypedObject3 photoSize)
	{
		NullChecks.checkParameter(photoSize, "<this>");
		if (photoSize instanceof PhotoSizeItem)
		{
			PhotoSizeItem photoSizeItem = (PhotoSizeItem) photoSize;
			photoSize = new PhotoSizeItem(photoSizeItem.type, photoSizeItem.width, photoSizeItem.height, 0xFFFFFFFF);
		}
		return photoSize;
	}

	/**
	 * Copies PhotoSizeItem, PhotoCachedSize and PhotoSizeProgressive with the new width and height
	 * and keeps their other fields. For example, a 320x240 PhotoSizeItem called with 160 and 120
	 * yields a new 160x120 item with the same type and size. Stripped, empty, path and unknown
	 * sizes come back unchanged.
	 */
	public static final TypedObject3 withSize(TypedObject3 photoSize, int width, int height)
	{
		NullChecks.checkParameter(photoSize, "<this>");
		if (photoSize instanceof PhotoSizeItem)
		{
			PhotoSizeItem item = (PhotoSizeItem) photoSize;
			photoSize = new PhotoSizeItem(item.type, width, height, item.size);
		} else if (photoSize instanceof PhotoCachedSize) {
			PhotoCachedSize photoCachedSize = (PhotoCachedSize) photoSize;
			// Argument order differs by type: the PhotoCachedSize constructor takes width and
			// height before type and bytes.
			photoSize = new PhotoCachedSize(width, height, photoCachedSize.type, photoCachedSize.bytes);
		} else if (photoSize instanceof PhotoSizeProgressive) {
			PhotoSizeProgressive sizeProgressive = (PhotoSizeProgressive) photoSize;
			photoSize = new PhotoSizeProgressive(sizeProgressive.type, width, height, sizeProgressive.sizes);
		}
		return photoSize;
	}
}
