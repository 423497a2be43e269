/*
 * Wraps a private shared preferences file that holds one fragment state as a Base64 string,
 * encoded on write and decoded on read through FragmentStateSerializer.
 */
package ae.lanlerex.shared.ui.state

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

class SavedStatePreferences(private val prefs: SharedPreferences) {

  var savedSate: Fragment.SavedState?
    get() {
      return prefs.getString(KEY_SAVED_STATE, null)
        ?.let { FragmentStateSerializer().deserialize(it) }
    }
    set(state) {
      val data = state?.let { FragmentStateSerializer().serialize(it) }
      // A null state, or one that fails to serialize, stores null, and putString with null removes
      // the key.
      prefs.edit().putString(KEY_SAVED_STATE, data).apply()
    }

  companion object {
    private const val KEY_SAVED_STATE = "savedState"

    fun fromContext(prefName: String, context: Context): SavedStatePreferences {
      val preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
      return SavedStatePreferences(preferences)
    }
  }
}
