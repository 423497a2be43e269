/*
 * Top-level wrappers over LocaleController, so callers get localized strings, app names, flags,
 * the support email and the language code through one package. The resource lookups pass null as
 * the first argument.
 */
package com.mimezo.ui.framework.utils

import com.mimezo.messenger.LocaleController

fun getString(res: Int): String = LocaleController.getString(null, res)
@JvmName("getStringOf")
fun Int.getString(): String = getString(this)
fun formatString(res: Int, vararg args: Any?): String = LocaleController.formatString(null, res, *args)
fun localeFormatStringSimple(string: String, vararg args: Any?): String =
    LocaleController.formatStringSimple(string, *args)

fun stringForMessageListDate(date: Long): String = LocaleController.stringForMessageListDate(date)

fun appNameShort(): String = LocaleController.appNameShort()
fun appName(): String = LocaleController.appName()
fun getLanguageFlag(target: String) = LocaleController.getLanguageFlag(target)
fun supportEmail(): String = LocaleController.supportEmail()
/**
 * Replaces every space with a non-breaking one so the text is not split across lines.
 */
fun addNbsp(src: String) = src.replace(' ', Typography.nbsp)
fun appWebsiteHost(): String = LocaleController.appWebsiteHost()

fun getLocaleStringIso639(): String = LocaleController.getLocaleStringIso639()
