package com.mimezo.ui.framework.utils

import com.mimezo.tasks2.AndroidUtilities

/**
 * Exposes AndroidUtilities.LinkMovementMethodMy under this package and adds nothing to it.
 */
class LinkMovementMethod() : AndroidUtilities.LinkMovementMethodMy()
