/*
 * Decodes a page of topics from one unpacker: the paging values first, then a topic array.
 */
package ae.lanlerex.news.data.api.response

import ae.lanlerex.news.data.api.readArrayValue
import org.msgpack.core.MessageUnpacker

data class TopicListResponse(
    val pagingData: PagingData,
    val results: List<TopicItemResponse>
) {
    companion object {
        /**
         * PagingData.decoder reads the only map header here, so the results array must directly
         * follow its three values.
         */
        val decoder: (MessageUnpacker) -> TopicListResponse = { unpacker ->
            val pagingDataCom = PagingData.decoder.invoke(unpacker)
            val resultsCom =
                readArrayValue(unpacker) { TopicItemResponse.decoder.invoke(unpacker) }.component2()
            TopicListResponse(pagingDataCom, resultsCom)
        }
    }
}
