/*
 * Turns a Fragment.SavedState into a Base64 string and back, using a Parcel's raw bytes. This lets
 * the state be stored as text. Both directions print the stack trace and return null on any error.
 * The parcel is recycled in every case.
 */
package ae.lanlerex.news.utils

import android.os.Parcel
import android.util.Base64

import androidx.fragment.app.Fragment

import java.io.ByteArrayOutputStream

class FragmentStateSerializer {
    fun serialize(state: Fragment.SavedState): String? {
        val parcel = Parcel.obtain()

        try {
            state.writeToParcel(parcel, 0)
            ByteArrayOutputStream().use { baos ->
                val b = parcel.marshall()
                baos.write(b)
                return Base64.encodeToString(b, Base64.DEFAULT)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            parcel.recycle()
        }
        return null
    }

    fun deserialize(serializedState: String): Fragment.SavedState? {
        val parcel = Parcel.obtain()
        return try {
            val b = Base64.decode(serializedState, Base64.DEFAULT)
            parcel.unmarshall(b, 0, b.size)
            // Rewinds to the start, because unmarshall leaves the position at the end and the read
            // would otherwise find no data.
            parcel.setDataPosition(0)
            Fragment.SavedState.CREATOR.createFromParcel(parcel)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        } finally {
            parcel.recycle()
        }
    }
}
