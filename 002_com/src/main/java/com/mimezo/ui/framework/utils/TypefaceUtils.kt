/*
 * Loads the medium font asset and falls back to Typeface.DEFAULT when it gets null.
 */
package com.mimezo.ui.framework.utils

import android.graphics.Typeface
import com.mimezo.tasks2.AndroidUtilities

fun typefaceMedium(): Typeface = AndroidUtilities.getTypeface("fonts/rmedium.ttf") ?: Typeface.DEFAULT
