/*
 * Singleton event named first_open that carries no properties.
 */
package com.mimezo.messenger.analytics

internal data object FirstOpenEvent : Event("first_open")
