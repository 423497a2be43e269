/*
 * Abstract sink for typed chunks given as a type, a count and bytes, which may throw IOException.
 */
package com.mimezo.support;

import java.io.IOException;

public abstract class ChunkWriter
{
	public abstract void writeChunk(int type, int count, byte[] data) throws IOException;
}
