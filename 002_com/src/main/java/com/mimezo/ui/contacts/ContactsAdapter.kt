/*
 * Builds and orders the rows of a contacts list and binds each row to its cell view. forceRefresh
 * rebuilds items from the contacts controller's dictionary as a buttons row, a section header and
 * one Contact per user id, then sorts them. refreshOrderIfNeeded only re-sorts the list it already
 * has. Both end in notifyDataSetChanged, so every row is rebound, and onBindViewHolder looks up
 * each contact's user in the messages controller at bind time.
 */
package com.mimezo.ui.contacts

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mimezo.core.engine.SearchEngine
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.ContactsController
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.R
import com.mimezo.messenger.helpers.toInt
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.ui.contacts.cells.CardButtonsCell
import com.mimezo.ui.contacts.cells.ContactCell
import com.mimezo.ui.contacts.cells.Delegate
import com.mimezo.ui.framework.adapter.sortAdapter
import com.mimezo.ui.framework.cells.SectionCell
import com.mimezo.ui.framework.utils.getString

class ContactsAdapter(private val currentAccount: Int, private val contactActions: Delegate,
    private val resourcesProvider: Theme.ResourcesProvider?) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerListView.ISelectionAdapter {
	companion object {
		const val CARD_BUTTONS = 0
		const val SORTED_BY_SECTION = 1
		const val CONTACT = 2
	}

	/**
	 * forceRefresh replaces this list and sortItems reorders it in place; the private setter
	 * leaves outside code with read access only.
	 */
	var items = ArrayList<Item>()
		private set

	/**
	 * Both getters look up the controller again on each access, keyed by currentAccount.
	 */
	private val contactsController get() = ContactsController.getInstance(currentAccount)
	private val messagesController get() = MessagesController.getInstance(currentAccount)

	enum class SortType {
		ByLastSeen,
		ByName
	}

	interface Item {
		val viewType: Int
	}

	object Buttons : Item {
		override val viewType: Int
			get() = CARD_BUTTONS
	}

	data class SortedBySection(private val type: SortType) : Item {
		override val viewType: Int
			get() = SORTED_BY_SECTION
	}

	/**
	 * A Contact holds only the id and an optional title that serves as its search query; the user
	 * is fetched when the row is bound.
	 */
	data class Contact(val userId: Long, val title: String = "") : Item, SearchEngine.ISearchable {
		override val viewType: Int
			get() = CONTACT

		override val query: String
			get() = title
	}

	/**
	 * An unknown view type, such as the -1 that getItemViewType returns for an out-of-range
	 * position, gets a plain empty View so the holder is still valid.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = when(viewType) {
			CARD_BUTTONS -> CardButtonsCell(parent.context, contactActions, resourcesProvider)
			SORTED_BY_SECTION -> SectionCell(parent.context, resourcesProvider)
			CONTACT -> ContactCell(parent.context, resourcesProvider, currentAccount)
			else -> View(parent.context)
		}
		return RecyclerListView.Holder(view)
	}

	override fun getItemViewType(position: Int): Int = items.getOrNull(position)?.viewType ?: -1

	override fun getItemCount(): Int {
		return items.size
	}

	/**
	 * Only contact rows are selectable; the buttons row and the section header are not.
	 */
	override fun isEnabled(holder: RecyclerView.ViewHolder): Boolean {
		return when(holder.itemViewType) {
			CONTACT -> true
			else -> false
		}
	}

	/**
	 * A Contact is skipped when the contacts controller has no entry for its id, and the cell
	 * stays unset when the messages controller has no user.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val itemView = holder.itemView
		when(val item = items.getOrNull(position)) {
			is Contact -> {
				val contact = contactsController.getContact(item.userId) ?: return
				when(itemView) {
					is ContactCell -> {
						messagesController.getUser(contact.userId)?.let { itemView.set(it) }
					}
				}
			}
			is SortedBySection -> {
				when(itemView) {
					is SectionCell -> {
						itemView.text = getString(R.string.SortedByLastSeen)
					}
				}
			}
			else -> {}
		}
	}

	private fun sortItems(reversed: Boolean) {
		val currentTime = ConnectionsManager.getInstance(currentAccount).currentTime
		sortAdapter(items, reversed) { item1, item2 ->
			val userId1 = (item1 as? Contact)?.userId
			val userId2 = (item2 as? Contact)?.userId
			// When either item is not a Contact, the difference in view type decides, e.g. Buttons
			// against a Contact gives 0 - 2 = -2.
			if(userId1 == null || userId2 == null) {
				item1.viewType - item2.viewType
			} else {
				// Operands are swapped: the second item's status is compared against the first's.
				val user1 = messagesController.getUser(userId2)
				val user2 = messagesController.getUser(userId1)

				// The current user's status is pushed past the current time.
				val userStatus1 = when {
					user1 == null -> 0
					user1.self -> currentTime + 50000
					else -> user1.status?.toInt() ?: 0
				}
				val userStatus2 = when {
					user2 == null -> 0
					user2.self -> currentTime + 50000
					else -> user2.status?.toInt() ?: 0
				}
				when {
					// Two positive statuses, or two negative ones, compare by value; a negative
					// status compares as smaller than a positive one, and a zero as smaller than
					// any non-zero. Because of the swap, item1 at 100 and item2 at 200 give 200
					// against 100, so the result is 1.
					userStatus1 > 0 && userStatus2 > 0 -> {
						when {
							userStatus1 > userStatus2 -> 1
							userStatus1 < userStatus2 -> -1
							else -> 0
						}
					}
					userStatus1 < 0 && userStatus2 < 0 -> {
						when {
							userStatus1 > userStatus2 -> 1
							userStatus1 < userStatus2 -> -1
							else -> 0
						}
					}
					(userStatus1 < 0 && userStatus2 > 0) || (userStatus1 == 0 && userStatus2 != 0) -> -1
					(userStatus2 < 0 && userStatus1 > 0) || (userStatus2 == 0 && userStatus1 != 0) -> 1
					else -> 0
				}
			}
		}
	}

	/**
	 * Re-sorts the current items with reversed set to true, while forceRefresh passes false, and
	 * does not reload contacts.
	 */
	fun refreshOrderIfNeeded() {
		if(BuildVars.DEBUG_VERSION) Logger.debug.d("refreshOrderIfNeeded")

		sortItems(true)
		notifyDataSetChanged()
	}

	fun forceRefresh() {
		// The list always begins with Buttons and the section header, followed by the ids in the
		// dictionary's key order until sortItems runs.
		items = ArrayList<Item>(contactsController.contactsDict.size + 1).apply {
			add(Buttons)
			add(SortedBySection(SortType.ByLastSeen))

			addAll(contactsController.contactsDict.keys.map { userId ->
				Contact(userId)
			})
		}

		sortItems(false)
		notifyDataSetChanged()
	}
}
