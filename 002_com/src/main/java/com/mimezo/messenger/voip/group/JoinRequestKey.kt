/*
 * Derives a key for a server join request, so user requests compare equal by peer and guest
 * requests by request id.
 */
package com.mimezo.messenger.voip.group

import com.mimezo.net.schema.GroupCallJoinRequest
import com.mimezo.net.schema.GroupCallJoinRequestGuest
import com.mimezo.net.schema.GroupCallJoinRequestUser
import com.mimezo.net.schema.Peer

sealed interface JoinRequestKey {
    data class Guest(val requestId: Long) : JoinRequestKey
    data class User(val peer: Peer) : JoinRequestKey

    companion object {
        fun get(request: GroupCallJoinRequest): JoinRequestKey {
            // With no else branch, this relies on the request type having only these two subtypes.
            return when (request) {
                is GroupCallJoinRequestUser -> JoinRequestKey.User(peer = request.peer)
                is GroupCallJoinRequestGuest -> JoinRequestKey.Guest(requestId = request.requestId)
            }
        }
    }
}
