/*
 * Exposes a shared singleton encoder. Its static initializer registers a four-level nest of
 * Element entries with FieldRegistry once, when the class is first initialized.
 */
package com.mimezo.support;

import com.mimezo.encoding.EncoderContext;
import com.mimezo.encoding.StructEncoder;
import com.mimezo.schema.FieldRegistry;
import com.mimezo.util.ByteArrayFormatter;

public final class BindingThreeB implements StructEncoder
{
	public static final BindingThreeB INSTANCE = new BindingThreeB();

	static
	{
		// Same nesting as BindingThree: the innermost entry holds IntBox(1), wrapped outward with
		// withIndex 2, 3 and 4, for four entry calls in all.
		FieldRegistry.register(ByteArrayFormatter.entry(Element.class,
			ByteArrayFormatter.withIndex(ByteArrayFormatter.entry(Element.class,
				ByteArrayFormatter.withIndex(ByteArrayFormatter.entry(Element.class,
					ByteArrayFormatter.withIndex(ByteArrayFormatter.entry(Element.class, new IntBox(1)), 2)),
				3)),
			4)));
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
