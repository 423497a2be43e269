/*
 * Returns null for a missing or JSON-null field rather than throwing, else reads it.
 */
package ae.lanlerex.sport.data.api

import org.json.JSONObject

fun JSONObject.getIntOrNull(name: String): Int?{
    return if (isNull(name)) null else getInt(name)
}
fun JSONObject.getStringOrNull(name: String): String?{
    return if (isNull(name)) null else getString(name)
}
