/*
 * Mutable holder for a button's drawable, label, tag and size, plus three image-and-text pairs,
 * all public fields with default values until set.
 */
package com.mimezo.tasks2;

import android.graphics.drawable.Drawable;

public final class ButtonState {

    public Drawable drawable;

    public String label;

    public Object tag;

    public int height;

    public int width;

    public ChatPayload primaryImage;

    public String primaryText;

    public ChatPayload secondaryImage;

    public String secondaryText;

    public ChatPayload tertiaryImage;

    public String tertiaryText;
}
