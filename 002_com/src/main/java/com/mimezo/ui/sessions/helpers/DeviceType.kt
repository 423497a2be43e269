/*
 * Maps an authorization record to one of a fixed set of session kinds, each holding a color set, a
 * static icon and an animation resource, and builds icons for them. The companion's get decides
 * the kind, and both icon builders call it first, so their results always agree with it.
 * getDrawableIcon returns a plain Drawable for list rows. setLottieIcon instead sets a background
 * and an animation on an existing LottieImageView.
 */
package com.mimezo.ui.sessions.helpers

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

import com.mimezo.messenger.R
import com.mimezo.net.schema.Authorization
import com.mimezo.ui.Components.CombinedDrawable
import com.mimezo.ui.framework.drawable.LottieDrawable
import com.mimezo.ui.framework.theme.createCircleDrawable
import com.mimezo.ui.framework.utils.compatDrawable
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.LottieImageView

/**
 * Вид сессии сгруппированного по платформе/устройству
 *
 * @property colorSet Цвета для иконки
 * @property drawableIconRes Иконка для отображения
 * @property rawIconRes Анимация иконки
 *
 * */
sealed class DeviceType(val colorSet: ColorSet, @DrawableRes val drawableIconRes: Int, @RawRes val rawIconRes: Int) {

    /** Windows */
    data object Windows : DeviceType(ColorSet.Microsoft, R.drawable.ic_microsoft_30, R.raw.ic_session_windows_30_lottie)

    /** MacOS */
    data object MacOS : DeviceType(ColorSet.Apple, R.drawable.ic_mac_30, R.raw.ic_session_mac_30_lottie)

    /** Ubuntu */
    data object Ubuntu : DeviceType(ColorSet.Linux, R.drawable.ic_ubuntu_30, R.raw.ic_session_ubuntu_30_lottie)

    /** iPhone */
    data object Iphone : DeviceType(ColorSet.Apple, R.drawable.ic_iphone_30, R.raw.ic_session_iphone_30_lottie)

    /** iPad */
    data object Ipad : DeviceType(ColorSet.Apple, R.drawable.ic_ipad_30, R.raw.ic_session_ipad_30_lottie)

    /** Android */
    data object Android : DeviceType(ColorSet.Google, R.drawable.ic_android_30, R.raw.ic_session_android_30_lottie)

    /** Браузер Chrome */
    data object Chrome : DeviceType(ColorSet.Google, R.drawable.ic_chrome_30, R.raw.ic_session_chrome_30_lottie)

    /** Браузер Edge */
    data object Edge : DeviceType(ColorSet.Microsoft, R.drawable.ic_edge_30, R.raw.ic_session_edge_30_lottie)

    /** Браузер Firefox */
    data object Firefox : DeviceType(ColorSet.Firefox, R.drawable.ic_firefox_30, R.raw.ic_session_firefox_30_lottie)

    /** Браузер Safari */
    data object Safari : DeviceType(ColorSet.Apple, R.drawable.ic_safari_30, R.raw.ic_session_safari_30_lottie)

    /** Браузер Opera */
    data object Opera : DeviceType(ColorSet.Opera, R.drawable.ic_opera_30, R.raw.ic_session_opera_30_lottie)

    /** Любое другое десктоп приложение */
    data object DesktopOther : DeviceType(ColorSet.Other, R.drawable.ic_desktop_30, R.raw.ic_session_desktop_30_lottie)

    /** Другой браузер */
    data object WebOther : DeviceType(ColorSet.Other, R.drawable.ic_web_30, R.raw.ic_session_web_30_lottie)

    companion object {
        /** Получить [DeviceType] из объекта [Authorization] */
        fun get(session: Authorization): DeviceType {
            // The device model is checked before the platform, so a browser model wins: platform
            // "android" with model "chrome" gives Chrome, not Android. The platform value falls
            // back to the system version when the platform is empty.
            return when (getSessionDeviceModel(session)) {
                "chrome" -> Chrome
                "safari" -> Safari
                "firefox" -> Firefox
                "edge" -> Edge
                "opera" -> Opera
                else -> when (getSessionPlatform(session)) {
                    "android" -> Android
                    "ubuntu" -> Ubuntu
                    "ios" -> {
                        val device = getSessionDeviceModel(session)
                        when {
                            // This is a substring match, so a model such as "iPad Pro" gives Ipad.
                            // Any other iOS model, including an empty one, gives Iphone.
                            device.lowercase().contains("ipad") -> Ipad
                            else -> Iphone
                        }
                    }

                    "macos" -> MacOS
                    "windows" -> Windows
                    else -> when {
                        // Any unrecognised platform ends here, so every session gets a kind. For
                        // example, an app name of "Mimezo Desktop" matches case-insensitively and
                        // gives DesktopOther, while anything else gives WebOther.
                        session.appName.lowercase().contains("desktop") -> DesktopOther
                        else -> WebOther
                    }
                }
            }
        }

        /** Получить [Drawable] иконки */
        fun getDrawableIcon(context: Context, session: Authorization): Drawable {
            val type = get(session)
            // mutate() gives this drawable its own state, so the color filter set below does not
            // tint other drawables loaded from the same resource.
            val icon = context.compatDrawable(type.drawableIconRes)?.mutate()
            // The 40dp circle is built before the null check because it is returned in both
            // branches.
            val bg = createCircleDrawable(getDp(40), type.colorSet.backgroundColor)
            if (icon != null) {
                // SRC_IN keeps the icon's shape and paints it fully in the foreground color, drawn
                // over the circle in the background color.
                icon.colorFilter = PorterDuffColorFilter(type.colorSet.foregroundColor, PorterDuff.Mode.SRC_IN)
                return CombinedDrawable(bg, icon)
            }
            // When the icon resource cannot be loaded, the caller gets just the colored circle
            // instead of a failure.
            return bg
        }

        /** Установить иконку в [LottieImageView] */
        fun setLottieIcon(lottieImageView: LottieImageView, session: Authorization) {
            val type = get(session)
            // The 64dp circle stays behind the 48dp animation set below, so the colored disc shows
            // a margin around it.
            lottieImageView.background = createCircleDrawable(getDp(64), type.colorSet.backgroundColor)
            // The animation gets the color set's foreground and background colors inside the
            // array, next to two fixed values. The animation therefore uses the same colors as the
            // static icon.
            lottieImageView.setAnimation(
                LottieDrawable(
                    type.rawIconRes,
                    getDp(48),
                    getDp(48),
                    true,
                    intArrayOf(
                        0xFFFFFF,
                        type.colorSet.foregroundColor,
                        0x00_000000,
                        type.colorSet.backgroundColor
                    )
                )
            )
        }
    }
}
