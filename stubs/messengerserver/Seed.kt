// The seed the messenger server stand-in loads at start (see MessengerServer.kt): a few people, a group,
// a channel and some messages between them, so that a new account has people to talk to and a seeded
// number signs in at once; and the languages, sticker set and company the client asks for after sign-in.
// A Kotlin file, so that the build (which copies only .java and .kt sources) carries it.
//
// One record a line, fields split by '|'; people are named by phone, groups and channels by title:
//   user     | phone | first name | last name | username | bio
//   password | phone | password                          (the account's password, hashed as the client does)
//   contact  | phone | phone                             (the first has the second in its contacts)
//   group    | title | creator's phone | members' phones
//   channel  | title | username | creator's phone | subscribers' phones
//   message  | sender's phone | addressee's phone, or a group's or channel's title | text
//   language | code | name | native name
//   stickers | short name | title
//   company  | title | short name | owner's phone
package messengerserver

import com.mimezo.net.schema.MessageActionChannelCreate
import com.mimezo.net.schema.MessageActionChatCreate

private const val TABLE = """
user     | 971500000001 | Amal    | Haddad | amal_h  | Coffee first, questions later.
user     | 971500000002 | Badr    | Saleh  | badr_s  |
user     | 971500000003 | Carmen  | Ortiz  |         | Designer
user     | 971500000004 | Dev     | Patel  | devp    |
password | 971500000004 | open-sesame
contact  | 971500000001 | 971500000002
contact  | 971500000001 | 971500000003
contact  | 971500000002 | 971500000001
contact  | 971500000003 | 971500000001
group    | Weekend plans | 971500000001 | 971500000002 971500000003
channel  | Harbour news  | harbour_news | 971500000002 | 971500000001 971500000003 971500000004
message  | 971500000001 | 971500000002  | Hi Badr, are we still on for Friday?
message  | 971500000002 | 971500000001  | Yes, 7 pm at the usual place.
message  | 971500000003 | Weekend plans | Who brings the snacks?
message  | 971500000001 | Weekend plans | I will, and Badr brings the music.
message  | 971500000002 | Harbour news  | The new ferry timetable starts on Monday.
message  | 971500000004 | 971500000001  | Amal, can you send me the slides?
language | en | English | English
language | ar | Arabic  | العربية
stickers | tg_placeholders_android | Placeholders
company  | Harbour Logistics | harbour | 971500000002
"""

object Seed {
    fun load(state: State) {
        val rows = TABLE.lines().filter { it.isNotBlank() }.map { line -> line.split('|').map { it.trim() } }
        var date = now() - 600 * (rows.size + 1)
        fun user(phone: String) = state.byPhone(phone)!!
        fun dialog(name: String) = state.byPhone(name)?.id ?: -state.rooms.values.first { it.title == name }.id
        for (r in rows) {
            date += 600
            when (r[0]) {
                "user" -> state.addAccount(r[1], r[2], r[3]).apply {
                    username = r[4].ifEmpty { null }
                    about = r[5].ifEmpty { null }
                    lastSeen = date
                }
                "password" -> user(r[1]).password = seedPassword(r[2])
                "contact" -> user(r[1]).contacts += user(r[2]).id
                "group", "channel" -> {
                    val channel = r[0] == "channel"
                    val creator = user(r[if (channel) 3 else 2])
                    val room = Room(state.newId(), r[1], channel, channel, creator.id, date)
                    room.username = if (channel) r[2] else null
                    state.rooms[room.id] = room
                    (listOf(creator.phone) + r.last().split(' ')).forEach { room.members[user(it).id] = creator.id to date }
                    val action = if (channel) MessageActionChannelCreate(room.title) else MessageActionChatCreate(room.title, ArrayList(room.members.keys))
                    state.store(Msg(state.newMessageId(), creator.id, -room.id, "", date, null, action))
                }
                "message" -> state.store(Msg(state.newMessageId(), user(r[1]).id, dialog(r[2]), r[3], date, null))
                "language" -> state.languages += Language(r[1], r[2], r[3])
                "stickers" -> state.stickerSets += StickerPack(state.newId(), r[1], r[2])
                "company" -> state.companies += Company(state.companies.size + 1, r[1], r[2], user(r[3]).id, date)
            }
        }
    }
}
