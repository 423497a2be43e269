/*
 * Carries the single userId navigation argument for the digest screen. toBundle stores it under
 * the key "userId", and fromBundle reads it back, throwing IllegalArgumentException when the key
 * is missing.
 */
package ae.lanlerex.sport.fragment.digest

import android.os.Bundle
import androidx.navigation.NavArgs

data class DigestFragmentArgs(
  val userId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DigestFragmentArgs {
      bundle.setClassLoader(DigestFragmentArgs::class.java.classLoader)
      val __userId : String
      if (bundle.containsKey("userId")) {
        // A present key holding null also fails, because userId is non-null.
        __userId = bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return DigestFragmentArgs(__userId)
    }
  }
}
