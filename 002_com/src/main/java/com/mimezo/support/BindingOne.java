/*
 * Exposes a shared singleton encoder. Its static initializer registers a two-level Element entry
 * with FieldRegistry when the class is first initialized.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.FieldRegistry;
import com.mimezo.util.ByteArrayFormatter;

public final class BindingOne implements StructEncoder
{
	public static final BindingOne INSTANCE = new BindingOne();

	static
	{
		// The inner entry holds IntBox(1) and gets index 2 before the outer entry wraps it.
		FieldRegistry.register(ByteArrayFormatter.entry(Element.class, ByteArrayFormatter.withIndex(ByteArrayFormatter.entry(Element.class, new IntBox(1)), 2)));
	}

	@Override
	public final void encode(Object obj, Object context)
	{
		if (obj == null)
		{
			EncoderContext encoderContext = (EncoderContext) context;
			throw null;
		} else {
			throw new ClassCastException();
		}
	}
}
