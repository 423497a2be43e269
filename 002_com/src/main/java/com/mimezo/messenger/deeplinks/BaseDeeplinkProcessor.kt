/*
 * Marks a processor that both validates links and processes them asynchronously.
 */
package com.mimezo.messenger.deeplinks

abstract class BaseDeeplinkProcessor : DeeplinkValidator, DeeplinkAsyncProcessor
