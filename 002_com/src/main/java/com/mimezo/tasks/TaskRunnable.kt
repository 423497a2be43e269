/*
 * Each instance runs one deferred job: `run` switches on `taskId`, reads `owner` and the four
 * argument slots as the types that job expects, and applies the result. The jobs cover search
 * pages into adapters, contacts into letter sections, decoded images into receivers, and server
 * replies into login, contact, call, camera, settings and debug screens. Most jobs finish work
 * begun elsewhere: they take results passed in, update controllers or storage, then post
 * notifications or follow-up runnables to the UI thread or a queue. The branches read the slots
 * with `as`, so the caller must put values of the expected types in the expected slots for the
 * chosen `taskId`, or a ClassCastException follows. Five jobs live in private helpers that read
 * the same fields.
 */
package com.mimezo.tasks

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider

import com.mimezo.alerts.AlertsCreator
import com.mimezo.app.MainActivity
import com.mimezo.auth.AuthCallback
import com.mimezo.auth.AuthFlow
import com.mimezo.auth.PasswordChangeFragment
import com.mimezo.auth.SignInFragment
import com.mimezo.login.AuthResult
import com.mimezo.auth.api.AuthSuccess
import com.mimezo.auth.api.AuthorizedResponse
import com.mimezo.auth.api.ChangePasswordRequest
import com.mimezo.auth.api.CodeSentResponse
import com.mimezo.auth.api.PasswordSaltsResponse
import com.mimezo.auth.api.SendCodeRequest
import com.mimezo.auth.api.SendCodeResponse
import com.mimezo.auth.api.SmsCodeType
import com.mimezo.auth.api.WhatsAppCodeType
import com.mimezo.calls.CallController
import com.mimezo.calls.CallError
import com.mimezo.calls.DhKeys
import com.mimezo.calls.IdleState
import com.mimezo.calls.RequestingState
import com.mimezo.camera.CameraController
import com.mimezo.camera.CameraSession
import com.mimezo.camera.PreviewConfigurator
import com.mimezo.camera.PreviewStartedCallback
import com.mimezo.collection.IdMap
import com.mimezo.contacts.ContactAddFragment
import com.mimezo.crypto.PasswordHasher
import com.mimezo.debug.DebugSettingsFragment
import com.mimezo.tl2.RpcError
import com.mimezo.extensions.BundleExtensions
import com.mimezo.extensions.DocumentExtensions
import com.mimezo.extensions.MessageExtensions
import com.mimezo.extensions.ResponseExtensions
import com.mimezo.callbacks2.Action
import com.mimezo.functions.Callback
import com.mimezo.futures.Completer
import com.mimezo.lifecycle.LiveValue
import com.mimezo.login.CodeChannel
import com.mimezo.login.CodeFragment
import com.mimezo.login.CodeParams
import com.mimezo.login.LoginFragment
import com.mimezo.lookup.LookupCallback
import com.mimezo.tasks2.AccountInstance
import com.mimezo.messaging.AppHelpers
import com.mimezo.messaging.BitmapLoadTask
import com.mimezo.messaging.ContactsController
import com.mimezo.messaging.ContactsTask
import com.mimezo.messaging.ContactsUpdateTask
import com.mimezo.messaging.DelayedMessage
import com.mimezo.messaging.FileProviderHelper
import com.mimezo.messaging.ImageLoadTask
import com.mimezo.messaging.LocaleController
import com.mimezo.messaging.LogConfig
import com.mimezo.messaging.MessageObject
import com.mimezo.tasks2.MessagesController
import com.mimezo.messaging.MessagesStorage
import com.mimezo.messaging.PhoneBookContact
import com.mimezo.messaging.SendMediaTask
import com.mimezo.messaging.SendMessagesHelper
import com.mimezo.messaging.SuggestionsController
import com.mimezo.messaging.UiUtils
import com.mimezo.messaging.Utilities
import com.mimezo.messenger.ImageReceiver
import com.mimezo.messenger.R
import com.mimezo.schema.Contact
import com.mimezo.net.schema.ContactMutuality
import com.mimezo.net.schema.Document
import com.mimezo.schema.InputPhoneContact
import com.mimezo.net.schema.MediaGroupMessage
import com.mimezo.net.schema.Message
import com.mimezo.net.schema.PasswordKdfAlgoSHA256PBKDF2HMACSHA512
import com.mimezo.net.schema.PasswordKdfHash
import com.mimezo.net.schema.PhotoSize
import com.mimezo.net.schema.PhotoSizeEmpty
import com.mimezo.net.schema.TLObject
import com.mimezo.net.schema.User
import com.mimezo.profile.ResolveCallback
import com.mimezo.requests.AddContactRequest
import com.mimezo.requests.SignInRequest
import com.mimezo.responses.ImportContactsRequest
import com.mimezo.responses.ImportContactsResult
import com.mimezo.responses.ResolvedUsersResult
import com.mimezo.rpc.DhConfig
import com.mimezo.rpc.DhConfigResponse
import com.mimezo.rpc.DocumentsResponse
import com.mimezo.rpc.PeersResponse
import com.mimezo.rpc.RpcResponse
import com.mimezo.rpc.SearchRequest
import com.mimezo.rpc.UsersAndChatsResponse
import com.mimezo.search.SearchCallback
import com.mimezo.tracing.Tracer
import com.mimezo.ui.CancelClickListener
import com.mimezo.ui.ChatScreen
import com.mimezo.ui.FragmentTask
import com.mimezo.ui.InviteClickListener
import com.mimezo.ui.NewContactScreen
import com.mimezo.ui.SearchResultsAdapter
import com.mimezo.ui.SettingsSearchAdapter
import com.mimezo.clicks.ActionBarLayout
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.util.Helpers
import com.mimezo.views.DocumentResultsAdapter
import com.mimezo.views.UserInfoCell
import com.mimezo.work.OperationFailure
import com.mimezo.work.OperationRunner

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.internal.viewhierarchy.ViewHierarchyExporter
import io.sentry.protocol.ViewHierarchy
import io.sentry.protocol.ViewHierarchyNode

import java.io.File
import java.io.Serializable
import java.math.BigInteger
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several deferred tasks; [taskId] selects the task
 * and the remaining fields hold its arguments.
 */
