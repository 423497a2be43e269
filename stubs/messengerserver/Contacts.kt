// The messenger server stand-in's contact functions (see MessengerServer.kt): the contact list, phone book
// import matched against the accounts' phones, adding one, resolving a username, and forgetting the
// imported phone book.
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.BoolFalse
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.Contact
import com.mimezo.net.schema.ImportedContact
import com.mimezo.net.schema.InputPhoneContact
import com.mimezo.net.schema.contacts.AddContact
import com.mimezo.net.schema.contacts.ContactsItem
import com.mimezo.net.schema.contacts.GetContacts
import com.mimezo.net.schema.contacts.ImportContacts
import com.mimezo.net.schema.contacts.ImportedContacts
import com.mimezo.net.schema.contacts.ResetSaved
import com.mimezo.net.schema.contacts.ResolveUsername
import com.mimezo.net.schema.contacts.ResolvedPeer

fun Registry.contacts() {
    on(GetContacts) {
        val me = me
        val refs = refs()
        val contacts = me.contacts.mapNotNull { state.users[it] }.map {
            refs.user(it.id)
            Contact(it.id, if (me.id in it.contacts) BoolTrue else BoolFalse)
        }
        ContactsItem(ArrayList<TlMessage>(contacts), me.saved.size, refs.users())
    }
    on(ImportContacts) { req ->
        val me = me
        val refs = refs()
        val imported = ArrayList<TlMessage>()
        for (contact in req.contacts.filterIsInstance<InputPhoneContact>()) {
            me.saved += digits(contact.phone)
            val user = state.byPhone(contact.phone)?.takeIf { it !== me } ?: continue
            me.contacts += user.id
            refs.user(user.id)
            imported += ImportedContact(user.id, contact.clientId)
        }
        ImportedContacts(imported, ArrayList(), ArrayList(), refs.users())
    }
    on(AddContact) { req ->
        val user = userOf(req.id)
        if (user === me) throw Rpc(400, "CONTACT_ID_INVALID")
        me.contacts += user.id
        refs().user(user.id).updates()
    }
    on(ResolveUsername) { req ->
        val name = req.username.removePrefix("@")
        val user = state.users.values.find { it.username.equals(name, true) }
        val room = state.rooms.values.find { it.username.equals(name, true) }
        val dialog = user?.id ?: room?.let { -it.id } ?: throw Rpc(400, "USERNAME_NOT_OCCUPIED")
        val refs = refs().dialog(dialog)
        ResolvedPeer(state.peerOf(dialog), refs.chats(), refs.users())
    }
    on(ResetSaved) { me.saved.clear(); BoolTrue }
}
