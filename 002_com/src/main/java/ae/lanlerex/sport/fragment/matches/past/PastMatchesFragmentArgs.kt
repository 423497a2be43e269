/*
 * Typed navigation arguments for the past matches screen, holding one non-null criteria. toBundle
 * writes it under the key "criteria" and fromBundle reads it back from the same key. Both decide
 * at runtime how to store MatchesCriteria: Parcelable first, then Serializable. If the class is
 * neither, both throw UnsupportedOperationException. Equality and hash depend on criteria alone.
 */
package ae.lanlerex.sport.fragment.matches.past

import ae.lanlerex.sport.fragment.matches.MatchesCriteria
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class PastMatchesFragmentArgs(
    val criteria: MatchesCriteria
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PastMatchesFragmentArgs) return false
        if (criteria != other.criteria) return false
        return true
    }

    override fun hashCode(): Int {
        var result = criteria.hashCode()
        return result
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a criteria type that implements both interfaces is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MatchesCriteria::class.java)) {
            result.putParcelable("criteria", criteria as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MatchesCriteria::class.java)) {
            result.putSerializable("criteria", criteria as Serializable)
        } else {
            throw UnsupportedOperationException(MatchesCriteria::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PastMatchesFragmentArgs {
            // Set so the bundle unpacks the app's own criteria class with this class loader.
            bundle.setClassLoader(PastMatchesFragmentArgs::class.java.classLoader)
            val __criteria : MatchesCriteria?
            if (bundle.containsKey("criteria")) {
                if (Parcelable::class.java.isAssignableFrom(MatchesCriteria::class.java) ||
                        Serializable::class.java.isAssignableFrom(MatchesCriteria::class.java)) {
                    // The plain get works for both storage forms. The cast fails with
                    // ClassCastException if the key holds some other type.
                    __criteria = bundle.get("criteria") as MatchesCriteria?
                    if (__criteria == null) {
                        throw IllegalArgumentException("Argument \"criteria\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MatchesCriteria::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default exists, so a bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"criteria\" is missing and does not have an android:defaultValue")
            }
            return PastMatchesFragmentArgs(__criteria)
        }
    }
}
