/*
 * Converts a fragment's saved instance state to and from a Base64 string by flattening it through
 * a pooled Parcel, so it can be stored as text. Both directions catch any failure, print its stack
 * trace and return null.
 */
package ae.lanlerex.shared.ui.state

import android.os.Parcel
import android.util.Base64
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream

class FragmentStateSerializer {
  fun serialize(state: Fragment.SavedState): String? {
    val parcel = Parcel.obtain()
    try {
      state.writeToParcel(parcel, 0)
      ByteArrayOutputStream().use { outputStream ->
        val bytes = parcel.marshall()
        outputStream.write(bytes)
        return Base64.encodeToString(bytes, Base64.DEFAULT)
      }
    } catch (e: Throwable) {
      e.printStackTrace()
    } finally {
      parcel.recycle()
    }
    return null
  }

  fun deserialize(serializedState: String): Fragment.SavedState? {
    val parcel = Parcel.obtain()
    var savedState: Fragment.SavedState? = null
    try {
      val bytes = Base64.decode(serializedState, Base64.DEFAULT)
      parcel.unmarshall(bytes, 0, bytes.size)
      // Unmarshalling leaves the read position at the end, so it is rewound to zero before the
      // creator reads the state back.
      parcel.setDataPosition(0)
      savedState = Fragment.SavedState.CREATOR.createFromParcel(parcel)
    } catch (e: Throwable) {
      e.printStackTrace()
    } finally {
      parcel.recycle()
    }
    return savedState
  }
}
