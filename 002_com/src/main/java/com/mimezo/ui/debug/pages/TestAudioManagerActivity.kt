/*
 * Shows a debug list of the audio devices reported by the AudioDeviceManager singleton, marks the
 * selected one, and adds a final row that plays the default ringtone. The adapter is registered as
 * the manager's change listener when the fragment is created and removed when it is destroyed.
 * Each change callback rebuilds the item list from the manager's current state. Tapping a device
 * row asks the manager to switch to that device, while the play row handles its own clicks through
 * the shared lazy media player.
 */
package com.mimezo.ui.debug.pages

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.audio.AudioDeviceChangeListener
import com.mimezo.messenger.audio.AudioDeviceManager
import com.mimezo.messenger.audio.NamedAudioDevice
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.RecyclerListView.Holder
import com.mimezo.ui.Components.RecyclerListView.SelectionAdapter
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.layout.ScrollExpandLayout
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.RecyclerListView

class TestAudioManagerActivity : KotlinFragment() {

    data class Views(
        override val fragmentView: View,
        val listView: RecyclerListView,
    ) : IFragmentViews

    /**
     * Builds a frame holding only the list. The list uses the fragment's lazy adapter, so click
     * positions index into the same items list that the adapter binds.
     */
    override fun createViews(context: Context): Views {
       val layoutManager = ScrollExpandLayout.LinearLayoutManagerFixed(context)

        val listView = RecyclerListView(context).apply {
            this.layoutManager = layoutManager
            adapter = this@TestAudioManagerActivity.adapter

            setOnItemClickListener { _, position ->
                val item = this@TestAudioManagerActivity.adapter.items[position]

                when (item) {
                    is DeviceItem -> AudioDeviceManager.getInstance().switchDevice(item.device)
                    // Nothing is done here for the play row, because PlayView sets a click
                    // listener on itself.
                    PlayItem -> {}
                }
            }
        }

        val fragmentView = FrameLayout(context).apply {
            addView(listView, createFrame(MATCH_PARENT, MATCH_PARENT))
        }

        return Views(fragmentView, listView)
    }

    /**
     * Registers the adapter before calling the base create. Items stay empty until the first
     * onAudioDevicesChanged or refresh call.
     */
    override fun onFragmentCreate(): Boolean {
        AudioDeviceManager.getInstance()
            .start(adapter)

        return super.onFragmentCreate()
    }

    override fun onFragmentDestroy() {
        // Passes the same adapter instance that was given to start, so the manager stops calling
        // back into this screen.
        AudioDeviceManager.getInstance()
            .stop(adapter)

        // Reading the lazy player here creates it if the play button was never pressed, so stop
        // and release act on the instance, if one could be created; it must not be touched after
        // release.
        mediaPlayer?.stop()
        mediaPlayer?.release()

        super.onFragmentDestroy()
    }

    val adapter by lazy { Adapter() }

    /**
     * Created on first read. MediaPlayer.create returns null when the player can't be prepared,
     * which is why every use goes through a safe call. The default ringtone is played with
     * voice-communication usage and speech content type in a newly generated audio session.
     */
    val mediaPlayer by lazy {
        val ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)

