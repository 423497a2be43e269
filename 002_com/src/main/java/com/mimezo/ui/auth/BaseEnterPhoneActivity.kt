/*
 * Drives the phone-number step of authorization as an abstract fragment whose subclasses supply
 * the title, the subtitle and the confirmPhone request. A RecyclerView shows fixed cells built
 * once by the inner Adapter. The Adapter keeps references to the country and phone input cells, so
 * the fragment can read the entered code and number and push country changes into them. A country
 * can come from the SIM when the views are created, from the country picker, or from the phone
 * cell's listener, and each path passes through onNewCountrySelected. Pressing next runs
 * validation, a one-time confirmation dialog and a duplicate-account check before confirmPhone;
 * subclasses can report server failures through handleError.
 */
package com.mimezo.ui.auth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import android.text.style.ReplacementSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mimezo.PhoneFormat.PhoneFormat
import com.mimezo.messenger.Analytics
import com.mimezo.messenger.CaptchaController
import com.mimezo.messenger.R
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.analytics.OpenEnterPhoneEvent
import com.mimezo.net.RpcError
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.Cells.CheckBoxCell
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.Components.VerticalPositionAutoAnimator
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.auth.views.InputCountryCell
import com.mimezo.ui.auth.views.InputPhoneNumberCell
import com.mimezo.countrysearch.Country
import com.mimezo.ui.framework.bulletin.Bulletin
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.navigation.activityAfterLogin
import com.mimezo.ui.framework.navigation.activityCountrySelect
import com.mimezo.ui.framework.navigation.activityDebug
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.EnterPhoneCountriesData
import com.mimezo.ui.framework.utils.LinkMovementMethod
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getBottomNavigationBarPadding
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.getLanguageFlag
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.isSmallScreen
import com.mimezo.ui.framework.utils.loadEnterPhoneCountriesData
import com.mimezo.ui.framework.utils.replaceTags
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.sendEmail
import com.mimezo.ui.framework.utils.supportEmail
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.RecyclerListView

import java.util.Locale

/**
 * The variant decides the behavior: FirstLogin gets no back button or menu handler, while
 * AdditionalAccount adds the sync-contacts cell and a tappable title.
 */
