package com.mimezo.ui.framework.utils

import com.mimezo.ui.Components.URLSpanReplacement

/**
 * An abstract alias of URLSpanReplacement in this package, taking the same url.
 */
abstract class UrlSpanReplacement(url: String) : URLSpanReplacement(url)
