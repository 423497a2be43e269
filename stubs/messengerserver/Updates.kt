// The messenger server stand-in's update-state functions (see MessengerServer.kt): an account's state
// (pts, unread) and what its log holds after a given pts.
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.UpdateNewMessage
import com.mimezo.net.schema.updates.DifferenceEmpty
import com.mimezo.net.schema.updates.DifferenceItem
import com.mimezo.net.schema.updates.GetDifference
import com.mimezo.net.schema.updates.GetState

fun Registry.updates() {
    on(GetState) { state.stateOf(me) }
    on(GetDifference) { req ->
        val me = me
        if (req.pts >= me.pts) return@on DifferenceEmpty(now(), 0)
        val since = me.log.drop(req.pts.coerceAtLeast(0))
        val refs = refs()
        since.forEach { it.msg?.let(refs::msg) }
        val (new, other) = since.map { it.update }.partition { it is UpdateNewMessage }
        DifferenceItem(
            ArrayList<TlMessage>(new.map { (it as UpdateNewMessage).message }), ArrayList<TlMessage>(other),
            refs.chats(), refs.users(), state.stateOf(me),
        )
    }
}
