/*
 * Reads the one required "match" argument from a navigation Bundle for the upcoming-event screen,
 * which calls fromBundle in onViewCreated. It fails with an exception when the key is absent or
 * holds null, or when Match cannot be stored in a Bundle.
 */
package ae.lanlerex.sport.fragment.events.upcoming

import ae.lanlerex.sport.data.model.Match
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class EventUpcomingFragmentArgs(
    public val match: Match,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EventUpcomingFragmentArgs {
            // Set before reading so the Bundle can rebuild the Match object with the app's
            // classes.
            bundle.setClassLoader(EventUpcomingFragmentArgs::class.java.classLoader)
            val __match : Match?
            if (bundle.containsKey("match")) {
                // The check is on the Match type, not on the stored value.
                if (Parcelable::class.java.isAssignableFrom(Match::class.java) ||
                        Serializable::class.java.isAssignableFrom(Match::class.java)) {
                    __match = bundle.get("match") as Match?
                } else {
                    throw UnsupportedOperationException(Match::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null gets its own message, separate from the missing-key
                // case below.
                if (__match == null) {
                    throw IllegalArgumentException("Argument \"match\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"match\" is missing and does not have an android:defaultValue")
            }
            return EventUpcomingFragmentArgs(__match)
        }
    }
}
