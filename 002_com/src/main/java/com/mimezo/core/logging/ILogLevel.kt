/*
 * Log level type that supplies the prefix written before messages.
 */
package com.mimezo.core.logging

interface ILogLevel {
    val prefix: String
}
