/*
 * Carries the required League navigation argument for the tournament screen and converts it to and
 * from a Bundle under the key "league". Both directions check by reflection whether League is
 * Parcelable or Serializable and reject it if it is neither. Reading fails fast on a missing or
 * null value, so the league property is always non-null.
 */
package ae.lanlerex.sport.fragment.tournament

import ae.lanlerex.sport.data.model.League
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class TournamentFragmentArgs(
    val league: League
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a League that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(League::class.java)) {
            result.putParcelable("league", this.league as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(League::class.java)) {
            result.putSerializable("league", this.league as Serializable)
        } else {
            throw UnsupportedOperationException(League::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the stored League
            // with this app's classes.
            bundle.setClassLoader(TournamentFragmentArgs::class.java.classLoader)
            val __league : League?
            if (bundle.containsKey("league")) {
                if (Parcelable::class.java.isAssignableFrom(League::class.java) ||
                        Serializable::class.java.isAssignableFrom(League::class.java)) {
                    __league = bundle.get("league") as League?
                } else {
                    throw UnsupportedOperationException(League::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (__league == null) {
                    throw IllegalArgumentException("Argument \"league\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"league\" is missing and does not have an android:defaultValue")
            }
            return TournamentFragmentArgs(__league)
        }
    }
}
