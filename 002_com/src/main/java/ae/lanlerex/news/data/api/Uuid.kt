package ae.lanlerex.news.data.api

/** Id of a media source, as the API sends it ([ae.lanlerex.news.data.api.response.MediaResponse.id]). */
typealias MediaUuid = String

/** Id of a topic, as the API sends it ([ae.lanlerex.news.data.api.response.TopicItemResponse.id]). */
typealias TopicUuid = String
