/*
 * Holds the single required Match argument for the live-event screen and rebuilds it from a
 * navigation Bundle. Two instances are equal, and hash alike, exactly when their matches are
 * equal.
 */
package ae.lanlerex.sport.fragment.events.live

import ae.lanlerex.sport.data.model.Match
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class EventLiveFragmentArgs(
    val match: Match
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventLiveFragmentArgs) return false
        if (match != other.match) return false
        return true
    }

    override fun hashCode(): Int {
        return match.hashCode()
    }

    override fun toString(): String {
        return "EventLiveFragmentArgs(match=$match)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventLiveFragmentArgs {
            // The bundle's class loader is set first so the stored Match can be unmarshalled when
            // it is read.
            bundle.setClassLoader(EventLiveFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("match")) {
                throw IllegalArgumentException("Required argument \"match\" is missing and does not have an android:defaultValue")
            }
            // This is checked before the value is read, so a Match type that a Bundle cannot hold
            // fails with a clear message.
            if (!Parcelable::class.java.isAssignableFrom(Match::class.java) &&
                !Serializable::class.java.isAssignableFrom(Match::class.java)
            ) {
                throw UnsupportedOperationException(
                    Match::class.java.name +

                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A "match" key that is present but holds null is rejected too.
            val match = bundle.get("match") as Match?
                ?: throw IllegalArgumentException("Argument \"match\" is marked as non-null but was passed a null value.")
            return EventLiveFragmentArgs(match)
        }
    }
}
