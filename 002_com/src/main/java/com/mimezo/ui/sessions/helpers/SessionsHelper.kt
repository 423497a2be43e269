package com.mimezo.ui.sessions.helpers

import com.mimezo.messenger.R
import com.mimezo.net.schema.Authorization
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.localeFormatStringSimple
import com.mimezo.ui.framework.utils.stringForMessageListDate

/** Возвращает модель устройства из [Authorization.deviceModel] в нижнем регистре */
fun getSessionDeviceModel(session: Authorization): String {
    // The value is lowercased so it can match the lowercase literals in DeviceType.get.
    return session.deviceModel.lowercase()
}

/** Возвращает название платформы из [Authorization.platform] в нижнем регистре.
 * Если его нет, то выводит версию из [Authorization.systemVersion] */
fun getSessionPlatform(session: Authorization): String {
    // An empty platform falls back to systemVersion. A systemVersion such as "Android" can then
    // still match a platform branch.
    return session.platform.lowercase().ifEmpty { session.systemVersion.lowercase() }
}

/** Возвращает [Authorization.platform] [Authorization.systemVersion], если [Authorization.platform] пустой, то
 * выводит просто [Authorization.systemVersion]
 * Иначе: Windows 10 */
fun getSessionTitle(session: Authorization): String {
    // Example: "Windows" and "10" give "Windows 10". An empty systemVersion leaves a trailing
    // space.
    return if (session.platform.isEmpty()) session.systemVersion
    else localeFormatStringSimple("%s %s", session.platform, session.systemVersion)
}

/** Возвращает [Authorization.appName] [Authorization.appVersion], если [Authorization.appName] пустой, то
 * выводит просто [Authorization.appVersion] */
fun getSessionAppAndVersion(session: Authorization): String {
    return if (session.appName.isEmpty()) session.appVersion
    else localeFormatStringSimple("%s %s", session.appName, session.appVersion)
}

/** Время последнего использования страницы */
fun getSessionLastOnline(session: Authorization): String {
    // The current session always shows Online and ignores dateActive.
    return if (session.current) getString(R.string.Online)
    else stringForMessageListDate(session.dateActive.toLong())
}
