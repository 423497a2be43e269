package com.mimezo.ui

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.mimezo.messenger.R
import com.mimezo.net.schema.InputPhoneContact
import com.mimezo.net.schema.contacts.ImportContacts
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.Components.AlertsCreator
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.Components.VerticalPositionAutoAnimator
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.navigation.activityChat
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.views.OutlineEditText

/**
 * Adds a contact by hand (the contacts tab's New contact): a first name, a last name and a phone
 * number, sent to the server as one phone contact (contacts.importContacts). A number the server
 * knows joins the contacts and its chat opens in place of this screen; of one it doesn't know a
 * dialog says so; an empty phone is refused on its field and nothing is sent.
 */
class NewContactScreen : KotlinFragment() {

    /** Set while the contact is on its way to the server, so that it is sent once. */
    var donePressed = false

    data class Views(
        override val fragmentView: LinearLayout,
        val firstName: OutlineEditText,
        val lastName: OutlineEditText,
        val phone: OutlineEditText,
    ) : IFragmentViews

    override fun createActionBar(context: Context): ActionBar = super.createActionBar(context).apply {
        setupBackButton()
        title = getString(R.string.NewContact)
        setActionBarMenuOnItemClick { if (it == -1) finishFragment() }
    }

    override fun createViews(context: Context): Views {
        val view = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun field(id: Int, hint: Int, type: Int) = OutlineEditText(context, resourceProvider).apply {
            attachedEditText.id = id
            setHintText(getString(hint))
            inputType = type
            view.addView(this, createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP, 16.dp, 16.dp, 16.dp, 0))
        }
        val firstName = field(R.id.newContactFirstName, R.string.FirstNameHint, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        val lastName = field(R.id.newContactLastName, R.string.LastNameSmall, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        val phone = field(R.id.newContactPhone, R.string.PhoneNumber, InputType.TYPE_CLASS_PHONE)
        // The keyboard's Done on the phone adds the contact, as the button does.
        phone.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        phone.setOnActionDone { onDonePressed() }
        return Views(view, firstName, lastName, phone)
    }

    override fun createActionButton(context: Context): View =
        FabMaterial3(context, resourceProvider).apply {
            id = R.id.newContactDone
            setIcon(R.drawable.check)
            text = getString(R.string.CreateNewContact)
            setOnClickListener { onDonePressed() }
        }.also { VerticalPositionAutoAnimator.attach(it) }

    private fun onDonePressed() {
        val views = getViews() as Views? ?: return
        if (donePressed) return
        val phone = views.phone.text.trim()
        if (phone.isEmpty()) {
            views.phone.animateShakingError(true)
            return
        }
        val contact = InputPhoneContact(0, phone, views.firstName.text.trim(), views.lastName.text.trim())
        donePressed = true
        contactsController.importContacts(arrayListOf(contact), false) { imported, error ->
            donePressed = false
            val activity = parentActivity ?: return@importContacts
            val userId = imported.firstOrNull()
            if (userId != null) {
                presentFragment(activityChat(userId), true)
            } else if (error != null) {
                AlertsCreator.processError(currentAccount, error, this, ImportContacts(false, arrayListOf(contact)))
            } else {
                showDialog(AlertDialog.Builder(activity)
                    .setTitle(getString(R.string.ContactNotRegisteredTitle))
                    .setMessage(formatString(R.string.ContactNotRegistered, "${contact.firstName} ${contact.lastName}".trim()))
                    .setNegativeButton(getString(R.string.Cancel), null)
                    .create())
            }
        }
    }
}
