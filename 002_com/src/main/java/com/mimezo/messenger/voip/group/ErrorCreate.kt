/*
 * Carries a GroupCallManager.CreateError as a data value, exposed to Java as a field.
 */
package com.mimezo.messenger.voip.group

data class ErrorCreate(@JvmField val e: GroupCallManager.CreateError)
