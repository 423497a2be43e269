/*
 * Runs one deferred callback, chosen by kind in run, using the three untyped values owner, input
 * and extra; each branch casts them to the types that branch expects, so a caller must pair each
 * kind with matching objects or the casts throw. Kinds 24 and 27 go to the private helpers
 * applyMessages and applyDiffUpdates. Every other number from 0 to 28 has its own branch, and any
 * other kind falls to the group sticker branch. Most branches apply a network or background result
 * to a screen, sheet or adapter. Others start or cancel background work, update player tracking or
 * handle a Bluetooth profile connection.
 */
package com.mimezo.work3

import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.net.Uri
import android.text.format.Formatter
import android.view.View
import android.widget.Toast
import androidx.work.impl.WorkDatabase
import com.mimezo.account.AccountLinkScreen
import com.mimezo.account.AccountLinkViewModel
import com.mimezo.account.LinkAvailable
import com.mimezo.account.LinkStatus
import com.mimezo.account.LinkUnavailable
import com.mimezo.actionbar.BaseScreen
import com.mimezo.actionbar.MessageDialog
import com.mimezo.alerts.Alerts
import com.mimezo.analytics.AuthLinkEvent
import com.mimezo.analytics.ErrorEvent
import com.mimezo.analytics.ErrorKind
import com.mimezo.api.DetailsUpdate
import com.mimezo.api.InlineQuery
import com.mimezo.api.MessagesResponse
import com.mimezo.api.PhotosResult
import com.mimezo.api.SheetRequest
import com.mimezo.audio.FetcherRunnable
import com.mimezo.auth.AuthCompleted
import com.mimezo.auth.AuthLink
import com.mimezo.uaepass.AuthState
import com.mimezo.auth.TokenAccepted
import com.mimezo.auth.TokenExportResult
import com.mimezo.auth.TokenIssued
import com.mimezo.bluetooth.FetchFlag
import com.mimezo.bluetooth.HeadsetService
import com.mimezo.cache.CacheLayout
import com.mimezo.cache.CacheScreen
import com.mimezo.callbacks.UserCallback
import com.mimezo.collect.ArraySeq
import com.mimezo.collect.ImmutableSeq
import com.mimezo.collect.SeqBuilder
import com.mimezo.collectionutils.CollectionHelpers
import com.mimezo.components.ChatPreDrawListener
import com.mimezo.components.FabMaterial3
import com.mimezo.components.LoadingPlaceholderView
import com.mimezo.components.ParticipantsAdapter
import com.mimezo.components.TrackedEvent
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.core.BuildFlags
import com.mimezo.core.ChatStorage
import com.mimezo.core.CompletionRunnable
import com.mimezo.core.CoreUtils
import com.mimezo.core.EventCenter
import com.mimezo.core.EventSinks
import com.mimezo.core.ImageCache
import com.mimezo.core.ImageLocation
import com.mimezo.core.ListItem
import com.mimezo.core.ParticipantItem
import com.mimezo.core.ParticipantsComparator
import com.mimezo.core.Peers
import com.mimezo.core.StickerData
import com.mimezo.support.Strings2
import com.mimezo.tasks2.SwitchRunnable
import com.mimezo.core.TargetRunnable
import com.mimezo.coroutines.JobFactory
import com.mimezo.coroutines.JobHandle
import com.mimezo.coroutines.TaskDispatcher
import com.mimezo.decoder.ReuseEvaluation
import com.mimezo.diff.ParticipantsRequest
import com.mimezo.diff.ParticipantsResponse
import com.mimezo.dispatch.BackgroundQueue
import com.mimezo.expandable.ExpandablePanel
import com.mimezo.expandable.PanelLayout
import com.mimezo.expandable.PanelStateObserver
import com.mimezo.externalauth.AuthSession
import com.mimezo.externalauth.ExternalAuthFlow
import com.mimezo.externalauth.ExternalSignInSheet
import com.mimezo.files.LocalFile
import com.mimezo.fragments.PasswordResetScreen
import com.mimezo.fragments.ProfileEditScreen
import com.mimezo.futures.ObservableFuture
import com.mimezo.layouthelpers.LayoutGeometry
import com.mimezo.layoutstate.PanelState
import com.mimezo.layoutstate.StateObserver
import com.mimezo.listeners.AudioEventDispatcher
import com.mimezo.locale.Formatting
import com.mimezo.core4.ToStringHelper
import com.mimezo.login.CodeLoginScreen
import com.mimezo.login.LoginHostScreen
import com.mimezo.login.LoginStepScreen
import com.mimezo.login.PasswordLoginScreen
import com.mimezo.login.PhoneCodeScreen
import com.mimezo.login.ProfilePhotoScreen
import com.mimezo.login.QrCodeContent
import com.mimezo.login.QrLoginScreen
import com.mimezo.login.SignUpScreen
import com.mimezo.loginui.InputRunnable
import com.mimezo.messaging.IntentProcessor
import com.mimezo.messenger.R
import com.mimezo.navigation.NextStep
import com.mimezo.notices.NoticeAction
import com.mimezo.photos.PhotoUpdateResult
import com.mimezo.player.ComponentListener
import com.mimezo.player.MediaFormat
import com.mimezo.player.PlayerEngine
import com.mimezo.player.TimelinePeriod
import com.mimezo.playeranalytics.ListenerEvent
import com.mimezo.playerevents.VideoEventDispatcher
import com.mimezo.playerqueue.PeriodQueueTracker
import com.mimezo.recycler.ItemHolder
import com.mimezo.recycler.RecyclerAdapter
import com.mimezo.refs.BooleanHolder
import com.mimezo.refs.LongHolder
import com.mimezo.tl2.RpcError
import com.mimezo.runnables.ResultRunnable
import com.mimezo.chatui.BottomSheetLayout
import com.mimezo.screens.CallLogRow
import com.mimezo.screens.CallsScreen
import com.mimezo.screens.DetailsScreen
import com.mimezo.screens.GroupStickersScreen
import com.mimezo.screens.ParticipantsScreen
import com.mimezo.screens.SearchResultsAdapter
import com.mimezo.source.EventTarget
import com.mimezo.source.LoadData
import com.mimezo.source.PeriodId
import com.mimezo.source.SourceListener
import com.mimezo.sparse.LongIdMap
import com.mimezo.support.AuthApplier
import com.mimezo.support.ContextCombiner
import com.mimezo.support.DialogIds
import com.mimezo.support.FutureLauncher
import com.mimezo.support.SignInCompletion
import com.mimezo.taskexec.WorkStarter
import com.mimezo.tasks.TaskSource
import com.mimezo.text.NameQueryBlock
import com.mimezo.text.StringChecks
import com.mimezo.tgnet.jni.ConnectionsManagerJni
import com.mimezo.tl.Authorization
import com.mimezo.tl.BoolResult
import com.mimezo.schema.BoolTrue
import com.mimezo.tl.BotsFilter
import com.mimezo.tl.CallReasonBusy
import com.mimezo.tl.CallReasonDisconnect
import com.mimezo.tl.CallReasonMissed
import com.mimezo.schema.ChannelFull
import com.mimezo.tl.ContactsFilter
import com.mimezo.tl.Message
import com.mimezo.tl.Participant
import com.mimezo.tl.PhoneCallAction
import com.mimezo.tl.Photo
import com.mimezo.tl.RemoteImage
import com.mimezo.tl.ResultWrapper
import com.mimezo.tl.ServiceMessage
import com.mimezo.tl2.TlObject
import com.mimezo.tl.UrlResult
import com.mimezo.tl.User
import com.mimezo.tl.UserProfilePhoto
import com.mimezo.tl.WebViewResult
import com.mimezo.ui.LaunchActivity
import com.mimezo.utilities.DatabaseRunner
import com.mimezo.utilities.Dimensions
import com.mimezo.utilities.MessagePeers
import com.mimezo.utilities.MessagesResponses
import com.mimezo.utilities.ParticipantPeers
import com.mimezo.support.ScreenFactory
import com.mimezo.utilities.StickerSets
import com.mimezo.utilities.Texts
import com.mimezo.utilities.UiThreads
import com.mimezo.utils.PairRunnable
import com.mimezo.utils.PlatformInfo
import com.mimezo.views.FieldAnimator
import com.mimezo.tasks2.Logger2
import com.mimezo.workbuilder.RunnerBuilder
import com.mimezo.workcallables.WorkDefinitionLookup
import com.mimezo.workmodel.WorkDefinition
import com.mimezo.worktasks.WorkCancellation
import com.mimezo.workutils.SerialTaskExecutor
import java.util.ArrayList
import java.util.Base64
import java.util.Collections
import java.util.HashSet

