/*
 * Rebuilds the add-favorites screen's navigation arguments from a Bundle. fromBundle reads the
 * single required favoriteType value, checks it, and wraps it in this data class. It throws if the
 * key is absent or the value is null.
 */
package ae.lanlerex.sport.fragment.start.favorites

import ae.lanlerex.sport.data.model.FavoriteType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class AddFavoritesFragmentArgs(
    val favoriteType: FavoriteType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavoritesFragmentArgs {
            // The class loader is set before any read so that app classes stored in the bundle can
            // be restored.
            bundle.setClassLoader(AddFavoritesFragmentArgs::class.java.classLoader)
            val __favoriteType : FavoriteType?
            if (bundle.containsKey("favoriteType")) {
                // This test looks at the declared class, not the stored value, so it gives the
                // same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(FavoriteType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FavoriteType::class.java)) {
                    __favoriteType = bundle.get("favoriteType") as FavoriteType?
                } else {
                    throw UnsupportedOperationException(FavoriteType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favoriteType\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // A key that is present but holds null still fails here, because the argument is
            // non-null.
            if (__favoriteType == null) {
                throw IllegalArgumentException("Argument \"favoriteType\" is marked as non-null " +
                        "but was passed a null value.")
            }
            return AddFavoritesFragmentArgs(__favoriteType)
        }
    }
}
