package com.mimezo.ui.framework.utils

import com.mimezo.messenger.AndroidUtilities

/**
 * Exposes AndroidUtilities.LinkMovementMethodMy under this package without adding behaviour.
 */
class LinkMovementMethod() : AndroidUtilities.LinkMovementMethodMy()
