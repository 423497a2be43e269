/*
 * Shows the passcode-lock settings screen as a single list whose rows come from a fixed ordered
 * list of cell types, with the fingerprint row included only when the device supports it. Taps are
 * routed by the row's view type to handlers. Each handler changes a field of SharedConfig, calls
 * saveConfig, and then refreshes the affected row or shows a dialog. Switch rows take their
 * checked state only when they are created, so the handlers update the tapped switch themselves.
 * Disabling the passcode and changing screen-capture permission both post OnPasscodeSet on the
 * global event bus so that other listeners can react.
 */
package com.mimezo.ui.passcode

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.eventbus.OnPasscodeSet
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.Components.AlertsCreator
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.cells.DividerCell
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.cells.PlainTextCell
import com.mimezo.ui.framework.cells.PlainTwoLineTextCell
import com.mimezo.ui.framework.cells.SectionCell
import com.mimezo.ui.framework.cells.SwitchTextCell
import com.mimezo.ui.framework.cells.TextHintCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityPasscode
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.isKeyguardSecure
import com.mimezo.ui.framework.views.RecyclerListView
import kotlin.math.ceil

class PasscodeSettingsActivity : KotlinFragment() {
    /**
     * Created lazily on first access. Its row list is therefore fixed when createViews first uses
     * it, and the fingerprint row will not appear or disappear while this adapter lives.
     */
    private val adapter: Adapter by lazy { Adapter() }

