package ae.lanlerex.news.data.api

import ae.lanlerex.news.data.api.service.NetworkResponse

/**
 * Throws if a Success result is null or not a NetworkResponse.
 */
internal fun <T> unwrapNetworkResponse(response: UserResponse<NetworkResponse<T>>): NetworkResponse<T> =
    when (response) {
        is UserResponse.Success ->
            response.result
        is UserResponse.Error ->
            NetworkResponse.Error(
                response.error,
            )
    }
