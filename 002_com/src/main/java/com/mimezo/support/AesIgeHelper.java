/*
 * Forwards an AES-IGE request to the native crypto helper.
 */
package com.mimezo.support;

import com.mimezo.utils.jni.CryptoUtilsJni;

import java.nio.ByteBuffer;

public abstract class AesIgeHelper
{
	public static void encryptAesIge(ByteBuffer buf, byte[] source, byte[] destination, boolean fIn, int size, int offset) throws CloneNotSupportedException
	{
		// Hands the native call a clone of destination, not the caller's own array.
		CryptoUtilsJni.nativeAesIgeEncryption(buf, source, (byte[]) destination.clone(), fIn, size, offset);
	}
}
