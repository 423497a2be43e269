package ae.lanlerex.news.data.api

import ae.lanlerex.news.data.api.service.NetworkResponse

/**
 * Throws if a Success result is null or not a NetworkResponse.
 */
internal fun UserResponse.unwrapNetworkResponse(): NetworkResponse =
    when (this@unwrapNetworkResponse) {
        is UserResponse.Success ->
            result as NetworkResponse
        is UserResponse.Error ->
            NetworkResponse.Error(
                error,
            )
    }