/**
 * Runnable that performs one of several deferred callbacks, selected by [kind],
 * on the objects passed as [owner], [input] and [extra].
 */
class DispatchRunnable(
    @JvmField val owner: Any?,
    @JvmField val input: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Merges a page of call history into a CallsScreen, with owner as the screen, input as the
     * error (null on success) and extra as the response; it then updates the loading flags and
     * list animation and refreshes the adapter.
     */
    private fun applyMessages() {
        val screen = owner as CallsScreen
        val error = input as RpcError?
        val response = extra as MessagesResponse
        val firstRow = screen.callsAdapter.firstCallRow
        var i = 0
        // A negative firstCallRow counts as zero, so a screen with no header rows and 20 existing
        // rows gets previousCount 20. That count is where the pre-draw animation below starts.
        val max = Math.max(firstRow, 0)
        val rows = screen.callRows
        val previousCount = rows.size + max
        if (error == null) {
            val usersById = LongIdMap(null)
            val messages = MessagesResponses.getMessages(response)
            // Paging stops when the response has no messages at all, even if users came back.
            screen.endReached = messages == null || messages.isEmpty()
            val users = MessagesResponses.getUsers(response)
            var index = 0
            // Users are indexed by id here, so the message loop below can attach each call to its
            // peer without asking the controller again.
            while (users != null && index < users.size) {
                val item = users[index]
                if (item is User) {
                    usersById.put(item.id, item)
                    screen.getMessagesController().putUser(item, false)
                }
                index++
            }
            index = 0
            while (messages != null && index < messages.size) {
                // Only service messages carrying a phone call action become rows; all other
                // messages are skipped.
                val message = messages[index] as Message
                if (message is ServiceMessage) {
                    val action = message.action
                    if (action is PhoneCallAction) {
                        var type: Int
                        // Type 0 means the local user sent the call and type 1 means it came from
                        // someone else.
                        if (Peers.getPeerId(MessagePeers.getFromPeer(message)) == screen.getUserConfig().getClientUserId()) {
                            type = 0
                        } else {
                            type = 1
                        }
                        val reason = action.reason
                        // An incoming call ended as missed, busy or disconnected becomes type 2.
                        // Outgoing calls keep type 0 whatever the reason.
                        if (type == 1 && (reason is CallReasonMissed || reason is CallReasonBusy || reason is CallReasonDisconnect)) {
                            type = 2
                        }
                        // For outgoing calls the sender is the local user, so the other party is
                        // taken from the recipient peer.
                        var peerId = Peers.getPeerId(MessagePeers.getFromPeer(message))
                        if (peerId == screen.getUserConfig().getClientUserId()) {
                            peerId = DialogIds.fromPeer(MessagePeers.getToPeer(message))
                        }
                        // Each qualifying message makes its own row holding one call; nothing here
                        // groups calls by peer.
                        val row = CallLogRow()
                        row.calls = ArrayList()
                        row.calls.add(message)
                        // This is null when the response did not include the peer's user object.
                        row.user = usersById.get(peerId) as User?
                        row.type = type
                        row.video = action.video
                        rows.add(row)
                    }
                }
                index++
            }
        } else {
            // A failed request also sets endReached, so no further page is asked for after an
            // error.
            screen.endReached = true
        }
        screen.loading = false
        // The insert animation is only set up while the screen is visible and its opening
        // transition has started.
        if (!screen.isPaused && screen.transitionStarted) {
            var view: View? = null
            // The loop runs over every child, so when several placeholders are present the last
            // one found is kept.
            while (i < screen.listView.childCount) {
                val child = screen.listView.getChildAt(i)
                if (child is LoadingPlaceholderView) {
                    view = child
                }
                i++
            }
            if (view != null) {
                screen.listView.removeView(view)
            }
            // The placeholder is removed first and then handed to the listener together with
            // previousCount, so the listener can animate from it to the rows added after that
            // count.
            screen.listView.viewTreeObserver.addOnPreDrawListener(
                ChatPreDrawListener(screen, view as LoadingPlaceholderView?, previousCount, 1)
            )
        }
        // resumeDelayedAnimation is called only on the first completed load, before firstLoaded is
        // set.
        if (!screen.firstLoaded) {
            screen.resumeDelayedAnimation()
        }
        screen.firstLoaded = true
        val emptyView = screen.emptyView
        if (emptyView != null) {
            emptyView.refresh()
        }
        val adapter = screen.callsAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Applies a batch of participant responses to a ParticipantsScreen. Input holds the requests
     * and extra the responses, matched by index; the lists and id maps are rebuilt, then the rows
     * refresh once the last delayed result is in.
     */
    private fun applyDiffUpdates() {
        val screen = owner as ParticipantsScreen
        val requests = input as ArrayList<Any?>
        val responses = extra as ArrayList<Any?>
        val botsMap = screen.botsMap
        val contactsMap = screen.contactsMap
        val selectType = screen.selectType
        val participantsMap = screen.participantsMap
        val type = screen.type
        val participants = screen.participants
        // responses must have at least as many entries as requests. A pair where either side is
        // null is skipped and does not decrement delayResults.
        for (i in 0 until requests.size) {
            val request = requests[i] as ParticipantsRequest?
            val response = responses[i] as ParticipantsResponse?
            if (request != null && response != null) {
                val loaded = response.participants
                // Only type 1 writes the full participant response back to the controller; all
                // types store the users and chats.
                if (type == 1) {
                    screen.getMessagesController().putChannelParticipants(screen.chatId, response)
                }
                screen.getMessagesController().putUsers(response.users, false)
                screen.getMessagesController().putChats(response.chats, false)
                val selfId = screen.getUserConfig().getClientUserId()
                // When the screen is in a selection mode, the local user's first entry is removed
                // so it cannot pick itself.
                if (selectType != 0) {
                    for (j in 0 until loaded.size) {
                        if (ParticipantPeers.getPeerId(loaded[j] as Participant) == selfId) {
                            loaded.removeAt(j)
                            break
                        }
                    }
                }
                val items: ArrayList<Any?>
                val map: LongIdMap
                // Type 2 loads contacts, bots and other participants through separate requests, so
                // the filter decides which list and map this response fills.
                if (type == 2) {
                    // Each answered type 2 request counts down delayResults; the rows are only
                    // shown after all expected answers have arrived.
                    screen.delayResults--
                    val filter = request.filter
                    if (filter is ContactsFilter) {
                        items = screen.contacts
                        map = contactsMap
                    } else if (filter is BotsFilter) {
                        items = screen.bots
                        map = botsMap
                    } else {
                        map = participantsMap
                        items = participants
                    }
                } else {
                    // Other types replace the single participant list, so its id map is cleared
                    // first to drop members that are no longer present.
                    participantsMap.clear()
                    map = participantsMap
                    items = participants
                }
                // The chosen list is rebuilt from scratch. Each new ParticipantItem is also stored
                // in the map under its peer id, so later lookups find the same object.
                items.clear()
                items.ensureCapacity(loaded.size)
                val count = loaded.size
                for (j in 0 until count) {
                    val participant = loaded[j] as Participant
                    val item = ParticipantItem(participant)
                    items.add(item)
                    map.put(ParticipantPeers.getPeerId(participant), item)
                }
                // For type 2 the general list drops anything also listed as a contact or bot, any
                // non-participant entry, and, when selectType is 1, any user the controller
                // reports as a bot. For example [A, B, header] with B in contactsMap becomes [A].
                if (type == 2) {
                    var size = participants.size
                    var j = 0
                    while (j < size) {
                        val entry = participants[j] as ListItem
                        if (entry is ParticipantItem) {
                            val peerId = ParticipantPeers.getPeerId(entry.participant)
                            if (contactsMap.get(peerId) == null && botsMap.get(peerId) == null
                                && (selectType != 1 || peerId <= 0L
                                        || !CoreUtils.isBot(screen.getMessagesController().getUser(peerId)))
                            ) {
                                // A kept entry moves the index forward; removed entries do not.
                                j++
                                continue
                            }
                            participants.removeAt(j)
                            participantsMap.remove(peerId)
                        } else {
                            participants.removeAt(j)
                        }
                        // After a removal, j-- then j++ leaves the index where it was, so the
                        // entry that shifted into that slot is checked next, and size shrinks to
                        // match the list.
                        j--
                        size--
                        j++
                    }
                }
                try {
                    if (type == 0 || type == 3 || type == 2) {
                        val chat = screen.currentChat
                        if (chat != null && CoreUtils.isMegagroup(chat)) {
                            val fullChat = screen.chatInfo.fullChat
                            if (fullChat is ChannelFull) {
                                // A megagroup whose full info reports 150 members is sorted with
                                // sortParticipants. A missing count is treated as 0 and also
                                // sorted, while 201 or more members skips this local sort.
                                val participantsCount = fullChat.participantsCount
                                // Small groups are sorted locally
                                if ((participantsCount ?: 0) <= 200) {
                                    screen.sortParticipants(items)
                                    // continue moves straight to the next response, skipping the
                                    // type 1 sort below, which would not apply to these types
                                    // anyway.
                                    continue
                                }
                            }
                        }
                    }
                    // Type 1 sorts the whole participants list with the screen's comparator rather
                    // than only the list just filled.
                    if (type == 1) {
                        Collections.sort(participants, ParticipantsComparator(screen))
                    }
                } catch (e: Exception) {
                    // A failed sort is logged and the loop moves on to the next response, so one
                    // bad entry does not stop the batch.
                    CoreUtils.logError(e)
                }
            }
        }
        // If type 2 started with delayResults at 2 and both responses in this batch are non-null,
        // it reaches 0 here and the rows appear. Any other type finishes on every batch.
        if (type != 2 || screen.delayResults <= 0) {
            val adapter: ParticipantsAdapter? = screen.adapter
            // The row count from before updateRows is passed in, so showItemsAnimated can animate
            // only the rows that follow it.
            screen.showItemsAnimated(if (adapter != null) (adapter.host as ParticipantsScreen).rowCount else 0)
            screen.loading = false
            screen.firstLoaded = true
        }
        // updateRows runs on every batch, even one that leaves type 2 still waiting, so the rows
        // follow the partial lists.
        screen.updateRows()
        val listAdapter: RecyclerAdapter? = screen.adapter
        if (listAdapter != null) {
            val listView = screen.listView
            listView.animateEmptyView = screen.transitionStarted
            listView.emptyViewAnimationType = 0
            listAdapter.notifyDataSetChanged()
            val emptyView = screen.emptyView
            // The empty view's progress is turned off only after the first full load has ended
            // with zero rows.
            if (emptyView != null && (screen.adapter.host as ParticipantsScreen).rowCount == 0 && screen.firstLoaded) {
                emptyView.showProgress(false, true)
            }
        }
        // Unlike applyMessages, this resumes the delayed animation after every batch, not only the
        // first.
        screen.resumeDelayedAnimation()
    }

    /**
     * Casts owner, input and extra per kind. The three locals below are shared by several
     * branches, which is why they sit outside the when.
     */
    override fun run() {
        val kind = this.kind
        var text: String? = null
        var delay: Long? = null
        var loginHost: LoginHostScreen? = null
        when (kind) {
            0 -> {
                // Starts one unit of background work for a start token, using the processor's
                // database, lock and executor.
                val starter = owner as WorkStarter
                val token = input as StartToken
                val processor = starter.processor as WorkProcessor
                val id = token.workId
                val workSpecId = id.specId
                val tags = ArrayList<String>()
                // The lookup runs inside one database transaction and fills tags as a side effect;
                // those tags are later passed to the runner builder.
                val workSpec = processor.database.runInTransaction(
                    WorkDefinitionLookup(processor, tags, workSpecId)
                ) as WorkDefinition?
                if (workSpec == null) {
                    // When no work definition exists for the id, the id is handed to
                    // SwitchRunnable with code 20 on the main-thread executor and nothing is
                    // started.
                    Logger2.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id)
                    (processor.taskExecutor.mainThreadExecutor as SerialTaskExecutor)
                        .execute(SwitchRunnable(processor, 20, id))
                } else {
                    // The enqueued check, the generation checks and the registration below all
                    // happen under one lock, so two tokens for the same spec cannot both start a
                    // runner.
                    synchronized(processor.lock) {
                        if (processor.isEnqueued(workSpecId)) {
                            val tokens = processor.workRuns.get(workSpecId) as MutableSet<StartToken>
                            // The first token in the existing set stands for the running
                            // generation. A token of the same generation joins the set; one of
                            // another generation goes to SwitchRunnable.
                            if (tokens.iterator().next().workId.generation == id.generation) {
                                tokens.add(token)
                                Logger2.get().debug(WorkProcessor.TAG, "Work " + id + " is already enqueued for processing")
                            } else {
                                (processor.taskExecutor.mainThreadExecutor as SerialTaskExecutor)
                                    .execute(SwitchRunnable(processor, 20, id))
                            }
                            // This return leaves run entirely, so the final processing log is only
                            // written for a newly started runner.
                            return
                        }
                        // A token whose generation differs from the stored definition is not run;
                        // it goes to SwitchRunnable with code 20 instead.
                        if (workSpec.generation != id.generation) {
                            (processor.taskExecutor.mainThreadExecutor as SerialTaskExecutor)
                                .execute(SwitchRunnable(processor, 20, id))
                            return
                        }
                        // The runner is given the processor both as one argument and through its
                        // executor, database and configuration.
                        val builder = RunnerBuilder(
                            processor.appContext,
                            processor.configuration,
                            processor.taskExecutor,
                            processor,
                            processor.database,
                            workSpec,
                            tags
                        )
                        val runner = WorkRunner(builder)
                        val dispatcher = runner.taskExecutor.coroutineDispatcher as TaskDispatcher
                        val job: JobHandle = JobFactory.newJob()
                        // The worker block runs on the runner's coroutine dispatcher combined with
                        // a fresh job; the returned future represents the whole run.
                        val future: ObservableFuture = FutureLauncher.launch(
                            ContextCombiner.combine(dispatcher, job),
                            WorkerBlock(runner, null, 1)
                        )
                        // When the future completes, CompletionRunnable with code 29 runs on the
                        // main-thread executor with the processor, future and runner.
                        val listener = CompletionRunnable(processor, future, runner, 29)
                        val executor = processor.taskExecutor.mainThreadExecutor as SerialTaskExecutor
                        future.delegate.addListener(listener, executor)
                        // The runner and a new token set are recorded under the spec id. This is
                        // what makes a later isEnqueued check true for the same spec.
                        processor.enqueuedRunners.put(workSpecId, runner)
                        val newTokens = HashSet<StartToken>()
                        newTokens.add(token)
                        processor.workRuns.put(workSpecId, newTokens)
                    }
                    Logger2.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + ": processing " + id
                    )
                }
            }

            1 -> {
                // Handles a headset profile connection: records its connected devices, closes the
                // proxy and starts the device fetcher at most once.
                val service = owner as HeadsetService
                val profile = input as BluetoothProfile?
                val fetchFlag = extra as FetchFlag
                try {
                    if (BuildFlags.logsEnabled) {
                        ToStringHelper.loggerFor(service).info("Received onServiceConnected signal!")
                    }
                    // The device list is replaced rather than merged. A null profile leaves it
                    // empty, and any failure while reading devices is ignored so the reset below
                    // still runs.
                    val devices = service.connectedDevices
                    devices.clear()
                    if (profile != null) {
                        devices.addAll(profile.connectedDevices)
                    }
                    if (BuildFlags.logsEnabled) {
                        ToStringHelper.loggerFor(service).info("New connected devices count is " + devices.size)
                    }
                } catch (ignored: Throwable) {
                }
                if (BuildFlags.logsEnabled) {
                    ToStringHelper.loggerFor(service).info("Resetting device fetcher...")
                }
                // The fetch flag is cleared before the proxy is closed, whether or not device
                // reading succeeded.
                fetchFlag.active = false
                val serviceId = HeadsetService.serviceId
                // The string passed to getSystemService is the standard Bluetooth service name, so
                // the result is cast to BluetoothManager to close the HEADSET proxy.
                val systemService = service.getSystemService("bluetooth")
                (systemService as BluetoothManager).adapter.closeProfileProxy(BluetoothProfile.HEADSET, profile)
                val fetcher = service.fetcher
                // compareAndSet lets only the first caller flip done to true and post the fetcher
                // runnable; later signals skip it.
                if (fetcher != null && fetcher.done.compareAndSet(false, true)) {
                    val runnable = FetcherRunnable(fetcher, 0)
                    BackgroundQueue.post(runnable)
                }
            }

            2 -> {
                // Processes an intent and then completes the task source.
                val processor = owner as IntentProcessor
                val intent = input as Intent
                val taskSource = extra as TaskSource
                try {
                    processor.process(intent)
                } finally {
                    // The result is set in finally, so anything waiting on the task source
                    // completes even when processing throws; the exception still propagates.
                    taskSource.setResult(null)
                }
            }

            3 -> {
                // Rebuilds the player's media period queue tracking from a built sequence and the
                // current reading period.
                val engine = owner as PlayerEngine
                val builder = input as SeqBuilder
                val readingPeriod = extra as PeriodId?
                val analytics = engine.analytics
                val queue: ArraySeq = builder.build()
                val tracker = analytics.queueTracker
                val player = analytics.player
                // An immutable copy is stored so that later changes to the built sequence do not
                // affect the tracker.
                tracker.queue = ImmutableSeq.copyOf(queue)
                // With a non-empty queue the head becomes the playing period, and readingPeriod
                // must then be non-null. An empty queue leaves both fields as they were.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue[0] as PeriodId
                    tracker.readingPeriod = readingPeriod!!
                }
                // The current period is only computed when none is set, using the player, the new
                // queue, the playing period and the tracker's period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as ImmutableSeq,
                        tracker.playingPeriod as PeriodId?,
                        tracker.period as TimelinePeriod
                    )
                }
                // The timelines are refreshed from the player's current timeline after the queue
                // fields are set, so they see the new values.
                tracker.updateTimelines(player.currentTimeline())
            }

            4 -> {
                // Stores the big and small local photos on the profile photo screen and shows the
                // big one in its avatar.
                val screen = owner as ProfilePhotoScreen
                val bigPhoto = input as LocalFile?
                val smallPhoto = extra as LocalFile?
                screen.bigPhoto = bigPhoto
                screen.smallPhoto = smallPhoto
                val view = screen.getScreenView()
                val location = ImageLocation.getForLocal(screen.bigPhoto)
                val avatarSection = view.avatarSection
                if (avatarSection != null) {
                    // The image is loaded from the stored bigPhoto, and the overlay is hidden once
                    // it is set. Without an avatar section only the fields change.
                    avatarSection.imageView.setImage(location, "50_50", avatarSection.placeholder, null)
                    avatarSection.overlay.visibility = View.GONE
                }
            }

            5 -> {
                // Handles the result of a password login attempt, where owner is the authorization
                // or null.
                val authorization = owner as Authorization?
                val screen = input as PasswordLoginScreen
                val error = extra as RpcError?
                if (authorization != null) {
                    // The pending-login flag is cleared and saved before the button animation, so
                    // the config is already updated when the completion runnable runs.
                    screen.getUserConfig().awaitingLogin = false
                    screen.getUserConfig().saveConfig(false)
                    val formView = screen.getScreenView()
                    // ResultRunnable with code 3 carries the authorization and screen. It is
                    // passed to stopLoading, which receives it as the action for when loading
                    // stops.
                    val onDone = ResultRunnable(authorization, 3, screen)
                    val button = formView.submitButton
                    if (button != null) {
                        button.stopLoading(onDone)
                    }
                } else if (error != null) {
                    // With neither an authorization nor an error, nothing happens.
                    screen.showError(error.text)
                }
            }

            6 -> {
                // Same pattern as the password branch for a code login, but completion goes
                // through ResultRunnable with code 4 and no config is saved here.
                val state = owner as AuthState?
                val screen: LoginStepScreen = input as CodeLoginScreen
                val error = extra as RpcError?
                if (state != null) {
                    val formView = screen.getScreenView()
                    val onDone = ResultRunnable(state, 4, screen)
                    val button = formView.submitButton
                    if (button != null) {
                        button.stopLoading(onDone)
                    }
                } else if (error != null) {
                    screen.showError(error.text)
                }
            }

            7 -> {
                // Handles a sign-up step result: stops the button's loading state, then continues
                // on success or maps the error text to a message.
                val screen = owner as SignUpScreen
                val state = input as AuthState?
                val error = extra as RpcError?
                val contentView = screen.contentView
                val fab: FabMaterial3?
                if (contentView is FabMaterial3) {
                    fab = contentView
                } else {
                    fab = null
                }
                // The loading indicator is turned off first, whatever the outcome.
                if (fab != null) {
                    fab.setLoading(false)
                }
                // States other than a completed sign-in with no error do nothing beyond stopping
                // the loader.
                if (state is AuthCompleted) {
                    val animate = AndroidUtilities.systemAnimationsEnabled
                    val defaultDelay: Long = 300L
                    if (animate) {
                        delay = defaultDelay
                    }
                    // The 300 ms delay applies only when system animations are enabled; otherwise
                    // PairRunnable with code 5 is posted with no delay.
                    val delayMs = if (delay != null) delay else 0L
                    UiThreads.postDelayed(PairRunnable(screen, 5, state), delayMs)
                } else if (error != null) {
                    val errorText = error.text
                    val message: String
                    // Known error codes map to specific strings; the raw code is shown only in the
                    // generic fallback.
                    when (errorText) {
                        "PHONE_CODE_EMPTY" -> message = screen.getString(R.string.InvalidCode)
                        "PHONE_CODE_EXPIRED" -> {
                            // An expired code also closes the screen, before the dialog is built.
                            screen.finishScreen()
                            message = screen.getString(R.string.CodeExpired)
                        }
                        "PHONE_NUMBER_INVALID" -> message = screen.getString(R.string.InvalidPhoneNumber)
                        "LASTNAME_INVALID" -> message = screen.getString(R.string.InvalidLastName)
                        "FIRSTNAME_INVALID" -> message = screen.getString(R.string.InvalidFirstName)
                        "PHONE_CODE_INVALID" -> message = screen.getString(R.string.InvalidCode)
                        else -> message = if (StringChecks.startsWith(errorText, "FLOOD_WAIT", false))
                            // Any code starting with FLOOD_WAIT, such as one ending in a wait time
                            // in seconds, shows the same FloodWait message.
                            screen.getString(R.string.FloodWait)
                        else
                            screen.getString(R.string.ErrorOccurred) + "\n" + errorText
                    }
                    val activity = screen.getParentActivity()
                    // The dialog uses the parent activity directly; the phone code branch below
                    // falls back to the last launch activity instead.
                    val dialog = MessageDialog(0, activity, null)
                    dialog.title = screen.getString(R.string.Sorry)
                    dialog.message = message
                    dialog.positiveText = screen.getString(R.string.OK)
                    dialog.positiveListener = null
                    dialog.show()
                }
            }

            8 -> {
                // Handles a login token export for the QR screen: shows a fresh code, schedules
                // its refresh, or finishes the login.
                val result = owner as TokenExportResult?
                val screen = input as QrLoginScreen
                val error = extra as RpcError?
                if (result is TokenIssued) {
                    val expires = result.expires
                    val token = result.token
                    val logs = BuildFlags.logsEnabled
                    // The raw token bytes are Base64 encoded with the standard encoder and put
                    // into the login URI shown as the QR code.
                    val uri = "twl://login?token=" + Base64.getEncoder().encodeToString(token)
                    if (BuildFlags.logsEnabled) {
                        ToStringHelper.loggerFor(screen).info("Refreshing app token...")
                    }
                    screen.showQrCode(QrCodeContent(uri))
                    // The refresh fires 5 seconds before expiry, with a floor of 2 seconds, both
                    // in server time. For example, expires 1000 and now 970 gives 25, while
                    // expires 1003 and now 1000 gives -2, raised to 2.
                    val refreshIn = Math.max(
                        2,
                        expires - ConnectionsManagerJni.nativeGetCurrentTime(screen.getConnection().accountId) - 5
                    )
                    screen.getScreenView()
                    if (BuildFlags.logsEnabled) {
                        ToStringHelper.loggerFor(screen).info(
                            "Scheduling refresh runnable (currentTime is "
                                    + ConnectionsManagerJni.nativeGetCurrentTime(screen.getConnection().accountId)
                                    + ", expires in " + expires
                                    + ", refreshIn " + refreshIn + ")"
                        )
                    }
                    // The seconds are turned into milliseconds for postDelayed; TargetRunnable
                    // with code 28 is the refresh action.
                    val delayMs = refreshIn * 1000L
                    val refresh = TargetRunnable(28, screen)
                    UiThreads.postDelayed(refresh, delayMs)
                    // The posted runnable is kept on the screen so later code can reach the
                    // pending refresh.
                    screen.refreshRunnable = refresh
                } else if (result is TokenAccepted) {
                    // An accepted token only logs the user in when its state is AuthCompleted;
                    // then the authorization is applied and the home screen is presented.
                    val state = result.state
                    if (state is AuthCompleted) {
                        AuthApplier.apply(screen.currentAccount, state.authorization, false)
                        screen.presentScreen(ScreenFactory.createHome(false, screen.getLaunchArgs()), true)
                    } else if (BuildFlags.logsEnabled) {
                        ToStringHelper.loggerFor(screen).warn("Unexpected state is received! " + state)
                    }
                } else if (BuildFlags.logsEnabled) {
                    // Any other result, including null, is only logged, and only when logs are
                    // enabled.
                    ToStringHelper.loggerFor(screen).warn("Unable to export login token: (" + result + ", " + error + ")")
                }
            }

            9 -> {
                // Handles a password reset: success closes the screen; an error stops loading,
                // plays the field animation and shows an alert.
                val authorization = owner as Authorization?
                val screen = input as PasswordResetScreen
                val error = extra as RpcError?
                if (authorization != null) {
                    screen.finishScreen()
                } else if (error != null) {
                    (screen.contentView as FabMaterial3).setLoading(false)
                    // The field animation runs only when the input form has a controller; the two
                    // InputRunnable codes are passed in order to play.
                    val controller = screen.getInputForm().inputController
                    if (controller != null) {
                        (controller.animator as FieldAnimator).play(
                            InputRunnable(controller, 0),
                            InputRunnable(controller, 1)
                        )
                    }
                    // The alert shows the raw server error text under the generic error title.
                    Alerts.showError(screen.getParentActivity(), screen.getString(R.string.ErrorOccurred), error.text)
                }
            }

            10 -> {
                // Applies a profile photo upload result to the current user and reports the
                // updated user through the callback.
                val result = owner as PhotoUpdateResult?
                val screen: BaseScreen = input as ProfileEditScreen
                val callback = extra as UserCallback?
                if (result != null) {
                    screen.getMessagesController().putUsers(result.users, false)
                    val user = screen.getMessagesController().getUser(screen.getUserConfig().currentUserId)
                    val photo = result.photo
                    // The update only goes ahead when the result holds a full Photo, the current
                    // user is known and already has a photo object.
                    if (photo is Photo && user != null) {
                        val userPhoto = user.photo
                        if (userPhoto != null) {
                            if (userPhoto is UserProfilePhoto) {
                                // Only a UserProfilePhoto takes the new id, but the user is saved
                                // and reported either way.
                                userPhoto.photoId = photo.id
                            }
                            screen.getUserConfig().setCurrentUser(user)
                            screen.getUserConfig().saveConfig(true)
                            // The callback must be non-null whenever this path is reached.
                            callback!!.onUser(user)
                        }
                    }
                }
            }

            11 -> {
                // Forwards a video decoder reuse evaluation to the analytics collector, stamped
                // with the reading event time.
                val dispatcher = owner as VideoEventDispatcher
                val format = input as MediaFormat?
                val evaluation = extra as ReuseEvaluation?
                val listener = dispatcher.listener as ComponentListener
                val sdkInt = PlatformInfo.sdkInt
                val analytics = listener.owner.analyticsCollector
                val eventTime = analytics.readingEventTime()
                // Each of this kind and the next passes its own fixed event code and ListenerEvent
                // selector; the two differ only in those numbers and the dispatcher type.
                analytics.sendEvent(eventTime, 1017, ListenerEvent(eventTime, format, evaluation, 17))
            }

            12 -> {
                // The audio counterpart of the previous kind, with its own event code and
                // selector.
                val dispatcher = owner as AudioEventDispatcher
                val format = input as MediaFormat?
                val evaluation = extra as ReuseEvaluation?
                val listener = dispatcher.listener
                val sdkInt = PlatformInfo.sdkInt
                val analytics = (listener as ComponentListener).owner.analyticsCollector
                val eventTime = analytics.readingEventTime()
                analytics.sendEvent(eventTime, 1009, ListenerEvent(eventTime, format, evaluation, 13))
            }

            13 -> {
                // Finishes a cache clear: optionally empties the in-memory image cache, refreshes
                // usage, dismisses progress and shows how much was freed.
                val clearMemory = owner as BooleanHolder
                val screen = input as CacheScreen
                val freedBytes = extra as LongHolder
                // The holder's value decides whether in-memory images are also cleared; disk usage
                // is recomputed in every case.
                if (clearMemory.value) {
                    ImageCache.getInstance().clearMemory()
                }
                screen.updateUsage()
                // Dismissing and clearing the dialog reference are in one try, so a failed dismiss
                // is logged and the reference may stay set.
                try {
                    val dialog = screen.progressDialog
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    screen.progressDialog = null
                } catch (e: Exception) {
                    if (BuildFlags.logsEnabled) {
                        ToStringHelper.loggerFor(screen).error(e)
                    }
                }
                val layout = screen.layout as CacheLayout?
                if (layout != null) {
                    val undoView = layout.undoView
                    // formatFileSize turns the freed byte count into a short, locale-aware size
                    // string for the undo view's message.
                    undoView.infoText = Formatting.format(
                        R.string.CacheWasCleared,
                        Formatter.formatFileSize(screen.getParentActivity(), freedBytes.value)
                    )
                    undoView.showWithAction(0L, 19, null, null)
                }
            }

            14 -> {
                // Applies a new state to an expandable panel, then sets its background and
                // geometry and animates the container, title and subtitle to the target layout.
                val panel = owner as ExpandablePanel
                val observer = input as StateObserver
                // applyState runs first, so the panel state read on the next line is the updated
                // one.
                panel.applyState(observer, extra as ItemHolder?)
                val state = panel.state
                val stateObserver = observer as PanelStateObserver
                val logs = BuildFlags.logsEnabled
                val target = stateObserver.panel
                val animator = target.animator
                val background = target.background
                // A running animation is cancelled so the new layout starts from the start
                // geometry applied below.
                if (animator.isRunning) {
                    animator.cancel()
                }
                // The comparison uses the enum order, so pending is cleared only for states
                // declared before Collapsed.
                if (state.compareTo(PanelState.Collapsed) < 0) {
                    animator.pending = false
                }
                // The start and end layouts come from the target panel's own state, which may
                // differ from the panel state read above.
                val layouts = ExpandablePanel.layoutFor(target, target.state)
                val from = layouts.first as PanelLayout
                val to = layouts.second as PanelLayout
                val geometry = from.geometry
                val subtitleGeometry = from.subtitle
                val titleGeometry = from.title
                val size = geometry.size
                // The start geometry is applied at once, so the animations below run from a known
                // position.
                stateObserver.applyGeometry(geometry)
                LayoutGeometry.apply(target.titleView, titleGeometry)
                LayoutGeometry.apply(target.subtitleView, subtitleGeometry)
                stateObserver.onStateChanged(state, state)
                stateObserver.setApplied(true)
                // Expanded uses the panel's expanded corner for both ends plus an 8 dp inset and
                // starts the expand animation. Other states use corners equal to the layout size
                // in dp.
                if (state == PanelState.Expanded) {
                    val startCorner = target.expandedCorner()
                    val endCorner = target.expandedCorner()
                    background.startCorner = startCorner
                    background.endCorner = endCorner
                    background.setInset(Dimensions.dp(8))
                    animator.runExpand()
                } else {
                    val startCorner = Dimensions.dp(size)
                    val endCorner = Dimensions.dp(size)
                    background.startCorner = startCorner
                    background.endCorner = endCorner
                }
                background.invalidate()
                // Container, title and subtitle all animate from start to end geometry over the
                // same duration.
                LayoutGeometry.animateContainer(target.container, geometry, to.geometry, target.duration)
                LayoutGeometry.animateView(target.titleView, titleGeometry, to.title, target.duration)
                LayoutGeometry.animateView(target.subtitleView, subtitleGeometry, to.subtitle, target.duration)
            }

            15 -> {
                // Only reapplies the state to the panel; unlike the previous kind, it does no
                // background or geometry work.
                val panel = owner as ExpandablePanel
                val observer = input as StateObserver
                val holder = extra as ItemHolder?
                val defaultHeight = ExpandablePanel.defaultHeight
                panel.applyState(observer, holder)
            }

            16 -> {
                // Handles the sign-in sheet's response: completes login on success, reports an
                // error on a null state, and ignores any other state.
                val sheet = owner as ExternalSignInSheet
                val state = input as AuthState?
                val error = extra as RpcError?
                if (BuildFlags.logsEnabled) {
                    val logger = ToStringHelper.loggerFor(sheet)
                    val response = state?.toString() ?: "null"
                    logger.info("trySignIn response: " + response)
                }
                if (state is AuthCompleted) {
                    sheet.dismiss()
                    // The sheet is dismissed before login completes, and the next step is always
                    // the temporary password change.
                    SignInCompletion.complete(sheet.account, sheet.parentScreen, state, true, NextStep.ChangeTemporaryPassword)
                } else if (state == null) {
                    // A null state may come without an error; the error event is then tracked with
                    // null text.
                    val errorText: String?
                    if (error != null) {
                        errorText = error.text
                    } else {
                        errorText = null
                    }
                    if (errorText != null && BuildFlags.logsEnabled) {
                        ToStringHelper.loggerFor(sheet).warn(errorText)
                    }
                    // The error event records the sheet's event source and goes to the default
                    // sink before the notice is shown.
                    val event: TrackedEvent = ErrorEvent(ErrorKind.SignInError, null, errorText)
                    event.setSource(sheet.getEventSource())
                    CoreUtils.trackEvent(event, EventSinks.defaultSink)
                    val message = Texts.getString(R.string.UaepassSomethingWentWrong)
                    val parent: BaseScreen = sheet.parentScreen
                    val notice = NoticeAction(parent)
                    notice.message = message
                    // A login host shows the notice itself; any other parent shows it directly.
                    if (parent is LoginHostScreen) {
                        loginHost = parent
                    }
                    if (loginHost != null) {
                        loginHost.showNotice(notice)
                    } else {
                        notice.show()
                    }
                    // The sheet is dismissed after the notice is queued, on every error path.
                    sheet.dismiss()
                }
            }

            17 -> {
                // Same flow as sign-up, with an AUTH_EXPIRED case, completion through PairRunnable
                // code 23, and a fallback activity for the dialog.
                val screen = owner as PhoneCodeScreen
                val state = input as AuthState?
                val error = extra as RpcError?
                val contentView = screen.contentView
                val fab: FabMaterial3?
                if (contentView is FabMaterial3) {
                    fab = contentView
                } else {
                    fab = null
                }
                if (fab != null) {
                    fab.setLoading(false)
                }
                if (state is AuthCompleted) {
                    val animate = AndroidUtilities.systemAnimationsEnabled
                    val defaultDelay: Long = 300L
                    if (animate) {
                        delay = defaultDelay
                    }
                    val delayMs = if (delay != null) delay else 0L
                    UiThreads.postDelayed(PairRunnable(screen, 23, state), delayMs)
                } else if (error != null) {
                    val errorText = error.text
                    val message: String
                    when (errorText) {
                        "PHONE_CODE_EMPTY" -> message = screen.getString(R.string.InvalidCode)
                        "AUTH_EXPIRED" -> {
                            // An expired session also closes the screen before its message is
                            // shown.
                            screen.finishScreen()
                            message = screen.getString(R.string.AuthExpired)
                        }
                        "PHONE_CODE_EXPIRED" -> {
                            screen.finishScreen()
                            message = screen.getString(R.string.CodeExpired)
                        }
                        "PHONE_NUMBER_INVALID" -> message = screen.getString(R.string.InvalidPhoneNumber)
                        "LASTNAME_INVALID" -> message = screen.getString(R.string.InvalidLastName)
                        "FIRSTNAME_INVALID" -> message = screen.getString(R.string.InvalidFirstName)
                        "PHONE_CODE_INVALID" -> message = screen.getString(R.string.InvalidCode)
                        else -> message = if (StringChecks.startsWith(errorText, "FLOOD_WAIT", false))
                            screen.getString(R.string.FloodWait)
                        else
                            screen.getString(R.string.ErrorOccurred) + "\n" + errorText
                    }
                    val activity = screen.getParentActivity()
                    // When the screen has no parent activity, the last launch activity instance is
                    // used so the dialog can still be shown.
                    val dialogActivity = if (activity == null) LaunchActivity.lastInstance else activity
                    val dialog = MessageDialog(0, dialogActivity, null)
                    dialog.title = screen.getString(R.string.Sorry)
                    dialog.message = message
                    dialog.positiveText = screen.getString(R.string.OK)
                    dialog.positiveListener = null
                    dialog.show()
                }
            }

            18 -> {
                // Handles the link that starts an external sign-in: stores the session and opens
                // the URL, or reports the error.
                val link = owner as AuthLink?
                val flow = input as ExternalAuthFlow
                val error = extra as RpcError?
                if (link != null) {
                    val url = link.url
                    // getQueryParameter returns the decoded value, or null when the parameter is
                    // absent; null becomes an empty redirect URI.
                    val queryParameter = Uri.parse(url).getQueryParameter("redirect_uri")
                    val redirectUri = if (queryParameter == null) "" else queryParameter
                    // The session is set before the URL opens, so a returning redirect can be
                    // matched against its state and redirect URI.
                    flow.setSession(AuthSession(link.state, redirectUri))
                    val event: TrackedEvent = AuthLinkEvent(flow.getProvider())
                    event.setSource(flow.getEventSource())
                    CoreUtils.trackEvent(event, EventSinks.defaultSink)
                    // The link event is tracked before the URL opens.
                    flow.openUrl(url)
                } else {
                    val errorText: String?
                    if (error != null) {
                        errorText = error.text
                    } else {
                        errorText = null
                    }
                    if (errorText != null && BuildFlags.logsEnabled) {
                        ToStringHelper.loggerFor(flow).warn(errorText)
                    }
                    val event: TrackedEvent = ErrorEvent(ErrorKind.AuthLinkError, null, errorText)
                    event.setSource(flow.getEventSource())
                    CoreUtils.trackEvent(event, EventSinks.defaultSink)
                    // Without a callback the error is only tracked, and no notice appears.
                    val callback = flow.callback
                    if (callback != null) {
                        // The callback must be an ExternalSignInSheet; the notice and dismissal
                        // then follow the same rules as the sign-in branch.
                        val sheet = callback as ExternalSignInSheet
                        val message = Texts.getString(R.string.UaepassSomethingWentWrong)
                        val parent: BaseScreen = sheet.parentScreen
                        val notice = NoticeAction(parent)
                        notice.message = message
                        if (parent is LoginHostScreen) {
                            loginHost = parent
                        }
                        if (loginHost != null) {
                            loginHost.showNotice(notice)
                        } else {
                            notice.show()
                        }
                        sheet.dismiss()
                    }
                }
            }

            19 -> {
                // Forwards a load event to the listener with the target's window index and period
                // id.
                val target = owner as EventTarget
                val listener = input
                val loadData = extra as LoadData?
                (listener as SourceListener).onEvent(target.windowIndex, target.periodId, loadData)
            }

            20 -> {
                // Sets whether an account can be linked from a boolean server result.
                val error = owner as RpcError?
                val result = input as BoolResult?
                val screen = extra as AccountLinkScreen
                val state = screen.state
                val status: LinkStatus
                // Only a successful call returning BoolTrue marks the link available, keeping the
                // link info already in the state. Any error, null or false result makes it
                // unavailable.
                if (error == null && result is BoolTrue) {
                    status = LinkAvailable(state.linkInfo.value)
                } else {
                    status = LinkUnavailable
                }
                state.linkInfo.status = status
                (screen.viewModel.value as AccountLinkViewModel).updateLinkStatus(status)
            }

            21 -> {
                // Loads the account's photo for the link screen and passes its URL to the view
                // model's image callback.
                val error = owner as RpcError?
                val result = input as PhotosResult?
                val screen = extra as AccountLinkScreen
                val state = screen.state
                // The first photo replaces the stored image only on success with a non-empty list;
                // otherwise any earlier image is kept.
                if (error == null && result != null) {
                    val photos = result.photos
                    if (!photos.isEmpty()) {
                        state.photoInfo.image = CollectionHelpers.first(photos) as RemoteImage?
                    }
                }
                // The loading flag is cleared on every outcome.
                state.photoInfo.loading = false
                val viewModel = screen.viewModel.value as AccountLinkViewModel
                val image = state.photoInfo.image
                if (image != null) {
                    // text stays null when no image is stored, so the callback then receives null.
                    text = image.url
                }
                val callback = viewModel.imageCallback
                if (callback != null) {
                    callback.onImage(text)
                }
            }

            22 -> {
                // Cancels every piece of work whose spec ids a blocking database query returns for
                // the given name.
                val database = owner as WorkDatabase
                val name = input as String
                val workManager = extra as WorkManagerCore
                val queries = database.v()
                // The query runs synchronously through the database runner; each returned id is
                // cancelled one at a time, in order.
                for (workSpecId in DatabaseRunner.runBlocking(
                    queries.database, true, false, NameQueryBlock(name, 10)
                ) as List<String>) {
                    WorkCancellation.cancelById(workManager, workSpecId)
                }
            }

            23 -> {
                // Passes loaded details to the screen; on error the screen is left unchanged.
                val screen = owner as DetailsScreen
                val error = input as RpcError?
                val update = extra as DetailsUpdate?
                if (error == null) {
                    screen.onLoaded(update)
                }
            }

            // Call history page; see applyMessages.
            24 -> applyMessages()

            25 -> {
                // Applies an inline query response to the bottom sheet.
                val sheet = owner as BottomSheetLayout
                val response = input as TlObject?
                val query = extra as InlineQuery?
                sheet.activeRequestId = 0
                if (response is ResultWrapper) {
                    val result = response.result
                    sheet.currentResult = result
                    // A plain result is shown at once and not kept. URL and web view results are
                    // shown with true and stay stored as currentResult.
                    if (result !is UrlResult && result !is WebViewResult) {
                        if (result != null) {
                            sheet.showResult(false, result)
                            sheet.currentResult = null
                        }
                    } else {
                        // Only a web view result needs the query id, so query must be non-null for
                        // that type.
                        if (result is WebViewResult) {
                            sheet.queryId = query!!.queryId
                        }
                        sheet.showResult(true, result)
                    }
                } else if (response != null) {
                    // A non-wrapper response shows the stored result, if any, with false and then
                    // clears it. A null response changes nothing else.
                    val current = sheet.currentResult
                    if (current != null) {
                        sheet.showResult(false, current)
                        sheet.currentResult = null
                    }
                }
            }

            26 -> {
                // Hands the request error to the shared error handler, together with the sheet's
                // account and the original request.
                val sheet: BaseScreen = owner as BottomSheetLayout
                val error = input as RpcError?
                val request = extra as SheetRequest?
                Alerts.handleError(sheet.currentAccount, error, sheet, request)
            }

            // Participant batch; see applyDiffUpdates.
            27 -> applyDiffUpdates()

            28 -> {
                // Publishes finished search results to the adapter and its controller.
                val adapter = owner as SearchResultsAdapter
                val results = input as ArrayList<Any?>?
                val names = extra as ArrayList<Any?>?
                val host = adapter.host
                val controller = adapter.controller
                // Results that arrive after searching has stopped are dropped.
                if (adapter.searching) {
                    adapter.searchRunnable = null
                    adapter.results = results
                    adapter.resultNames = names
                    controller.setResults(results)
                    host.onSearchFinished(adapter.lastQuery)
                    adapter.notifyDataSetChanged()
                    // The empty view's progress is turned off only when the controller is idle and
                    // no items came back.
                    if (adapter.searching && !controller.isLoading() && adapter.getItemCount() == 0) {
                        host.emptyView.showProgress(false, true)
                    }
                }
            }

            else -> {
                // Fallback for every unmatched kind: saves the chosen group sticker set, or
                // reports the error and re-enables the done button.
                val screen = owner as GroupStickersScreen
                val error = input as RpcError?
                val chatFull = extra as ChannelFull?
                if (error == null) {
                    val selected = screen.selectedStickerSet
                    // No selection clears the set on the full chat info; chatFull must be non-null
                    // on success.
                    if (selected == null) {
                        chatFull!!.stickerSet = null
                    } else {
                        chatFull!!.stickerSet = StickerSets.getSet(selected)
                        val stickerData = StickerData.getInstance(screen.currentAccount)
                        val current = screen.selectedStickerSet
                        // The selected set is also cached per account, keyed by its set id.
                        stickerData.groupStickerSets.put(StickerSets.getSet(current).id, current)
                    }
                    // The chat info is saved and event 21 is posted for the account before the
                    // screen closes.
                    ChatStorage.getInstance(screen.currentAccount).updateChatInfo(screen.chatInfo)
                    EventCenter.getInstance(screen.currentAccount).post(21, screen.chatInfo, 0, true, false)
                    screen.finishScreen()
                } else {
                    // The toast shows the generic error string followed by the raw error text on a
                    // second line.
                    Toast.makeText(
                        screen.getParentActivity(),
                        Strings2.getString(R.string.ErrorOccurred, "ErrorOccurred") + "\n" + error.text,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Resetting donePressed and hiding progress lets the user try again.
                    screen.donePressed = false
                    screen.showDoneProgress(false)
                }
            }
        }
    }
}
