/*
 * Gives the notification background color from app resources, or a fixed ARGB constant when no
 * application context is available.
 */
package com.mimezo.messenger.notifications

import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.R

object NotificationColors {

    val backgroundColor: Int
        get() {
            return ApplicationLoader.applicationContext?.resources?.getColor(R.color.notification_background)
                ?: 0xFF003E00.toInt()
        }

}
