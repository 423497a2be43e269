package com.mimezo.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class DialogRadioCell extends FrameLayout {
	/**
	 * Subclasses go through this constructor, which gives FrameLayout their Context.
	 */
	protected DialogRadioCell(Context context) {
		super(context);
	}
}
