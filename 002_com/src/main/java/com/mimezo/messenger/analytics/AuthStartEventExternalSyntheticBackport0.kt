/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.mimezo.messenger.analytics

abstract class AuthStartEventExternalSyntheticBackport0
