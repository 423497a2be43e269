package ae.lanlerex.shared.ui.start.page

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so a page can travel in a fragment arguments Bundle.
 */
@Parcelize
data class OnboardingPage(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val text: Int
) : Parcelable
