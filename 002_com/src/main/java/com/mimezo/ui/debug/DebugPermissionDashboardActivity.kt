/*
 * Shows a debug list of permission and system-setting states, one row per PermissionType constant,
 * and lets the user tap a row to open the matching settings screen or permission request.
 * createViews builds a RecyclerListView backed by PermissionsAdapter; when a row is bound, the
 * adapter calls that constant's get() to read the current state, and the click handler calls set()
 * with the parent activity. onResume rebinds every row, so states changed in other screens are
 * read again on return. The INFO row shows text, and every other row shows a check or close icon
 * beside its title.
 */
package com.mimezo.ui.debug

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimezo.messenger.R
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.cells.BaseLineCell
import com.mimezo.ui.framework.cells.ImageTextCell
import com.mimezo.ui.framework.cells.PlainTextCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.views.RecyclerListView

class DebugPermissionDashboardActivity : KotlinFragment() {
    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setupBackButton()
            setTitle(getString(R.string.DebugMenuPermissionDashboard))
            // Only id -1 closes the fragment; any other menu id is ignored.
            setActionBarMenuOnItemClick(ActionBar.ActionBarMenuOnItemClick { id ->
                if (id == -1) {
                    finishFragment()
                }
            })
        }
    }

    override fun createViews(context: Context): Views {
        val root = FrameLayout(context)
        val adapter = PermissionsAdapter()

        val listView = RecyclerListView(context).apply {
            setSectionsType(1)
            setOnItemClickListener { _, position ->
                val item = adapter.items[position] as PermissionType
                onItemClicked(item)
            }
            setVerticalScrollBarEnabled(false)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setAdapter(adapter)
            // The scrollbar goes on the left when isRtl holds; otherwise the null from then falls
            // through to the right side.
            setVerticalScrollbarPosition(isRtl.then(View.SCROLLBAR_POSITION_LEFT) ?: View.SCROLLBAR_POSITION_RIGHT)
        }

        root.addView(listView, createFrame(-1, -1))

        return Views(root, adapter)
    }

    /**
     * If the fragment has no parent activity, for example after it is detached, the tap does
     * nothing.
     */
    private fun onItemClicked(type: PermissionType) {
        parentActivity?.let {
            type.set(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        (views as Views?)?.run {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Rows are built from every enum constant, with the item map keyed by ordinal; the view type
     * of each holder is the constant itself.
     */
    private inner class PermissionsAdapter : SimpleAdapter<PermissionType>(
        getAvailableCells(),
        PermissionType.entries.associateBy { it.ordinal }
    ) {
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder.viewType == PermissionType.INFO) {
                val cell = holder.itemView as? PlainTextCell
                // get returns Any; only a String result is shown, and anything else leaves the
                // cell text unchanged.
                val value = (holder.viewType as PermissionType).get(context) as? String
                if (value != null) {
                    cell?.set(value)
                }
                return
            }


            val cell = holder.itemView as? ImageTextCell
            // Only a Boolean true shows the check icon; false or a non-Boolean value shows the
            // close icon.
            val icon = if ((holder.viewType as PermissionType).get(context) as? Boolean == true)
                            R.drawable.ic_check_default_24
                       else R.drawable.ic_close_default_24
            cell?.set(icon, (holder.viewType as PermissionType).title)
        }

        override fun onCreateViewHolder(parent: ViewGroup, type: PermissionType?): ViewHolder {
            // INFO needs a plain text cell, and every other constant gets an icon-and-title cell.
            // The type!! below throws if the adapter ever passes a null type.
            val cell: BaseLineCell = if (type == PermissionType.INFO)
                           PlainTextCell(context, resourceProvider)
                       else ImageTextCell(context, resourceProvider)

            return ViewHolder(cell, type!!)
        }
    }

    data class Views(override val fragmentView: View,
                     val adapter: SimpleAdapter<PermissionType>) : IFragmentViews

    companion object {
        /**
         * associateBy over unique ordinals keeps declaration order, so this list matches
         * PermissionType.entries in order.
         */
        private fun getAvailableCells() = PermissionType.entries.associateBy { it.ordinal }.values.toList()
    }

    /**
     * Each constant pairs a reader (get) with an action (set); title is the label on icon rows and
     * is empty for INFO, which shows get's text instead.
     */
    enum class PermissionType(val title: String) {
        INFO("") {
            override fun get(context: Context): String {
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
                // Despite its name, the value is a fraction from 0 to 1: 3 of 7 gives about
                // 0.42857143. A max of 0 yields 0.0 instead of dividing by zero.
                val volumePercentage = if (maxVolume > 0) currentVolume.toFloat() / maxVolume.toFloat()
                                       else 0.0f
                return "Ringtone volume: $volumePercentage"
            }

            override fun set(activity: Activity) {
                // Only the first intent carries FLAG_ACTIVITY_NEW_TASK; the fallback launch is not
                // wrapped, so an exception from it reaches the caller.
                try {
                    val intent = Intent(android.provider.Settings.ACTION_SOUND_SETTINGS).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    activity.startActivity(intent)
                } catch (_: Exception) {
                    // fall back to the general settings screen
                    val intent = Intent(android.provider.Settings.ACTION_SETTINGS)
                    activity.startActivity(intent)
                }
            }
        },

        DND("Do not disturb exclusion") {
            override fun get(context: Context): Boolean {
                // Below API 23 the row always reads false, and set does nothing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                return notificationManager?.isNotificationPolicyAccessGranted ?: false
            }

            override fun set(activity: Activity) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

                val intent = Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                activity.startActivity(intent)
            }
        },

        FSI("Full screen intent enabled") {
            override fun get(context: Context): Boolean {
                // On API 34 and later the real full-screen-intent grant is read; on older
                // versions, whether notifications are enabled stands in as the answer.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    notificationManager?.canUseFullScreenIntent() ?: false
                } else {
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
                }
            }

            @SuppressLint("InlinedApi")
            override fun set(activity: Activity) {
                // API 34 and up opens the per-app full-screen-intent screen; API 26 to 33 opens
                // the app notification settings; below 26 nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val intent = Intent(android.provider.Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT).apply {
                        data = Uri.parse("package:${activity.packageName}")
                    }
                    activity.startActivity(intent)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startActivity(
                        Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .apply {
                                putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.packageName)
                            }
                    )
                }
            }
        },

        BackgroundLimits("No background limits bucket") {
            @SuppressLint("InlinedApi")
            override fun get(context: Context): Boolean {
                // On API 28 and later the row is true unless the app sits in the restricted
                // standby bucket; any other bucket counts as no limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                    val standbyBucket = usageStatsManager.appStandbyBucket
                    return standbyBucket != UsageStatsManager.STANDBY_BUCKET_RESTRICTED
                }
                return true // Default when API < 28
            }

            override fun set(activity: Activity) {
                // API 30 and up opens the battery saver settings with the package extra; older
                // versions open this app's details page via a package URI.
                val expected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent(android.provider.Settings.ACTION_BATTERY_SAVER_SETTINGS).apply {
                        putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    }
                }
                else {
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                }

                // Both intents get NEW_TASK, unlike the notification settings intents in the other
                // constants.
                expected.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(expected)
            }
        },

        Notifications("Notifications enabled") {
            override fun get(context: Context): Boolean {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }

            override fun set(activity: Activity) {
                // Below API 26 the row still shows the notification state from get, but tapping it
                // has no effect.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return
                }

                activity.startActivity(
                    Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .apply {
                            putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.packageName)
                        }
                )
            }
        },

        Microphone("Microphone enabled") {
            override fun get(context: Context): Boolean {
                // The row reflects the runtime grant only; it is re-read whenever the list is
                // rebound.
                return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            }

            override fun set(activity: Activity) {
                // No result callback for this request code is handled here; the new state appears
                // when onResume rebinds the list.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    152
                )
            }
        },

        Camera("Camera enabled") {
            override fun get(context: Context): Boolean {
                return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            }

            override fun set(activity: Activity) {
                // As with the microphone row, the grant result is not handled here and shows on
                // the next rebind.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    21
                )
            }
        };

        /**
         * INFO returns a String and all other constants return a Boolean; onBindViewHolder relies
         * on that split to choose text or icon.
         */
        abstract fun get(context: Context): Any
        abstract fun set(activity: Activity)
    }
}
