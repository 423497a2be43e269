package com.mimezo.ui.Cells;

import android.widget.FrameLayout;

public abstract class DialogRadioCell extends FrameLayout {
	/**
	 * Subclasses go through this constructor, which gives FrameLayout a null Context.
	 */
	protected DialogRadioCell() {
		super(null);
	}
}
