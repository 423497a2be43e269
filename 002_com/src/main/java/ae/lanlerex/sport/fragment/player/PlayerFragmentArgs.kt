/*
 * Carries this screen's single required argument, an integer player id, to and from a Bundle under
 * the key "playerId".
 */
package ae.lanlerex.sport.fragment.player

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayerFragmentArgs(
  val playerId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("playerId", this.playerId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
      // Sets the class loader before reading, so the bundle's contents are unpacked with this
      // app's classes.
      bundle.classLoader = PlayerFragmentArgs::class.java.classLoader
      val __playerId : Int
      // Checking containsKey first matters because getInt would return 0 for a missing key, which
      // looks like a real id.
      if (bundle.containsKey("playerId")) {
        __playerId = bundle.getInt("playerId")
      } else {
        throw IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue")
      }
      return PlayerFragmentArgs(__playerId)
    }
  }
}
