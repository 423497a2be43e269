/*
 * Builds the contacts screen: a personal contacts list and, when BuildVars.BUSINESS is set, a
 * second business contacts page in a ViewPager2 with a tab strip above it. Both lists are fed by
 * snapshot adapters that load from the contacts caches when the fragment is constructed, and are
 * refreshed later by OnContactsChanged events. The search list is built only on the first tap of
 * the search placeholder and is stored by copying the immutable Views holder. Taps from every list
 * go through onContactClick to open a chat. TabViewsBinder keeps the pager and the tab strip in
 * step in both directions, and the floating button expands into a menu of create actions.
 */
package com.mimezo.ui.contacts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mimezo.core.manager.permissions.PermissionSource
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.contacts.ContactsCache
import com.mimezo.messenger.contacts.ContactsCaches
import com.mimezo.messenger.deeplinks.ContactDeeplinkProcessor
import com.mimezo.messenger.deeplinks.ContactTokenDeeplinkProcessor
import com.mimezo.messenger.deeplinks.UsernameDeeplinkProcessor
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnContactsChanged
import com.mimezo.messenger.eventbus.OnPermissionsResult
import com.mimezo.ui.ActionBar.ActionBarMenuItem
import com.mimezo.ui.ActionBar.BackDrawable
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.Components.FabRelatedActions
import com.mimezo.ui.Components.ScrollSlidingTextTabStrip
import com.mimezo.ui.contacts.cells.ContactCell
import com.mimezo.ui.contacts.cells.Delegate
import com.mimezo.ui.contacts.views.BusinessContactsView
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.navigation.AppNavigationFragment
import com.mimezo.ui.framework.navigation.actionbar.SearchActionBar
import com.mimezo.ui.framework.navigation.activityBroadcastCreate
import com.mimezo.ui.framework.navigation.activityChat
import com.mimezo.ui.framework.navigation.activityCreateChannel
import com.mimezo.ui.framework.navigation.activityCreateGroup
import com.mimezo.ui.framework.navigation.activityNewContact
import com.mimezo.ui.framework.navigation.activityScanQr
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.requestAdjustNothing
import com.mimezo.ui.framework.utils.requestAdjustResize
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.utils.setPaddingBottom
import com.mimezo.ui.framework.views.LottieEmptyView
import com.mimezo.ui.framework.views.RecyclerListView
import java.util.function.IntFunction

/**
 * Fragment for the contacts screen. It receives snapshot events through the event bus and
 * interface updates through NotificationCenter, and it owns the search action bar and the floating
 * action menu.
 */
class ContactsActivity : AppNavigationFragment<ContactsActivity.Views>(8), NotificationCenter.NotificationCenterDelegate {
	/**
	 * Both adapters start loading from their caches when the fragment is constructed, before any
	 * view exists, so data can be ready by the time createViews attaches them.
	 */
	private val adapter = ContactsSnapshotAdapter(currentAccount, contactsController.contactsCaches.contactsCache, resourceProvider).also { it.loadContacts() }
	private val businessAdapter = ContactsSnapshotAdapter(currentAccount, contactsController.contactsCaches.businessContactsCache, resourceProvider).also { it.loadContacts() }
	/**
	 * Read once at construction; it only chooses the sort icon in the action bar.
	 */
	private var sortByName = SharedConfig.sortContactsByName
	/**
	 * Makes sure the contacts permission prompt is shown at most once per fragment instance,
	 * however often onResume runs.
	 */
	private var permissionsRequested = false

	var searchItem: ActionBarMenuItem? = null
		private set

	/**
	 * This is a getter, so each read sees the current userConfig value instead of a cached one.
	 */
	private val needSyncContacts get() = userConfig.syncContacts

	private val sortByIcon get() = if (sortByName) R.drawable.ic_sort_alphabet_24 else R.drawable.ic_sort_time_24