    override fun createActionBar(context: Context): ActionBar = super.createActionBar(context).apply {
        setupBackButton()
        setTitle(getString(R.string.PasscodeLock))
        setActionBarMenuOnItemClick(object : com.mimezo.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
            override fun onItemClick(id: Int) {
                // Only id -1 is acted on, and it closes this screen; all other menu ids are
                // ignored.
                if (id == -1) finishFragment()
            }
        })
    }

    override fun createViews(context: Context): Views {
        val frameLayout = FrameLayout(context)


        val recyclerListView = RecyclerListView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PasscodeSettingsActivity.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            // The adapter's view type is an Int compared with enum ordinals. These are the same
            // keys as the ordinal-to-CellType map given to SimpleAdapter, so reordering CellType
            // changes both sides together.
            setOnItemClickListener(com.mimezo.ui.Components.RecyclerListView.OnItemClickListener { view, position ->
                val viewType = this@PasscodeSettingsActivity.adapter.getItemViewType(position)
                when {
                    viewType == CellType.EnablePasscode.ordinal -> processDisablePasscode(view)
                    // The passcode entry screen opens in the Update variant. Its mode is chosen
                    // from the stored type: passcodeType 0 gives PinCode, and any other value
                    // gives Passcode.
                    viewType == CellType.PasscodeChangeAction.ordinal -> presentFragment(
                        activityPasscode(
                            if (SharedConfig.passcodeType == 0) PasscodeActivity.Mode.PinCode else PasscodeActivity.Mode.Passcode,
                            PasscodeActivity.Variant.Update
                        )
                    )
                    viewType == CellType.AutoLockAction.ordinal -> processAutoLock(position)
                    viewType == CellType.EnableFingerprint.ordinal -> processFingerprint(view)
                    viewType == CellType.AppContentAction.ordinal -> processAppContent(view)
                }
            })
        }

        frameLayout.addView(recyclerListView, createFrame(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT, Gravity.TOP))

        return Views(frameLayout, recyclerListView)
    }

    /**
     * Runs when the always-checked EnablePasscode switch is tapped. It does not toggle anything
     * directly; it asks for confirmation first. Cancel leaves every setting as it was.
     */
    private fun processDisablePasscode(view: View) {
        if (view is SwitchTextCell) {
            AlertDialog.Builder(parentActivity).apply {
                setTitle(getString(R.string.DisablePasscode))
                setMessage(getString(R.string.DisablePasscodeConfirmMessage))
                setNegativeButton(getString(R.string.Cancel), null)
                setPositiveButton(getString(R.string.DisablePasscodeTurnOff)) { _, _ ->
                    SharedConfig.passcodeHash = ""
                    SharedConfig.appLocked = false
                    SharedConfig.saveConfig()

                    mediaDataController.buildShortcuts()
                    globalEventBus.post(OnPasscodeSet)
                    finishFragment()
                }
            }.create().show()
        }
    }

    private fun processAutoLock(position: Int) {
        // Durations are in seconds and match the labels below position by position, so both lists
        // must keep the same length and order. For example, index 2 is 5 * 60 = 300, shown as 5
        // minutes.
        val arrayOfAutoLockInteger = listOf(0, 60, 5 * 60, 60 * 60, 5 * 60 * 60)
        // indexOf returns -1 for a stored value that is not in the list, such as 120. Coercing
        // that to 0 preselects the Disabled entry instead of none.
        val checkedIndex = arrayOfAutoLockInteger.indexOf(SharedConfig.autoLockIn).coerceAtLeast(0)
        val arrayOfAutoLock = arrayOf(
            getString(R.string.AutoLockDisabled),
            formatString(R.string.AutoLockInTime, formatPluralString("Minutes", 1)),
            formatString(R.string.AutoLockInTime, formatPluralString("Minutes", 5)),
            formatString(R.string.AutoLockInTime, formatPluralString("Hours", 1)),
            formatString(R.string.AutoLockInTime, formatPluralString("Hours", 5))
        )

        val builder = AlertsCreator.createSingleChoiceDialog2(parentActivity, arrayOfAutoLock, getString(R.string.AutoLock), checkedIndex) { _, which ->
            SharedConfig.autoLockIn = arrayOfAutoLockInteger[which]
            // SharedConfig.autoLockIn is already updated in memory, so the rebind in
            // onBindViewHolder shows the new value even before saveConfig runs.
            adapter.notifyItemChanged(position)
            SharedConfig.saveConfig()
        }

        // The dialog is registered with the fragment before it is shown.
        setVisibleDialog(builder)
        builder.show()
    }

    /**
     * Flips useFingerprint and saves it. The tapped switch is set by hand because onBindViewHolder
     * never rebinds switch rows.
     */
    private fun processFingerprint(view: View) {
        if (view is SwitchTextCell) {
            SharedConfig.useFingerprint = !SharedConfig.useFingerprint
            SharedConfig.saveConfig()
            view.setChecked(SharedConfig.useFingerprint, false)
        }
    }

    /**
     * Flips allowScreenCapture, saves it, updates the tapped switch, and posts OnPasscodeSet so
     * listeners can react to the new value.
     */
    private fun processAppContent(view: View) {
        if (view is SwitchTextCell) {
            SharedConfig.allowScreenCapture = !SharedConfig.allowScreenCapture
            SharedConfig.saveConfig()
            view.setChecked(SharedConfig.allowScreenCapture, false)
            globalEventBus.post(OnPasscodeSet)

            // The warning appears only when capture has just been turned off; turning it back on
            // shows nothing.
            if (!SharedConfig.allowScreenCapture) {
                val builder = AlertDialog.Builder(parentActivity)
                builder.setTitle(getString(R.string.Warning))
                builder.setMessage(formatString(R.string.ScreenCaptureAlert, appNameShort()))
                builder.setPositiveButton(getString(R.string.OK), null)
                builder.create().show()
            }
        }
    }

    /**
     * Unknown is the fallback for a null type in onCreateViewHolder and is never listed by
     * getAvailableCells. The ordinals double as RecyclerView view types.
     */
    enum class CellType {
        Unknown,
        EnablePasscode,
        PasscodeInfo,
        PasscodeInfoDivider,
        PasscodeSettingsHeader,
        PasscodeChangeAction,
        EnableFingerprint,
        AutoLockAction,
        AutoLockInfo,
        AutoLockInfoDivider,
        AppContentHeader,
        AppContentAction,
        AppContentInfo
    }

    /**
     * The rows are the ordered list from getAvailableCells. Each view type is mapped back to its
     * CellType through its ordinal.
     */
    inner class Adapter : SimpleAdapter<PasscodeSettingsActivity.CellType>(
        getAvailableCells(),
        CellType.entries.associateBy(CellType::ordinal)
    ) {
        /**
         * Only the auto-lock row is filled here; every other row gets its text and state once in
         * onCreateViewHolder. All other holders fall through the when with no change.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when {
                holder.viewType == CellType.AutoLockAction && holder.itemView is PlainTwoLineTextCell -> {
                    val autoLockIn = SharedConfig.autoLockIn

                    // For example, 300 is below 3600, so it shows 5 minutes. 18000 is below 86400,
                    // and ceil(5.0) gives 5 hours. 5400 gives ceil(1.5) = 2 hours. 90000 reaches
                    // the day branch, and ceil(1.04…) gives 2 days.
                    val value = when {
                        autoLockIn == 0 -> getString(R.string.AutoLockDisabled)
                        autoLockIn < 3600 -> {
                            val minutes = autoLockIn / 60
                            formatString(R.string.AutoLockInTime, formatPluralString("Minutes", minutes))
                        }

                        autoLockIn < 86400 -> {
                            val hours = ceil(autoLockIn / 3600.0).toInt()
                            formatString(R.string.AutoLockInTime, formatPluralString("Hours", hours))
                        }

                        else -> {
                            val days = ceil(autoLockIn / 86400.0).toInt()
                            formatString(R.string.AutoLockInTime, formatPluralString("Days", days))
                        }
                    }

                    (holder.itemView as PlainTwoLineTextCell).set(getString(R.string.AutoLock), value)
                }
            }
        }

        /**
         * Builds each row once per view type, together with its fixed text.
         */
        override fun onCreateViewHolder(parent: ViewGroup, type: PasscodeSettingsActivity.CellType?): ViewHolder {
            val view: View = when (type) {
                CellType.EnablePasscode -> createSwitchTextCell(parent, this@PasscodeSettingsActivity).apply {
                    set(getString(R.string.EnablePasscodeLock))
                    // Hard-coded as checked, since the tap handler treats this row only as a way
                    // to turn the passcode off.
                    setChecked(true, false)
                }

                CellType.PasscodeInfo -> createHintCell(parent, this@PasscodeSettingsActivity).apply {
                    set(getString(R.string.PasscodeScreenHint))
                }

                CellType.PasscodeInfoDivider -> DividerCell(context)

                CellType.PasscodeSettingsHeader -> createSectionCell(parent, this@PasscodeSettingsActivity).apply {
                    set(getString(R.string.PasscodeSettings))
                }

                CellType.PasscodeChangeAction -> PlainTextCell(parent.context, resourceProvider).apply {
                    set(getString(R.string.ChangePasscode))
                    drawDivider = false
                }

                CellType.EnableFingerprint -> createSwitchTextCell(parent, this@PasscodeSettingsActivity).apply {
                    set(getString(R.string.UnlockFingerprint))
                    // These switches read SharedConfig when they are created; later changes rely
                    // on the tap handlers updating the view.
                    setChecked(SharedConfig.useFingerprint, false)
                }

                // The text is left empty here and filled in by onBindViewHolder, because the value
                // can change while the screen is open.
                CellType.AutoLockAction -> PlainTwoLineTextCell(parent.context, resourceProvider).apply {
                    drawDivider = false
                }

                CellType.AutoLockInfo -> createHintCell(parent, this@PasscodeSettingsActivity).apply {
                    set(getString(R.string.AutoLockInfo))
                }

                CellType.AutoLockInfoDivider -> DividerCell(context)

                CellType.AppContentHeader -> createSectionCell(parent, this@PasscodeSettingsActivity).apply {
                    set(getString(R.string.ScreenCaptureHeader))
                }

                CellType.AppContentAction -> createSwitchTextCell(parent, this@PasscodeSettingsActivity).apply {
                    set(getString(R.string.ScreenCaptureShowContent))
                    setChecked(SharedConfig.allowScreenCapture, false)
                }

                CellType.AppContentInfo -> createHintCell(parent, this@PasscodeSettingsActivity).apply {
                    set(getString(R.string.ScreenCaptureInfo))
                }

                else -> EmptyCell(parent.context)
            }

            // A null type still produces a holder, tagged Unknown, with an empty cell, so the list
            // never fails to build.
            return ViewHolder(view, type ?: CellType.Unknown)
        }

        /**
         * Exactly the five types handled by the click listener are enabled; headers, hints and
         * dividers are not clickable.
         */
        override fun isEnabled(holder: ViewHolder): Boolean {
            return when (holder.viewType) {
                CellType.EnablePasscode -> true
                CellType.PasscodeChangeAction -> true
                CellType.EnableFingerprint -> true
                CellType.AutoLockAction -> true
                CellType.AppContentAction -> true
                else -> false
            }
        }

        /**
         * Switch, hint and section rows share these builders so that divider and margin settings
         * stay the same across rows.
         */
        private fun createSwitchTextCell(parent: ViewGroup, fragment: KotlinFragment): SwitchTextCell {
            return SwitchTextCell(parent.context, fragment.resourceProvider).apply {
                drawDivider = false
            }
        }

        private fun createHintCell(parent: ViewGroup, fragment: KotlinFragment): TextHintCell {
            return TextHintCell(parent.context, fragment.resourceProvider).apply {
                // 16dp padding on the start, end and bottom, with none on top.
                layoutParams = createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START, getDp(16), 0, getDp(16), getDp(16))
            }
        }

        private fun createSectionCell(parent: ViewGroup, fragment: KotlinFragment): SectionCell {
            return SectionCell(parent.context, fragment.resourceProvider)
        }
    }

    companion object {
        /**
         * A getter, so every read checks again: API level M or newer, detected fingerprint
         * hardware, and a secure keyguard. All three must hold.
         */
        private val isFingerprintAvailable get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FingerprintManagerCompat.from(ApplicationLoader.applicationContext).isHardwareDetected && isKeyguardSecure()
        private fun getAvailableCells(): List<CellType> {

            // A null here is dropped by listOfNotNull below, which removes the fingerprint row and
            // moves the following rows up by one position.
            val fingerprintType = if (isFingerprintAvailable) CellType.EnableFingerprint else null

            // This order is the on-screen order. Click handling goes by view type, so inserting or
            // removing rows does not break the handlers.
            return listOfNotNull(
                CellType.EnablePasscode,
                CellType.PasscodeInfo,
                CellType.PasscodeInfoDivider,
                CellType.PasscodeSettingsHeader,
                CellType.PasscodeChangeAction,
                fingerprintType,
                CellType.AutoLockAction,
                CellType.AutoLockInfo,
                CellType.AutoLockInfoDivider,
                CellType.AppContentHeader,
                CellType.AppContentAction,
                CellType.AppContentInfo
            )
        }
    }

    /**
     * Holds the fragment's root layout and its list for the framework.
     */
    data class Views(override val fragmentView: View, private val listView: RecyclerListView) : IFragmentViews
}
