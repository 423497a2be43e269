/*
 * Carries a GroupCallManager.JoinError as a data value, exposed to Java as a field.
 */
package com.mimezo.messenger.voip.group

data class ErrorJoin(@JvmField val e: GroupCallManager.JoinError)
