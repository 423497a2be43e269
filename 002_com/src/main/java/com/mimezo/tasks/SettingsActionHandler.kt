/*
 * Holds four untyped parameters and a tag, and reinterprets them for several unrelated callbacks.
 * These are: clicks on the data and storage settings list, a haptic tap followed by a message
 * dialog, a pass over a cache directory that hands files on with Sentry logging, collecting
 * document ids and reaction animations, and sending a document or media with a percent value. Each
 * callback casts param1 to param4 to the types it expects, so an instance must be built with
 * parameters that match the callback that will be invoked. The tag only selects variants inside
 * performHapticAndRun and onPercentChanged. Setting toggles are persisted immediately and the
 * clicked row is redrawn, while preset toggles also save and notify the fragment's settings.
 */
package com.mimezo.tasks

import com.mimezo.messenger.SharedConfig
import android.content.Context
import android.view.View
import com.mimezo.animation.AnimationFactory
import com.mimezo.autodownload.AutoDownloadAdapter2
import com.mimezo.autodownload.AutoDownloadItem2
import com.mimezo.autodownload.CacheSettingsFragment
import com.mimezo.autodownload.DataNetworkType
import com.mimezo.autodownload.DataSettingsFragment
import com.mimezo.chatui.BottomSheetLayout
import com.mimezo.chatui.ChatView
import com.mimezo.chatui.TabController
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.contacts2.MessageDialogs
import com.mimezo.hints.HintFactory
import com.mimezo.adapters2.ItemHolder
import com.mimezo.homecountry.CallPermissionHelper
import com.mimezo.homecountry.NetworkPresetUtils
import com.mimezo.messenger.R
import com.mimezo.schema.AvailableReaction
import com.mimezo.schema.DocumentItem
import com.mimezo.schema.Identifiable2
import com.mimezo.schema.TitledItem
import com.mimezo.support.ScreenFactory
import com.mimezo.messenger.LocaleController
import com.mimezo.tasks2.ChatController2
import com.mimezo.tasks2.DocumentCollector
import com.mimezo.tasks2.DocumentRef
import com.mimezo.tasks2.MessagesController
import com.mimezo.ui.framework.cells.SwitchTextCell
import com.mimezo.view.ChoiceDialogs
import io.sentry.DataCategory
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.File

