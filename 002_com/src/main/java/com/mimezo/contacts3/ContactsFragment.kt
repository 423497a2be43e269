/*
 * Shows the contact list in a tab, keeps it in step with contact snapshots and user updates, and
 * builds its search bar and floating create menu. Contact snapshots arrive as events and are
 * applied to the adapter either as one incremental change or as a full rebuild, chosen by a
 * version counter. Interface-update notifications patch the visible cells in place, and the
 * permission result either starts a contact sync or stops future prompts. The content view links
 * the list, two dim overlays and the floating menu, and hands them to the tab through a Views
 * bundle.
 */
package com.mimezo.contacts3

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.edit
import com.mimezo.adapters.AdapterLambdas
import com.mimezo.cells.ContactCell
import com.mimezo.ui.ActionBar.ActionBar
import com.mimezo.clicks.ActionItem
import com.mimezo.clicks.Theme
import com.mimezo.contacts4.ContactListType
import com.mimezo.contacts4.ContactSortOrder
import com.mimezo.events2.Event
import com.mimezo.events2.EventKey
import com.mimezo.events2.OnContactsChanged
import com.mimezo.events2.OnPermissionsResult
import com.mimezo.fragments.ViewProvider
import com.mimezo.homecountry.UserNameFormatter
import com.mimezo.listops.AddChange
import com.mimezo.listops.DiffChange
import com.mimezo.listops.RemoveChange
import com.mimezo.listops.ResetChange
import com.mimezo.listviews.ListContainerLayout
import com.mimezo.messenger.R
import com.mimezo.permissions.Permission
import com.mimezo.searchbar.SearchActionBar
import com.mimezo.support.DensityUtils
import com.mimezo.ui.Components.LayoutHelper
import com.mimezo.support.Strings2
import com.mimezo.tabbar.ContentFragment
import com.mimezo.tasks.ChipView
import com.mimezo.tasks.ClickLambdas
import com.mimezo.tasks.FabMenuItem
import com.mimezo.tasks.FabMenuView
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.tasks.ListLambdas
import com.mimezo.tasks.StateLambdas
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.LocaleController
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.tasks2.NotificationListener
import com.mimezo.tasks2.SharedConfig
import kotlin.jvm.internal.Ref

class ContactsFragment : ContentFragment(8), NotificationListener {
	/**
	 * Adapter bound to the online-sorted contact list; it loads at construction, so it already
	 * holds data before any view exists.
	 */
	val contactsAdapter: SortedContactsAdapter = SortedContactsAdapter(currentAccount, getContactsController().contactLists.byOnline, resourcesProvider).apply { load() }

	init {
		SortedContactsAdapter(currentAccount, getContactsController().contactLists.byName, resourcesProvider).load()
	}

	var searchItem: ActionItem? = null
	var permissionRequested = false
	/**
	 * Read once when the fragment is built, so the sort icon chosen in createSearchActionBar
	 * reflects the setting at that moment.
	 */
	val sortAlphabetically = SharedConfig.sortContactsByName

	override fun onEvent(event: Event) {
		when (event) {
			is OnContactsChanged -> {
				val snapshot = event.contactsSnapshot
				val listType = snapshot.listType
				// Only the online-sorted regular/business list feeds this adapter
				if ((listType == ContactListType.Regular || listType == ContactListType.Business) && snapshot.sortOrder == ContactSortOrder.ByOnline) {
					contactsAdapter.apply {
						// A snapshot is applied incrementally only when it is exactly one version
						// ahead. For example, at adapter version 5, snapshot 6 applies its change
						// and moves to 6, while snapshot 8 (or 4) forces a full rebuild and adopts
						// 8.
						if (snapshot.version == version + 1) {
							if (BuildVars.LOGS_ENABLED) {
							}
							when (val changeInfo = snapshot.change) {
								ResetChange -> {
									items = buildContactItemList()
									notifyDataSetChanged()
								}
								is DiffChange -> {
									items = buildContactItemList()
									changeInfo.diff.dispatchUpdatesTo(AdapterLambdas(1, AdapterLambdas(9, this)))
								}
								is AddChange -> {
									// Adapter positions sit one above the snapshot's contact
									// index, so a change at contact index 3 inserts at item
									// position 4; the same offset applies to removals.
									val index = changeInfo.index + 1
									items.add(index, ContactListItemType.Contact)
									notifyItemInserted(index)
								}
								is RemoveChange -> {
									val index = changeInfo.index + 1
									items.removeAt(index)
									notifyItemRemoved(index)
								}
							}
							// Advancing by one after each applied change keeps the counter equal
							// to the snapshot just consumed, which the next event's check relies
							// on.
							version += 1
						} else {
							items = buildContactItemList()
							version = snapshot.version
							notifyDataSetChanged()
						}
					}
				}
			}
			is OnPermissionsResult -> {
				val result = event.result
				if (result.permission == Permission.CONTACTS) {
					if (result.granted) {
						// On denial the preference is cleared instead, so the app stops asking
						// about contacts.
						getContactsController().syncContacts()
					} else {
						MessagesController.getGlobalNotificationsSettings().edit {
							putBoolean("askAboutContacts", false)
						}
					}
				}
			}
		}
	}

