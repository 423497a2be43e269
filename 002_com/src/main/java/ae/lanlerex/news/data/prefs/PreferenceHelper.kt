/*
 * Reads and writes typed values in a SharedPreferences instance. Reads choose the getter from the
 * reified type, and writes choose the putter from the value's runtime type. Doubles, which
 * SharedPreferences cannot hold, are stored as their 64-bit pattern in a Long and converted back
 * on read. Every write goes through an editor that is applied, and a null value removes the key.
 */
package ae.lanlerex.news.data.prefs

import android.content.SharedPreferences

class PreferenceHelper(val prefs: SharedPreferences) {

    fun getString(key: String, defaultValue: String? = null): String? {
        return prefs.getString(key, defaultValue)
    }

    /**
     * Batches the edits made in function into one editor and applies it; apply updates memory at
     * once and writes to disk in the background.
     */
    private fun SharedPreferences.edit(function: SharedPreferences.Editor.() -> Unit) {
        edit().run {
            function(this)
            apply()
        }
    }

    fun clearAll() {
        prefs.edit {
            clear()
        }
    }

    /**
     * The branch is picked by T, not by what is stored, so reading a key written with another type
     * makes SharedPreferences throw ClassCastException; the cast back to T always matches the
     * branch taken.
     */
    inline operator fun <reified T : Any> get(key: String, defaultValue: T): T {
        val value = when(T::class) {
            String::class -> prefs.getString(key, defaultValue as String)
            Int::class -> prefs.getInt(key, defaultValue as Int)
            Boolean::class -> prefs.getBoolean(key, defaultValue as Boolean)
            Float::class -> prefs.getFloat(key, defaultValue as Float)
            Long::class -> prefs.getLong(key, defaultValue as Long)
            // The default is turned into bits first so that a missing key gives back the default
            // unchanged; 1.0 is stored as the Long 4607182418800017408.
            Double::class -> java.lang.Double.longBitsToDouble(prefs.getLong(key, java.lang.Double.doubleToLongBits(defaultValue as Double)))
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        return value as T
    }

    operator fun set(key: String, o: Any?) {
        // Resolves to the member extension below, so writes from outside the class go through this
        // method.
        prefs[key] = o
    }

    /**
     * Each call opens and applies its own editor, so setting several keys means several separate
     * applies.
     */
    operator fun SharedPreferences.set(key: String, o: Any?) {
        val editor = this.edit()
        when (o) {
            // Null removes the key, so a later get returns the default. An unsupported type throws
            // before apply, which leaves the preferences unchanged.
            null -> editor.remove(key)
            is String -> editor.putString(key, o)
            is Int -> editor.putInt(key, o)
            is Boolean -> editor.putBoolean(key, o)
            is Float -> editor.putFloat(key, o)
            is Long -> editor.putLong(key, o)
            is Double -> editor.putLong(key, java.lang.Double.doubleToRawLongBits(o))
            else -> throw UnsupportedOperationException("Not yet implemented")
        }.run {  }
        editor.apply()
    }

    /**
     * Does the same lookup as the get above, but on any SharedPreferences, and only from inside
     * this class.
     */
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T): T {

        val value = when(T::class) {
            String::class -> getString(key, defaultValue as String)
            Int::class -> getInt(key, defaultValue as Int)
            Boolean::class -> getBoolean(key, defaultValue as Boolean)
            Float::class -> getFloat(key, defaultValue as Float)
            Long::class -> getLong(key, defaultValue as Long)
            Double::class -> java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToLongBits(defaultValue as Double)))
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        return value as T
    }
}