@Suppress("UNCHECKED_CAST")
class TaskRunnable(
    @JvmField val owner: Any?,
    @JvmField val argOne: Any?,
    @JvmField val argTwo: Any?,
    @JvmField val argThree: Any?,
    @JvmField val argFour: Any?,
    @JvmField val taskId: Int
) : Runnable {

    /**
     * Takes the same six values with `argThree` before `argTwo` and forwards them to the primary
     * constructor in field order; the narrower parameter types let callers choose this overload by
     * argument type.
     */
    constructor(
        owner: Any?,
        argOne: Any?,
        argThree: ArrayList<*>?,
        argTwo: Any?,
        argFour: Serializable?,
        taskId: Int
    ) : this(owner, argOne, argTwo, argThree, argFour, taskId)

    /**
     * Here `argThree` comes first and `argOne` second; each value is forwarded unchanged, so the
     * field it lands in depends only on its parameter name, not its position.
     */
    constructor(
        owner: Any?,
        argThree: ArrayList<*>?,
        argOne: Cloneable?,
        argTwo: Any?,
        argFour: ArrayList<*>?,
        taskId: Int
    ) : this(owner, argOne, argTwo, argThree, argFour, taskId)

    /**
     * Ids with no branch of their own, including negatives and values above 24, fall to the final
     * `else`, which treats the arguments as a view-hierarchy capture.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val callback = owner as SearchCallback
                val request = argOne as SearchRequest
                val response = argTwo as RpcResponse?
                val results = argThree as ArrayList<Document>
                // `existingIds` is only read here; its keys are the document ids that must not be
                // appended again.
                val existingIds = argFour as LongSparseArray<*>
                val query = request.query
                val adapter = callback.adapter as DocumentSearchAdapter
                // Replies for an older query are dropped: results are applied and `searchReqId`
                // reset to 0 only while the request's query still equals the adapter's last query.
                if (query == adapter.lastSearchQuery) {
                    adapter.searchReqId = 0
                    if (response is DocumentsResponse) {
                        val documents = response.documents
                        // `oldSize` shows whether anything new was appended, since documents whose
                        // id is already a key in `existingIds` are skipped. Example: 2 held, 3
                        // returned, 1 already known, so `results` grows to 4 and the adapter is
                        // refreshed.
                        val oldSize = results.size
                        val count = documents.size
                        for (i in 0 until count) {
                            val document = documents[i] as Document
                            if (existingIds.indexOfKey(document.id) < 0) {
                                results.add(document)
                            }
                        }
                        if (oldSize != results.size) {
                            // The same `results` list is reused across pages, so it joins
                            // `searchResults` only when it was empty before this reply, while its
                            // query mapping is refreshed on every change.
                            adapter.queryByResults.put(results, adapter.lastSearchQuery)
                            if (oldSize == 0) {
                                adapter.searchResults.add(results)
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            1 -> {
                val callback = owner as SearchCallback
                val request = argOne as SearchRequest
                val response = argTwo as RpcResponse?
                val results = argThree as ArrayList<Document>
                val existingIds = argFour as LongSparseArray<*>
                val query = request.query
                val adapter = callback.adapter as SearchListAdapter
                val lastQuery = adapter.lastSearchQuery
                val screen = adapter.parentScreen
                if (query == lastQuery) {
                    (screen.searchField.state as SearchLoadingState).isLoading = false
                    adapter.searchReqId = 0
                    if (response is DocumentsResponse) {
                        val documents = response.documents
                        val oldSize = results.size
                        val count = documents.size
                        for (i in 0 until count) {
                            val document = documents[i] as Document
                            if (existingIds.indexOfKey(document.id) < 0) {
                                results.add(document)
                            }
                        }
                        if (oldSize != results.size) {
                            adapter.queryByResults.put(results, adapter.lastSearchQuery)
                            if (oldSize == 0) {
                                adapter.searchResults.add(results)
                            }
                            adapter.notifyDataSetChanged()
                        }
                        // After a documents reply the list is switched to the search adapter if it
                        // shows another one, even when no new document was added.
                        val listView = screen.listView
                        val currentAdapter = listView.currentAdapter
                        val searchAdapter = screen.searchAdapter
                        if (currentAdapter !== searchAdapter) {
                            listView.setAdapter(searchAdapter)
                        }
                    }
                }
            }

            2 -> {
                val controller = owner as ContactsController
                val contacts = argThree as ArrayList<Contact>
                val contactsByPhone = argOne as HashMap<String, PhoneBookContact>
                val sections = argTwo as HashMap<String, ArrayList<User>>
                val sectionKeys = argFour as ArrayList<String>
                // Each contact's user is looked up in the messages controller; users that are
                // missing or have an empty phone are skipped entirely.
                val size = contacts.size
                for (i in 0 until size) {
                    val contact = contacts[i]
                    val user = controller.getMessagesController().getUser(contact.userId)
                    if (user != null && !TextUtils.isEmpty(user.phone)) {
                        val phone = user.phone
                        // phone book entries are keyed by the last 7 digits
                        val phoneBookContact = contactsByPhone[phone.substring(Math.max(0, phone.length - 7))]
                        // A matching phone-book entry gets the user attached only if it has none
                        // yet, and such users are kept out of the letter sections.
                        if (phoneBookContact != null) {
                            if (phoneBookContact.user == null) {
                                phoneBookContact.user = user
                            }
                        } else {
                            val firstName = user.firstName
                            val lastName = user.lastName
                            // The section key is the first character of the first name, else of
                            // the last name, else "#". Example: empty first name and last name
                            // "Lee" gives "L".
                            val key: String
                            if (!TextUtils.isEmpty(firstName)) {
                                key = firstName.substring(0, 1)
                            } else if (!TextUtils.isEmpty(lastName)) {
                                key = lastName.substring(0, 1)
                            } else {
                                key = "#"
                            }
                            // A key is added to `sectionKeys` only when its list is first created,
                            // so `sectionKeys` gains no duplicates from this loop.
                            var list = sections[key]
                            if (list == null) {
                                list = ArrayList()
                                sections[key] = list
                                sectionKeys.add(key)
                            }
                            list.add(user)
                        }
                    }
                }
                // Sorting waits until all users are placed; the finished sections and their
                // ordered keys then go to the UI thread through the follow-up task.
                for (list in sections.values) {
                    Collections.sort(list, SortComparator(8))
                }
                Collections.sort(sectionKeys, SortComparator(9))
                UiUtils.runOnUiThread(DeferredTask(controller, sectionKeys, sections, 21))
            }

            3 -> {
                val task = owner as ImageLoadTask
                val drawable = argOne as Drawable?
                val receivers = argThree as ArrayList<ImageReceiver>
                val guids = argTwo as ArrayList<Int>
                val keyToRelease = argFour as String?
                if (drawable is AnimatedFileDrawable) {
                    var consumed = false
                    for (i in 0 until receivers.size) {
                        val receiver = receivers[i]
                        val toSet: AnimatedFileDrawable
                        if (i == 0) {
                            toSet = drawable
                        } else {
                            // With a document source, the copy takes that source's document and
                            // location; otherwise it takes the drawable's own document and no
                            // location.
                            val source = drawable.documentSource
                            if (source != null) {
                                val file = drawable.file
                                val fileSize = drawable.fileSize
                                val document = source.document
                                val location = source.location
                                val parentId = drawable.parentId
                                val account = drawable.currentAccount
                                val currentSource = drawable.documentSource
                                val isStream = currentSource != null && currentSource.isStream
                                toSet = AnimatedFileDrawable(file, false, fileSize, document, location, document, parentId, account, isStream)
                            } else {
                                val file = drawable.file
                                val fileSize = drawable.fileSize
                                val document = drawable.document
                                val parentId = drawable.parentId
                                val account = drawable.currentAccount
                                val currentSource = drawable.documentSource
                                val isStream = currentSource != null && currentSource.isStream
                                toSet = AnimatedFileDrawable(file, false, fileSize, document, null, null, parentId, account, isStream)
                            }
                            // The first two metadata entries are copied from the original into the
                            // new instance.
                            val metaData = toSet.metaData
                            val sourceMetaData = drawable.metaData
                            metaData[0] = sourceMetaData[0]
                            metaData[1] = sourceMetaData[1]
                        }
                        // A rejected drawable has no owner: rejected copies are recycled at once,
                        // and the original is recycled after the loop unless the first receiver
                        // accepted it.
                        if (receiver.setImageBitmapByKey(toSet, task.key, task.imageType, false, guids[i])) {
                            if (toSet === drawable) {
                                consumed = true
                            }
                        } else if (toSet !== drawable) {
                            toSet.recycle()
                        }
                    }
                    if (!consumed) {
                        drawable.recycle()
                    }
                } else {
                    // Non-animated drawables are set on every receiver directly, each with the
                    // image type and guid at its index, so `imageTypes` and `guids` need at least
                    // as many entries as `receivers`.
                    for (i in 0 until receivers.size) {
                        receivers[i].setImageBitmapByKey(drawable, task.key, task.imageTypes[i] as Int, false, guids[i])
                    }
                }
                // When a key is passed, it is removed from the task's key tracker after the
                // drawable has been delivered.
                if (keyToRelease != null) {
                    task.keyTracker.remove(keyToRelease)
                }
            }

            4 -> {
                val task = owner as BitmapLoadTask
                val key = argOne as String
                val receivers = argThree as ArrayList<ImageReceiver>
                val bitmap = argTwo as BitmapDrawable?
                val guids = argFour as ArrayList<Int>
                // `onComplete` runs before the bitmap is delivered or cached.
                task.onComplete()
                val cacheImage = task.cacheImage
                // With a filter, the full key is the key followed by the filter text. Example:
                // "photo" and filter "50_50" give "photo50_50". The same full key is used for the
                // receivers and the memory cache.
                val fullKey = if (cacheImage.filter != null) Helpers.builderOf(key, "").append(cacheImage.filter).toString() else key
                for (i in 0 until receivers.size) {
                    receivers[i].setImageBitmapByKey(bitmap, fullKey, 0, false, guids[i])
                }
                task.imageLoader.memCache.putDrawable(bitmap, fullKey)
            }

            5 -> {
                val controller = owner as SuggestionsController
                val users = argThree as ArrayList<*>
                val chats = argOne as ArrayList<*>
                val primaryItems = argTwo as ArrayList<*>
                val secondaryItems = argFour as ArrayList<*>
                // Users and chats are stored first, so listeners of the notifications posted below
                // can resolve them.
                controller.getMessagesController().putUsers(users, true)
                controller.getMessagesController().putChats(chats, true)
                // `loading` and `loaded` and both item lists are set before `onItemsLoaded`, so
                // that hook sees the new state.
                controller.loading = false
                controller.loaded = true
                controller.primaryItems = primaryItems
                controller.secondaryItems = secondaryItems
                controller.onItemsLoaded()
                controller.getNotificationCenter().postNotificationName(65)
                controller.getNotificationCenter().postNotificationName(66)
                // `lastUpdateTime` is compared with the current time in seconds; a gap of 86400 or
                // more in either direction triggers a reload. Example: last update 100000 and now
                // 190000 differ by 90000, so `reload(false)` runs.
                if (Math.abs(controller.getUserConfig().lastUpdateTime - (System.currentTimeMillis() / 1000L).toInt()) >= 86400) {
                    controller.reload(false)
                }
            }

            6 -> {
                val controller = owner as MessagesController
                val progressDialog = argOne as AlertDialog
                val response = argTwo as UsersAndChatsResponse
                val layout = argThree as ActionBarLayout
                val args = argFour as Bundle?
                try {
                    progressDialog.dismiss()
                } catch (e: Exception) {
                    AppHelpers.logException(e)
                }
                val users = ResponseExtensions.getUsers(response)
                if (users != null) {
                    controller.putUsers(users, false)
                }
                val chats = ResponseExtensions.getChats(response)
                if (chats != null) {
                    controller.putChats(chats, false)
                }
                // Storage receives both lists whenever at least one is present, with an empty list
                // standing in for the missing one.
                if (chats != null || users != null) {
                    val usersToSave = users ?: ArrayList()
                    val chatsToSave = chats ?: ArrayList()
                    controller.getMessagesStorage().putUsersAndChats(usersToSave, chatsToSave, true, true)
                }
                // The chat screen opens with the caller's arguments in every case, even if the
                // reply held neither users nor chats.
                layout.presentFragment(ChatScreen(args), true)
            }

            7 -> {
                val controller = owner as MessagesController
                val response = argOne as PeersResponse
                val first = argTwo as IdMap
                val second = argThree as IdMap
                val third = argFour as IdMap
                // Peers are stored before the notification, so listeners can look up the users and
                // chats that the three maps refer to.
                controller.putUsers(response.users, false)
                controller.putChats(response.chats, false)
                controller.getNotificationCenter().postNotificationName(61, first, second, third, false)
            }

            8 -> {
                val helper = owner as SendMessagesHelper
                val file = argOne as File
                val messageObject = argTwo as MessageObject
                val delayedMessage = argThree as DelayedMessage
                val path = argFour as String
                // Media is built from the file path here, and the send continues on the UI thread
                // through `SendMediaTask`.
                val media = helper.createMediaFromFile(null, file.toString())
                UiUtils.runOnUiThread(SendMediaTask(helper, media, messageObject, file, delayedMessage, path, 1))
            }

            9 -> {
                val helper = owner as SendMessagesHelper
                val users = argThree as ArrayList<*>
                val chats = argOne as ArrayList<*>
                val messages = argTwo as ArrayList<*>
                val scheduledMessages = argFour as ArrayList<*>?
                helper.getMessagesController().putUsers(users, true)
                helper.getMessagesController().putChats(chats, true)
                val size = messages.size
                for (i in 0 until size) {
                    val account = helper.currentAccount
                    val message = messages[i] as Message
                    val messageObject = MessageObject(account, message, false, true)
                    val groupId = messageObject.getGroupId()
                    // Only grouped messages whose params map lacks "final" are considered. The
                    // mark goes on when there is no next message, the next is not a
                    // `MediaGroupMessage`, or its group id is null or different. Example: A and B
                    // in group 5, then ungrouped C: B gets "final", A does not.
                    if (groupId != 0L && MessageExtensions.getParams(messageObject.messageOwner) != null
                        && !MessageExtensions.getParams(messageObject.messageOwner).containsKey("final")) {
                        // the last message of a media group is marked as final
                        if (i != size - 1) {
                            val next = messages[i + 1]
                            if (next is MediaGroupMessage) {
                                val nextGroupId = next.groupedId
                                if (nextGroupId == null || nextGroupId != groupId) {
                                    MessageExtensions.getParams(messageObject.messageOwner).put("final", "1")
                                }
                            } else {
                                MessageExtensions.getParams(messageObject.messageOwner).put("final", "1")
                            }
                        } else {
                            MessageExtensions.getParams(messageObject.messageOwner).put("final", "1")
                        }
                    }
                    helper.processMessage(messageObject, true)
                }
                // Scheduled messages skip the group marking and are flagged as scheduled before
                // processing.
                if (scheduledMessages != null) {
                    for (i in 0 until scheduledMessages.size) {
                        val account = helper.currentAccount
                        val message = scheduledMessages[i] as Message
                        val messageObject = MessageObject(account, message, false, true)
                        messageObject.scheduled = true
                        helper.processMessage(messageObject, true)
                    }
                }
            }

            10 -> {
                val helper = owner as SendMessagesHelper
                val delayedMessage = argOne as DelayedMessage
                val file = argTwo as File
                val document = argThree as Document
                val messageObject = argFour as MessageObject
                // The upload has finished, so the pending upload is cleared and the message's
                // attach path is set to the file.
                delayedMessage.pendingUpload = null
                MessageExtensions.setAttachPath(delayedMessage.messageObject.messageOwner, file.toString())
                // The first thumbnail is kept only if it is a real size; a `PhotoSizeEmpty` or an
                // empty thumb list leaves `photoSize` and `document` unchanged.
                if (!DocumentExtensions.getThumbs(document).isEmpty()) {
                    val photoSize = DocumentExtensions.getThumbs(document)[0] as PhotoSize
                    if (photoSize !is PhotoSizeEmpty) {
                        delayedMessage.photoSize = photoSize
                        delayedMessage.document = document
                    }
                }
                val messagesToUpdate = ArrayList<Message>()
                messagesToUpdate.add(messageObject.messageOwner)
                // The updated message is persisted before `uploaded` is set and the send is
                // performed; listeners are told about the message last.
                helper.getMessagesStorage().updateMessages(messagesToUpdate, false, true, 0, false, messageObject.scheduled)
                delayedMessage.uploaded = true
                helper.performSendDelayedMessage(delayedMessage, -1)
                helper.getNotificationCenter().postNotificationName(40, delayedMessage.messageObject.messageOwner)
            }

            11 -> {
                val label = argOne as String
                val block = argTwo as Action
                val state = argThree as LiveValue
                val completer = argFour as Completer
                // Tracing is checked once, so `beginSection` and `endSection` stay paired even if
                // the setting changes while the block runs.
                val tracingEnabled = Tracer.isEnabled()
                try {
                    if (tracingEnabled) {
                        Trace.beginSection(Tracer.truncatedLabel(label))
                    }
                    // The outcome is reported to both the observable state and the completer. Any
                    // Throwable from the block becomes a failure value and the completer's
                    // exception instead of propagating.
                    try {
                        block.invoke()
                        val success = OperationRunner.SUCCESS
                        state.postValue(success)
                        completer.set(success)
                    } catch (e: Throwable) {
                        state.postValue(OperationFailure(e))
                        completer.setException(e)
                    }
                } finally {
                    if (tracingEnabled) {
                        Trace.endSection()
                    }
                }
            }

            12 -> {
                val fragment = owner as LoginFragment
                val response = argOne as SendCodeResponse?
                val phone = argTwo as String
                val error = argThree as RpcError?
                val request = argFour as SignInRequest
                (fragment.fragmentView as? LoadingView)?.setLoading(false)
                if (response is CodeSentResponse) {
                    val codeType = response.type
                    val channel: CodeChannel
                    val codeLength: Int
                    // Only SMS and WhatsApp code types are accepted. Any other type is logged and
                    // the handler returns without opening the code screen or clearing
                    // `requestInProgress`.
                    if (codeType is SmsCodeType) {
                        channel = CodeChannel.Sms
                        codeLength = codeType.length
                    } else {
                        if (codeType !is WhatsAppCodeType) {
                            if (LogConfig.enabled) {
                                Helpers.logger(fragment).warn("unexpected SentCodeType: $codeType")
                            }
                            return
                        }
                        channel = CodeChannel.WhatsApp
                        codeLength = codeType.length
                    }
                    // `requestInProgress` is cleared only here, on the path that opens the code
                    // screen.
                    fragment.requestInProgress = false
                    val phoneCodeHash = response.phoneCodeHash
                    val timeout = response.timeout
                    // A missing timeout defaults to 60 seconds, converted to milliseconds: null
                    // gives 60000, and 30 gives 30000.
                    fragment.openCodeScreen(channel, phone, phoneCodeHash, codeLength, (timeout ?: 60) * 1000)
                } else if (response is AuthorizedResponse) {
                    // An already-authorized reply skips the code step; authorizations other than
                    // `AuthSuccess` are ignored.
                    val authResult = response.authorization
                    val success = authResult as? AuthSuccess
                    if (success != null) {
                        fragment.onAuthSuccess(success, fragment.getLoginState().isRecovery, AuthFlow.ChangeTemporaryPassword)
                    }
                } else {
                    // Any other reply, including null, resets the login state; an error, if
                    // present, is then shown against the request's phone number.
                    fragment.getLoginState().reset()
                    if (error != null) {
                        fragment.handleError(error, request.phoneNumber)
                    }
                }
            }

            13 -> {
                val fragment = owner as LoginFragment
                val response = argOne as SendCodeResponse?
                val phone = argTwo as String
                val error = argThree as RpcError?
                val request = argFour as SendCodeRequest
                (fragment.fragmentView as? LoadingView)?.setLoading(false)
                if (response is CodeSentResponse) {
                    val codeType = response.type
                    val channel: CodeChannel
                    val codeLength: Int
                    if (codeType is SmsCodeType) {
                        channel = CodeChannel.Sms
                        codeLength = codeType.length
                    } else {
                        if (codeType !is WhatsAppCodeType) {
                            if (LogConfig.enabled) {
                                Helpers.logger(fragment).warn("unexpected SentCodeType: $codeType")
                            }
                            return
                        }
                        channel = CodeChannel.WhatsApp
                        codeLength = codeType.length
                    }
                    fragment.requestInProgress = false
                    // This path builds `CodeParams` and a bundle carrying the account id, then
                    // presents a `CodeFragment` with the fragment's variant, instead of calling
                    // `openCodeScreen` as task 12 does.
                    val variant = fragment.variant
                    val phoneCodeHash = response.phoneCodeHash
                    val timeout = response.timeout
                    val timeoutMs = (timeout ?: 60) * 1000
                    val isRecovery = fragment.getLoginState().isRecovery
                    val accountId = fragment.getAccountId()
                    val params = CodeParams(channel, codeLength, timeoutMs, phone, phoneCodeHash, isRecovery)
                    val args = Bundle()
                    BundleExtensions.putAccount(args, accountId)
                    fragment.presentFragment(CodeFragment(params, variant, args))
                } else if (response is AuthorizedResponse) {
                    val authResult = response.authorization
                    val success = authResult as? AuthSuccess
                    if (success != null) {
                        fragment.onAuthSuccess(success, fragment.getLoginState().isRecovery, AuthFlow.ChangeTemporaryPassword)
                    }
                } else {
                    fragment.getLoginState().reset()
                    if (error != null) {
                        fragment.handleError(error, request.phoneNumber)
                    }
                }
            }

            14 -> {
                val progressDialog = owner as AlertDialog
                val fragment = argOne as ContactAddFragment
                val response = argTwo as TLObject?
                val error = argThree as RpcError?
                val request = argFour as AddContactRequest
                // Dismiss failures are logged only when logging is on, and they never stop the
                // reply handling.
                try {
                    progressDialog.dismiss()
                } catch (e: Exception) {
                    if (LogConfig.enabled) {
                        Helpers.logger(fragment).exception(e)
                    }
                }
                // A returned user is cached in memory and storage, contacts are reloaded,
                // listeners are notified and the screen closes. An error goes to the shared error
                // handler, and any other reply without an error does nothing.
                if (response is User) {
                    val users = ArrayList<TLObject>()
                    users.add(response)
                    fragment.getMessagesController().putUsers(users, false)
                    fragment.getMessagesStorage().putUsersAndChats(users, null, false, true)
                    fragment.getContactsController().reloadContacts(true)
                    fragment.getNotificationCenter().postNotificationName(2, 1)
                    fragment.finishFragment()
                } else if (error != null) {
                    AlertsCreator.processError(fragment.currentAccount, error, fragment, request)
                }
            }

            15 -> {
                val controller = owner as CallController
                val error = argOne as RpcError?
                val response = argTwo as DhConfigResponse?
                val storage = argThree as MessagesStorage
                val onKeysGenerated = argFour as Callback
                // The call state is checked first: outside `RequestingState` and `IdleState`, the
                // call fails with `DhConfigFailed` whatever the reply holds.
                val state = controller.state
                if (state !is RequestingState && state !is IdleState) {
                    if (LogConfig.enabled) {
                        Helpers.logger(controller).error("Unable to initiate call, because state is not valid: " + controller.state)
                    }
                    controller.fail(CallError.DhConfigFailed)
                } else if (error == null && response != null) {
                    if (LogConfig.enabled) {
                        Helpers.logger(controller).debug("DhConfig fetched!")
                    }
                    if (response is DhConfig) {
                        val g = response.g
                        val p = response.p
                        var primeIsGood = false
                        // Before the residue tests, g must be 2 to 7 and p exactly 256 bytes with
                        // the top bit set, making p a full 2048-bit number; `BigInteger(1, p)`
                        // reads it as unsigned.
                        if (g >= 2 && g <= 7 && p.size == 256 && p[0] < 0) {
                            val prime = BigInteger(1, p)
                            // the prime must match the residue expected for the generator
                            var checksPassed = when (g) {
                                // Examples: g 2 needs p mod 8 equal to 7, and g 6 needs p mod 24
                                // equal to 19 or 23. g 4 has no residue rule and passes this step.
                                2 -> prime.mod(BigInteger.valueOf(8L)).toInt() == 7
                                3 -> prime.mod(BigInteger.valueOf(3L)).toInt() == 2
                                5 -> {
                                    val residue = prime.mod(BigInteger.valueOf(5L)).toInt()
                                    residue == 1 || residue == 4
                                }
                                6 -> {
                                    val residue = prime.mod(BigInteger.valueOf(24L)).toInt()
                                    residue == 19 || residue == 23
                                }
                                7 -> {
                                    val residue = prime.mod(BigInteger.valueOf(7L)).toInt()
                                    residue == 3 || residue == 5 || residue == 6
                                }
                                else -> true
                            }
                            if (checksPassed && Utilities.bytesToHex(p) != "") {
                                // `halfPrime` is (p - 1) / 2; both it and p must pass
                                // probable-prime tests at certainty 30, so an accepted p is a safe
                                // prime.
                                val halfPrime = prime.subtract(BigInteger.valueOf(1L))
                                    .divide(BigInteger.valueOf(2L))
                                checksPassed = prime.isProbablePrime(30) && halfPrime.isProbablePrime(30)
                            }
                            primeIsGood = checksPassed
                        }
                        // A failed check fails the call with `DhBadPrime` and returns before
                        // anything is stored or any key is made.
                        if (!primeIsGood) {
                            if (LogConfig.enabled) {
                                Helpers.logger(controller).error("Unable to initiate call, because prime is bad: $response")
                            }
                            controller.fail(CallError.DhBadPrime)
                            return
                        }
                        // The validated p, g and version are written to storage and read back, and
                        // the read values go to a storage-queue runnable; `ensureLoaded` precedes
                        // every storage property access.
                        storage.ensureLoaded()
                        storage.secretPBytes = p
                        storage.ensureLoaded()
                        storage.secretG = g
                        val version = response.version
                        storage.ensureLoaded()
                        storage.lastSecretVersion = version
                        storage.ensureLoaded()
                        val savedVersion = storage.lastSecretVersion
                        storage.ensureLoaded()
                        val savedG = storage.secretG
                        storage.ensureLoaded()
                        val savedP = storage.secretPBytes
                        storage.storageQueue.postRunnable(StorageRunnable(storage, savedVersion, savedG, savedP, 6))
                    }
                    if (LogConfig.enabled) {
                        Helpers.logger(controller).debug("Generating private key...")
                    }
                    // The private key is 256 local random bytes XORed byte by byte with the
                    // reply's random bytes, which must number at least 256. When the reply is not
                    // a `DhConfig`, nothing is stored and storage's existing p and g are used
                    // below.
                    val privateKeyBytes = ByteArray(256)
                    val localRandomBytes = ByteArray(256)
                    SecureRandom().nextBytes(localRandomBytes)
                    for (i in 0 until 256) {
                        privateKeyBytes[i] = (localRandomBytes[i].toInt() xor response.getRandom()[i].toInt()).toByte()
                    }
                    if (LogConfig.enabled) {
                        Helpers.logger(controller).debug("Generating public key...")
                    }
                    val privateKey = BigInteger(1, privateKeyBytes)
                    storage.ensureLoaded()
                    val primeBytes = storage.secretPBytes
                    val prime = BigInteger(1, primeBytes)
                    storage.ensureLoaded()
                    // The public key is g raised to the private key, mod p. Because it is below p,
                    // `toByteArray` gives at most 257 bytes; the extra byte is a leading zero sign
                    // byte, which the copy from index 1 drops.
                    var publicKey = BigInteger.valueOf(storage.secretG.toLong()).modPow(privateKey, prime).toByteArray()
                    if (publicKey.size > 256) {
                        val trimmed = ByteArray(256)
                        System.arraycopy(publicKey, 1, trimmed, 0, 256)
                        publicKey = trimmed
                    }
                    if (LogConfig.enabled) {
                        Helpers.logger(controller).debug("DH keys are generated successfully!")
                    }
                    // The callback receives the public key and the raw private key bytes, not the
                    // BigInteger form.
                    onKeysGenerated.invoke(DhKeys(publicKey, privateKeyBytes))
                } else {
                    if (LogConfig.enabled) {
                        Helpers.logger(controller)
                            .error("Unable to initiate call, because unable to fetch dh config: $error")
                    }
                    controller.fail(CallError.DhConfigFailed)
                }
            }

            16 -> {
                val controller = owner as CameraController
                val session = argOne as CameraSession
                val configurator = argTwo as PreviewConfigurator
                val surfaceTexture = argThree as SurfaceTexture
                val onStarted = argFour as PreviewStartedCallback
                // The camera is opened only when the session has none, and it is cached on the
                // session's info so later runs reuse it.
                val flashModes = controller.availableFlashModes
                val info = session.cameraInfo
                var camera: Camera? = info.camera
                try {
                    if (camera == null) {
                        camera = Camera.open(info.cameraId)
                        info.camera = camera
                    }
                    val supportedFlashModes = camera!!.parameters.supportedFlashModes
                    // The controller's flash list is rebuilt from the camera's supported modes,
                    // keeping only the listed names, and the session is checked against the first
                    // mode kept.
                    flashModes.clear()
                    if (supportedFlashModes != null) {
                        for (i in 0 until supportedFlashModes.size) {
                            val mode = supportedFlashModes[i]
                            if (mode == "off" || mode == "" || mode == "auto") {
                                flashModes.add(mode)
                            }
                        }
                        session.checkFlashMode(flashModes[0] as String)
                    }
                    // Order matters: the configurator runs, then the session's preview setup, then
                    // the texture is attached and the preview started. The started callback is
                    // posted to the UI thread only after all of these succeed.
                    configurator.run()
                    session.configurePreview()
                    camera.setPreviewTexture(surfaceTexture)
                    camera.startPreview()
                    UiUtils.runOnUiThread(onStarted)
                } catch (e: Exception) {
                    session.cameraInfo.camera = null
                    camera?.release()
                    AppHelpers.logException(e)
                }
            }

            17 -> {
                val adapter = owner as SearchResultsAdapter
                val results = argThree as ArrayList<*>
                val resultsMap = argOne as IdMap
                val resultNames = argTwo as ArrayList<*>
                val localResults = argFour as ArrayList<*>
                val helper = adapter.searchHelper
                val fragment = adapter.parentFragment
                // Results are applied only while the fragment is still searching; results that
                // arrive after searching ends are dropped.
                if (fragment.searching) {
                    adapter.searchInProgress = false
                    adapter.searchResult = results
                    adapter.searchResultMap = resultsMap
                    adapter.searchResultNames = resultNames
                    helper.mergeResults(results)
                    // Local results are replaced only when the fragment's query is non-empty.
                    if (!AppHelpers.isEmpty(fragment.searchQuery)) {
                        val helperResults = helper.localResults
                        helperResults.clear()
                        helperResults.addAll(localResults)
                    }
                    // The count taken before notifying lets new rows animate from the old end.
                    // Example: 3 rows before and 7 after, so rows from position 3 animate in.
                    val oldCount = adapter.totalCount
                    adapter.notifyDataSetChanged()
                    if (adapter.totalCount > oldCount) {
                        fragment.animateItemsEnter(oldCount)
                    }
                    // When the helper has finished and no rows are shown, the empty view's
                    // progress is turned off.
                    if (!helper.isSearchInProgress() && adapter.totalCount == 0) {
                        fragment.emptyView.showProgress(false, true)
                    }
                }
            }

            18 -> onImportContactResponse()

            19 -> {
                val adapter = owner as SettingsSearchAdapter
                val query = argOne as String
                val results = argThree as ArrayList<*>
                val resultNames = argTwo as ArrayList<*>
                val faqResults = argFour as ArrayList<*>
                val fragment = adapter.parentFragment
                // Results are ignored unless their query is still the adapter's last one.
                if (query == adapter.lastSearchQuery) {
                    // On the first applied results, the empty text is set to the no-results
                    // message so it is ready if the list stays empty; `searchWas` keeps this from
                    // repeating.
                    if (!adapter.searchWas) {
                        fragment.searchViews.emptyLayout.progressView.playAnimation()
                        fragment.searchViews.emptyTextView.setText(LocaleController.getString(R.string.SettingsNoResults, "SettingsNoResults"))
                    }
                    adapter.searchWas = true
                    adapter.searchResults = results
                    adapter.resultNames = resultNames
                    adapter.faqResults = faqResults
                    adapter.notifyDataSetChanged()
                    fragment.searchViews.emptyLayout.progressView.playAnimation()
                }
            }

            20 -> {
                val result = owner as AuthResult?
                val fragment = argOne as SignInFragment
                val token = argTwo as String
                val error = argThree as RpcError?
                val errorMessage = argFour as String
                // On success, the token is saved under "tempToken" in the account's preferences
                // only when the result asks for it, and then sign-in completes.
                if (result is AuthSuccess) {
                    if (result.saveToken) {
                        val accountId = AccountInstance.getInstance(fragment.currentAccount).accountId
                        val editor = AppHelpers.getAccountPreferences(accountId).preferences.edit()
                        editor.putString("tempToken", token)
                        editor.apply()
                    }
                    fragment.onAuthSuccess(result, false, AuthFlow.ChangeTemporaryPassword)
                } else if (error != null) {
                    // With an error, the caller's message and the error code are shown. Loading is
                    // cleared here and in the unexpected-result path, but not on success.
                    fragment.showError(errorMessage, error.errorCode)
                    (fragment.fragmentView as? LoadingView)?.setLoading(false)
                } else {
                    // A result that is neither success nor error is logged and shown in a dialog
                    // with a single OK button.
                    val message = "Unexpected response during sign in was received: $result"
                    if (LogConfig.enabled) {
                        Helpers.logger(fragment).error(message)
                    }
                    val activity = fragment.getParentActivity()
                    val resourcesProvider = fragment.resourcesProvider
                    val dialog = AlertDialog(0, activity, resourcesProvider)
                    dialog.titleText = fragment.getLocalizedString(R.string.SomethingWentWrong)
                    dialog.messageText = message
                    val okText = fragment.getLocalizedString(R.string.OK)
                    val listener = DialogClickListener(8)
                    dialog.positiveButtonText = okText
                    dialog.positiveButtonListener = listener
                    dialog.show()
                    (fragment.fragmentView as? LoadingView)?.setLoading(false)
                }
            }

            21 -> onPasswordSaltsReceived()

            22 -> onDatabaseExported()

            23 -> onUserResolved()

            24 -> onDocumentSearchResponse()

            else -> {
                // Builds a one-window view hierarchy rooted at the given view, adds children
                // through the exporters, and stores it in `result` before releasing the latch.
                val result = owner as AtomicReference<ViewHierarchy>
                val view = argOne as View
                val exporters = argTwo as List<ViewHierarchyExporter>
                val latch = argThree as CountDownLatch
                val logger = argFour as ILogger
                try {
                    val windows = ArrayList<ViewHierarchyNode>(1)
                    val viewHierarchy = ViewHierarchy("android_view_system", windows)
                    val rootNode = ViewHierarchyEventProcessor.viewToNode(view)
                    windows.add(rootNode)
                    ViewHierarchyEventProcessor.addChildren(view, rootNode, exporters)
                    result.set(viewHierarchy)
                    latch.countDown()
                } catch (e: Throwable) {
                    logger.log(SentryLevel.ERROR, "Failed to process view hierarchy.", e)
                }
            }
        }
    }

    /**
     * Handles the reply to importing one phone contact. Registered users are saved as contacts, an
     * empty user list offers an invite, and a null reply shows the error.
     */
    private fun onImportContactResponse() {
        val fragment = owner as NewContactScreen
        val response = argOne as ImportContactsResult?
        val inputContact = argTwo as InputPhoneContact
        val error = argThree as RpcError?
        val request = argFour as ImportContactsRequest
        // `donePressed` is cleared first, so the screen accepts another submission whatever the
        // outcome.
        fragment.donePressed = false
        if (response != null) {
            if (!response.users.isEmpty()) {
                MessagesController.getInstance(fragment.currentAccount).putUsers(response.users, false)
                val contactsController = ContactsController.getInstance(fragment.currentAccount)
                val users = response.users
                for (i in 0 until users.size) {
                    val item = users[i]
                    if (item is User) {
                        // For each returned User, a phone-book task is queued and a contact row
                        // with default mutuality is stored. If the user has a phone, storage
                        // phone-book updates run and the matching entry's deleted flag for that
                        // number is reset to 0.
                        Utilities.phoneBookQueue.postRunnable(ContactsTask(contactsController, item, 1))
                        val contact = Contact()
                        contact.userId = item.id
                        contact.mutual = ContactMutuality.DEFAULT
                        val contacts = ArrayList<Contact>()
                        contacts.add(contact)
                        contactsController.getMessagesStorage().putContacts(contacts, false)
                        if (!TextUtils.isEmpty(item.phone)) {
                            ContactsController.formatName(0, item.firstName, item.lastName)
                            contactsController.getMessagesStorage().applyPhoneBookUpdates(item.phone, "")
                            val phoneBookContact = contactsController.phoneBookContacts[item.phone] as PhoneBookContact?
                            if (phoneBookContact != null) {
                                val index = phoneBookContact.shortPhones.indexOf(item.phone)
                                if (index != -1) {
                                    phoneBookContact.phoneDeleted[index] = 0
                                }
                            }
                        }
                    }
                }
                // After all users are processed, the contacts update and the fragment's follow-up
                // are posted to the UI thread, and the method returns.
                UiUtils.runOnUiThread(ContactsUpdateTask(contactsController, users, 2))
                UiUtils.runOnUiThread(FragmentTask(fragment, 16, response))
                return
            }
            // An empty user list leads to the not-registered dialog; with no parent activity, no
            // dialog is shown and nothing else happens.
            if (fragment.getParentActivity() == null) {
                return
            }
            val activity = fragment.getParentActivity()
            // The dialog offers Cancel and Invite, and the invite listener is given the input
            // contact.
            val dialog = AlertDialog(0, activity, null)
            dialog.titleText = LocaleController.formatString("ContactNotRegisteredTitle", R.string.ContactNotRegisteredTitle, 0,
                LocaleController.currentLocale())
            dialog.messageText = LocaleController.formatString("ContactNotRegistered", R.string.ContactNotRegistered, 0,
                ContactsController.formatName(0, inputContact.firstName, inputContact.lastName), LocaleController.currentLocale())
            val cancelText = LocaleController.getString(R.string.Cancel, "Cancel")
            val cancelListener = CancelClickListener(2, fragment)
            dialog.negativeButtonText = cancelText
            dialog.negativeButtonListener = cancelListener
            val inviteText = LocaleController.getString(R.string.Invite, "Invite")
            val inviteListener = InviteClickListener(fragment, 3, inputContact)
            dialog.positiveButtonText = inviteText
            dialog.positiveButtonListener = inviteListener
            fragment.showDialog(dialog)
            return
        }
        // A null reply stops the progress view and passes the error, which may itself be null, to
        // the shared error handler.
        fragment.progressView.setLoading(false)
        AlertsCreator.processError(fragment.currentAccount, error, fragment, request)
    }

    /**
     * Checks the salts reply, hashes the current and new passwords with their own algorithms, and
     * sends the change request.
     */
    private fun onPasswordSaltsReceived() {
        val error = owner as RpcError?
        val fragment = argOne as PasswordChangeFragment
        val response = argTwo as PasswordSaltsResponse?
        val currentPassword = argThree as String
        val newPassword = argFour as String
        if (error != null) {
            fragment.onError("Can't get password salts: $error", error.errorCode)
            return
        }
        if (response == null) {
            fragment.onError("Unexpected response was received: $response", null)
            return
        }
        // Both algorithms are cast to the SHA256-PBKDF2-HMACSHA512 type, so a reply with any other
        // algorithm throws here.
        val currentAlgo = response.currentAlgo as PasswordKdfAlgoSHA256PBKDF2HMACSHA512
        val newAlgo = response.newAlgo as PasswordKdfAlgoSHA256PBKDF2HMACSHA512
        // Passwords are encoded with Kotlin's default UTF-8 and then hashed with each algorithm's
        // two salts and iteration count.
        val currentBytes = currentPassword.toByteArray()
        val currentHash = PasswordHasher.hash(currentBytes, currentAlgo.salt1, currentAlgo.salt2, currentAlgo.iterations)
        val newBytes = newPassword.toByteArray()
        val newHash = PasswordHasher.hash(newBytes, newAlgo.salt1, newAlgo.salt2, newAlgo.iterations)
        val currentInput = PasswordKdfHash(currentAlgo, currentHash)
        val newInput = PasswordKdfHash(newAlgo, newHash)
        val request = ChangePasswordRequest(currentInput, newInput)
        fragment.getConnectionsManager().sendRequest(request, AuthCallback(fragment, 1), 0)
    }

    /**
     * Shares an exported database file by email when the export succeeded; otherwise it shows an
     * error toast.
     */
    private fun onDatabaseExported() {
        val progressDialog = owner as AlertDialog
        val finished = argOne as BooleanArray
        val activity: Activity = argTwo as MainActivity
        val file = argThree as File
        val fragment = argFour as DebugSettingsFragment
        // Dismiss failures are ignored, so the share step still runs.
        try {
            progressDialog.dismiss()
        } catch (ignored: Exception) {
        }
        // Only the first entry of `finished` decides which outcome runs.
        if (finished[0]) {
            val sdkInt = Build.VERSION.SDK_INT
            val uri: Uri
            // From API 24 the file is shared through a FileProvider content URI, with a flag added
            // to the intent, because file URIs cannot be handed to other apps there. Older
            // versions use a plain file URI.
            if (sdkInt >= 24) {
                FileProviderHelper.ensureInitialized()
                uri = FileProvider.getUriForFile(activity, "com.mimezo.messenger.provider", file)
            } else {
                uri = Uri.fromFile(file)
            }
            val intent = Intent("android.intent.action.SEND")
            if (sdkInt >= 24) {
                intent.addFlags(1)
            }
            intent.setType("message/rfc822")
            intent.putExtra("android.intent.extra.EMAIL", "")
            // The subject carries the current time, formatted with the locale's full date
            // formatter.
            intent.putExtra("android.intent.extra.SUBJECT",
                "Database from " + LocaleController.getInstance().fullDateFormatter.format(System.currentTimeMillis()))
            intent.putExtra("android.intent.extra.STREAM", uri)
            // A chooser is started for a result with request code 500; a failure to start is only
            // logged.
            try {
                activity.startActivityForResult(Intent.createChooser(intent, "Select email application."), 500)
            } catch (e: Exception) {
                if (LogConfig.enabled) {
                    Helpers.logger(fragment).exception(e)
                }
            }
        } else {
            Toast.makeText(activity, fragment.getLocalizedString(R.string.ErrorOccurred), 0).show()
        }
    }

    /**
     * Applies a username lookup to a user info cell and ignores replies for a username the cell is
     * no longer waiting for.
     */
    private fun onUserResolved() {
        val callback = owner as ResolveCallback
        val username = argOne as String
        val response = argTwo as ResolvedUsersResult?
        val messagesController = argThree as MessagesController
        val storage = argFour as MessagesStorage
        val cell = callback.target as UserInfoCell
        val pendingUsername = cell.pendingUsername
        if (pendingUsername != null && pendingUsername == username) {
            // Only the first returned item is used, and only if it is a User: it is cached in
            // memory and all returned users go to storage. In every other case the cell receives
            // null.
            var user: User? = null
            if (response != null) {
                val users = response.users
                if (!users.isEmpty()) {
                    val first = users[0]
                    if (first is User) {
                        user = first
                        messagesController.putUser(user, false)
                        storage.putUsersAndChats(users, null, true, true)
                    }
                }
            }
            cell.setResolvedUser(user)
        }
    }

    /**
     * Applies a document search page for the lookup adapter by the same rules as tasks 0 and 1:
     * stale queries are dropped and only unseen ids are appended.
     */
    private fun onDocumentSearchResponse() {
        val callback = owner as LookupCallback
        val request = argOne as SearchRequest
        val response = argTwo as RpcResponse?
        val results = argThree as ArrayList<Document>
        val existingIds = argFour as LongSparseArray<*>
        val query = request.query
        val adapter = callback.adapter as DocumentResultsAdapter
        if (query == adapter.lastSearchQuery) {
            adapter.searchReqId = 0
            if (response is DocumentsResponse) {
                val documents = response.documents
                val oldSize = results.size
                val count = documents.size
                for (i in 0 until count) {
                    val document = documents[i] as Document
                    if (existingIds.indexOfKey(document.id) < 0) {
                        results.add(document)
                    }
                }
                // Nothing is refreshed when every returned document was already known or the page
                // was empty.
                if (oldSize != results.size) {
                    adapter.queryByResults.put(results, adapter.lastSearchQuery)
                    if (oldSize == 0) {
                        adapter.searchResults.add(results)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
