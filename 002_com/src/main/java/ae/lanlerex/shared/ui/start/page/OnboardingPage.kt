package ae.lanlerex.shared.ui.start.page

import android.os.Parcel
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
) : Parcelable {
    // The build runs kapt (Room), which can't share the compiler with the Parcelize plugin, so these
    // members do the work @Parcelize would.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(image)
        dest.writeInt(title)
        dest.writeInt(text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OnboardingPage> {
        override fun createFromParcel(source: Parcel) = OnboardingPage(source.readInt(), source.readInt(), source.readInt())
        override fun newArray(size: Int) = arrayOfNulls<OnboardingPage>(size)
    }
}
