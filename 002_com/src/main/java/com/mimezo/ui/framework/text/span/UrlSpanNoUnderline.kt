package com.mimezo.ui.framework.text.span

import com.mimezo.ui.Components.URLSpanNoUnderline

/**
 * Adds nothing to the base span; it only exposes it in this package.
 */
class UrlSpanNoUnderline(text: String) : URLSpanNoUnderline(text)
