/*
 * Declares no members of its own and passes each of its three constructors (resources provider,
 * user or chat) straight to the base avatar drawable.
 */
package com.mimezo.ui.framework.drawable

import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.AvatarDrawable as BaseAvatarDrawable

class AvatarDrawable : BaseAvatarDrawable {

    constructor(resourcesProvider: Theme.ResourcesProvider?) : super(resourcesProvider)
    constructor(user: UserItem) : super(user)
    constructor(chat: Chat) : super(chat)
}