        val mediaType = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        MediaPlayer.create(context, ringUri, null, mediaType, AudioManager.AUDIO_SESSION_ID_GENERATE)
    }

    /**
     * itemType values must match the view types in onCreateViewHolder: 0 builds a DeviceView, and
     * any other value builds a PlayView.
     */
    sealed interface Item {
        val itemType: Int
    }

    data class DeviceItem(val device: AudioDevice, val selected: Boolean) : Item {
        override val itemType = 0
    }

    data object PlayItem : Item {
        override val itemType: Int = 1
    }

    inner class Adapter : SelectionAdapter(), AudioDeviceChangeListener {
        var items: List<Item> = emptyList()
            private set

        override fun onAudioDevicesChanged(
            audioDevices: List<AudioDevice>,
            device: AudioDevice?,
        ) {
            // The outer fragment is used as the Loggable, and the message string is only built
            // when logs are enabled.
            val loggable: Loggable = this@TestAudioManagerActivity
            if (BuildVars.LOGS_ENABLED) {
                loggable.loggerWrapper.d("onAudioDevicesChanged($audioDevices, $device)")
            }

            refresh()
        }

        /**
         * Rebuilds the list from the manager's current devices plus one trailing PlayItem. For
         * three devices that gives four items: positions 0 to 2 have type 0 and position 3 has
         * type 1. Selection is decided by == against selectedDevice, so a null selection marks no
         * row. The whole list is then redrawn with notifyDataSetChanged.
         */
        fun refresh() {
            val manager = AudioDeviceManager.getInstance()

            val devices = manager.availableDevices
            val selectedDevice = manager.selectedDevice

            items = ArrayList<Item>(devices.size + 1).apply {
                addAll(devices.map { DeviceItem(it, it == selectedDevice) })
                add(PlayItem)
            }

            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> Holder(DeviceView(parent.context, resourceProvider))
                else -> Holder(PlayView(parent.context, resourceProvider))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Play rows need no binding. A device row whose view isn't a DeviceView is skipped by
            // the safe cast.
            when (val item = items[position]) {
                is DeviceItem -> {
                    (holder.itemView as? DeviceView)?.setDevice(item)
                }

                PlayItem -> {}
            }
        }

        override fun getItemViewType(position: Int): Int {
            return items[position].itemType
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Every row is clickable, including the play row.
         */
        override fun isEnabled(holder: RecyclerView.ViewHolder): Boolean {
            return true
        }
    }

    inner class PlayView(
        context: Context,
        override val resourcesProvider: Theme.ResourcesProvider?,
    ) : FrameLayout(context), Themable {
        val imageView = ImageView(context)

        init {
            // A 32dp square placed at the start, offset 16dp. The 24dp icon is centered inside it
            // over a rounded ripple background.
            this.layoutParams = createFrame(
                32.getDp(),
                32.getDp(),
                Gravity.START,
                16.getDp(),
            )

            addView(imageView, createFrame(24.getDp(), 24.getDp(), Gravity.CENTER))

            imageView.background = createRippleRoundRectDrawable(
                16.getDp(),
                "app_background",
            )

            imageView.setImageResource(R.drawable.ic_play)
            imageView.setColorFilter(getThemedColor("app_outline"))

            // Toggles playback of the test ringtone
            setOnClickListener {
                // If the player is null, the tap does nothing. The icon is swapped after each call
                // so it shows the action the next tap will take: pausing shows play, and starting
                // shows pause.
                val player = mediaPlayer ?: return@setOnClickListener
                if (player.isPlaying) {
                    player.pause()
                    imageView.setImageResource(R.drawable.ic_play)
                } else {
                    player.start()
                    imageView.setImageResource(R.drawable.ic_pause)
                }
            }
        }
    }

    /**
     * A fixed 64dp-high row. The icon sits 16dp from the start and the label 64dp from the start,
     * so the label clears the 24dp icon.
     */
    class DeviceView(
        context: Context,
        override val resourcesProvider: Theme.ResourcesProvider?,
    ) : FrameLayout(context), Themable {
        private val textView = AppTextView(context)
        private val imageView = ImageView(context)

        init {
            imageView.setColorFilter(getThemedColor("app_onBackground"))

            addView(imageView, createFrame(24.getDp(), 24.getDp(), Gravity.START or Gravity.CENTER_VERTICAL, 16.getDp()))
            addView(textView, createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL, 64.getDp()))

            this.layoutParams = createFrame(MATCH_PARENT, 64.getDp())
        }

        /**
         * Named devices show deviceName, and other devices show name. The icon is chosen by device
         * subtype. Selected rows use the success color and the others use the normal text color.
         * Both colors are set on every bind because holders are reused, so a stale color from an
         * earlier row can't remain.
         */
        fun setDevice(deviceItem: DeviceItem) {
            when (deviceItem.device) {
                is NamedAudioDevice -> textView.text = deviceItem.device.deviceName
                else -> textView.text = deviceItem.device.name
            }

            when (deviceItem.device) {
                is AudioDevice.BluetoothAudio -> imageView.setImageResource(R.drawable.ic_call_audiobt_rounded_24)
                is AudioDevice.WiredHeadset -> imageView.setImageResource(R.drawable.ic_earphones_headphones_24)
                is AudioDevice.Earpiece -> imageView.setImageResource(R.drawable.ic_call_takeacall_24)
                is AudioDevice.Speakerphone -> imageView.setImageResource(R.drawable.ic_sound_soundmax_rounded_24)
            }

            if (deviceItem.selected) {
                textView.setTextColor(getThemedColor("app_success"))
            } else {
                textView.setTextColor(getThemedColor("app_onBackground"))
            }
        }
    }
}