	override fun didReceivedNotification(id: Int, arg: Int, vararg args: Any?) {
		if (id == NotificationCenter.updateInterfaces) {
			val updateMask = args[0] as Int
			// Bit 2: avatar, bit 1: name, bit 4: status
			val avatarChanged = updateMask and 2
			// Cells are touched only when at least one of the three tracked bits is set; any other
			// update mask leaves the list alone.
			if (avatarChanged != 0 || updateMask and 1 != 0 || updateMask and 4 != 0) {
				val views = contentView as Views?
				if (views != null) {
					val gridView = views.mode.listLayout.listView as RecyclerListView?
					if (gridView != null) {
						// Only views currently attached to the list are patched here.
						for (i in 0 until gridView.childCount) {
							val child = gridView.getChildAt(i)
							if (child is ContactCell) {
								val nameTextView = child.nameTextView
								val avatarDrawable = child.avatarDrawable
								if (updateMask > 0) {
									val user = child.user
									if (user != null) {
										if (avatarChanged != 0) {
											avatarDrawable.setInfo(user)
											child.imageView.setForUser(user, avatarDrawable)
										}
										if ((updateMask and 1) != 0) {
											val name = UserNameFormatter.getUserName(user)
											// The text is assigned only when it differs from the
											// formatted name.
											if (nameTextView.text != name) {
												nameTextView.text = name
											}
										}
										if ((updateMask and 4) != 0) {
											val statusTextView = child.statusTextView
											// The status is recomputed from the cell's own
											// account, not the fragment's.
											val status = LocaleController.formatUserStatus(child.account, user, null)
											statusTextView.text = status
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Permission results are subscribed globally, while contact snapshots use the fragment's own
	 * event keys.
	 */
	override fun getGlobalEventKeys(): ArrayList<EventKey> {
		return arrayListOf(OnPermissionsResult.KEY)
	}

	override fun getEventKeys(): ArrayList<EventKey> {
		return arrayListOf(OnContactsChanged.KEY)
	}

	override fun onFragmentCreate(): Boolean {
		// These observers are paired with the removals in onFragmentDestroy; loading starts after
		// registration.
		getNotificationCenter().addObserver(this, NotificationCenter.contactsDidLoad)
		getNotificationCenter().addObserver(this, NotificationCenter.updateInterfaces)
		getContactsController().loadContacts()
		super.onFragmentCreate()
		return true
	}

	override fun onFragmentDestroy() {
		getNotificationCenter().removeObserver(this, NotificationCenter.contactsDidLoad)
		getNotificationCenter().removeObserver(this, NotificationCenter.updateInterfaces)
		super.onFragmentDestroy()
	}

	override fun onResume() {
		paused = false
		// The flag limits the request to once per fragment instance; the outcome comes back as an
		// OnPermissionsResult event handled in onEvent.
		if (!permissionRequested && getUserConfig().needContactsPermission) {
			permissionRequested = true
			val permission = Permission.CONTACTS
			val activity = getParentActivity()
			if (activity != null) {
				if (BuildVars.LOGS_ENABLED) {
				}
				val permissions = permission.permissions
				if (permissions.isNotEmpty()) {
					activity.requestPermissions(permissions, permission.requestCode)
				}
			}
		}
		// Contacts are checked on every resume, whether or not a permission request was made.
		getContactsController().checkContacts()
	}

	override fun createActionBar(context: Context): ActionBar {
		return createSearchActionBar(context)
	}

	override fun createFloatingButton(context: Context): View {
		return ChipView(context, resourcesProvider).apply {
			setAnimation(R.raw.lottie_write_contacts_fab_icon_reverse)
			contentDescription = getStringRes(R.string.CreateNewContact)
			id = R.id.fabOpenCreateMenu
			setOnClickListener(ClickLambdas(this@ContactsFragment, 22, this))
		}
	}

	override fun createSearchActionBar(context: Context): SearchActionBar {
		val searchBar = SearchActionBar(context, resourcesProvider)
		val colors = searchBar.themeProvider as Theme

		val search = searchBar.titleView
		search.idleIconRes = R.drawable.ic_search_default_24
		search.iconView.setImageResource(search.idleIconRes)
		search.defaultTitleId = R.string.SearchForContacts
		// The title text is set directly as well as through defaultTitleId, so it shows before any
		// later title change.
		search.textViews[0]?.text = Strings2.getString(R.string.SearchForContacts)

		val menuActions = searchBar.createMenu()
		val drawableId = when (sortAlphabetically) {
			true -> R.drawable.ic_sort_alphabet_24
			false -> R.drawable.ic_sort_time_24
		}
		// Menu item 0 is the sort toggle and item 1 the search item; createContentView later takes
		// item 0 from the action-bar menu for the Views bundle.
		val sortItem = menuActions.addItem(0, drawableId, colors)
		sortItem.contentDescription = getStringRes(R.string.AccDescrContactSorting)
		val item = menuActions.addItem(1, R.drawable.ic_ab_search, colors)
		item.setIsSearchField(false)
		item.listener = SearchListener(this, searchBar, sortItem)
		searchItem = item
		item.setSearchFieldHint(getStringRes(R.string.Search))
		searchItem?.contentDescription = getStringRes(R.string.Search)
		// The search item is created hidden; its listener gets the sort item too, so the two can
		// be coordinated.
		searchItem?.visibility = View.GONE

		search.setOnClickListener(ClickLambdas(this, 21, searchBar))
		return searchBar
	}

	override fun getScreenMode(): Int = 0

	override fun createContentView(context: Context): ViewProvider {
		val layout = FrameLayout(context)

		val regularView = ListContainerLayout(4, context, resourcesProvider)
		val recyclerView = regularView.listView as RecyclerListView
		recyclerView.setAdapter(contactsAdapter)
		recyclerView.onItemClickListener = StateLambdas(19, this)
		recyclerView.addItemActionListener(ListLambdas(25, this))
		if (BuildVars.LOGS_ENABLED) {
		}
		layout.addView(regularView, FrameLayout.LayoutParams(-1, -1))
		val modes = RegularState(regularView)

		// Both overlays start fully transparent and are handed to the floating menu as its dim
		// views, one over the action bar and one over the content.
		val topShadow = View(getParentActivity()).apply {
			setBackgroundColor(getThemedColor("app_background"))
			alpha = 0.0f
		}
		actionBar.addView(topShadow, -2, FrameLayout.LayoutParams(-1, -1))

		val bottomShadow = View(getParentActivity()).apply {
			setBackgroundColor(getThemedColor("app_background"))
			alpha = 0.0f
		}
		layout.addView(bottomShadow, FrameLayout.LayoutParams(-1, -1))

		// The menu callback reads the menu back through this reference
		val menuRef = Ref.ObjectRef<FabMenuView>()
		menuRef.element = FabMenuView(getParentActivity(), io.sentry.internal.debugmeta.c(menuRef, 24, this))
		menuRef.element.apply {
			contentDimView = bottomShadow
			actionBarDimView = topShadow
			// When channel creation is disabled its entry is null and filtered out, so later
			// entries shift one position down.
			setItems(arrayOf<FabMenuItem?>(
				if (!getAppConfig().channelCreationDisabled) {
					FabMenuItem(0, R.drawable.msg_channel, getStringRes(R.string.NewChannel))
				} else {
					null
				},
				FabMenuItem(3, R.drawable.qr, getStringRes(R.string.QrCodeAdd)),
				FabMenuItem(4, R.drawable.ic_channels_broadcast_24, getStringRes(R.string.NewBroadcast)),
				FabMenuItem(1, R.drawable.ic_user_group_default_24, getStringRes(R.string.NewGroup)),
				FabMenuItem(2, R.drawable.lanlerex_user, getStringRes(R.string.NewContact))).filterNotNull())
		}

		// IDs are assigned by item type, not position, and fabs and labels are indexed the same
		// way as items. With channels disabled, item 0 is type 3, so fabs[0] receives addByQrFab.
		for (i in 0 until menuRef.element.items.size) {
			val ids = when (menuRef.element.items[i].type) {
				0 -> Pair(R.id.newChannelFab, R.id.newChannelText)
				1 -> Pair(R.id.newGroupFab, R.id.newGroupText)
				2 -> Pair(R.id.newContactFab, R.id.newContactText)
				3 -> Pair(R.id.addByQrFab, R.id.addByQrText)
				4 -> Pair(R.id.newBroadcastFab, R.id.newBroadcastText)
				else -> Pair(-1, -1)
			}
			val fabId = ids.first
			val textId = ids.second
			// The else branch yields -1, so unmatched types keep their existing view IDs.
			if (fabId > 0) {
				menuRef.element.fabs[i].id = fabId
				menuRef.element.labels[i].id = textId
			}
		}

		val menu = menuRef.element
		// The bottom margin adds the navigation bar height to 64dp, keeping the menu above the
		// system bar.
		layout.addView(menu, LayoutHelper.createFrame(-2, -2, 8388693, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(0), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(64) + AndroidUtilities.navigationBarHeight))

		// Bundles the container, list mode, floating menu and the action bar's first menu item for
		// the tab to use.
		return Views(layout, modes, menu, actionBar.menu?.getItem(0), null)
	}
}
