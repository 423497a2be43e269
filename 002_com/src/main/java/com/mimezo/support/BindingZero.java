/*
 * Exposes a shared singleton encoder. Its static initializer registers a single Element entry with
 * FieldRegistry when the class is first initialized.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.FieldRegistry;
import com.mimezo.util.ByteArrayFormatter;

public final class BindingZero implements StructEncoder
{
	public static final BindingZero INSTANCE = new BindingZero();

	static
	{
		// A single entry holding IntBox(1), with no withIndex wrapping, unlike the deeper Binding
		// classes.
		FieldRegistry.register(ByteArrayFormatter.entry(Element.class, new IntBox(1)));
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