	/**
	 * Builds either the single list (Regular mode) or the pager with a tab strip (Business mode).
	 * It then adds the floating action menu and packs everything into Views.
	 */
	override fun createViews(context: Context): Views {
		val root = FrameLayout(context)
		val contactsView = ContactsView(context, resourceProvider)
		contactsView.listView.adapter = adapter
		// The adapter is passed along so that onContactClick can resolve the tapped position
		// against the list it came from.
		contactsView.listView.setOnItemClickListener { _, i -> onContactClick(adapter, i) }
		contactsView.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				// A change in scroll state is forwarded as a scroll with zero deltas, so the same
				// handler runs for both kinds of callback.
				onListScrolled(recyclerView, 0, 0)
			}

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				onListScrolled(recyclerView, dx, dy)
			}
		})

		val mode = if (BuildVars.BUSINESS) {
			val viewPager = ViewPager2(context)
			val businessContactsView = BusinessContactsView(context, resourceProvider)
			businessContactsView.listView.adapter = businessAdapter
			businessContactsView.listView.setOnItemClickListener { _, i -> onContactClick(businessAdapter, i) }
			businessContactsView.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					onListScrolled(recyclerView, 0, 0)
				}

				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					onListScrolled(recyclerView, dx, dy)
				}
			})

			// Pages are keyed by VariantType ordinal. Each page reuses the single view built above
			// rather than inflating a new one. Binding does nothing because each view already
			// holds its own adapter.
			viewPager.adapter = object : SimpleAdapter<VariantType>(availableVariants, VariantType.entries.associateBy { it.ordinal }) {
				override fun onCreateViewHolder(parent: ViewGroup, type: VariantType?): SimpleAdapter.ViewHolder {
					return when (type) {
						VariantType.BusinessContacts -> {
							businessContactsView.layoutParams = createFrame(MATCH_PARENT, MATCH_PARENT)
							SimpleAdapter.ViewHolder(businessContactsView, VariantType.BusinessContacts)
						}
						else -> {
							contactsView.layoutParams = createFrame(MATCH_PARENT, MATCH_PARENT)
							SimpleAdapter.ViewHolder(contactsView, VariantType.Contacts)
						}
					}
				}

				override fun onBindViewHolder(holder: SimpleAdapter.ViewHolder, position: Int) {}
			}

			// Tab strip subclass that draws a 1.5dp divider along its bottom edge after its
			// children are drawn.
			val stripView = object : ScrollSlidingTextTabStrip(context, resourceProvider) {
				val paint = Paint().apply {
					color = this@ContactsActivity.getThemedColor("app_outline").colorWithOpacityFloat(0.2f)
				}

				override fun dispatchDraw(canvas: Canvas) {
					super.dispatchDraw(canvas)
					// bottom divider line under the tabs
					canvas.drawRect(0f, measuredHeight - getDpf(1.5f), measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
				}
			}
			stripView.setSelectorHeight(getDp(2))
			stripView.setSelectorBottomOffset(getDp(0.75f))
			stripView.setColors(
				getThemedColor("app_secondary"),
				getThemedColor("app_secondary"),
				getThemedColor("app_onSurface").colorWithOpacityFloat(0.38f),
				getThemedColor("app_outline").colorWithOpacityFloat(0.2f),
			)
			// Each tab id is the variant's ordinal. This matches the ids that TabViewsBinder
			// passes to selectTabWithId.
			for (type in availableVariants) {
				val title = when (type) {
					VariantType.Contacts -> getString(R.string.PersonalContacts)
					VariantType.BusinessContacts -> getString(R.string.BusinessContacts)
				}
				stripView.addTextTab(type.ordinal, title)
			}
			stripView.finishAddingTabs()

			// The converter maps a pager position to entries[position].ordinal. Because
			// availableVariants lists the entries in declaration order, position 1 maps to id 1
			// (BusinessContacts). Selecting the business tab also starts a business contacts load.
			TabViewsBinder(
				{ VariantType.entries[it].ordinal },
				viewPager,
				stripView,
			) {
				if (it == VariantType.BusinessContacts) {
					contactsController.loadBusinessContacts(false)
				}
				setNavigationForceHidden(false)
			}.bind()

			// The pager is pushed down 42dp so that it starts exactly below the 42dp tab strip
			// added next.
			root.addView(viewPager, createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.TOP, 0, getDp(42), 0, 0))
			root.addView(stripView, createFrame(MATCH_PARENT, getDp(42), Gravity.TOP))
			Mode.Business(stripView, viewPager, contactsView, businessContactsView)
		} else {
			root.addView(contactsView, createFrame(MATCH_PARENT, MATCH_PARENT))
			Mode.Regular(contactsView)
		}

		// Added last so that the menu sits above the lists. It has a 16dp side margin and a 64dp
		// bottom margin.
		val fabRelatedActions = createFabActions(root)
		root.addView(
			fabRelatedActions,
			createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.END or Gravity.BOTTOM, getDp(16), getDp(0), getDp(16), getDp(64))
		)

		// Looks up the sort item by its Sort ordinal id. The result is null if the action bar has
		// no menu.
		return Views(root, mode, fabRelatedActions, actionBar.menu?.getItem(ActionBarItemType.Sort.ordinal), null)
	}

	/**
	 * Runs on the UI thread. The three deeplink processors are registered on the scanner before it
	 * is presented, so they are ready for a scanned code.
	 */
	private fun launchScanActivity() = runOnUiThread {
		val activity = activityScanQr()
		activity.deeplinkProcessor.add(ContactTokenDeeplinkProcessor(currentAccount, this))
		activity.deeplinkProcessor.add(UsernameDeeplinkProcessor(currentAccount, this))
		activity.deeplinkProcessor.add(ContactDeeplinkProcessor(currentAccount, this))
		presentFragment(activity)
	}

	/**
	 * Builds the expandable floating menu together with two scrim views, one over the action bar
	 * and one over the content. Both scrims start fully transparent and are handed to the menu.
	 */
	private fun createFabActions(fabRoot: ViewGroup): FabRelatedActions {
		val scrim = View(context)
		scrim.setBackgroundColor(getThemedColor("app_background"))
		scrim.setAlpha(0f)
		actionBar.addView(scrim, -2, createFrame(MATCH_PARENT, MATCH_PARENT))

		val backdrop = View(context)
		backdrop.setBackgroundColor(getThemedColor("app_background"))
		backdrop.setAlpha(0f)
		fabRoot.addView(backdrop, createFrame(MATCH_PARENT, MATCH_PARENT))

		// Declared before the delegate so the delegate can reach the menu. It is assigned right
		// after, and until then collapse is a no-op.
		var fabRelatedActions: FabRelatedActions? = null
		val delegate = object : FabRelatedActions.Delegate {
			override fun onClick(actionId: Int) {
				fabRelatedActions?.collapse()
				// Action ids 0 to 4 are shared by this switch, the Action list below and the view
				// id mapping further down.
				when (actionId) {
					0 -> presentFragment(activityCreateChannel())
					1 -> presentFragment(activityCreateGroup())
					2 -> presentFragment(activityNewContact())
					3 -> launchScanActivity()
					4 -> presentFragment(activityBroadcastCreate())
				}
			}

			override fun onToggle(isOpen: Boolean) {
				(actionButton as? FabMaterial3)?.isShowingRelatedActions = isOpen
			}
		}
		fabRelatedActions = FabRelatedActions(context, delegate, null)
		fabRelatedActions.setScrimViews(backdrop, scrim)
		val actions = mutableListOf<FabRelatedActions.Action>()
		// The channel entry is optional, so the list holds either four or five actions. A list
		// index therefore does not equal an action id.
		if (!messagesController.channelsDisabled) {
			actions.add(FabRelatedActions.Action(0, R.drawable.msg_channel, getString(R.string.NewChannel)))
		}
		actions.add(FabRelatedActions.Action(3, R.drawable.qr, getString(R.string.QrCodeAdd)))
		actions.add(FabRelatedActions.Action(4, R.drawable.ic_channels_broadcast_24, getString(R.string.NewBroadcast)))
		actions.add(FabRelatedActions.Action(1, R.drawable.user_group, getString(R.string.NewGroup)))
		actions.add(FabRelatedActions.Action(2, R.drawable.lanlerex_user, getString(R.string.NewContact)))
		fabRelatedActions.setActions(actions)

		fabRelatedActions.actions.indices.forEach { index ->
			val action = fabRelatedActions.actions[index]
			// View ids are chosen by action id, not by index. For example, with channels disabled,
			// index 0 is the QR action (id 3) and gets addByQrFab.
			val (fabId, textId) = when (action.id) {
				0 -> R.id.newChannelFab to R.id.newChannelText
				1 -> R.id.newGroupFab to R.id.newGroupText
				2 -> R.id.newContactFab to R.id.newContactText
				3 -> R.id.addByQrFab to R.id.addByQrText
				4 -> R.id.newBroadcastFab to R.id.newBroadcastText
				else -> View.NO_ID to View.NO_ID
			}

			// Skips View.NO_ID, which is negative, for unknown action ids.
			if (fabId > 0) {
				fabRelatedActions.actionViews[index].id = fabId
				fabRelatedActions.textViews[index].id = textId
			}
		}

		return fabRelatedActions
	}

	/**
	 * Search bar with a sort item (id 0) and a search item (id 1). The search item stays hidden
	 * until the placeholder is tapped, and while it is open the lists and the floating button are
	 * hidden.
	 */
	override fun createActionBar(context: Context) = SearchActionBar(context, resourceProvider).apply {
		setDefaultIconAndText(R.drawable.ic_search_default_24, R.string.SearchForContacts)

		createMenu().let { menu ->
			val sortItem = menu.addItem(ActionBarItemType.Sort.ordinal, sortByIcon, resourcesProvider)
				.apply { contentDescription = getString(R.string.AccDescrContactSorting) }

			menu.addItem(ActionBarItemType.Search.ordinal, R.drawable.ic_ab_search, resourcesProvider)
				.setIsSearchField(true)
				.setActionBarMenuItemSearchListener(object : ActionBarMenuItem.ActionBarMenuItemSearchListener() {
					// Undoes everything onSearchExpand and the placeholder tap did. The bottom
					// navigation is shown again only after 300ms.
					override fun onSearchCollapse() {
						views?.searchViews?.searchEmptyView?.isVisible = false
						views?.searchViews?.searchListView?.isVisible = false
						setBackButtonVisibility(View.GONE)
						// The window is switched back to adjust-nothing only while this fragment
						// is on top.
						if (isLastFragment) {
							requestAdjustNothing(parentActivity, classGuid)
						}
						runOnUiThread(300L) { setNavigationForceHidden(false) }
						searchItem?.isVisible = false
						searchPlaceholderView.isVisible = true
						sortItem.isVisible = true
						actionBar.setBackButtonDrawable(null)
						actionBar.setBackgroundColor(getThemedColor("app_background"))
						actionButton?.isVisible = true
						(actionButton as? FabMaterial3)?.isAppearing = true

						when (val mode = views?.mode) {
							is Mode.Business -> {
								mode.viewPager.isVisible = true
								mode.stripView.isVisible = true
							}
							is Mode.Regular -> {
								mode.contactsView.isVisible = true
							}
							null -> {}
						}
					}

					// If no views exist yet, this returns before switching the window to
					// adjust-resize.
					override fun onSearchExpand() {
						setNavigationForceHidden(true)
						actionButton?.visibility = View.INVISIBLE
						(actionButton as? FabMaterial3)?.isAppearing = false
						sortItem.isVisible = false
						when(val mode = views?.mode) {
							is Mode.Business -> {
								mode.viewPager.isVisible = false
								mode.stripView.isVisible = false
							}
							is Mode.Regular -> {
								mode.contactsView.isVisible = false
							}
							null -> return
						}
						requestAdjustResize(parentActivity, classGuid)
					}

					// Passes each query to the search adapter. When the text is empty the empty
					// view is forced visible; for other text, its visibility is left to
					// onSearchComplete.
					override fun onTextChanged(editText: EditText) {
						views?.let {
							it.searchViews?.let { searchViews ->
								searchViews.searchAdapter.onQueryChanged(editText.text.toString())
							}
						}
						if (editText.text.isEmpty()) {
							views?.searchViews?.searchEmptyView?.let {
								it.visibility = View.VISIBLE
							}
						}
					}
				})
				.also { searchItem = it }?.setSearchFieldHint(getString(R.string.Search))
			searchItem?.contentDescription = getString(R.string.Search)
			searchItem?.isVisible = false

			// The search views are created first, because the visibility changes at the end of
			// this block expect them to exist.
			searchPlaceholderView.setOnClickListener {
				ensureSearchViewsCreated()
				searchItem?.isVisible = true
				searchPlaceholderView.isVisible = false
				searchItem?.openSearch(true)
				val backDrawable = BackDrawable(false)
				setBackButtonDrawable(backDrawable)
				backDrawable.setColor(getThemedColor("app_onSurface"))
				setBackgroundColor(getThemedColor("app_surface2"))
				setSearchTextColor(getThemedColor("app_onSurface"), false)
				setSearchTextColor(getThemedColor("app_onSurface").colorWithOpacityFloat(0.2F), true)
				views?.searchViews?.let { searchViews ->
					searchViews.searchEmptyView.isVisible = true
					searchViews.searchListView.isVisible = true
				}
			}
		}
	}

	/**
	 * Returns the existing search views, or builds and stores them once. It returns null when
	 * there are no views, or when the root is not a FrameLayout. In that case the adapter and list
	 * built here are discarded.
	 */
	private fun ensureSearchViewsCreated(): SearchViews? {
		val views = this.views ?: return null
		views.searchViews?.let {
			return it
		}
		val emptyView = LottieEmptyView(context, resourceProvider)
		emptyView.isVisible = false
		emptyView.setTitle(getString(R.string.SettingsNoResults))
		emptyView.setStyle(LottieEmptyView.Style.DefaultSearch)
		val adapter = SearchAdapter(currentAccount, resourceProvider)
		val listView = RecyclerListView(context).apply {
			layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
			setAdapter(adapter)
			isVisible = false
			itemAnimator = DefaultItemAnimator().also {
				it.supportsChangeAnimations = false
				it.changeDuration = 0L
			}
			setOnItemClickListener { _, i -> onContactClick(adapter, i) }
		}
		// After each search, the empty view is shown only when the results are empty.
		adapter.onSearchComplete = {
			emptyView.isVisible = it.isEmpty()
		}
		val fragmentView = views.fragmentView as? FrameLayout ?: return null
		val searchViews = SearchViews(searchListView = listView, searchEmptyView = emptyView, searchAdapter = adapter)
		// Views is an immutable data class, so a copy that includes the search views replaces it.
		this.views = views.copy(searchViews = searchViews)
		fragmentView.addView(listView, createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.TOP))
		fragmentView.addView(emptyView, createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.TOP))
		return searchViews
	}

	private fun onContactClick(adapter: RecyclerView.Adapter<*>, i: Int) {
		// Items of the search list and of the contacts list resolve to a contact; for any other
		// adapter the item is null and the click does nothing.
		val item = when (adapter) {
			is SearchAdapter -> adapter.items.getOrNull(i)
			is ContactsSnapshotAdapter -> adapter.getContact(i)?.let { ContactsAdapter.Contact(it.userId) }
			else -> null
		}
		when (item) {
			is ContactsAdapter.Contact -> if (messagesController.checkCanOpenChat(item.userId, this)) {
				presentFragment(activityChat(item.userId))
			}
			else -> {}
		}
	}

	/**
	 * Each tap first places the menu 16dp above the button's current translation and then toggles
	 * it open or closed.
	 */
	override fun createActionButton(context: Context) = FabMaterial3(context, resourceProvider).apply {
		setLottieIcon(R.raw.lottie_write_contacts_fab_icon_reverse)
		contentDescription = getString(R.string.CreateNewContact)
		id = R.id.fabOpenCreateMenu
		setOnClickListener {
			views?.fabRelatedActions?.setTranslationY(translationY - getDp(16))
			views?.fabRelatedActions?.toggle()
		}
	}

	enum class VariantType { Contacts, BusinessContacts }

	/**
	 * Holds the views created for the fragment. searchViews starts as null and is filled in later
	 * by copying this holder.
	 */
	data class Views(
		override val fragmentView: View,
		val mode: Mode,
		val fabRelatedActions: FabRelatedActions,
		val sortItem: ActionBarMenuItem?,
		val searchViews: SearchViews?,
	) : IFragmentViews

	/**
	 * Both modes expose contactsView, so updateContactsByMask and the search toggles work without
	 * knowing which mode is active.
	 */
	interface Mode {
		val contactsView: ContactsView

		data class Regular(
			override val contactsView: ContactsView,
		) : Mode

		data class Business(
			val stripView: ScrollSlidingTextTabStrip,
			val viewPager: ViewPager2,
			override val contactsView: ContactsView,
			private val businessContactsView: BusinessContactsView,
		): Mode
	}

	data class SearchViews(
		val searchListView: RecyclerListView,
		val searchEmptyView: LottieEmptyView,
		val searchAdapter: SearchAdapter,
	)

	/**
	 * A container for the personal contacts list. The 100dp bottom padding with clipToPadding off
	 * lets the last rows scroll clear of the bottom of the screen.
	 */
	class ContactsView(
		context: Context,
		override val resourcesProvider: Theme.ResourcesProvider?
	) : FrameLayout(context), Themable {
		val listView = RecyclerListView(context).apply {
			setPaddingBottom(getDp(100))
			clipToPadding = false
			setLayoutManager(LinearLayoutManager(context))
			// Change animations are turned off, so snapshot updates redraw rows in place instead
			// of cross-fading.
			itemAnimator = DefaultItemAnimator().also {
				it.supportsChangeAnimations = false
				it.changeDuration = 0L
			}
		}

		init {
			addView(listView, createFrame(MATCH_PARENT, MATCH_PARENT))
		}
	}

	private val delegate = object : Delegate {}

	/**
	 * These observers are registered here and removed in onFragmentDestroy, so the fragment
	 * receives notifications only during its lifetime.
	 */
	override fun onFragmentCreate(): Boolean {
		notificationCenter.addObserver(this, NotificationCenter.contactsDidLoad)
		notificationCenter.addObserver(this, NotificationCenter.updateInterfaces)
		contactsController.reloadContactsStatusesMaybe()
		return super.onFragmentCreate()
	}

	override fun onFragmentDestroy() {
		notificationCenter.removeObserver(this, NotificationCenter.contactsDidLoad)
		notificationCenter.removeObserver(this, NotificationCenter.updateInterfaces)
		super.onFragmentDestroy()
	}

	/**
	 * The permission request runs once per instance and only when contact sync is on. The business
	 * contacts load runs on every resume.
	 */
	override fun onResume() {
		super.onResume()
		if (!permissionsRequested && needSyncContacts) {
			permissionsRequested = true
			requestPermission(PermissionSource.ContactsRead)
		}
		contactsController.loadBusinessContacts(false)
	}

	override fun getGlobalEventSubscriptions(): ArrayList<EventBus.EventKey> {
		return arrayListOf(
			OnPermissionsResult.Companion
		)
	}

	override fun getEventSubscriptions(): ArrayList<EventBus.EventKey> {
		return arrayListOf(
			OnContactsChanged.Companion
		)
	}

	/**
	 * Only snapshots sorted ByOnline from the Regular or Business cache are accepted, and each
	 * goes to the adapter for its cache type. A granted contacts permission forces an import,
	 * while a denial turns off askAboutContacts.
	 */
	override fun onEvent(event: EventBus.Event) {
		when (event) {
			is OnContactsChanged -> {
				if (
					(event.contactsSnapshot.contactsCacheType == ContactsCaches.ContactsCacheType.Regular ||
							event.contactsSnapshot.contactsCacheType == ContactsCaches.ContactsCacheType.Business) &&
					event.contactsSnapshot.sortType == ContactsCache.SortType.ByOnline
				) {
					if (event.contactsSnapshot.contactsCacheType == ContactsCaches.ContactsCacheType.Business) {
						businessAdapter.processSnapshot(event.contactsSnapshot)
					} else {
						adapter.processSnapshot(event.contactsSnapshot)
					}
				}
			}
			is OnPermissionsResult -> {
				if (event.result.source == PermissionSource.ContactsRead) {
					if (event.result.granted) {
						contactsController.forceImportContacts()
					} else {
						val preferences = MessagesController.getGlobalNotificationsSettings()
						preferences.edit { putBoolean("askAboutContacts", false) }
					}
				}
			}
			else -> {

			}
		}
	}

	override fun didReceivedNotification(id: Int, account: Int, vararg args: Any?) {
		when (id) {
			NotificationCenter.updateInterfaces -> {
				// args[0] must be an Int; any other type throws a ClassCastException.
				val mask = args[0] as Int
				// Rows are refreshed when any of bits 1, 2 or 4 is set. For example, mask 6
				// triggers a refresh and mask 8 does not.
				if (mask and 2 != 0 || mask and 1 != 0 || mask and 4 != 0) {
					updateContactsByMask(mask)
				}
			}
		}
	}

	/**
	 * Updates only the rows currently attached to the personal list. Business rows and recycled
	 * rows are not touched here.
	 */
	private fun updateContactsByMask(mask: Int) {
		val views = this.views ?: return
		(views.mode.contactsView.listView.let {
			it?.let {
				for (i in 0 until it.childCount) {
					val child = it.getChildAt(i)
					if (child is ContactCell) {
						child.update(mask)
					}
				}
			}
		})
	}

	/**
	 * Keeps the pager and the tab strip in step. Pager scrolling moves the tab selector, and a tab
	 * tap scrolls the pager.
	 */
	class TabViewsBinder(
		private val positionToIdConverter: IntFunction<Int>,
		private val viewPager: ViewPager2,
		private val tabStrip: ScrollSlidingTextTabStrip,
		private val pageSelected: (VariantType) -> Unit,
	) : ViewPager2.OnPageChangeCallback(),
		ScrollSlidingTextTabStrip.ScrollSlidingTabStripDelegate {

		private var bound = false
		private var lastPosition = 0
		private var lastOffset = 0f
		private var selectionInProgress = false
		private var selectedTabStripPage = 0

		/**
		 * Binding is idempotent, so a second call does not register the callbacks twice.
		 */
		fun bind() {
			if (bound) return

			viewPager.registerOnPageChangeCallback(this)
			tabStrip.setDelegate(this)

			bound = true
		}

		override fun onPageScrollStateChanged(state: Int) {
			super.onPageScrollStateChanged(state)

			// Clears the flag once a pager scroll started by a tab tap settles, so user swipes
			// drive the strip again.
			if (state == ViewPager2.SCROLL_STATE_IDLE) {
				if (selectionInProgress) {
					selectionInProgress = false
				}
			}
		}

		/**
		 * Picks the tab the swipe is heading toward from the direction of the offset change. From
		 * page 0, offset 0.1 rising to 0.3 gives tab 1 at 0.3. Offset 0.5 falling to 0.3 gives tab
		 * 0 at 0.7. Offset 0 gives the current page at 1.
		 */
		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
			if (selectionInProgress) return

			val (id, offset) = if (positionOffset == 0f) {
				position to 1f
			} else {
				val multiplier =  if (positionOffset > lastOffset) 1 else 0
				(position.plus(multiplier)) to (if (positionOffset > lastOffset) positionOffset else (1F - positionOffset))
			}
			lastPosition = position
			lastOffset = positionOffset
			tabStrip.selectTabWithId(positionToIdConverter.apply(id), offset)
		}

		override fun onPageScrolled(offset: Float) {}

		/**
		 * The flag stops onPageScrolled from fighting the animated scroll. The page is used as an
		 * index into VariantType.entries.
		 */
		override fun onPageSelected(page: Int, animated: Boolean) {
			selectedTabStripPage = page
			selectionInProgress = true
			viewPager.setCurrentItem(page, true)
			pageSelected(VariantType.entries[page])
		}
	}

	override fun getNavigationBarPaddingMode(): Int = 0

	enum class ActionBarItemType {
		Sort,
		Search
	}

	companion object {
		/**
		 * A getter, so a new list is built on each read. Its order matches VariantType.entries,
		 * which keeps positions equal to ordinals.
		 */
		private val availableVariants get() = listOf(
			VariantType.Contacts,
			VariantType.BusinessContacts,
		)
	}
}
