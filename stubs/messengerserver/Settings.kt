// The messenger server stand-in's settings functions (see MessengerServer.kt): the photos of a user's profile.
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.photos.GetUserPhotos
import com.mimezo.net.schema.photos.PhotosItem

fun Registry.settings() {
    // A user holds one profile photo here: the list is that one, or none.
    on(GetUserPhotos) { req ->
        val user = userOf(req.userId)
        PhotosItem(ArrayList<TlMessage>(listOfNotNull(photoOf(user))), arrayListOf(state.userOf(user, me)))
    }
}
