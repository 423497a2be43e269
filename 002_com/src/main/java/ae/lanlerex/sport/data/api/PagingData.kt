package ae.lanlerex.sport.data.api

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds one page of a paged JSON result: its items and the next link.
 */
open class PagingData(
    count: Int,
    val next: String?,
    previous: String?,
    val results: JSONArray
) {
    /**
     * getInt and getJSONArray throw JSONException when their key is missing.
     */
    constructor(json: JSONObject) : this(
        json.getInt("count"),
        json.getStringOrNull("next"),
        json.getStringOrNull("previous"),
        json.getJSONArray("results")
    )
}
