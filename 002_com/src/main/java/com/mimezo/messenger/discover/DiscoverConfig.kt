/*
 * Holds the URL of the discover page and the URL used for OAuth.
 */
package com.mimezo.messenger.discover

data class DiscoverConfig(val discoverUrl: String, val oauthUrl: String)