abstract class BaseEnterPhoneActivity(variant: AuthorizationVariant, bundle: Bundle?) :
    BaseAuthorizationFragment(variant, bundle) {

    data class Views(override val fragmentView: ViewGroup): IFragmentViews
    /**
     * Counts taps on the title cell; it is only incremented for the AdditionalAccount variant and
     * never reset here, so from the tenth tap on every tap opens the debug page.
     */
    private var clickCount = 0
    /**
     * Last country passed to onNewCountrySelected, null included; showNumberIsInvalidAlert reads
     * it to compare the entered length with that country's format.
     */
    private var currentCountry: Country? = null
    /**
     * The sync-contacts bulletin being shown; it is cleared when its animation ends, and a new tap
     * removes its callbacks before replacing it.
     */
    private var currentBulletin: Bulletin? = null
    /**
     * Set when the action button is created; lets the bulletin lift the FAB and later drop it back
     * to a zero offset.
     */
    private var fabVerticalPositionAnimator: VerticalPositionAutoAnimator? = null
    /**
     * Once true, onNextPressed skips the "is this number correct" dialog; the dialog's positive
     * button sets it.
     */
    var isNumberConfirmed = false

    /**
     * Declaration order matters: the adapter uses the position as view type and matches it against
     * these ordinals, so items must list the cells in this same order.
     */
    private enum class CellType { Title, Subtitle, CountryField, PhoneField, SyncContacts }
    val adapter by lazy { Adapter() }
    /**
     * Loaded once per instance; supplies the ISO-to-name map, the country list, the code-to-format
     * map and the code map handed to the phone cell.
     */
    private val countriesData: EnterPhoneCountriesData = loadEnterPhoneCountriesData()

    /**
     * Reports that the screen opened, flagged with whether the flow adds an account and tagged
     * with the flow id.
     */
    override fun onBecomeFullyVisible() {
        super.onBecomeFullyVisible()
        Analytics.send(
            OpenEnterPhoneEvent(
                variant is AuthorizationVariant.AdditionalAccount
            ).withFlowId(flowId)
        )
    }


    /**
     * FirstLogin gets neither a back button nor a click handler; other variants show back unless
     * this is the root fragment, and menu item id -1 closes the fragment.
     */
    override fun createActionBar(context: Context): ActionBar {
        val actionBar = super.createActionBar(context)
        actionBar.setAllowOverlayTitle(true)
        actionBar.setBackgroundColor(actionBar.getThemedColor("app_background"))
        if (variant is AuthorizationVariant.FirstLogin) {
            // No menu items
        } else {
            if (!isRootFragment()) {
                actionBar.setupBackButton()
            }
            actionBar.setActionBarMenuOnItemClick(ActionBar.ActionBarMenuOnItemClick { id ->
                if (id == -1) {
                    finishFragment()
                }
            })
        }
        return actionBar
    }

    /**
     * The FAB acts as the screen's next button; its position animator is stored so
     * onSyncContactsClicked can move it out of the bulletin's way.
     */
    override fun createActionButton(context: Context): View {
        return FabMaterial3(context, resourceProvider).apply {
            id = R.id.fab
            setIcon(R.drawable.ic_arrow_right_24)
            setOnClickListener { onNextPressed() }
            fabVerticalPositionAnimator = VerticalPositionAutoAnimator.attach(this)
        }
    }

    override fun createViews(context: Context): Views {
        val fragmentView = FrameLayout(context)
        val listView = RecyclerView(context).apply {
            id = R.id.listView
            layoutManager = LinearLayoutManager(context)
            adapter = this@BaseEnterPhoneActivity.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
        }
        fragmentView.addView(listView, createFrame(MATCH_PARENT, MATCH_PARENT))
        // languageMap maps an upper-case ISO code to a country name, and the country is then
        // looked up by that name in countriesArray; if either lookup misses, no country is
        // preselected.
        val languageMap = countriesData.languageMap

        // Preselect the country of the SIM card, falling back to "AE"
        val manager: TelephonyManager? =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // For example, simCountryIso "ae" becomes "AE"; a missing service, a null ISO and an empty
        // ISO all end at the fallback.
        val sim = manager?.simCountryIso?.takeIf { it.isNotEmpty() }?.uppercase(Locale.ROOT) ?: "AE"
        val name = languageMap[sim]
        if (name != null) {
            val country = countriesData.countriesArray.firstOrNull { it.name == name }
            if (country != null) {
                // Deferred through runOnUiThread; the adapter's cell calls are null-safe, so the
                // text and hint reach only cells that exist when this runs, while currentCountry
                // is set either way.
                runOnUiThread {
                    onNewCountrySelected(country)
                }
            }
        }
        return Views(fragmentView)
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested through runOnUiThread with 150 rather than inline; requestFocus does
        // nothing while the phone cell does not exist.
        runOnUiThread(150) {
            adapter.requestFocus()
        }
    }

    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        // Clears the captcha state kept for this account when the screen is destroyed.
        CaptchaController.getInstance(currentAccount).reset()
    }

    /**
     * The picker receives the same country list, and its result goes through onNewCountrySelected
     * like the SIM and phone-cell paths.
     */
    fun onCountryClicked() {
        presentFragment(activityCountrySelect(countriesData.countriesArray).apply {
            setCountrySelectListener { country -> onNewCountrySelected(country) }
        })
    }

    fun onNextClicked() {
        onNextPressed()
    }

    fun onSyncContactsClicked() {
        // Stops the previous bulletin's pending callbacks before a new one takes its place in
        // currentBulletin.
        currentBulletin?.removeCallbacks()
        val fragmentView = getViews()?.fragmentView ?: return
        // The checkbox click has already toggled syncContacts when this runs, so the text and the
        // Lottie icon state reflect the new value.
        val textId = if (adapter.syncContacts) {
            R.string.SyncContactsOn
        } else R.string.SyncContactsOff
        currentBulletin = Bulletin.Builder(fragmentView, resourceProvider)
            .setText(getString(textId))
            .setBottomOffset(getBottomNavigationBarPadding())
            .setIcon(
                Bulletin.Icon.Lottie(
                    R.raw.ic_sync_contacts_off_24_lottie,
                    adapter.syncContacts,
                )
            )
            .setOnAnimationStartListener { bulletin ->
                val offsetY = -bulletin.height - getDpf(8)
                // The FAB is lifted by the bulletin's height plus 8dp, and coerceAtMost keeps
                // whichever offset is more negative, that is, higher on screen. For example, a
                // 48dp bulletin gives -56dp, but a FAB already at -60dp stays there.
                fabVerticalPositionAnimator?.setOffsetY(
                    offsetY.coerceAtMost(
                        fabVerticalPositionAnimator?.offsetY ?: 0f
                    ),
                    true
                )
            }
            .setOnAnimationEndListener {
                // When the bulletin's animation ends, the FAB returns to its resting offset and
                // the bulletin reference is dropped.
                fabVerticalPositionAnimator?.setOffsetY(0f, true)
                currentBulletin = null
            }
            .show()
    }

    /**
     * Reached from the title cell's tap counter.
     */
    fun navigateToDebugPage() {
        presentFragment(activityDebug(currentAccount))
    }

    /**
     * Public entry used by the phone cell's country listener; null is accepted and only clears
     * currentCountry.
     */
    fun onCountrySelected(country: Country?) {
        onNewCountrySelected(country)
    }

    /**
     * Checks run in a fixed order and each returns early. An empty code or number shakes the phone
     * field, an Empty code state asks for a country, and an Invalid state reports a wrong country.
     * The number must then be confirmed once, and an already signed-in account is offered in place
     * of confirmPhone.
     */
    private fun onNextPressed() {
        // Both texts are "" while the phone cell has not been created, so this check also stops a
        // press that comes before the list is laid out.
        if (adapter.codeText.isEmpty() || adapter.phoneText.isEmpty()) {
            adapter.shakePhoneError()
            return
        }
        if (adapter.codeState == InputPhoneNumberCell.CodeState.Empty) {
            showAlert(getString(R.string.ChooseCountry))
            return
        }
        if (adapter.codeState == InputPhoneNumberCell.CodeState.Invalid) {
            showAlert(getString(R.string.WrongCountry))
            return
        }
        // The positive answer sets the flag and calls onNextPressed again, which now passes this
        // step and goes on to the account check; Change only closes the dialog.
        if (!isNumberConfirmed) {
            showDialog(
                AlertDialog.Builder(parentActivity)
                    .setTitle("+${adapter.codeText} ${adapter.phoneText}")
                    .setMessage(getString(R.string.ConfirmCorrectNumber))
                    .setNegativeButton(getString(R.string.Change), null)
                    .setPositiveButton(getString(R.string.CheckPhoneNumberYes)) { _, _ ->
                        runOnUiThread {
                            isNumberConfirmed = true
                            onNextPressed()
                        }
                    }
                    .create(),
            )
            return
        }
        // Joins the code and the number without spaces: code "971" and number "50 123 4567" give
        // "971501234567", with no leading plus.
        val phoneNumber = "${adapter.codeText}${adapter.phoneText.replace(" ", "")}"
        val account = tryToFindActiveAccountNum(phoneNumber)
        // -1 means no activated account on the same server matched.
        if (account != -1) {
            showDialog(
                AlertDialog.Builder(parentActivity)
                    .setTitle(getString(R.string.AppName))
                    .setMessage(getString(R.string.AccountAlreadyLoggedIn))
                    .setNegativeButton(getString(R.string.OK), null)
                    .setPositiveButton(getString(R.string.AccountSwitch)) { _, _ ->
                        if (UserConfig.selectedAccount != account) {
                            // Switching to another slot clears the fragment stack first and passes
                            // a callback that opens the after-login screen. If the match is the
                            // selected account, this screen just closes. Nothing happens when the
                            // parent is not a LaunchActivity.
                            val activity = parentActivity as? LaunchActivity ?: return@setPositiveButton
                            activity.removeAllFragments()
                            activity.switchToAccount(account, false) {
                                activityAfterLogin(false)
                            }
                        } else {
                            finishFragment()
                        }
                    }
                    .create(),
            )
            return
        }
        confirmPhone(phoneNumber)
    }

    /**
     * Receives the digits string built in onNextPressed, and is called only after every check
     * there has passed.
     */
    abstract fun confirmPhone(phoneNumber: String)

    /**
     * Maps the RpcError message to an alert. Flood waits match by substring, and the rest need
     * exact text. Invalid and banned numbers get the detailed dialog with its help button, and an
     * unknown message shows the generic error followed by the raw message on a new line.
     */
    fun handleError(error: RpcError, phoneNumber: String) {
        when {
            error.message.contains("FLOOD_WAIT") -> {
                showAlert(getString(R.string.FloodWait))
            }

            error.message == "PHONE_NUMBER_INVALID" -> {
                showNumberIsInvalidAlert(phoneNumber, false, )
            }

            error.message == "PHONE_CODE_EMPTY" -> {
                showAlert(getString(R.string.InvalidCode))
            }

            error.message == "PHONE_NUMBER_FLOOD" -> {
                showAlert(getString(R.string.PhoneNumberFlood))
            }

            error.message == "PHONE_CODE_EXPIRED" -> {
                showAlert(getString(R.string.CodeExpired))
            }

            error.message == "PHONE_PASSWORD_FLOOD" -> {
                showAlert(getString(R.string.FloodWait))
            }

            error.message == "PHONE_NUMBER_BANNED" -> {
                showNumberIsInvalidAlert(phoneNumber, true)
            }

            error.message == "PHONE_CODE_INVALID" -> {
                showAlert(getString(R.string.InvalidCode))
            }

            error.message == "PHONE_NUMBER_OCCUPIED" -> {
                showAlert(formatString(R.string.ChangePhoneNumberOccupied, phoneNumber, appNameShort()))
            }

            else -> {
                showAlert(
                    if (error.message.contains("FLOOD_WAIT")) {
                        getString(R.string.FloodWait)
                    } else {
                        getString(R.string.ErrorOccurred) + "\n" + error.message
                    }
                )
            }
        }
    }

    /**
     * Looks through account slots 0, 1 and 2 for an activated one. Its user's phone must match
     * loosely under PhoneNumberUtils.compare, and its connection must be on the same server as
     * currentAccount; the first such slot is returned. Outside a LaunchActivity the result is
     * always -1.
     */
    private fun tryToFindActiveAccountNum(phoneNumber: String): Int {
        if (parentActivity !is LaunchActivity) {
            return -1
        }
        for (i in 0 until 3) {
            val userConfig = UserConfig.getInstance(i)
            if (!userConfig.isClientActivated) {
                continue
            }
            val user = userConfig.currentUser
            val phone = user?.phone
            if (PhoneNumberUtils.compare(phoneNumber, phone)) {
                val connectionManager = ConnectionsManager.getInstance(i)
                if (connectionManager.isSameServer(currentAccount)) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * currentCountry is updated before the null check, so a null country clears it without
     * touching the cells.
     */
    private fun onNewCountrySelected(country: Country?) {
        currentCountry = country
        if (country == null) return
        val code = country.code
        // A format such as "XX XXX XXXX" becomes the hint "00 000 0000"; a missing or empty format
        // leaves the hint null.
        val phoneHint = countriesData.phoneFormatMap[code]?.takeIf { it.isNotEmpty() }?.replace('X', '0')
        adapter.updateCountry(country, phoneHint)
    }

    /**
     * Does nothing once the fragment has no parent activity; the dialog is shown directly rather
     * than through showDialog.
     */
    private fun showAlert(text: String) {
        val context = parentActivity ?: return
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.Sorry))
            .setMessage(text)
            .setPositiveButton(getString(R.string.OK), null)
            .create()
            .show()
    }

    /**
     * Banned numbers always get the banned message. For invalid ones, the format is looked up by
     * the code typed in the phone cell. When that format and currentCountry both exist, the digits
     * left after the country code are compared with the format's length without spaces. For
     * example, "971501234" with code "971" leaves 6 digits against "XX XXX XXXX" (9), so the
     * short-number text appears; otherwise the generic invalid text does.
     */
    private fun showNumberIsInvalidAlert(phoneNumber: String, isBanned: Boolean) {
        val builder = AlertDialog.Builder(parentActivity)
        if (isBanned) {
            builder.setTitle(getString(R.string.Sorry))
            builder.setMessage(getString(R.string.BannedPhoneNumber))
        } else {
            val countryCode = adapter.codeText
            val country = currentCountry
            val format = countriesData.phoneFormatMap[countryCode]
            if (format != null && country != null) {
                val phoneFormat = format.replace(" ", "")
                val enteredPhoneNumberLength =
                    PhoneFormat.stripExceptNumbers(phoneNumber).length - country.code.length
                if (enteredPhoneNumberLength < phoneFormat.length) {
                    builder.setTitle(getString(R.string.WrongNumberFormat))
                    builder.setMessage(
                        replaceTags(formatString(R.string.ShortNumberInfo, country.name, phoneNumber)
                        )
                    )
                } else {
                    builder.setTitle(getString(R.string.Sorry))
                    builder.setMessage(getString(R.string.InvalidPhoneNumber))
                }
            } else {
                builder.setTitle(getString(R.string.Sorry))
                builder.setMessage(getString(R.string.InvalidPhoneNumber))
            }
        }
        // Help opens a prefilled email to support. Its subject and body are chosen by isBanned,
        // and app, SDK, device and locale details are appended.
        builder.setNeutralButton(getString(R.string.Help)) { _, _ ->
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // For example, versionName "1.0" and versionCode 7 give "1.0 (7)".
            val version = String.format(Locale.US, "%s (%d)", info.versionName, info.versionCode)
            val subject: String
            val body: String
            if (isBanned) {
                subject = "Banned phone number: $phoneNumber"
                body = "I'm trying to use my mobile phone number: $phoneNumber\n" +
                        "But Lanlerex says it's banned. Please help.\n\n" +
                        "App version: $version\nOS version: SDK ${Build.VERSION.SDK_INT}\n" +
                        "Device Name: ${Build.MANUFACTURER}${Build.MODEL}\nLocale: ${Locale.getDefault()}"
            } else {
                subject = "Invalid phone number: $phoneNumber"
                body = "I'm trying to use my mobile phone number: $phoneNumber\n" +
                        "But Lanlerex says it's invalid. Please help.\n\n" +
                        "App version: $version\nOS version: SDK ${Build.VERSION.SDK_INT}\n" +
                        "Device Name: ${Build.MANUFACTURER}${Build.MODEL}\nLocale: ${Locale.getDefault()}"
            }
            // Skipped if the fragment has lost its activity by the time the button is pressed.
            parentActivity?.let { activity ->
                activity.sendEmail(
                    supportEmail(),
                    subject,
                    body,
                    true,
                )
            }
        }
        builder.setPositiveButton(getString(R.string.OK), null)
        showDialog(builder.create())
    }

    abstract fun applyTitle(title: AppTextView)

    abstract fun applySubtitle(subtitle: AppTextView)

    /**
     * Each cell is created once per view type and never rebound. The phone and country cells are
     * kept in fields so the fragment can read and update them, and every accessor tolerates their
     * absence.
     */
    inner class Adapter : RecyclerView.Adapter<RecyclerListView.Holder>() {
        private val inputCountryCell: InputCountryCell? get() = inputCountryCell_
        private val inputPhoneCell: InputPhoneNumberCell? get() = inputPhoneCell_
        private var inputCountryCell_: InputCountryCell? = null
        private var inputPhoneCell_: InputPhoneNumberCell? = null

        // SyncContacts is added only for AdditionalAccount; listOfNotNull drops the null for other
        // variants, giving four or five items.
        private val items = listOfNotNull(
            CellType.Title,
            CellType.Subtitle,
            CellType.CountryField,
            CellType.PhoneField,
            CellType.SyncContacts.takeIf { variant is AuthorizationVariant.AdditionalAccount },
        )

        // Null until the phone cell has been created.
        val codeState: InputPhoneNumberCell.CodeState?
            get() = inputPhoneCell?.codeState

        val codeText: String
            get() = inputPhoneCell?.codeText ?: ""

        val phoneText: String
            get() = inputPhoneCell?.phoneText ?: ""

        var syncContacts: Boolean = false
            private set

        // Every position has its own view type equal to the position, which lines up with the
        // CellType ordinals because items keeps enum order.
        override fun getItemViewType(position: Int) = position

        override fun getItemCount() = items.size

        // Nothing to bind, because each cell is fully configured in onCreateViewHolder.
        override fun onBindViewHolder(holder: RecyclerListView.Holder, position: Int) {
            // Nothing
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerListView.Holder {
            val context = parent.context
            val view = when (viewType) {
                CellType.Title.ordinal -> createTitleCell(context).also(this@BaseEnterPhoneActivity::applyTitle)
                CellType.Subtitle.ordinal -> createSubtitleCell(context).also(this@BaseEnterPhoneActivity::applySubtitle)
                CellType.CountryField.ordinal -> createCountryCell(context)
                CellType.PhoneField.ordinal -> createPhoneCell(context)
                CellType.SyncContacts.ordinal -> createSyncContactsCell(context)
                else -> EmptyCell(context)
            }
            return RecyclerListView.Holder(view)
        }

        fun requestFocus() = inputPhoneCell?.showKeyboard()

        fun removeFocus() = inputPhoneCell?.hideKeyboard()

        fun shakePhoneError() = inputPhoneCell?.shakeError()

        // Text-change handling is switched off while the code is set in code, and switched back on
        // only after the hints are updated.
        fun updateCountry(country: Country, phoneHint: String?) {
            inputPhoneCell?.setIgnoreTextChanges(true)
            inputPhoneCell?.setCodeText(country.code)
            updateHints(country, phoneHint)
            inputPhoneCell?.setIgnoreTextChanges(false)
        }

        private fun updateHints(country: Country, phoneHint: String?) {
            val spannableStringBuilder = SpannableStringBuilder()
            // Without a flag, the country cell shows just the country name.
            val flag = getLanguageFlag(country.shortname)
            if (flag != null) {
                spannableStringBuilder.append(flag)
                spannableStringBuilder.append(" ")
                // Widens the space after the flag to a fixed 16dp gap
                spannableStringBuilder.setSpan(object : ReplacementSpan() {
                    override fun getSize(
                        paint: Paint,
                        text: CharSequence?,
                        start: Int,
                        end: Int,
                        fm: Paint.FontMetricsInt?,
                    ): Int {
                        return getDp(16)
                    }

                    // Draws nothing, so the replaced space shows only as empty width.
                    override fun draw(
                        canvas: Canvas,
                        text: CharSequence?,
                        start: Int,
                        end: Int,
                        x: Float,
                        top: Int,
                        y: Int,
                        bottom: Int,
                        paint: Paint,
                    ) {

                    }
                }, flag.length, flag.length + 1, 0)
            }
            spannableStringBuilder.append(country.name)
            inputCountryCell?.updateText(spannableStringBuilder)

            // A null phoneHint is passed to the cell as is.
            inputPhoneCell?.updatePhoneHint(phoneHint)
        }


        private fun createTitleCell(context: Context): AppTextView {
            return AppTextView(context, resourceProvider).apply {
                id = R.id.phonePageTitle
                // Only the additional-account title counts taps toward the debug page.
                if (variant is AuthorizationVariant.AdditionalAccount) {
                    isClickable = true
                    setOnClickListener {
                        clickCount++
                        if (clickCount >= 10) {
                            // Navigate to debug page
                            navigateToDebugPage()
                        }
                    }
                }
                setTextColor(getThemedColor("app_onBackground"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                gravity = if (isRtl()) Gravity.RIGHT else Gravity.LEFT
                layoutParams = createFrame(
                    MATCH_PARENT,
                    WRAP_CONTENT,
                    Gravity.START,
                    getDp(24),
                    0,
                    getDp(24),
                )
            }
        }


        private fun createSubtitleCell(context: Context) =
            AppTextView(context, resourceProvider).apply {
                id = R.id.subtitle
                gravity = Gravity.START
                // The custom LinkMovementMethod lets spans in the subtitle text set by
                // applySubtitle be clicked.
                movementMethod = LinkMovementMethod()
                setTextColor(getThemedColor("app_outline"))
                setLineSpacing(getDpf(4), 1f)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                layoutParams = createFrame(
                    MATCH_PARENT,
                    WRAP_CONTENT,
                    Gravity.START,
                    getDp(24),
                    getDp(8),
                    getDp(24),
                )
            }


        private fun createCountryCell(context: Context) =
            InputCountryCell(context, resourceProvider).apply {
                setOnClickListener {
                    onCountryClicked()
                }
                // Stores the cell so that the inputCountryCell getter can reach it.
                inputCountryCell_ = this
            }

        private fun createPhoneCell(context: Context): InputPhoneNumberCell {
            // Gets codesMap from the shared country data and reports its own country choice
            // through the listener set below.
            return InputPhoneNumberCell(context, resourceProvider, countriesData.codesMap).apply {
                setOnNextClickedListener(this@BaseEnterPhoneActivity::onNextClicked)
                setOnPhoneFocusChangedListener { hasFocus ->
                    val currentCodeState = inputPhoneCell?.codeState
                    // Only while the typed code is Invalid does the country cell's text follow
                    // focus, through then with the WrongCountry string.
                    if (currentCodeState == InputPhoneNumberCell.CodeState.Invalid) {
                        inputCountryCell?.updateText(
                            hasFocus.then(
                                getString(
                                    R.string.WrongCountry
                                )
                            )
                        )
                    }
                }
                setOnCountrySelectedListener { country ->
                    if (country == null) {
                        // A null country clears the country cell's text here; onCountrySelected
                        // then clears currentCountry and leaves the cells alone.
                        inputCountryCell?.updateText(null)
                    }
                    onCountrySelected(country)
                }
                // Stores the cell for codeText, phoneText, codeState and the focus helpers.
                inputPhoneCell_ = this
            }
        }

        private fun createSyncContactsCell(context: Context) =
            CheckBoxCell(context, 1, resourceProvider).apply {
                setOutlinedStyle()
                // Starts from the current syncContacts value, which is false for a new adapter.
                setText(getString(R.string.SyncContacts), "", syncContacts, false)
                layoutParams = createLinear(
                    WRAP_CONTENT,
                    MATCH_PARENT,
                    Gravity.TOP or Gravity.LEFT,
                    getDp(16),
                    getDp(16),
                    if (isRtl() && isSmallScreen) getDp(56) else 0,
                )
                // Order matters: the flag flips and the box animates before onSyncContactsClicked
                // reads syncContacts for its text and icon.
                setOnClickListener {
                    syncContacts = !syncContacts
                    setChecked(syncContacts, true)
                    onSyncContactsClicked()
                }
            }
    }
}
