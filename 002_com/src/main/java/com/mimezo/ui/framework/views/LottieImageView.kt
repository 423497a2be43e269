/*
 * Declares a view type that adds nothing to RLottieImageView beyond its constructor.
 */
package com.mimezo.ui.framework.views

import android.content.Context
import com.mimezo.ui.Components.RLottieImageView

class LottieImageView(context: Context) : RLottieImageView(context)
