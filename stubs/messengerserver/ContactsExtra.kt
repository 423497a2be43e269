// The messenger server stand-in's contact search (see MessengerServer.kt): contacts.search finds the people
// whose name or username starts with a word of the query; the asking account's contacts are its own
// results, the others the global ones.
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.contacts.Found
import com.mimezo.net.schema.contacts.Search

fun Registry.contactsExtra() {
    on(Search) { req ->
        val me = me
        val words = req.q.lowercase().split(' ').filter { it.isNotBlank() }
        val found = state.users.values.filter { user ->
            val names = listOfNotNull(user.firstName, user.lastName, user.username).flatMap { it.lowercase().split(' ') }
            user !== me && words.isNotEmpty() && words.all { word -> names.any { it.startsWith(word) } }
        }.take(req.limit.coerceAtLeast(0))
        val (mine, others) = found.partition { it.id in me.contacts }
        val refs = refs().apply { found.forEach { user(it.id) } }
        Found(
            ArrayList<TlMessage>(mine.map { PeerUser(it.id) }), ArrayList<TlMessage>(others.map { PeerUser(it.id) }),
            ArrayList(), refs.users(),
        )
    }
}