class SettingsActionHandler(
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val param4: Any?,
    val tag: Int
) : ItemClickListener, DocumentCollector, ProgressListener, DragListener {

    /**
     * Expects param1 to be the adapter, param2 the settings fragment, param3 the list view and
     * param4 a Context. itemPosition indexes adapter.items, and x matters only for preset rows.
     */
    override fun onItemClick(
        view: View, itemPosition: Int, x: Float, y: Float
    ) {
        val adapter = param1 as AutoDownloadAdapter2
        val fragment = param2 as DataSettingsFragment
        val themeRes = fragment.theme
        val recyclerView = param3 as com.mimezo.ui.Components.RecyclerListView
        val context = param4 as Context

        val item = adapter.items[itemPosition] as AutoDownloadItem2
        when (item) {
            AutoDownloadItem2.StreamMedia -> {
                // Each switch row flips one SharedConfig flag, writes it under its own key and
                // commits synchronously before animating the switch to the new value.
                SharedConfig.streamMedia = !SharedConfig.streamMedia
                val sp = MessagesController.getPreferences().edit()
                sp.putBoolean("streamMedia", SharedConfig.streamMedia)
                sp.commit()
                (view as SwitchTextCell).setToggled(SharedConfig.streamMedia, true)
            }

            AutoDownloadItem2.StreamAllVideo -> {
                SharedConfig.streamAllVideo = !SharedConfig.streamAllVideo
                val sp = MessagesController.getPreferences().edit()
                sp.putBoolean("streamAllVideo", SharedConfig.streamAllVideo)
                sp.commit()
                (view as SwitchTextCell).setToggled(SharedConfig.streamAllVideo, true)
            }

            AutoDownloadItem2.StreamMkv ->                 {
                SharedConfig.streamMkv = !SharedConfig.streamMkv
                val sp = MessagesController.getPreferences().edit()
                sp.putBoolean("streamMkv", SharedConfig.streamMkv)
                sp.commit()
                (view as SwitchTextCell).setToggled(SharedConfig.streamMkv, true)
            }

            AutoDownloadItem2.AutoplayGif -> {
                SharedConfig.autoplayGif = !SharedConfig.autoplayGif
                val sp = MessagesController.getPreferences().edit()
                sp.putBoolean("autoplay_gif", SharedConfig.autoplayGif)
                sp.commit()
                (view as SwitchTextCell).setToggled(SharedConfig.autoplayGif, true)
            }

            AutoDownloadItem2.AutoplayVideo -> {
                SharedConfig.autoplayVideo = !SharedConfig.autoplayVideo
                val sp = MessagesController.getPreferences().edit()
                sp.putBoolean("autoplay_video", SharedConfig.autoplayVideo)
                sp.commit()
                (view as SwitchTextCell).setToggled(SharedConfig.autoplayVideo, true)
            }

            AutoDownloadItem2.MobilePreset, AutoDownloadItem2.WifiPreset, AutoDownloadItem2.RoamingPreset -> {
                val toggleRow = view as SwitchTextCell
                val toggle = toggleRow.toggle
                val isRtl = LocaleController.isRTL

                // Hit test on the switch. In left-to-right layouts, a tap at or to the right of
                // the switch's left edge toggles the preset; in RTL, a tap at or to the left of
                // its right edge does. Any other tap opens that network's settings screen. For
                // example, with the switch spanning x 900 to 1000 in LTR, x = 950 toggles and x =
                // 300 opens the screen.
                if ((isRtl && x <= toggle.right) || (!isRtl && x >= toggle.left)) {
                    // This snapshot is taken before the change, so the reset row is redrawn only
                    // when the adapter's changed-presets state actually flips.
                    var changed = adapter.hasChangedPresets()

                    val networkType = when (item) {
                        AutoDownloadItem2.MobilePreset -> DataNetworkType.Mobile
                        AutoDownloadItem2.WifiPreset -> DataNetworkType.Wifi
                        else -> DataNetworkType.Roaming
                    }

                    val checked = toggle.checked
                    val networkPreset = NetworkPresetUtils.getStoredPreset(fragment.getSettings(), networkType)

                    // If the switch was on, or the stored preset is disabled, the enabled flag is
                    // inverted. If the switch was off while the preset was already enabled, the
                    // level preset for that network is copied over it instead.
                    if (checked || !networkPreset.enabled) {
                        networkPreset.enabled = !networkPreset.enabled
                    } else {
                        networkPreset.copyFrom(
                            NetworkPresetUtils.getLevelPreset(fragment.getSettings(), networkType)
                        )
                    }

                    val preferences = fragment.getAppContext().mainSettings
                    val editor = preferences.edit()
                    // The preset is written as its toString form under the network's pref key, and
                    // the network's mode key is set to 3.
                    editor.putString(networkType.prefKey, networkPreset.toString())
                    editor.putInt(networkType.modeKey, 3)
                    editor.apply()

                    toggleRow.setToggled(!checked, true)

                    // findContainingItemView gives null when the view is not inside the list;
                    // then, as for any holder that is not an ItemHolder, no rebind happens.
                    val childView = recyclerView.findContainingItemView(view)
                    val viewHolder = if (childView !=
                        null
                    ) recyclerView.getChildViewHolder(childView)
                    else null
                    if (viewHolder is ItemHolder) {
                        adapter.bindItem(viewHolder)
                    }

                    // Changes are saved before listeners are told which network's preset changed.
                    fragment.getSettings().saveChanges()
                    fragment.getSettings().notifyPresetChanged(networkType.id)

                    if (changed != adapter.hasChangedPresets()) {
                        val index = adapter.indexOfItem(AutoDownloadItem2.ResetDownloads)
                        if (index != null) {
                            adapter.notifyItemChanged(index.toInt())
                        }
                    }
                } else {
                    // Same mapping as in the toggle path, but here it chooses which network the
                    // opened screen edits.
                    val networkType = when (item) {
                        AutoDownloadItem2.MobilePreset -> DataNetworkType.Mobile
                        AutoDownloadItem2.WifiPreset -> DataNetworkType.Wifi
                        else -> DataNetworkType.Roaming
                    }
                    fragment.presentFragment(ScreenFactory.createForwardFragment(networkType))
                }
            }

            AutoDownloadItem2.StoragePath -> {
                var selected = 0
                // The selected index is the last entry whose absolute path starts with the
                // configured cache dir (case-sensitive). It stays 0 when none matches or no cache
                // dir is set.
                val names = fragment.items.mapIndexed { index, entry ->
                    val path = entry as File
                    val storageCacheDir = SharedConfig.storageCacheDir
                    if (storageCacheDir != null && storageCacheDir.isNotEmpty() &&
                        path.absolutePath.startsWith(SharedConfig.storageCacheDir, false)
                    ) {
                        selected = index
                    }
                    path.absolutePath
                }.toTypedArray()

                // ChoiceCallback with mode 3 receives the same names array, in dialog order, that
                // the dialog shows.
                val dialogBuilder = ChoiceDialogs.showChoiceDialog(
                    io.sentry.internal.debugmeta.c(context, themeRes),
                    names,
                    fragment.getStringRes(R.string.StoragePath),
                    selected,
                    ChoiceCallback(names, adapter, itemPosition, 3)
                )
                // Kept as the fragment's current dialog before being shown.
                fragment.currentDialog = dialogBuilder
                dialogBuilder.show()
            }

            AutoDownloadItem2.UseLessData -> {
                val preferences = MessagesController.getPreferences()
                // The preset comes from CallPermissionHelper when nothing is stored under
                // VoipDataSaving.
                val preset = preferences.getInt(
                    "VoipDataSaving",
                    CallPermissionHelper.getCallDataSavingPreset()
                )

                // Maps the stored preset to the position of its option in the dialog
                val selected = when (preset) {
                    // The options below are ordered Never, OnRoaming, OnMobile, Always, so stored
                    // 3 selects OnRoaming, 1 selects OnMobile and 2 selects Always; any unknown
                    // value falls back to Never.
                    0 -> 0
                    1 -> 2
                    2 -> 3
                    3 -> 1
                    else -> 0
                }

                // This option order must stay aligned with the mapping above. ChoiceCallback mode
                // 2 is given the preferences rather than a names array.
                val dialogBuilder = ChoiceDialogs.showChoiceDialog(
                    io.sentry.internal.debugmeta.c(context, themeRes),
                    arrayOf(
                        fragment.getStringRes(R.string.UseLessDataNever),
                        fragment.getStringRes(R.string.UseLessDataOnRoaming),
                        fragment.getStringRes(R.string.UseLessDataOnMobile),
                        fragment.getStringRes(R.string.UseLessDataAlways)
                    ),
                    fragment.getStringRes(R.string.VoipUseLessData),
                    selected,
                    ChoiceCallback(preferences, adapter, itemPosition, 2)
                )
                fragment.currentDialog = dialogBuilder
                dialogBuilder.show()
            }

            AutoDownloadItem2.MediaCacheSize -> {
                fragment.presentFragment(CacheSettingsFragment())
            }

            AutoDownloadItem2.AutoDownloadInChannels -> {
                fragment.presentFragment(TabController())
            }

            AutoDownloadItem2.ResetDownloads -> {
                // The reset is offered only when the fragment still has a parent context and the
                // row is enabled. Reset runs ResetCallback with mode 15 and the adapter, while
                // Cancel passes no listener.
                if (fragment.getParentContext() != null && view.isEnabled) {
                    val builder = AlertDialog(0, fragment.getParentContext(), null)
                    builder.setTitle(fragment.getStringRes(R.string.ResetAutomaticMediaDownloadAlertTitle))
                    builder.setMessage(fragment.getStringRes(R.string.ResetAutomaticMediaDownloadAlert))
                    builder.setPositiveButton(
                        fragment.getStringRes(R.string.Reset),
                        ResetCallback(fragment, 15, adapter)
                    )
                    builder.setNegativeButton(fragment.getStringRes(R.string.Cancel), null)
                    fragment.showDialog(builder)
                }
            }

            else -> {}
        }
    }

    /**
     * Both variants trigger haptic feedback on param1 and then open a message dialog. Tag 0 passes
     * three ScreenHost values to MessageDialogs.show; any other tag passes a host and two
     * ScreenInfo values to showAt, along with null and 0. Exceptions from the haptic call are
     * swallowed, so the dialog opens regardless.
     */
    override fun performHapticAndRun() {
        when (this.tag) {
            0 -> {
                val view = this.param1 as HapticView
                val host = this.param2 as ScreenHost
                val info = this.param3 as ScreenHost
                val deleteInfo = this.param4 as ScreenHost
                try {
                    view.performHapticFeedback(3, 2)
                } catch (_: Exception) {
                }
                MessageDialogs.show(host, info, deleteInfo)
            }
            else -> {
                val view = this.param1 as HapticView
                val host = this.param2 as ScreenHost
                val info = this.param3 as ScreenInfo
                val deleteInfo = this.param4 as ScreenInfo
                try {
                    view.performHapticFeedback(3, 2)
                } catch (_: Exception) {
                }
                MessageDialogs.showAt(null, 0, host, info, deleteInfo)
            }
        }
    }

    /**
     * Makes one pass over cacheDir. Start and finish are logged through param1, with dirPath as
     * the label, around the whole pass, including when listing fails or an exception ends the
     * loop.
     */
    fun processCachedFiles() {
        val logger = this.param1 as ILogger
        val dirPath = this.param2 as String
        val executor = this.param3 as io.sentry.u
        val cacheDir = this.param4 as File
        logger.log(SentryLevel.DEBUG, "Started processing cached files from %s", dirPath)
        val processedFiles = executor.d
        val logger2 = executor.b

        try {
            logger2.log(SentryLevel.DEBUG, "Processing dir. %s", cacheDir.absolutePath)
            val files = cacheDir.listFiles(io.sentry.s(executor))
            // listFiles returns null when cacheDir is missing or not a directory, in which case
            // nothing is processed.
            if (files == null) {
                logger2.log(SentryLevel.ERROR, "Cache dir %s is null or is not a directory.", cacheDir.absolutePath)
            } else {
                logger2.log(SentryLevel.DEBUG, "Processing %d items from cache dir %s", files.size, cacheDir.absolutePath)
                for (file in files) {
                    // Directories and other non-regular entries are skipped, as are paths already
                    // in the processedFiles set.
                    if (!file.isFile) {
                        logger2.log(SentryLevel.DEBUG, "File %s is not a File.", file.absolutePath)
                        continue
                    }

                    val filePath = file.absolutePath
                    if (processedFiles.contains(filePath)) {
                        logger2.log(
                            SentryLevel.DEBUG,
                            "File '%s' has already been processed so it will not be processed again.",
                            filePath
                        )
                        continue
                    }

                    val rateLimiter = executor.a.rateLimiter
                    // An active rate limit for all categories ends the loop for the remaining
                    // files rather than skipping just one.
                    if (rateLimiter != null && rateLimiter.isActiveForCategory(DataCategory.All)) {
                        logger2.log(SentryLevel.INFO, "DirectoryProcessor, rate limiting active.")
                        break
                    }

                    logger2.log(SentryLevel.DEBUG, "Processing file: %s", filePath)
                    // Each file is handed over with a hint built from the file path and the
                    // processedFiles set together with two of param3's members.
                    executor.b(
                        file,
                        HintFactory.create(
                            io.sentry.t(
                                executor.c,
                                executor.b,
                                filePath,
                                processedFiles
                            )
                        )
                    )
                    // Pauses 100 ms only after a file is handed over, so 50 new files add at least
                    // 5 seconds to the pass while skipped files add none.
                    Thread.sleep(100L)
                }
            }
        } catch (e: Throwable) {
            // Any Throwable, including an interrupt during the sleep, ends the loop with a single
            // error log; files handed over before it stay handed over.
            logger2.log(
                SentryLevel.ERROR, e,
                "Failed processing '%s'", cacheDir.absolutePath
            )
        }

        logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", dirPath)
    }

    override fun collectDocumentIds(
        unused: String,
        documents: ArrayList<DocumentRef>
    ) {
        // ids is a LinkedHashSet, so repeated ids collapse while the first-seen order is kept.
        val ids = this.param1 as LinkedHashSet<Long?>
        val reactionsMap = this.param2 as HashMap<String?, AvailableReaction?>
        val out = this.param3 as ArrayList<Any?>
        val run = this.param4 as Runnable
        try {
            for (index in documents.indices) {
                // The 9-character animated_ prefix is stripped and the rest parsed as a Long, so
                // animated_42 adds 42. Other keys are looked up in the reaction map, and a found
                // reaction adds one animation to out.
                if (documents[index].key.startsWith("animated_")) {
                    ids.add(documents[index].key.substring(9).toLong())
                } else {
                    val reaction: AvailableReaction? = reactionsMap[documents[index].key]
                    if (reaction != null) {
                        out.add(AnimationFactory.createAnimation(reaction))
                    }
                }
            }
        } catch (_: Exception) {
        }
        // A key whose suffix is not a number throws and the catch ends the loop early, but run is
        // still invoked afterwards, including for an empty list.
        run.run()
    }

    override fun onPercentChanged(percent: Int) {
        when (this.tag) {
            // Sends param2 as a document with param3 as the query string, through the chat
            // controller of the sheet's account, to the sheet's peer and reply target.
            4 -> {
                val bottomSheetLayout = this.param1 as BottomSheetLayout
                val attachment = this.param2 as DocumentItem
                val queryString = this.param3 as String
                ChatController2.forAccount(bottomSheetLayout.accountId).sendDocument(
                    attachment, queryString, bottomSheetLayout.peerId,
                    bottomSheetLayout.replyId, this.param4, null, true, percent
                )
            }
            5 -> {
                val chatView = this.param1 as ChatView
                val originalItem = this.param2 as Identifiable2?
                val alternativeItem = this.param3 as TitledItem?
                val selectedItem = if (originalItem != null) originalItem else alternativeItem
                chatView.onFileSelected(selectedItem, this.param4, percent)
            }
            else -> {
                // Any tag other than 4 or 5 sends param2 as media with param3 as a string. In all
                // three branches param4 is forwarded unchanged and percent is passed as the last
                // argument.
                val chatView = this.param1 as ChatView
                val identifiable = this.param2 as Identifiable2?
                chatView.sendMedia(identifiable, this.param3 as String, this.param4, true, percent)
            }
        }
    }

    override fun onViewLongClick(view: View?): Boolean {
        // Never consumes the long click.
        return false
    }

    /**
     * A drag end has no effect.
     */
    override fun onDragEnd(
        view: View?, x: Float, y: Float
    ) {
    }
}
