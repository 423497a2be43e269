/*
 * Shows a fixed three-row registration form with an avatar, a first name and a last name, each row
 * a custom view created in onCreateViewHolder. The adapter keeps a reference to the latest created
 * view of each kind, and the screen goes through those references to read the names and to drive
 * the avatar, the error animation and the keyboard. Nothing is bound per position, so all state
 * lives in the views. Filling the first name moves focus to the last name, and the keyboard action
 * on the last name calls listener.onNextClicked.
 */
package com.mimezo.ui.auth

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import com.mimezo.messenger.ImageLocation
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.auth.views.FillInProfileAvatarCell
import com.mimezo.ui.auth.views.ProfileFirstNameCell
import com.mimezo.ui.framework.cells.EmptyCell
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.views.OutlineEditText

class FillInProfileAdapter(
    private val resourcesProvider: Theme.ResourcesProvider?,
    private val listener: Listener
) : RecyclerView.Adapter<FillInProfileAdapter.ViewHolder>() {
    interface Listener {
        fun onAvatarClicked()
        fun onNextClicked()
    }

    private var firstNameCell: ProfileFirstNameCell? = null
    private var lastNameCell: OutlineEditText? = null
    private var avatarCell: FillInProfileAvatarCell? = null

    /**
     * Empty when the first-name row has not been created yet or its text is null.
     */
    val firstName: String
        get() = firstNameCell?.text.orEmpty()

    val lastName: String
        get() = lastNameCell?.text.orEmpty()

    /**
     * This and the next three helpers do nothing while their cell has not been created, because
     * they go through the nullable stored references.
     */
    fun deleteAvatar() = avatarCell?.deleteAvatar()

    fun setAvatar(avatar: ImageLocation) = avatarCell?.setAvatar(avatar)

    fun animateFirstNameError() = firstNameCell?.animateError()

    fun scheduleKeyboardOpen() = firstNameCell?.scheduleKeyboardOpen()

    private enum class Cells {
        Avatar,
        FirstName,
        LastName
    }

    /**
     * The order of this list must match the Cells declaration order, because view types are
     * compared against ordinals.
     */
    private val items = listOf(Cells.Avatar, Cells.FirstName, Cells.LastName)

    override fun getItemCount() = items.size

    /**
     * The position is used directly as the view type, so position 1 gives type 1, which matches
     * Cells.FirstName.ordinal.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context

        val view: View = when (viewType) {
            Cells.Avatar.ordinal -> createAvatarCell(context)
            Cells.FirstName.ordinal -> createFirstNameCell(context)
            Cells.LastName.ordinal -> createLastNameCell(context)
            else -> EmptyCell(context)
        }

        return ViewHolder(view)
    }

    /**
     * Nothing to bind because each cell keeps its own text and carries no data for its position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

    private fun createAvatarCell(context: Context) =
        FillInProfileAvatarCell(context, resourcesProvider).apply {
            setOnAvatarClickedListener {
                listener.onAvatarClicked()
            }
            avatarCell = this
        }

    private fun createFirstNameCell(context: Context) =
        ProfileFirstNameCell(context, resourcesProvider).apply {
            setOnFilledListener {
                // If the last-name row has not been created yet, the reference is null and focus
                // stays where it is.
                lastNameCell?.requestFocus()
            }
            layoutParams = createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0,
                24.dp, 16.dp, 24.dp
            )
            // Overwritten if RecyclerView creates this row again, so the getters always read the
            // newest view.
            firstNameCell = this
        }

    private fun createLastNameCell(context: Context) =
        OutlineEditText(context, resourcesProvider).apply {
            attachedEditText.id = R.id.registerLastNameView
            layoutParams = createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0,
                24.dp, 16.dp, 24.dp
            )
            hintText = getString(R.string.LastNameSmall)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
            // Both NEXT and DONE are accepted, so a keyboard that reports either action still
            // moves the flow forward. Returning true consumes the action.
            attachedEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    listener.onNextClicked()
                    true
                } else {
                    false
                }
            }
            lastNameCell = this
        }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
