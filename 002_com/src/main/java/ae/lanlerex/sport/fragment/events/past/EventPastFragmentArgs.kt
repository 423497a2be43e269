/*
 * Rebuilds the past-event screen's arguments from a Bundle. It requires a non-null Match under the
 * key "match" and throws otherwise.
 */
package ae.lanlerex.sport.fragment.events.past

import ae.lanlerex.sport.data.model.Match

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class EventPastFragmentArgs(
    val match: Match
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EventPastFragmentArgs {
            // The bundle's class loader is set to this class's loader so that a parcelled Match
            // can be unmarshalled when it is read.
            bundle.classLoader = EventPastFragmentArgs::class.java.classLoader
            val __match : Match?
            if (bundle.containsKey("match")) {
                // This tests the Match class itself, not the stored value, so for a given build it
                // either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(Match::class.java) ||
                    Serializable::class.java.isAssignableFrom(Match::class.java)
                ) {
                    __match = bundle.get("match") as Match?
                } else {
                    throw UnsupportedOperationException(
                        Match::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (__match == null) {
                    throw IllegalArgumentException("Argument \"match\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"match\" is missing and does not have an android:defaultValue")
            }
            return EventPastFragmentArgs(__match)
        }
    }
}
